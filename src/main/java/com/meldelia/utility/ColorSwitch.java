package com.meldelia.utility;

/**
 * Splits a "#RRGGBB" (or "RRGGBB") colour into its red, green and blue parts.
 */
public class ColorSwitch {

    private int r;
    private int g;
    private int b;

    public void hex2Rgb(String colorStr) {
        String hex = colorStr.startsWith("#") ? colorStr.substring(1) : colorStr;
        r = Integer.valueOf(hex.substring(0, 2), 16);
        g = Integer.valueOf(hex.substring(2, 4), 16);
        b = Integer.valueOf(hex.substring(4, 6), 16);
    }

    public int getR() {
        return r;
    }

    public int getG() {
        return g;
    }

    public int getB() {
        return b;
    }
}
