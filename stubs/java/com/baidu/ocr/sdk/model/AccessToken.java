// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), not served here: the service's access token (never granted).
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
