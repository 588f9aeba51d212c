package com.rentenix.park.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 加密工具：MD5 摘要，32位小写十六进制
 */
public class EncodeUtil {

    /**
     * MD5：("123456") → "e10adc3949ba59abbe56e057f20f883e"
     */
    public static String encodeMD5(String text) {
        try {
            // The text is hashed as UTF-8 bytes, so non-ASCII input gives the same digest on every
            // device.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // b & 0xff turns the signed byte into 0–255, so each byte prints as exactly two hex
            // digits, e.g. (byte)-16 gives "f0".
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 登录密码：注册和重置时服务端存的是 encodeMD5(pwd)，登录时以手机号加盐再取一次 MD5，
     * 即 encodeMD5(mobile + encodeMD5(pwd))，服务端用存的摘要算出同一个值来校验
     */
    public static String encodePasswordToMD5(String mobile, String pwd) {
        return encodeMD5(mobile + encodeMD5(pwd));
    }
}
