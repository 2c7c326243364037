/*
 * Forwards decode to StringCrypt.decode, which returns its argument unchanged.
 */
package lib.app.base;

import shared.app.core.StringCrypt;

public class StringDecoder {

    public static String decode(String value) {
        return StringCrypt.decode(value);
    }
}
