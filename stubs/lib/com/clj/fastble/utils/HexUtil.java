/* Stand-in for the FastBle library's HexUtil (not available here): turns the bytes of a
 * characteristic value into hex digits. The digits are lowercase, because the callers compare
 * prefixes such as "0240dd0c1c00" and "aa55". */
package com.clj.fastble.utils;

public class HexUtil {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    /** Two lowercase hex digits per byte, most significant nibble first; null gives no digits. */
    public static char[] encodeHex(byte[] data) {
        if (data == null) {
            return new char[0];
        }
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[2 * i] = DIGITS[(data[i] >> 4) & 0x0F];
            out[2 * i + 1] = DIGITS[data[i] & 0x0F];
        }
        return out;
    }
}
