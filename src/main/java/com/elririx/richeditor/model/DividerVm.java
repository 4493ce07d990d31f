/*
 * A block object with no data beyond its "divider" type string.
 */
package com.elririx.richeditor.model;

/**
 * 分隔线
 */
public class DividerVm implements IBlockImageSpanObtainObject {
    @Override
    public String getType() {
        return "divider";
    }
}
