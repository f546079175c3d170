/*
 * Builds random alphanumeric strings from one shared SecureRandom.
 */
package com.selratra.util;

import java.security.SecureRandom;

public class StringUtil {

    private static final String RANDOM_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private static final SecureRandom random = new SecureRandom();

    /**
     * 生成指定长度的随机字符串，只含字母和数字
     */
    public static String getRandom(int length) {
        final StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from the 62 letters and digits; length 0 gives an
            // empty string, and a negative length throws from the StringBuilder constructor.
            builder.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return builder.toString();
    }
}
