/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns 64 lowercase hex characters.
 */
package com.teltevan.diary.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256摘要
 */
public class SHA256 {

    /**
     * @return 小写十六进制的SHA-256
     */
    public static String hashStr(String str) {
        try {
            // A null str throws NullPointerException from getBytes.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must supply SHA-256, so this is rethrown unchecked and callers
            // need no try.
            throw new IllegalStateException(e);
        }
    }
}
