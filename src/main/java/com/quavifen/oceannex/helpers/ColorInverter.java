package com.quavifen.oceannex.helpers;

import android.graphics.Color;

public class ColorInverter {

    public static int getContrastColor(int color) {
        // Darkness derived from the relative luminance (perceived brightness)
        double darkness = 1.0 - (Color.red(color) * 0.2126 + Color.green(color) * 0.7152 + Color.blue(color) * 0.0722) / 255.0;
        // Light background gets a dark color for contrast, dark background gets white
        return darkness < 0.3 ? Color.rgb(31, 31, 31) : Color.WHITE;
    }

}
