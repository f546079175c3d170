/*
 * Encrypts and decrypts byte arrays with AES in ECB mode with PKCS7 padding through the
 * BouncyCastle provider, and generates random 256-bit keys. The static block registers the
 * provider once the class loads, so every method can ask for "BC" by name. main shows a full round
 * trip with a base64-encoded key.
 */
package com.selratra.util;

import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * AES安全编码组件
 * 工作模式:ECB
 * 密匙长度:256bits
 * 密文填充算法:PKCS7Padding
 */
public class AESUtil {

    /**
     * AES
     */
    public static final String KEY_ALGORITHM = "AES";

    /**
     * 默认的加密算法
     * 工作模式:ECB
     * 填充方式:PKCS7Padding
     */
    public static final String CIPHER_ALGORITHM = "AES/ECB/PKCS7Padding";

    static {
        //添加BouncyCastle提供者，加密和解密都需要
        Security.addProvider(new BouncyCastleProvider());
    }

    /**
     * 生成密钥
     */
    public static byte[] initkey() throws Exception {
        //添加BouncyCastle提供者
        Security.addProvider(new BouncyCastleProvider());
        //实例化密钥生成器
        KeyGenerator kg = KeyGenerator.getInstance(KEY_ALGORITHM, "BC");
        //初始化密钥生成器
        kg.init(256);
        //生成秘密密钥
        SecretKey secretKey = kg.generateKey();
        //获得密钥的二进制编码形式
        return secretKey.getEncoded();
    }

    /**
     * 加密
     */
    public static byte[] encrypt(byte[] plainText, byte[] password) throws Exception {
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM, "BC");
        // The key bytes are used unchanged, so they must be 16, 24 or 32 bytes long or init throws
        // InvalidKeyException; initkey always returns 32.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(password, KEY_ALGORITHM));
        // Padding rounds the output up to the next multiple of 16 and always adds at least one
        // byte: 20 input bytes give 32, and 16 input bytes also give 32.
        return cipher.doFinal(plainText);
    }

    /**
     * 解密
     */
    public static byte[] decrypt(byte[] cipherText, byte[] password) throws Exception {
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM, "BC");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(password, KEY_ALGORITHM));
        // A key or ciphertext that doesn't match usually fails the padding check here with an
        // exception rather than returning wrong bytes.
        return cipher.doFinal(cipherText);
    }

    /**
     * Demo round trip: generate a key, base64 it, encrypt a UTF-8 string, then decrypt and print
     * each step.
     */
    public static void main(String[] args) throws Exception {
        String plainText = "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa";
        //生成密钥
        String key = Base64.encode(AESUtil.initkey());
        System.out.println("明文：" + plainText);
        System.out.println("key：" + key);
        //加密
        byte[] cipherData = AESUtil.encrypt(plainText.getBytes("UTF-8"), Base64.decode(key));
        System.out.println("加密后：" + Base64.encode(cipherData));
        //解密
        System.out.println("解密后：" + new String(AESUtil.decrypt(cipherData, Base64.decode(key)), "UTF-8"));
    }
}
