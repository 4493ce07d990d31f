/*
 * A single callback with no arguments, marking that restoring has finished.
 */
package com.elririx.richeditor.callback;

/**
 * 内容还原完成
 */
public interface RecoveryViewListener {
    void recoveryDone();
}
