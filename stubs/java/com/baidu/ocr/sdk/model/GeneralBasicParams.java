// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), not served here: what to recognise.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class GeneralBasicParams {

    /**
     * The file is ignored here.
     */
    public void setImageFile(File imageFile) {
    }
}
