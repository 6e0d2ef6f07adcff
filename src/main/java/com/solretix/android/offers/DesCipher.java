/*
 * Encrypts and decrypts UTF-8 strings with DES in CBC mode with PKCS5 padding, using one shared
 * eight-byte IV and a key forced to exactly eight characters by padKey. encrypt returns the
 * ciphertext as hex through HexCodec, and decryptHex and decryptString turn that hex back into
 * text, while encryptBytes and decryptBytes work on raw ciphertext bytes. Failures give an empty
 * string or null rather than an exception.
 */
package com.solretix.android.offers;

import com.albera.bizhuan.StringUtils;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class DesCipher {

    /**
     * The IV is filled once by the static block and shared by every call. Encryption and
     * decryption must use the same bytes, so changing them leaves earlier ciphertext unreadable.
     */
    private static byte iv[] = new byte[8];

    static {

        iv[0] = 1;
        iv[1] = 2;
        iv[2] = 3;
        iv[3] = 4;
        iv[4] = 5;
        iv[5] = 6;
        iv[6] = 7;
        iv[7] = 8;
    }

    /**
     * Forces the key to exactly eight characters: "abcdefghij" is cut to "abcdefgh" and "abc"
     * becomes "abc*****". A null or empty key returns null. The length counts characters, not the
     * bytes getBytes later produces.
     */
    private static String padKey(String key) {

        String realKey = null;
        if (StringUtils.isNotEmpty(key)) {
            int len = key.length();
            if (len > 8) {
                realKey = key.substring(0, 8);
            } else {
                int padLen = 8 - len;
                StringBuilder buf = new StringBuilder(key);
                for (int i = 0; i < padLen; i++) {
                    buf.append("*");
                }
                realKey = buf.toString();
            }
        }
        return realKey;
    }

    public static String encrypt(String sSource, String sKey) {
        String result = "";
        // An empty key skips encryption, and the empty string is returned.
        if (StringUtils.isNotEmpty(sKey)) {

            sKey = padKey(sKey);

            AlgorithmParameterSpec paramSpec = new IvParameterSpec(iv);
            SecretKeySpec skc = new SecretKeySpec(sKey.getBytes(), "DES");

            try {
                Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, skc, paramSpec);

                // The source is encoded as UTF-8 because the decrypt methods decode UTF-8, so the
                // round trip gives back the same text.
                byte encryptedData[] = cipher.doFinal(sSource.getBytes("utf-8"));
                result = HexCodec.encode(encryptedData);

            } catch (Exception e) {

            }
        }

        return result;
    }

    public static String decryptBytes(byte bytes[], String sKey) {
        String result = "";
        // There is no empty-key check here. A null or empty key makes padKey return null, getBytes
        // then throws inside the try, and the result stays empty.
        sKey = padKey(sKey);

        try {

            AlgorithmParameterSpec paramSpec = new IvParameterSpec(iv);
            SecretKeySpec skc = new SecretKeySpec(sKey.getBytes(), "DES");
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skc, paramSpec);
            byte decryptedData[] = cipher.doFinal(bytes);

            result = new String(decryptedData, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String decryptHex(String src, String key) {
        String result = "";
        key = padKey(key);
        // The key and hex decoding run before the try, so a null or empty key throws to the caller
        // instead of returning an empty string.
        byte raw[] = HexCodec.decode(src);
        AlgorithmParameterSpec paramSpec = new IvParameterSpec(iv);
        SecretKeySpec skc = new SecretKeySpec(key.getBytes(), "DES");

        try {
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skc, paramSpec);
            byte[] decrypted = cipher.doFinal(raw);

            result = new String(decrypted, "utf-8");

        } catch (Exception e) {
        }

        return result;
    }

    /** The inverse of encrypt: hex text back to the string it encrypts. */
    public static String decryptString(String src, String key) {
        return decryptHex(src, key);
    }

    public static byte[] encryptBytes(String sSource, String sKey) {
        sKey = padKey(sKey);
        // padKey has already run, so this tests its result: an empty or null key makes the method
        // return null.
        if (StringUtils.isNotEmpty(sKey)) {
            AlgorithmParameterSpec paramSpec = new IvParameterSpec(iv);
            SecretKeySpec skc = new SecretKeySpec(sKey.getBytes(), "DES");
            try {

                Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, skc, paramSpec);
                byte encryptedData[] = cipher.doFinal(sSource.getBytes("utf-8"));
                return encryptedData;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

}
