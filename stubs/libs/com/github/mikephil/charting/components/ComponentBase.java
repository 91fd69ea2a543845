// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served on JitPack only): the members the app calls, with a plain renderer.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected Typeface mTypeface = null;
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;

    public boolean isEnabled() { return mEnabled; }

    public void setEnabled(boolean enabled) { mEnabled = enabled; }

    public Typeface getTypeface() { return mTypeface; }

    public void setTypeface(Typeface tf) { mTypeface = tf; }

    public float getTextSize() { return mTextSize; }

    public void setTextSize(float size) { mTextSize = size; }

    public int getTextColor() { return mTextColor; }

    public void setTextColor(int color) { mTextColor = color; }
}
