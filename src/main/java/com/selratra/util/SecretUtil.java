/*
 * Packs a string into an encrypted, signed envelope and unpacks it again, using a base64 AES key
 * that both sides share. getSecret wraps the text in random padding, encrypts it to base64 data
 * and signs timestamp + key + data with SHA-256. getPlain recomputes that digest, decrypts the
 * data and strips 24 characters from each end. Both sides need the same appSecret.
 */
package com.selratra.util;

import com.selratra.dto.Plain;
import com.selratra.dto.Secret;
import com.selratra.exception.BusinessException;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class SecretUtil {

    public static Secret getSecret(final String plain, final String appSecret) {
        String data = null;
        String digest = null;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // The 14-digit timestamp always uses the Asia/Shanghai clock, whatever the server's zone,
        // and it is part of the signed text.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String timestamp = simpleDateFormat.format(new Date());

        try {
            data = Base64.encode(AESUtil.encrypt((StringUtil.getRandom(24) + plain + StringUtil.getRandom(24)).getBytes("UTF-8"), Base64.decode(appSecret)));
            // The digest covers the timestamp and the encrypted data, so changing either one makes
            // getPlain fail with 403.
            digest = Base64.encode(MessageDigest.getInstance("SHA-256").digest((timestamp + appSecret + data).getBytes("UTF-8")));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return new Secret(data, digest, timestamp);
    }

    public static Plain getPlain(final Secret secret, final String appSecret) {
        final String data = secret.getData();
        final String timestamp = secret.getTimestamp();
        String plain = null;
        String random = null;

        try {
            if (!secret.getDigest().equals(Base64.encode(MessageDigest.getInstance("SHA-256").digest((timestamp + appSecret + data).getBytes("UTF-8"))))) {
                throw new BusinessException(403, "签名验证失败");
            }

            plain = new String(AESUtil.decrypt(Base64.decode(data), Base64.decode(appSecret)), "UTF-8");
            final int length = plain.length();
            // Text shorter than the two 24-character pads is rejected. Example: a 50-character
            // result keeps characters 24 and 25 as plain and the outer 48 as random.
            if (length < 48) {
                throw new BusinessException(400, "数据格式错误");
            }
            random = plain.substring(0, 24) + plain.substring(length - 24);
            plain = plain.substring(24, length - 24);
        } catch (BusinessException e) {
            // BusinessException is rethrown unchanged so its 403 or 400 status survives; other
            // failures, such as bad base64 or a wrong key, become RuntimeException.
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return new Plain(plain, random, timestamp);
    }

}
