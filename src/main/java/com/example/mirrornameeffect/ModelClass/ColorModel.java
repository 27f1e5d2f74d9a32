/*
 * Holds either a palette swatch or a font entry. A swatch is built with the no-argument
 * constructor and filled through setters; a font entry is built from its asset path.
 */
package com.example.mirrornameeffect.ModelClass;

/**
 * One entry of the editor's lists: a swatch (hue, saturation, value, colour and name) or a font
 * (its asset path).
 */
public class ColorModel {
    private String fontname;
    private int hue, saturation, value, color;
    private String colorname;

    /**
     * Used for swatches: every field stays 0 or null until its setter runs.
     */
    public ColorModel() {
    }

    /**
     * A font entry leaves every colour field at 0 and colorname null.
     */
    public ColorModel(String fontname) {
        this.fontname = fontname;
    }

    public String getFontname() {
        return fontname;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getColorname() {
        return colorname;
    }

    public void setColorname(String colorname) {
        this.colorname = colorname;
    }
}
