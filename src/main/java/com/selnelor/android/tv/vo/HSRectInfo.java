/*
 * A four-int rectangle that ITvSource sends inline for setWindowRect. writeToParcel and CREATOR
 * must keep the same x, y, w, h order, since the reader consumes exactly four ints in sequence.
 */
package com.selnelor.android.tv.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A window rectangle as the "tv" service takes it; it crosses the binder in setWindowRect.
 */
public class HSRectInfo implements Parcelable {
	private int x;
	private int y;
	private int w;
	private int h;

	public HSRectInfo() {
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getW() {
		return w;
	}

	public void setW(int w) {
		this.w = w;
	}

	public int getH() {
		return h;
	}

	public void setH(int h) {
		this.h = h;
	}

	/**
	 * Returns 0 because the rectangle holds only ints and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(x);
		dest.writeInt(y);
		dest.writeInt(w);
		dest.writeInt(h);
	}

	/**
	 * Fills the fields directly, bypassing the setters; a new field must be added at the same
	 * position here and in writeToParcel.
	 */
	public static final Creator<HSRectInfo> CREATOR = new Creator<HSRectInfo>() {
		@Override
		public HSRectInfo createFromParcel(Parcel source) {
			HSRectInfo rect = new HSRectInfo();
			rect.x = source.readInt();
			rect.y = source.readInt();
			rect.w = source.readInt();
			rect.h = source.readInt();
			return rect;
		}

		@Override
		public HSRectInfo[] newArray(int size) {
			return new HSRectInfo[size];
		}
	};

	@Override
	public String toString() {
		return "HSRectInfo [x=" + x + ", y=" + y + ", w=" + w + ", h=" + h + "]";
	}
}
