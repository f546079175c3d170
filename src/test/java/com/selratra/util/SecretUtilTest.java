/*
 * Checks that SecretUtil.getSecret and getPlain round-trip a text under a shared app secret.
 * getPlain must refuse a changed digest, timestamp or secret with code 403, and a correctly signed
 * but malformed payload with 400. Each test draws its own fresh secret.
 */
package com.selratra.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selratra.dto.Plain;
import com.selratra.dto.Secret;
import com.selratra.exception.BusinessException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import org.junit.jupiter.api.Test;

/**
 * The app secret is made here, not by AESUtil.initkey, so that this JVM reaches AESUtil only
 * through SecretUtil.
 */
class SecretUtilTest {

    /**
     * 32 random bytes, later decoded back as the AES key.
     */
    private static String newAppSecret() {
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        return Base64.encode(key);
    }

    @Test
    void getPlainGivesBackWhatGetSecretSigned() {
        String appSecret = newAppSecret();
        Secret secret = SecretUtil.getSecret("hello 世界", appSecret);
        assertTrue(secret.getTimestamp().matches("\\d{14}"));
        Plain plain = SecretUtil.getPlain(secret, appSecret);
        assertEquals("hello 世界", plain.getPlain());
        // getPlain also hands back the random text and timestamp made by getSecret; the random
        // part is 48 characters.
        assertEquals(48, plain.getRandom().length());
        assertEquals(secret.getTimestamp(), plain.getTimestamp());

        assertEquals("", SecretUtil.getPlain(SecretUtil.getSecret("", appSecret), appSecret).getPlain());
    }

    @Test
    void aChangedOrForeignSignatureIsRefused() {
        String appSecret = newAppSecret();
        Secret secret = SecretUtil.getSecret("hello", appSecret);
        Secret changed = new Secret(secret.getData(), Base64.encode(new byte[32]), secret.getTimestamp());
        assertEquals(403, assertThrows(BusinessException.class, () -> SecretUtil.getPlain(changed, appSecret)).getCode());
        // Changing only the timestamp is refused, so the digest covers it.
        Secret otherTime = new Secret(secret.getData(), secret.getDigest(), "20200101000000");
        assertEquals(403, assertThrows(BusinessException.class, () -> SecretUtil.getPlain(otherTime, appSecret)).getCode());
        assertEquals(403, assertThrows(BusinessException.class, () -> SecretUtil.getPlain(secret, newAppSecret())).getCode());
    }

    @Test
    void dataShorterThanThePaddingIsRefused() throws Exception {
        String appSecret = newAppSecret();
        String timestamp = "20260101120000";
        String data = Base64.encode(AESUtil.encrypt("too short".getBytes(StandardCharsets.UTF_8), Base64.decode(appSecret)));
        // The digest is built as SHA-256 over timestamp, app secret and data joined in that order,
        // so the signature check passes and the 400 comes from the decrypted content being too
        // short.
        String digest = Base64.encode(MessageDigest.getInstance("SHA-256").digest((timestamp + appSecret + data).getBytes(StandardCharsets.UTF_8)));
        BusinessException e = assertThrows(BusinessException.class, () -> SecretUtil.getPlain(new Secret(data, digest, timestamp), appSecret));
        assertEquals(400, e.getCode());
    }
}
