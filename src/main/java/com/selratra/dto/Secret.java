/*
 * Holds an encrypted payload as three strings: the encrypted data, its signature and the
 * timestamp. There are no setters, so the constructor fixes all three values.
 */
package com.selratra.dto;

import java.io.Serializable;

/**
 * 加密并签名的数据，由 SecretUtil.getSecret 生成
 */
public class Secret implements Serializable {

    private static final long serialVersionUID = -4532180431207761215L;

    private String data; //加密数据
    private String digest; //签名
    private String timestamp; //时间戳

    public Secret(String data, String digest, String timestamp) {
        this.data = data;
        this.digest = digest;
        this.timestamp = timestamp;
    }

    public String getData() {
        return data;
    }

    public String getDigest() {
        return digest;
    }

    public String getTimestamp() {
        return timestamp;
    }

}
