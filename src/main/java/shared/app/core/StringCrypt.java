/*
 * decrypt and encrypt both delegate to decode, so all three return the same reference they
 * receive, including null.
 */
package shared.app.core;

/**
 * The hidden-string decoder: it hands back what it is given.
 */
public class StringCrypt {

    public static String decode(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return decode(value);
    }

    public static String encrypt(String value) {
        return decode(value);
    }
}
