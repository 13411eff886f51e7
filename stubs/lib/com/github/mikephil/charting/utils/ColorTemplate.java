/* Stand-in for MPAndroidChart's ColorTemplate (the library is not available here): colour helper. */
package com.github.mikephil.charting.utils;

public class ColorTemplate {

    /** "#RRGGBB" (with or without '#') as an opaque colour int. */
    public static int rgb(String hex) {
        String s = hex.startsWith("#") ? hex.substring(1) : hex;
        int rgb = (int) Long.parseLong(s, 16);
        return 0xFF000000 | (rgb & 0x00FFFFFF);
    }
}
