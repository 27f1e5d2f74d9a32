/*
 * A plain holder for one shade's colour and a selected flag, which start at 0 and false until set.
 */
package com.example.mirrornameeffect.ModelClass;

/**
 * One shade in the editor's shade row, with whether it is the picked one.
 */
public class ColorModelBelow {
    private int color;
    private boolean selected;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
