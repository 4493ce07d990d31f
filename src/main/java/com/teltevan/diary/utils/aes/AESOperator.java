/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using one fixed key and
 * IV. Ciphertext travels as Base64. Encryption throws on failure, while decryption returns null
 * for empty, malformed or undecryptable input.
 */
package com.teltevan.diary.utils.aes;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密（AES/CBC/PKCS5Padding，结果Base64）：日记内容文件和请求参数都用它
 */
public class AESOperator {

    // 项目自己的密钥和偏移量（各16字节）
    private static final String KEY = "TimeDiaryAesKey1";
    /**
     * The key and IV strings are used as raw UTF-8 bytes, so 16 ASCII characters give a 128-bit
     * key and the 16-byte block IV that CBC needs.
     */
    private static final String IV = "TimeDiaryAesIv01";

    private static Cipher getCipher(int mode) throws Exception {
        // A new Cipher is created per call, so no Cipher instance is shared between calls or
        // threads.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    /**
     * 加密
     */
    public static String encrypt(String src) throws Exception {
        // A null src throws NullPointerException, and cipher errors are thrown to the caller.
        byte[] encrypted = getCipher(Cipher.ENCRYPT_MODE).doFinal(src.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the Base64 output on one line, and decrypt's DEFAULT decoding accepts it.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * 解密
     *
     * @return 明文，内容为空或无法解密时返回null
     */
    public static String decrypt(String src) {
        // Null and empty input return null without decoding.
        if (TextUtils.isEmpty(src)) {
            return null;
        }
        try {
            byte[] decrypted = getCipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(src, Base64.DEFAULT));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Invalid Base64 and bad padding from wrong data both end here, so callers cannot tell
            // them apart.
            return null;
        }
    }
}
