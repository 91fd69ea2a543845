// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served on JitPack only): the members the app calls, with a plain renderer.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Colour sets for data sets (plain palettes). */
public final class ColorTemplate {
    private ColorTemplate() {}

    public static final int[] COLORFUL_COLORS = {rgb(193, 37, 82), rgb(255, 102, 0), rgb(245, 199, 0), rgb(106, 150, 31), rgb(179, 100, 53)};
    public static final int[] JOYFUL_COLORS = {rgb(217, 80, 138), rgb(254, 149, 7), rgb(254, 247, 120), rgb(106, 167, 134), rgb(53, 194, 209)};
    public static final int[] LIBERTY_COLORS = {rgb(207, 248, 246), rgb(148, 212, 212), rgb(136, 180, 187), rgb(118, 174, 175), rgb(42, 109, 130)};
    public static final int[] PASTEL_COLORS = {rgb(64, 89, 128), rgb(149, 165, 124), rgb(217, 184, 162), rgb(191, 134, 134), rgb(179, 48, 80)};
    public static final int[] VORDIPLOM_COLORS = {rgb(192, 255, 140), rgb(255, 247, 140), rgb(255, 208, 140), rgb(140, 234, 255), rgb(255, 140, 157)};
    public static final int[] MATERIAL_COLORS = {rgb(46, 204, 113), rgb(241, 196, 15), rgb(231, 76, 60), rgb(52, 152, 219)};

    public static int rgb(int r, int g, int b) { return Color.rgb(r, g, b); }
}
