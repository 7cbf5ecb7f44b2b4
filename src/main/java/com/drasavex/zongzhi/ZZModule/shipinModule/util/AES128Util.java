/*
 * Encrypts and decrypts strings with AES in ECB mode under one fixed key held in the class, and
 * carries the ciphertext as Base64 text. Encrypt takes the UTF-8 bytes, encrypts them with PKCS5
 * padding and Base64-encodes the result. Decrypt reverses each step, so only strings produced by
 * Encrypt with the same key round-trip.
 */
package com.drasavex.zongzhi.ZZModule.shipinModule.util;

import com.dvp.base.util.Base64Util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AES128Util {

    /**
     * 加密用的Key 可以用26个字母和数字组成 此处使用AES-128-ECB加密模式，key需要为16位。
     */
    private static final String sKey = "YOUR_AES_KEY_16B";

    /**
     * 加密
     *
     * @param sSrc
     * @return
     */
    public static String Encrypt(String sSrc) {
        try {
            byte[] raw     = sKey.getBytes("utf-8");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher        cipher   = Cipher.getInstance("AES/ECB/PKCS5Padding");//"算法/模式/补码方式"
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            // PKCS5 padding rounds the output up to the next 16-byte block. A 5-byte input gives
            // 16 bytes, and a 16-byte input gives 32.
            byte[] encrypted = cipher.doFinal(sSrc.getBytes("utf-8"));
            return Base64Util.encode(encrypted);
        } catch (Exception e) {
            throw new RuntimeException("AES128加密失败，加密内容：" + sSrc, e);
        }
    }

    /**
     * 解密
     *
     * @param sSrc
     * @return
     */
    public static String Decrypt(String sSrc) {
        try {
            byte[] raw = sKey.getBytes("utf-8");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher =Cipher.getInstance("AES/ECB/PKCS5Padding");//"算法/模式/补码方式"
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] encrypted1 =Base64Util.decode(sSrc);//先用base64解密
            byte[] original =cipher.doFinal(encrypted1);
            String originalString =new String(original,"utf-8");
            return originalString;
        } catch (Exception e) {
            throw new RuntimeException("AES128解密失败，解密内容：" + sSrc, e);
        }
    }
}
