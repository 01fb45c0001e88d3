/*
 * Version response holder: a numeric code, a message and a nested version string.
 */
package com.lannomex.vtvgo.model;

public class Version {

    public int code;
    public VersionNumber result;
    public String message;

    public static class VersionNumber {
        public String version;
    }
}
