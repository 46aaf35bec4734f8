/*
 * A mutable holder for four int picture values: brightness, contrast, saturation and hue. Nothing
 * checks their range, and toString lists them in that order.
 */
package com.selnelor.android.tvapi.vo;

/**
 * Display mode values of one picture layer.
 */
public class PictureModeInfo {

    private int brightness;
    private int contrast;
    private int saturation;
    private int hue;

    /**
     * Fields start at 0, so any value that was never set reads as 0.
     */
    public PictureModeInfo() {
    }

    public int getBrightness() {
        return this.brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getContrast() {
        return this.contrast;
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
    }

    public int getSaturation() {
        return this.saturation;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public int getHue() {
        return this.hue;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    @Override
    public String toString() {
        return "PictureModeInfo [" + "brightness=" + brightness + ", " + "contrast=" + contrast + ", " + "saturation=" + saturation + ", " + "hue=" + hue + "]";
    }
}
