/*
 * Holds a decrypted payload as three strings: the plaintext, the random characters that surrounded
 * it, and the timestamp. There are no setters, so the constructor fixes all three values.
 */
package com.selratra.dto;

import java.io.Serializable;

/**
 * 解密后的数据，由 SecretUtil.getPlain 生成
 */
public class Plain implements Serializable {

    private static final long serialVersionUID = 6084527120925317502L;

    private String plain; //明文
    private String random; //首尾的随机字符
    private String timestamp; //时间戳

    public Plain(String plain, String random, String timestamp) {
        this.plain = plain;
        this.random = random;
        this.timestamp = timestamp;
    }

    public String getPlain() {
        return plain;
    }

    public String getRandom() {
        return random;
    }

    public String getTimestamp() {
        return timestamp;
    }

}
