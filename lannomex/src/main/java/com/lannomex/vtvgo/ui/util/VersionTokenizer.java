/*
 * Splits a version string into dot-separated parts, reading each part as a leading number plus any
 * trailing text suffix.
 */
package com.lannomex.vtvgo.ui.util;

public class VersionTokenizer {
    private final String version;
    private final int length;
    /**
     * Index of the next unread character; it persists across next() calls.
     */
    private int position;
    private int number;
    private String suffix;

    public int getNumber() {
        return number;
    }

    public String getSuffix() {
        return suffix;
    }

    public VersionTokenizer(String version) {
        if (version == null) {
            throw new IllegalArgumentException("versionString is null");
        }

        this.version = version;
        length = version.length();
    }

    /**
     * Reads one part per call and returns false once the string is exhausted. Leading digits build
     * number, the text up to the next dot becomes suffix, and the dot is skipped. For "2.10b" the
     * calls give (2,""), then (10,"b"), then false. An empty string returns false at once, and a
     * part with no digits yields number 0.
     */
    public boolean next() {
        boolean result = false;
        number = 0;
        suffix = "";

        if (position < length) {
            result = true;
            while (position < length) {
                char c = version.charAt(position);
                if (c >= '0' && c <= '9') {
                    number = number * 10 + (c - '0');
                    position += 1;
                } else {
                    break;
                }
            }

            int suffixStart = position;
            while (position < length && version.charAt(position) != '.') {
                position += 1;
            }
            suffix = version.substring(suffixStart, position);
            if (position < length) {
                position += 1;
            }
        }

        return result;
    }
}
