/*
 * Checks AESUtil's encrypt and decrypt round trip and the four lines its main method prints.
 */
package com.selratra.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class AESUtilTest {

    @Test
    void decryptGivesBackWhatEncryptWrote() throws Exception {
        byte[] key = AESUtil.initkey();
        assertEquals(32, key.length);
        byte[] plain = "0123456789abcdef 世界".getBytes(StandardCharsets.UTF_8);
        // The text is 23 UTF-8 bytes, 17 ASCII bytes plus two 3-byte characters, and the cipher is
        // expected to be 32 bytes, two 16-byte AES blocks.
        byte[] cipher = AESUtil.encrypt(plain, key);
        assertEquals(32, cipher.length);
        assertFalse(Arrays.equals(plain, Arrays.copyOf(cipher, plain.length)));
        assertArrayEquals(plain, AESUtil.decrypt(cipher, key));
    }

    @Test
    void mainPrintsKeyCipherAndPlain() throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // main prints to System.out, so its output is captured as UTF-8, and the console is
        // restored in finally even when main throws.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            AESUtil.main(new String[0]);
        } finally {
            System.setOut(console);
        }
        String[] lines = printed.toString("UTF-8").split("\n");
        assertEquals(4, lines.length);
        assertEquals(32, Base64.decode(lines[1].substring("key：".length())).length);
        assertEquals(lines[0].substring("明文：".length()), lines[3].substring("解密后：".length()));
    }
}
