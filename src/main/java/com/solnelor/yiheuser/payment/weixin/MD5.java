/*
 * Computes the MD5 digest of a byte array and writes it as hex text, two characters for each
 * digest byte, high half first.
 */
package com.solnelor.yiheuser.payment.weixin;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * The MD5 digest of buffer as 32 lower-case hex digits.
     */
    public static String getMessageDigest(byte[] buffer) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(buffer);
        } catch (NoSuchAlgorithmException e) {
            // every Java platform has MD5
            throw new IllegalStateException(e);
        }
        char[] hex = new char[digest.length * 2];
        for (int i = 0; i < digest.length; i++) {
            // Bytes are signed, so the shift copies the sign bit and the mask keeps only the high
            // four bits. For example, 0xA5 (-91) gives 10, which is 'a'; its low half gives 5.
            hex[i * 2] = HEX_DIGITS[(digest[i] >> 4) & 0x0f];
            hex[i * 2 + 1] = HEX_DIGITS[digest[i] & 0x0f];
        }
        return new String(hex);
    }
}
