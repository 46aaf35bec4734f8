/*
 * A mutable record of seven int time fields, year down to second plus a weekday, that is passed to
 * the CusEx clock setter and getter. No field is validated, so a value such as month 13 is kept as
 * given. toString prints every field in declaration order.
 */
package com.selnelor.android.tvapi.vo;

/**
 * A time of the board's HYM8563 real-time clock, field by field as the middleware keeps it.
 */
public class CusRtcTime {

    private int rtcYear;
    private int rtcMonth;
    private int rtcDate;
    /**
     * The weekday is stored apart from the date, so nothing here keeps it consistent with year,
     * month and date.
     */
    private int rtcWeek;
    private int rtcHour;
    private int rtcMinute;
    private int rtcSec;

    /**
     * Every field starts at 0, so an unfilled instance prints as all zeros in toString.
     */
    public CusRtcTime() {
    }

    public int getRtcYear() {
        return this.rtcYear;
    }

    public void setRtcYear(int rtcYear) {
        this.rtcYear = rtcYear;
    }

    public int getRtcMonth() {
        return this.rtcMonth;
    }

    public void setRtcMonth(int rtcMonth) {
        this.rtcMonth = rtcMonth;
    }

    public int getRtcDate() {
        return this.rtcDate;
    }

    public void setRtcDate(int rtcDate) {
        this.rtcDate = rtcDate;
    }

    public int getRtcWeek() {
        return this.rtcWeek;
    }

    public void setRtcWeek(int rtcWeek) {
        this.rtcWeek = rtcWeek;
    }

    public int getRtcHour() {
        return this.rtcHour;
    }

    public void setRtcHour(int rtcHour) {
        this.rtcHour = rtcHour;
    }

    public int getRtcMinute() {
        return this.rtcMinute;
    }

    public void setRtcMinute(int rtcMinute) {
        this.rtcMinute = rtcMinute;
    }

    public int getRtcSec() {
        return this.rtcSec;
    }

    public void setRtcSec(int rtcSec) {
        this.rtcSec = rtcSec;
    }

    @Override
    public String toString() {
        return "CusRtcTime [" + "rtcYear=" + rtcYear + ", " + "rtcMonth=" + rtcMonth + ", " + "rtcDate=" + rtcDate + ", " + "rtcWeek=" + rtcWeek + ", " + "rtcHour=" + rtcHour + ", " + "rtcMinute=" + rtcMinute + ", " + "rtcSec=" + rtcSec + "]";
    }
}
