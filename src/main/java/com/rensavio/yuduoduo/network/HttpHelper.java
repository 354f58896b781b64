/*
 * Turns text into 3DES-encrypted Base64 with three characters swapped and back again, and computes
 * lowercase hex MD5 digests. encode and decode each build a DESede key from Actions.secretKey and
 * use ECB mode with PKCS5 padding. decode undoes encode's character swap, Base64 and cipher steps
 * in reverse order, provided the key encodes to at least 24 bytes. The class keeps no mutable
 * state, because every call builds its own key and cipher.
 */
package com.rensavio.yuduoduo.network;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * http协议的编码、解码
 */
public class HttpHelper {

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private static final String encoding = "utf-8";// 编码utf-8

    /**
     * 3des加密因子(3des时使用的)
     */
    private static final String iv = "";// 向量
    /**
     * 算法(MD5时使用的)
     */
    private final static String ALGORITHM = "MD5";

    private static final String secretKey = Actions.secretKey;

    /**
     * 加密
     *
     * @param key 待加密内容
     * @return 加密后的内容
     * @throws Exception
     */
    public static String encode(String key) throws Exception {

        DESedeKeySpec keySpec = new DESedeKeySpec(build3DesKey(secretKey));
        // 密钥长度不能小于24个字节
        // 算法名称/加密模式/填充方式
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
        // 密钥工厂
        SecretKey securekey = keyFactory.generateSecret(keySpec);
        // ECB encrypts each 8-byte block on its own, and PKCS5 padding always adds 1 to 8 bytes.
        // So 5 plaintext bytes become 8 cipher bytes, which Base64 turns into 12 characters ending
        // in one "=". Base64.DEFAULT also wraps long lines and ends with a newline, and that
        // newline stays in the result.
        Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");
        // 加密对象,指定加密的方式
        AlgorithmParameterSpec algorithmParameterSpec = new IvParameterSpec(
                iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, securekey);
        // 初始化为加密模式的密码器
        byte[] doFinalBytes = cipher.doFinal(key.getBytes(encoding));
        // 加密
        String ret = new String(Base64.encode(doFinalBytes, Base64.DEFAULT),
                "UTF-8");
        // Swaps '+', '/' and '=' for '*', '^' and '-', none of which appear in standard Base64, so
        // decode can map them back exactly. For example, "ab+/==" becomes "ab*^--".
        return ret.replace("+", "*").replace("/", "^").replace("=", "-");
    }

    /**
     * 解密
     *
     * @param value 待解密内容
     * @return 解密后的内容
     * @throws Exception
     */
    public static String decode(String value) throws Exception {
        DESedeKeySpec keySpec = new DESedeKeySpec(secretKey.getBytes());// 指定密钥构造一个DESedeKeySpec对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
        SecretKey securekey = keyFactory.generateSecret(keySpec);
        // 得到密钥对象
        Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");
        // Cipher类为加密和解密提供密码功能
        AlgorithmParameterSpec algorithmParameterSpec = new IvParameterSpec(
                iv.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, securekey);
        // 初始化为解密模式的密码器
        String replace = value.replace("*", "+");
        String replace1 = replace.replace("^", "/");
        String replace2 = replace1.replace("-", "=");
        byte[] result = cipher.doFinal(Base64.decode(replace2,
                Base64.DEFAULT));
        // base64解码
        return new String(result, encoding);
    }

    /**
     * 获得3des加密算法密钥
     *
     * @param keyStr 密钥
     * @return 对应密钥的byte数组形式
     */
    public static byte[] build3DesKey(String keyStr)
            throws UnsupportedEncodingException {
        // A new byte array starts as all zeros. A key shorter than 24 bytes is padded with zero
        // bytes, so a 10-byte key leaves bytes 10 to 23 at zero. A longer key is cut to its first
        // 24 bytes.
        byte[] key = new byte[24]; // 声明一个24个字节的数组，默认里面都是0
        byte[] temp = keyStr.getBytes("UTF-8"); // 将字符串转成字节数组

        /**
         * 执行数组拷贝
         *
         * System.arraycopy(源数组，从源数组哪里开始拷贝，目标数组，拷贝多少位)
         */
        if (key.length > temp.length) {
            // 如果temp不够24位，则拷贝temp数组整个长度的内容到key数组中
            System.arraycopy(temp, 0, key, 0, temp.length);
        } else {
            // 如果temp大于24位，则拷贝temp数组24个长度的内容到key数组中
            System.arraycopy(temp, 0, key, 0, key.length);
        }
        return key;
    }

    /**
     * Writes each byte as two hex digits, high nibble first. The & 0x0f drops the sign bits that
     * >> copies for negative bytes. For example, byte 0xA5 (-91) becomes "a5", and the output is
     * always twice the input length.
     */
    private static String getFormattedText(byte[] bytes) {
        int len = bytes.length;
        StringBuilder buf = new StringBuilder(len * 2);
        for (int j = 0; j < len; j++) {
            buf.append(HEX_DIGITS[(bytes[j] >> 4) & 0x0f]);
            buf.append(HEX_DIGITS[bytes[j] & 0x0f]);
        }
        return buf.toString();
    }

    /**
     * A null input returns null. Otherwise the method returns the MD5 of the UTF-8 bytes as 32
     * lowercase hex characters, and it wraps any checked exception in a RuntimeException.
     */
    public static String encodeByMD5(String value) {
        if (value == null) {
            return null;
        }
        byte[] valueByte;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(ALGORITHM);
            valueByte = value.getBytes(encoding);
            messageDigest.update(valueByte);

            return getFormattedText(messageDigest.digest());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
