/*
 * A plain holder for red, green and blue gains and offsets. Setters store values as given, with no
 * range check, and every field is 0 until set. toString lists all six in declaration order.
 */
package com.selnelor.android.tvapi.vo;

/**
 * Colour temperature gains and offsets of one picture layer.
 */
public class ColorTempInfo {

    /**
     * The gains come first and the offsets follow, each group in red, green, blue order, which is
     * also the order toString prints.
     */
    private int rGain;
    private int gGain;
    private int bGain;
    private int rOffset;
    private int gOffset;
    private int bOffset;

    public ColorTempInfo() {
    }

    public int getrGain() {
        return this.rGain;
    }

    public void setrGain(int rGain) {
        this.rGain = rGain;
    }

    public int getgGain() {
        return this.gGain;
    }

    public void setgGain(int gGain) {
        this.gGain = gGain;
    }

    public int getbGain() {
        return this.bGain;
    }

    public void setbGain(int bGain) {
        this.bGain = bGain;
    }

    public int getrOffset() {
        return this.rOffset;
    }

    public void setrOffset(int rOffset) {
        this.rOffset = rOffset;
    }

    public int getgOffset() {
        return this.gOffset;
    }

    public void setgOffset(int gOffset) {
        this.gOffset = gOffset;
    }

    public int getbOffset() {
        return this.bOffset;
    }

    public void setbOffset(int bOffset) {
        this.bOffset = bOffset;
    }

    @Override
    public String toString() {
        // The output is meant for logs and is not parsed anywhere in this code.
        return "ColorTempInfo [" + "rGain=" + rGain + ", " + "gGain=" + gGain + ", " + "bGain=" + bGain + ", " + "rOffset=" + rOffset + ", " + "gOffset=" + gOffset + ", " + "bOffset=" + bOffset + "]";
    }
}
