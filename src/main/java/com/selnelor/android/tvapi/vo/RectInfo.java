/*
 * A four-int rectangle of position and size without Parcelable support, unlike HSRectInfo, which
 * has the same four fields and is what ITvSource sends.
 */
package com.selnelor.android.tvapi.vo;

/**
 * A window rectangle as a caller gives it to TvSourceManager.setWindowRect.
 */
public class RectInfo {

    private int x;
    private int y;
    private int w;
    private int h;

    /**
     * Fields start at 0, and width and height are not checked against negative values.
     */
    public RectInfo() {
    }

    public int getX() {
        return this.x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return this.y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getW() {
        return this.w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return this.h;
    }

    public void setH(int h) {
        this.h = h;
    }

    @Override
    public String toString() {
        return "RectInfo [" + "x=" + x + ", " + "y=" + y + ", " + "w=" + w + ", " + "h=" + h + "]";
    }
}
