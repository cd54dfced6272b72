/*
 * Triple-DES helpers, plus a character-shifting decoder. CBC encryption and decryption derive both
 * the key and the IV from one string. ECB encryption takes raw key bytes. The decoder shifts
 * characters of a string back by a fixed table. The CBC pair must be given the same key string to
 * round-trip data.
 */
package com.king.common.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * @描述 uc key 解密工具类
 */
public class DESedeHelper {
    public static byte[] des3DecodeCBC(byte[] data, String key)
            throws Exception {
        // getBytes() uses the platform default charset; DESedeKeySpec reads the first 24 bytes and
        // throws InvalidKeyException when fewer are present.
        byte[] keyBytes = key.getBytes();
        // The IV is the first 8 characters of the key, so a key shorter than 8 characters throws
        // StringIndexOutOfBoundsException; multibyte characters give an IV longer than 8 bytes and
        // init then rejects it.
        byte[] iv = key.substring(0, 8).getBytes();

        DESedeKeySpec keySpec = new DESedeKeySpec(keyBytes);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
        SecretKey secretKey = keyFactory.generateSecret(keySpec);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
        // doFinal strips PKCS5 padding, so a wrong key or altered data usually fails here with
        // BadPaddingException.
        return cipher.doFinal(data);
    }
    public static byte[] des3EncodeCBC(byte[] data, String key)
            throws Exception {
        byte[] keyBytes = key.getBytes();
        // Same key and IV derivation as des3DecodeCBC, which is what lets its output decrypt there
        // with the same key string.
        byte[] iv = key.substring(0, 8).getBytes();

        DESedeKeySpec keySpec = new DESedeKeySpec(keyBytes);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
        SecretKey secretKey = keyFactory.generateSecret(keySpec);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
        return cipher.doFinal(data);
    }
    /**
     * Unlike the CBC methods, the key comes first and is raw bytes; ECB uses no IV, so equal
     * 8-byte plaintext blocks give equal ciphertext blocks.
     */
    public static byte[] des3EncodeECB(byte[] key, byte[] data)

            throws Exception {

        DESedeKeySpec dks = new DESedeKeySpec(key);

        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");

        SecretKey secretKey = keyFactory.generateSecret(dks);

        Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");

        cipher.init(Cipher.ENCRYPT_MODE, secretKey);

        byte[] signData = cipher.doFinal(data);

        return signData;

    }

    /**
     * 解码
     *
     * @param key
     * @return
     */
    public static String decodeUcKey(String key) {
        // Only the first 12 characters are shifted, each reduced by the offset at its index, e.g.
        // "ddd" becomes "a_c"; characters from index 12 on are copied unchanged.
        int[] offsets = {3, 5, 1, 2, 7, 2, 6, 2, 4, 7, 8, 3};

        StringBuffer value = new StringBuffer();
        char[] valuesCode = key.toCharArray();


        int valueLen = valuesCode.length;
        int offsetLen = offsets.length;

        for (int i = 0; i < valueLen; i++) {
            if (i >= offsetLen) {
                value.append((char) valuesCode[i]);
            } else if (offsets[i] != 0) {
                // The subtraction is unchecked, so a character smaller than its offset wraps into
                // the high range of char.
                value.append((char) (valuesCode[i] - offsets[i]));
            } else {
                value.append((char) valuesCode[i]);
            }
        }

        return value.toString();
    }

    public static void main( String[] args ) throws Exception {
        byte[] bs = DESedeHelper.des3EncodeCBC("hello world".getBytes(), "YOUR_24_BYTE_DESEDE_KEY!");
        System.out.println(bs);
        System.out.println("xxxxxxxxxxxxxxxxxxxxxxxxxxxxx");

        System.out.print(DESedeHelper.decodeUcKey("YOUR_ENCODED_UC_KEY"));
    }
}
