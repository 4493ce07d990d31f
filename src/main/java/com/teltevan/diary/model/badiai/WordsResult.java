/*
 * Holds one recognized line of text.
 */
package com.teltevan.diary.model.badiai;

/**
 * description:百度文字识别结果中的一行
 */
public class WordsResult {

    private String words;

    public String getWords() {
        return words;
    }
}
