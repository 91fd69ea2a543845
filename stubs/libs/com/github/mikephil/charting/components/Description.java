// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served on JitPack only): the members the app calls, with a plain renderer.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public String getText() { return text; }

    public void setText(String text) { this.text = text; }
}
