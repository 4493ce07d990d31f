/*
 * Holds the recognized lines from a text recognition response.
 */
package com.teltevan.diary.model.badiai;

import java.util.List;

/**
 * description:百度通用文字识别结果（字段名与接口返回的JSON一致）
 */
public class BaiduOrcResult {

    /**
     * The underscore name matches the JSON key, so renaming it would break parsing by field name.
     */
    private List<WordsResult> words_result;

    public List<WordsResult> getWords_result() {
        return words_result;
    }
}
