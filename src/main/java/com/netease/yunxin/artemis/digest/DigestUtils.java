/*
 * Turns bytes into lowercase hex digests: MD5 of raw bytes, or SHA-1 of the string that
 * SessionSigner.sign builds from the three inputs.
 */
package com.netease.yunxin.artemis.digest;

import com.netease.nimlib.session.sign.SessionSigner;

import java.security.MessageDigest;

public final class DigestUtils {

    public static String sha1Signed(String original, String appSecret, String nonce) {

        String text = SessionSigner.sign(original, appSecret, nonce);
        // A null result from signing is returned as null instead of being hashed.
        if (text == null) {
            return null;
        }
        return digestHex("sha1", text.getBytes());
    }

    public static String md5Hex(byte[] bytes) {
        return digestHex("md5", bytes);
    }

    private static String digestHex(String algorithm, byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);

            digest.update(bytes);

            bytes = digest.digest();
            int length = bytes.length;
            StringBuilder builder = new StringBuilder(length * 2);
            for (int i = 0; i < length; i++) {
                // The high nibble comes first, then the low one, and the mask keeps negative bytes
                // in range. Byte 0xAB (-85) gives 'a' then 'b', and a 16-byte MD5 digest yields 32
                // characters.
                builder.append(HEX_DIGITS[(bytes[i] >> 4) & 0xF]);
                builder.append(HEX_DIGITS[(bytes[i]) & 0xF]);
            }
            return builder.toString();
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    private final static char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };
}
