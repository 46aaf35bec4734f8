/*
 * Declares the customer command set as abstract methods only, so callers compile against this type
 * while the working code sits in a subclass. The setters answer an int. The serial number, wifi
 * MAC and key name getters answer a String, and the remaining getters answer an int.
 */
package com.selnelor.android.tvapi;

import com.selnelor.android.tvapi.vo.CusRtcTime;

/**
 * The customer command set of the TV middleware, as its callers hold it. HitvManager.getCusEx()
 * hands out the implementation, CusExImpl.
 */
public abstract class CusEx {

	public abstract int cus_set_gpio_value(int group, int bit, int onoff);

	public abstract int cus_get_gpio_in_value(int group, int bit);

	public abstract int cus_set_extra_shellexcute(String input);

	public abstract int cus_set_serialnumber(String sn);

	public abstract String cus_get_serialnumber();

	public abstract int cus_set_hym8563_rtc_time(CusRtcTime rtcTime);

	/**
	 * The getter takes a CusRtcTime argument, just as the setter does, instead of returning a new
	 * one.
	 */
	public abstract int cus_get_hym8563_rtc_time(CusRtcTime rtcTime);

	public abstract int cus_set_led_pwr_ctrl(int onoff);

	public abstract String cus_get_wifi_macaddress();

	public abstract int cus_set_bass_prescale(int value);

	/**
	 * The two iic methods take the same six parameters in the same order, and both pass the data
	 * as an int array.
	 */
	public abstract int cus_get_iic_data(int u32I2cNum, int u8DevAddress,
			int u32RegAddr, int u32RegAddrCount, int u32Length, int[] data);

	public abstract int cus_set_iic_data(int u32I2cNum, int u8DevAddress,
			int u32RegAddr, int u32RegAddrCount, int u32Length, int[] data);

	/**
	 * The key goes as a raw byte array together with a type, the same type argument the key name
	 * methods take.
	 */
	public abstract int cus_set_hdcp_key(byte[] hdcpkey, int type);

	public abstract int cus_set_mic_speaker_vol(int flag, int value);

	public abstract int cus_set_hdcp_key_name(String name, int type);

	public abstract String cus_get_hdcp_key_name(int type);

	public abstract int cus_set_hdmi_sw0_status(int status);

	public abstract int cus_get_hdmi_sw0_status();
}
