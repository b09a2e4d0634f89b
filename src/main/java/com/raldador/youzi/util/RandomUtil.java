/*
 * Builds random strings of len characters, from ASCII letters or from decimal digits, drawing each
 * character from one shared Random; a len of zero or less gives an empty string.
 */
package com.raldador.youzi.util;

import java.util.Random;

/**
 * Random letters and digits for the made-up user names of the red-packet pages.
 */
public class RandomUtil {

    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final Random random = new Random();

    public static String genRandString(int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append(LETTERS.charAt(random.nextInt(LETTERS.length())));
        }
        return sb.toString();
    }

    public static String genRandNumber(int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            // Digits can lead with 0, as in "0471".
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }
}
