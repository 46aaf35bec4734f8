/*
 * Exposes customer-specific board controls (GPIO, USB and HDMI routing, OPS power, RTC, EDID, I2C,
 * HDCP keys, picture parameters, soft AP, boot media) as one method per command ID. Simple
 * commands go through the HitvManager excuteCommandSet/Get and string helpers, passing a command
 * ID from the 0xf100 range plus int or string arguments. Structured commands build a request
 * Parcel themselves: the command ID is written first, then the arguments in a fixed order that the
 * receiving side must read in the same order. The result code from HitvManager.invoke is returned.
 * For reads, the reply Parcel is unpacked in a matching fixed order into a caller-supplied value
 * object or a new array or string.
 */
package com.selnelor.android.tvapi.impl;

import android.os.Parcel;
import android.util.Log;

import com.selnelor.android.tvapi.CusEx;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.vo.ColorTempInfo;
import com.selnelor.android.tvapi.vo.CusRtcTime;
import com.selnelor.android.tvapi.vo.CusSoftAp;
import com.selnelor.android.tvapi.vo.PictureModeInfo;

/**
 * Process-wide singleton reached through getInstance; every public method is a thin wrapper that
 * holds no per-call state and delegates to the HitvManager singleton.
 */
public class CusExImpl extends CusEx {
	/**
	 * Log tag for the Log.d calls in the touch-induction and soft AP methods.
	 */
	private static final String TAG = "CusExImpl";
	private static final boolean DEBUG = false;
	/**
	 * Base of the customer command space; each command ID below is this base plus a small offset,
	 * e.g. CMD_ID_EX_CUS_SET_XXX = 0xf100 + 0x1 = 0xf101.
	 */
	private static final int CMD_CUSTOMER_START = 0xf100;

	/**
	 * IDs are not declared in numeric order and some SET/GET pairs are reversed (for example 0x17
	 * get and 0x16 set), so look up the offset rather than assuming a pattern when adding a new
	 * command; each offset must stay unique.
	 */
	private static final int CMD_ID_EX_CUS_SET_XXX = CMD_CUSTOMER_START + 0x1;
	private static final int CMD_ID_EX_CUS_GET_XXX = CMD_CUSTOMER_START + 0x2;
	private static final int CMD_ID_EX_CUS_SET_GPIO_VALUE = CMD_CUSTOMER_START + 0x3;
	private static final int CMD_ID_EX_CUS_GET_GPIO_VALUE = CMD_CUSTOMER_START + 0x4;
	private static final int CMD_ID_EX_CUS_GET_GPIO_IN_VALUE = CMD_CUSTOMER_START + 0x5;
	private static final int CMD_ID_EX_CUS_SET_USB_CAMERA_TO_ANDROID = CMD_CUSTOMER_START + 0x6;
	private static final int CMD_ID_EX_CUS_SET_USB_CAMERA_TO_OPS = CMD_CUSTOMER_START + 0x7;
	private static final int CMD_ID_EX_CUS_SET_EXT_USB_TO_ANDROID = CMD_CUSTOMER_START + 0x8;
	private static final int CMD_ID_EX_CUS_SET_EXT_USB_TO_OPS = CMD_CUSTOMER_START + 0x9;
	private static final int CMD_ID_EX_CUS_SET_USB_TP_TO_OPS = CMD_CUSTOMER_START + 0xa;
	private static final int CMD_ID_EX_CUS_SET_USB_TP_TO_EXT = CMD_CUSTOMER_START + 0xb;
	private static final int CMD_ID_EX_CUS_SET_ETH_POWER_CTRL = CMD_CUSTOMER_START + 0xc;
	private static final int CMD_ID_EX_CUS_SET_OPS_POWER_CTRL = CMD_CUSTOMER_START + 0xd;
	private static final int CMD_ID_EX_CUS_GET_OPS_PWR_STATUS = CMD_CUSTOMER_START + 0xe;
	private static final int CMD_ID_EX_CUS_GET_OPS_DET_STATUS = CMD_CUSTOMER_START + 0xf;
	/**
	 * Offset 0x10 is skipped here because it is taken by CMD_ID_EX_CUS_SET_EXTRA_SHELLEXCUTE
	 * declared further down.
	 */
	private static final int CMD_ID_EX_CUS_SET_SERIAL_NUMBER = CMD_CUSTOMER_START + 0x11;
	private static final int CMD_ID_EX_CUS_GET_SERIAL_NUMBER = CMD_CUSTOMER_START + 0x12;
	private static final int CMD_ID_EX_CUS_GET_PC_STATUS = CMD_CUSTOMER_START + 0x13;
	private static final int CMD_ID_EX_CUS_GET_HYM8563RTC_TIME = CMD_CUSTOMER_START + 0x17;
	private static final int CMD_ID_EX_CUS_SET_HYM8563RTC_TIME = CMD_CUSTOMER_START + 0x16;
	private static final int CMD_ID_EX_CUS_GET_HYM8563RTC_ALARM_ENABLE = CMD_CUSTOMER_START + 0x18;
	private static final int CMD_ID_EX_CUS_GET_HYM8563RTC_ALARM_TIME = CMD_CUSTOMER_START + 0x19;
	private static final int CMD_ID_EX_CUS_GET_EXT_USB_SOURCE = CMD_CUSTOMER_START + 0x15;
	private static final int CMD_ID_EX_CUS_SET_EXT_USB_SOURCE = CMD_CUSTOMER_START + 0x14;
	private static final int CMD_ID_EX_CUS_GET_SPEAKER_SOURCE = CMD_CUSTOMER_START + 0x1c;
	private static final int CMD_ID_EX_CUS_SET_SPEAKER_SOURCE = CMD_CUSTOMER_START + 0x1b;
	private static final int CMD_ID_EX_CUS_GET_WOL_STATUS = CMD_CUSTOMER_START + 0x1e;
	private static final int CMD_ID_EX_CUS_SET_WOL_STATUS = CMD_CUSTOMER_START + 0x1d;
	private static final int CMD_ID_EX_CUS_SET_SET_LED_PWR_CTRL = CMD_CUSTOMER_START + 0x1f;
	private static final int CMD_ID_EX_CUS_GET_WIFI_MACADDRESS = CMD_CUSTOMER_START + 0x20;
	private static final int CMD_ID_EX_CUS_SET_SET_BASS_PRESCALE = CMD_CUSTOMER_START + 0x21;
	private static final int CMD_ID_EX_CUS_SET_SET_EDID_1_4_INFO = CMD_CUSTOMER_START + 0x22;
	private static final int CMD_ID_EX_CUS_SET_SET_EDID_2_0_INFO = CMD_CUSTOMER_START + 0x23;
	private static final int CMD_ID_EX_CUS_SET_SET_WOL_PC_ONLY_STATUS = CMD_CUSTOMER_START + 0x24;
	private static final int CMD_ID_EX_CUS_GET_WOL_PC_ONLY_STATUS = CMD_CUSTOMER_START + 0x25;
	private static final int CMD_ID_EX_CUS_GET_DEVICE_TIME_VALUE = CMD_CUSTOMER_START + 0x27;
	private static final int CMD_ID_EX_CUS_SET_DEVICE_TIME_VALUE = CMD_CUSTOMER_START + 0x26;
	private static final int CMD_ID_EX_CUS_GET_IIC_DATA = CMD_CUSTOMER_START + 0x28;
	private static final int CMD_ID_EX_CUS_SET_IIC_DATA = CMD_CUSTOMER_START + 0x29;
	private static final int CMD_ID_EX_CUS_GET_HDCP_KEY = CMD_CUSTOMER_START + 0x2b;
	private static final int CMD_ID_EX_CUS_SET_HDCP_KEY = CMD_CUSTOMER_START + 0x2a;
	private static final int CMD_ID_EX_CUS_SET_TEMPERATURE_PARA = CMD_CUSTOMER_START + 0x2c;
	private static final int CMD_ID_EX_CUS_GET_TEMPERATURE_PARA = CMD_CUSTOMER_START + 0x2d;
	private static final int CMD_ID_EX_CUS_SET_DISPLAYMODE_PARA = CMD_CUSTOMER_START + 0x2e;
	private static final int CMD_ID_EX_CUS_GET_DISPLAYMODE_PARA = CMD_CUSTOMER_START + 0x2f;
	private static final int CMD_ID_EX_CUS_SET_WOS_STATUS = CMD_CUSTOMER_START + 0x30;
	private static final int CMD_ID_EX_CUS_GET_WOS_STATUS = CMD_CUSTOMER_START + 0x31;
	private static final int CMD_ID_EX_CUS_SET_MIC_SPEAKER_VOL = CMD_CUSTOMER_START + 0x32;
	private static final int CMD_ID_EX_CUS_SET_HDCP_KEY_NAME = CMD_CUSTOMER_START + 0x33;
	private static final int CMD_ID_EX_CUS_GET_HDCP_KEY_NAME = CMD_CUSTOMER_START + 0x34;
	private static final int CMD_ID_EX_CUS_SET_LT8631_SOURCE = CMD_CUSTOMER_START + 0x35;
	private static final int CMD_ID_EX_CUS_GET_LT8631_ENABLE = CMD_CUSTOMER_START + 0x36;
	private static final int CMD_ID_EX_CUS_SET_HDMI_SW0_STATUS = CMD_CUSTOMER_START + 0x37;
	private static final int CMD_ID_EX_CUS_GET_HDMI_SW0_STATUS = CMD_CUSTOMER_START + 0x38;

	private static final int CMD_ID_EX_CUS_SET_USB_TO_ANDROID = CMD_CUSTOMER_START + 0x39;
	private static final int CMD_ID_EX_CUS_SET_USB_TO_OPS = CMD_CUSTOMER_START + 0x3a;
	private static final int CMD_ID_EX_CUS_SET_USB_TO_FRONT_USB = CMD_CUSTOMER_START + 0x3b;
	private static final int CMD_ID_EX_CUS_SET_USB_TO_HDMI2 = CMD_CUSTOMER_START + 0x3c;
	private static final int CMD_ID_EX_CUS_SET_USB_TO_HDMI3 = CMD_CUSTOMER_START + 0x3d;
	private static final int CMD_ID_EX_CUS_SET_USB_TO_VGA = CMD_CUSTOMER_START + 0x3e;
	private static final int CMD_ID_EX_CUS_GET_ARC_5V_DET = CMD_CUSTOMER_START + 0x3f;
	private static final int CMD_ID_EX_CUS_GET_HDMI2_DET_STATUS = CMD_CUSTOMER_START + 0x40;
	private static final int CMD_ID_EX_CUS_GET_HDMI3_DET_STATUS = CMD_CUSTOMER_START + 0x41;
	private static final int CMD_ID_EX_CUS_SET_HDMI_SW1_STATUS = CMD_CUSTOMER_START + 0x42;
	private static final int CMD_ID_EX_CUS_GET_HDMI_SW1_STATUS = CMD_CUSTOMER_START + 0x43;

	private static final int CMD_ID_EX_CUS_SET_BACKLIGHTCUSTOMER = CMD_CUSTOMER_START + 0x44;
	private static final int CMD_ID_EX_CUS_SET_TOUCHINDUCTION = CMD_CUSTOMER_START + 0x45;
	private static final int CMD_ID_EX_CUS_GET_TOUCHINDUCTION = CMD_CUSTOMER_START + 0x46;
	private static final int CMD_ID_EX_CUS_SET_WIFI2_SOFTAP = CMD_CUSTOMER_START + 0x47;
	private static final int CMD_ID_EX_CUS_GET_WIFI2_SOFTAP = CMD_CUSTOMER_START + 0x48;
	private static final int CMD_ID_EX_CUS_SET_OPS_POWER_FORCEOFF = CMD_CUSTOMER_START + 0x49;
	private static final int CMD_ID_EX_CUS_SET_BOOT_LOGO = CMD_CUSTOMER_START + 0x4a;
	private static final int CMD_ID_EX_CUS_SET_BOOT_ANIMATION = CMD_CUSTOMER_START + 0x4b;
	private static final int CMD_ID_EX_CUS_SET_BOOT_VIDEO = CMD_CUSTOMER_START + 0x4c;
	/**
	 * These two IDs fill the gaps at offsets 0x10 and 0x1a left in the sequence above.
	 */
	private static final int CMD_ID_EX_CUS_SET_EXTRA_SHELLEXCUTE = CMD_CUSTOMER_START + 0x10;
	private static final int CMD_ID_EX_CUS_SET_EXTRA_SHELLEXCUTE_RES = CMD_CUSTOMER_START + 0x1a;

	/**
	 * Only compared against invoke results: reply data is read only when the result equals
	 * HI_SUCCESS, and the HDCP key setter returns HI_FAILURE itself for bad input without calling
	 * invoke.
	 */
	private static final int HI_SUCCESS = 0;
	private static final int HI_FAILURE = -1;

	/**
	 * Copied once from HitvManager in the private constructor.
	 */
	private long mNativeContext;

	/**
	 * volatile is needed for the double-checked locking in getInstance, so another thread never
	 * sees a reference to a partly built instance.
	 */
	private static volatile CusExImpl CusExImplInstance = null;

	/**
	 * Double-checked locking: the unsynchronized check avoids the lock on every call after the
	 * first, and the second check under the class lock makes sure only one instance is created
	 * even if two threads pass the first check together.
	 */
	public static CusExImpl getInstance() {
		if (CusExImplInstance == null) {
			synchronized (CusExImpl.class) {
				if (CusExImplInstance == null) {
					CusExImplInstance = new CusExImpl();
				}
			}
		}
		return CusExImplInstance;
	}

	/**
	 * Private, so getInstance is the only way to obtain an instance; it requires
	 * HitvManager.getInstance() to be usable at first access.
	 */
	private CusExImpl() {
		mNativeContext = HitvManager.getInstance().getNativeContext();
	}

	/**
	 * Sends a single int with command 0xf101 and returns whatever excuteCommandSet returns.
	 */
	public int cus_set_xxx(int val) {
		return HitvManager.getInstance().excuteCommandSet(
				CMD_ID_EX_CUS_SET_XXX, val);
	}

	/**
	 * Returns the int produced by excuteCommandGet for command 0xf102 unchanged.
	 */
	public int cus_get_xxx() {
		return HitvManager.getInstance().excuteCommandGet(
				CMD_ID_EX_CUS_GET_XXX);
	}

	/**
	 * Passes group, bit and on/off as three ints in that order; the meaning and valid range of
	 * each value are decided by the receiver of the command.
	 */
	public int cus_set_gpio_value(int group, int bit, int onoff) {
		return HitvManager.getInstance().excuteCommandSet(
				CMD_ID_EX_CUS_SET_GPIO_VALUE, group, bit, onoff);
	}

	/**
	 * Same group/bit addressing as cus_set_gpio_value; the result is the int from
	 * excuteCommandGet.
	 */
	public int cus_get_gpio_value(int group, int bit) {
		return HitvManager.getInstance().excuteCommandGet(
				CMD_ID_EX_CUS_GET_GPIO_VALUE, group, bit);
	}

	/**
	 * Differs from cus_get_gpio_value only in the command ID sent, 0xf105 instead of 0xf104.
	 */
	public int cus_get_gpio_in_value(int group, int bit) {
		return HitvManager.getInstance().excuteCommandGet(
				CMD_ID_EX_CUS_GET_GPIO_IN_VALUE, group, bit);
	}

	/**
	 * These routing setters take no arguments: the command ID alone selects the target, so each
	 * destination needs its own ID and method.
	 */
	public int cus_set_usb_camera_to_android() {
		return HitvManager.getInstance().excuteCommandSet(
				CMD_ID_EX_CUS_SET_USB_CAMERA_TO_ANDROID);
	}

	public int cus_set_usb_camera_to_ops() {
		return HitvManager.getInstance().excuteCommandSet(
				CMD_ID_EX_CUS_SET_USB_CAMERA_TO_OPS);
	}

	public int cus_set_ext_usb_to_android() {
		return HitvManager.getInstance().excuteCommandSet(
				CMD_ID_EX_CUS_SET_EXT_USB_TO_ANDROID);
	}

	public int cus_set_ext_usb_to_ops() {
		return HitvManager.getInstance().excuteCommandSet(
				CMD_ID_EX_CUS_SET_EXT_USB_TO_OPS);
	}

	public int cus_set_usb_tp_to_ops() {
		return HitvManager.getInstance().excuteCommandSet(
				CMD_ID_EX_CUS_SET_USB_TP_TO_OPS);
	}

	public int cus_set_usb_tp_to_extend() {
		return HitvManager.getInstance().excuteCommandSet(
				CMD_ID_EX_CUS_SET_USB_TP_TO_EXT);
	}

	public int cus_set_usb_to_android() {
		return HitvManager.getInstance().excuteCommandSet(
				CMD_ID_EX_CUS_SET_USB_TO_ANDROID);
	}

	public int cus_set_usb_to_ops() {
		return HitvManager.getInstance().excuteCommandSet(
				CMD_ID_EX_CUS_SET_USB_TO_OPS);
	}

	public int cus_set_usb_to_front_usb() {
		return HitvManager.getInstance().excuteCommandSet(
				CMD_ID_EX_CUS_SET_USB_TO_FRONT_USB);
	}

	public int cus_set_usb_to_hdmi2() {
		return HitvManager.getInstance().excuteCommandSet(
				CMD_ID_EX_CUS_SET_USB_TO_HDMI2);
	}

	public int cus_set_usb_to_hdmi3() {
		return HitvManager.getInstance().excuteCommandSet(
				CMD_ID_EX_CUS_SET_USB_TO_HDMI3);
	}

	public int cus_set_usb_to_vga() {
		return HitvManager.getInstance().excuteCommandSet(
				CMD_ID_EX_CUS_SET_USB_TO_VGA);
	}

	/**
	 * on/off is forwarded as a plain int; nothing here checks that it is 0 or 1.
	 */
	public int cus_set_ethernet_power_status(int onoff) {
		return HitvManager.getInstance().excuteCommandSet(
				CMD_ID_EX_CUS_SET_ETH_POWER_CTRL, onoff);
	}

	/**
	 * Carries no argument; the command ID alone is sent.
	 */
	public int cus_set_ops_power_ctrl() {
		return HitvManager.getInstance().excuteCommandSet(
				CMD_ID_EX_CUS_SET_OPS_POWER_CTRL);
	}

	/**
	 * Uses its own command ID, 0xf149, separate from cus_set_ops_power_ctrl.
	 */
	public int cus_set_ops_power_forceoff() {
		return HitvManager.getInstance().excuteCommandSet(
				CMD_ID_EX_CUS_SET_OPS_POWER_FORCEOFF);
	}

	public int cus_get_ops_power_status() {
		return HitvManager.getInstance().excuteCommandGet(
				CMD_ID_EX_CUS_GET_OPS_PWR_STATUS);
	}

	public int cus_get_ops_det_status() {
		return HitvManager.getInstance().excuteCommandGet(
				CMD_ID_EX_CUS_GET_OPS_DET_STATUS);
	}

	/**
	 * Forwards the input string as the payload of command 0xf110 and returns only an int status.
	 */
	public int cus_set_extra_shellexcute(String input) {
		return HitvManager.getInstance().excuteCommandSetStr(
				CMD_ID_EX_CUS_SET_EXTRA_SHELLEXCUTE, input);
	}

	/**
	 * Sends the string with command 0xf11a and returns the string produced by excuteCommandGetStr.
	 */
	public String cus_set_extra_shellexcute_res(String input) {
		return HitvManager.getInstance().excuteCommandGetStr(
				CMD_ID_EX_CUS_SET_EXTRA_SHELLEXCUTE_RES, input);
	}

	public int cus_set_serialnumber(String sn) {
		return HitvManager.getInstance().excuteCommandSetStr(
				CMD_ID_EX_CUS_SET_SERIAL_NUMBER, sn);
	}

	public String cus_get_serialnumber() {
		return HitvManager.getInstance().excuteCommandGetStr(
				CMD_ID_EX_CUS_GET_SERIAL_NUMBER);
	}

	public int cus_get_PCState() {
		return HitvManager.getInstance().excuteCommandGet(
				CMD_ID_EX_CUS_GET_PC_STATUS);
	}

	/**
	 * Request layout is command ID, then year, month, date, week, hour, minute, second as seven
	 * ints; cus_get_hym8563_rtc_time reads the reply back in this same order.
	 */
	public int cus_set_hym8563_rtc_time(CusRtcTime rtcTime) {
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		request.writeInt(CMD_ID_EX_CUS_SET_HYM8563RTC_TIME);
		request.writeInt(rtcTime.getRtcYear());
		request.writeInt(rtcTime.getRtcMonth());
		request.writeInt(rtcTime.getRtcDate());
		request.writeInt(rtcTime.getRtcWeek());
		request.writeInt(rtcTime.getRtcHour());
		request.writeInt(rtcTime.getRtcMinute());
		request.writeInt(rtcTime.getRtcSec());
		// The reply parcel is obtained and recycled but not read here; only the status code is
		// returned.
		int ret = HitvManager.getInstance().invoke(request, reply);
		// Both parcels go back to the Parcel pool and must not be touched after recycle.
		request.recycle();
		reply.recycle();
		return ret;
	}

	/**
	 * rtcTime is an output argument: it is filled only on success, so on any other result it keeps
	 * whatever values the caller put in it.
	 */
	public int cus_get_hym8563_rtc_time(CusRtcTime rtcTime) {
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		request.writeInt(CMD_ID_EX_CUS_GET_HYM8563RTC_TIME);
		int ret = HitvManager.getInstance().invoke(request, reply);
		// Seven ints are read in the same order the setter writes them; changing this order would
		// shift every field by one.
		if (ret == HI_SUCCESS) {
			rtcTime.setRtcYear(reply.readInt());
			rtcTime.setRtcMonth(reply.readInt());
			rtcTime.setRtcDate(reply.readInt());
			rtcTime.setRtcWeek(reply.readInt());
			rtcTime.setRtcHour(reply.readInt());
			rtcTime.setRtcMinute(reply.readInt());
			rtcTime.setRtcSec(reply.readInt());
		}
		request.recycle();
		reply.recycle();
		return ret;
	}

	/**
	 * Sends enable as a single int using the ID with offset 0x18.
	 */
	public int cus_set_hym8563_rtc_alarm_enable(int enable) {
		return HitvManager.getInstance().excuteCommandSet(
				CMD_ID_EX_CUS_GET_HYM8563RTC_ALARM_ENABLE, enable);
	}

	/**
	 * Request layout is ID, week, date, hour, minute, enable, all as ints, with no range checks on
	 * the Java side.
	 */
	public int cus_set_hym8563_rtc_alarm_time(int week, int date, int hour,
			int minute, int enable) {
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		request.writeInt(CMD_ID_EX_CUS_GET_HYM8563RTC_ALARM_TIME);
		request.writeInt(week);
		request.writeInt(date);
		request.writeInt(hour);
		request.writeInt(minute);
		request.writeInt(enable);
		int ret = HitvManager.getInstance().invoke(request, reply);
		request.recycle();
		reply.recycle();
		return ret;
	}

	/**
	 * flag is forwarded unchanged.
	 */
	public int cus_set_speaker_source(int flag) {
		return HitvManager.getInstance().excuteCommandSet(
				CMD_ID_EX_CUS_SET_SPEAKER_SOURCE, flag);
	}

	public int cus_get_speaker_source() {
		return HitvManager.getInstance().excuteCommandGet(
				CMD_ID_EX_CUS_GET_SPEAKER_SOURCE);
	}

	public int cus_set_wol_status(int status) {
		return HitvManager.getInstance().excuteCommandSet(
				CMD_ID_EX_CUS_SET_WOL_STATUS, status);
	}

	public int cus_get_wol_status() {
		return HitvManager.getInstance().excuteCommandGet(
				CMD_ID_EX_CUS_GET_WOL_STATUS);
	}

	public int cus_set_led_pwr_ctrl(int onoff) {
		return HitvManager.getInstance().excuteCommandSet(
				CMD_ID_EX_CUS_SET_SET_LED_PWR_CTRL, onoff);
	}

	/**
	 * Returns the string produced by excuteCommandGetStr as is.
	 */
	public String cus_get_wifi_macaddress() {
		return HitvManager.getInstance().excuteCommandGetStr(
				CMD_ID_EX_CUS_GET_WIFI_MACADDRESS);
	}

	public int cus_set_bass_prescale(int value) {
		return HitvManager.getInstance().excuteCommandSet(
				CMD_ID_EX_CUS_SET_SET_BASS_PRESCALE, value);
	}

	/**
	 * iManuName and iPcode must have at least 2 elements and isn at least 4, or an
	 * ArrayIndexOutOfBoundsException is thrown before invoke; extra elements are ignored.
	 */
	public int cus_set_edid_1_4_info(int[] iManuName, int[] iPcode, int[] isn,
			int year, int week, int size, String monitorName, String pSn) {
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		request.writeInt(CMD_ID_EX_CUS_SET_SET_EDID_1_4_INFO);
		// Fixed layout: 2 ints of manufacturer name, 2 of product code, 4 of serial, then year,
		// week and size, then the two strings written with writeString.
		request.writeInt(iManuName[0]);
		request.writeInt(iManuName[1]);
		request.writeInt(iPcode[0]);
		request.writeInt(iPcode[1]);
		request.writeInt(isn[0]);
		request.writeInt(isn[1]);
		request.writeInt(isn[2]);
		request.writeInt(isn[3]);
		request.writeInt(year);
		request.writeInt(week);
		request.writeInt(size);
		request.writeString(monitorName);
		request.writeString(pSn);
		int ret = HitvManager.getInstance().invoke(request, reply);
		request.recycle();
		reply.recycle();
		return ret;
	}

	/**
	 * Builds exactly the same request as cus_set_edid_1_4_info; only the command ID (0xf123
	 * instead of 0xf122) differs, so the two must be kept in step.
	 */
	public int cus_set_edid_2_0_info(int[] iManuName, int[] iPcode, int[] isn,
			int year, int week, int size, String monitorName, String pSn) {
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		request.writeInt(CMD_ID_EX_CUS_SET_SET_EDID_2_0_INFO);
		request.writeInt(iManuName[0]);
		request.writeInt(iManuName[1]);
		request.writeInt(iPcode[0]);
		request.writeInt(iPcode[1]);
		request.writeInt(isn[0]);
		request.writeInt(isn[1]);
		request.writeInt(isn[2]);
		request.writeInt(isn[3]);
		request.writeInt(year);
		request.writeInt(week);
		request.writeInt(size);
		request.writeString(monitorName);
		request.writeString(pSn);
		int ret = HitvManager.getInstance().invoke(request, reply);
		request.recycle();
		reply.recycle();
		return ret;
	}

	public int cus_set_wol_pc_only_status(int status) {
		return HitvManager.getInstance().excuteCommandSet(
				CMD_ID_EX_CUS_SET_SET_WOL_PC_ONLY_STATUS, status);
	}

	public int cus_get_wol_pc_only_status() {
		return HitvManager.getInstance().excuteCommandGet(
				CMD_ID_EX_CUS_GET_WOL_PC_ONLY_STATUS);
	}

	/**
	 * The parameter name suggests minutes but the value is sent as a raw int with no conversion or
	 * range check.
	 */
	public int cus_set_device_time_value(int device_time_min) {
		return HitvManager.getInstance().excuteCommandSet(
				CMD_ID_EX_CUS_SET_DEVICE_TIME_VALUE, device_time_min);
	}

	public int cus_get_device_time_value() {
		return HitvManager.getInstance().excuteCommandGet(
				CMD_ID_EX_CUS_GET_DEVICE_TIME_VALUE);
	}

	/**
	 * data is an output buffer that must hold at least u32Length ints; on success the first
	 * u32Length entries are overwritten and the rest stay untouched.
	 */
	public int cus_get_iic_data(int u32I2cNum, int u8DevAddress,
			int u32RegAddr, int u32RegAddrCount, int u32Length, int[] data) {
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		request.writeInt(CMD_ID_EX_CUS_GET_IIC_DATA);
		request.writeInt(u32I2cNum);
		request.writeInt(u8DevAddress);
		request.writeInt(u32RegAddr);
		request.writeInt(u32RegAddrCount);
		request.writeInt(u32Length);
		int ret = HitvManager.getInstance().invoke(request, reply);
		// With u32Length 0 or negative the loop does nothing, so data is left unchanged even on
		// success.
		if (ret == HI_SUCCESS) {
			// One reply int per element; for example u32Length = 3 reads three ints into data[0],
			// data[1] and data[2].
			for (int i = 0; i < u32Length; i++) {
				data[i] = reply.readInt();
			}
		}
		request.recycle();
		reply.recycle();
		return ret;
	}

	/**
	 * Writes the five address/length ints and then exactly u32Length values from data, so data
	 * must have at least that many elements.
	 */
	public int cus_set_iic_data(int u32I2cNum, int u8DevAddress,
			int u32RegAddr, int u32RegAddrCount, int u32Length, int[] data) {
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		request.writeInt(CMD_ID_EX_CUS_SET_IIC_DATA);
		request.writeInt(u32I2cNum);
		request.writeInt(u8DevAddress);
		request.writeInt(u32RegAddr);
		request.writeInt(u32RegAddrCount);
		request.writeInt(u32Length);
		// Only the first u32Length entries are sent; a longer array has its tail ignored, a
		// shorter one throws before invoke is reached.
		for (int i = 0; i < u32Length; i++) {
			request.writeInt(data[i]);
		}
		int ret = HitvManager.getInstance().invoke(request, reply);
		request.recycle();
		reply.recycle();
		return ret;
	}

	/**
	 * Validates before touching any Parcel, so early failures return HI_FAILURE without obtaining
	 * parcels.
	 */
	public int cus_set_hdcp_key(byte[] hdcpkey, int type) {
		int len;
		// type selects a fixed key length: 0 means 320 bytes and 1 means 864 bytes; any other type
		// is rejected.
		if (type == 0) {
			len = 320;
		} else if (type == 1) {
			len = 864;
		} else {
			return HI_FAILURE;
		}
		// A shorter array is rejected; a longer one is accepted and only its first len bytes are
		// sent.
		if (hdcpkey.length < len) {
			return HI_FAILURE;
		}
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		request.writeInt(CMD_ID_EX_CUS_SET_HDCP_KEY);
		request.writeInt(type);
		// Each byte is widened to an int in 0..255 by masking, e.g. byte -1 is sent as 255 instead
		// of -1.
		for (int i = 0; i < len; i++) {
			request.writeInt(hdcpkey[i] & 0xFF);
		}

		int ret = HitvManager.getInstance().invoke(request, reply);
		request.recycle();
		reply.recycle();
		return ret;
	}

	/**
	 * Returns null when invoke does not report HI_SUCCESS, and also when type is neither 0 nor 1,
	 * because bs is only allocated for those two types.
	 */
	public byte[] cus_get_hdcp_key(int type) {
		byte[] bs = null;
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		request.writeInt(CMD_ID_EX_CUS_GET_HDCP_KEY);
		request.writeInt(type);
		int ret = HitvManager.getInstance().invoke(request, reply);
		// For an unknown type, len stays 0, the loop is skipped and the null bs is returned even
		// though invoke succeeded.
		if (ret == HI_SUCCESS) {
			int len = 0;
			// Key sizes match the setter: 320 bytes for type 0, 864 for type 1.
			if (type == 0) {
				len = 320;
				bs = new byte[320];
			} else if (type == 1) {
				len = 864;
				bs = new byte[864];
			}
			// Each reply int is narrowed back to a byte, so 255 becomes -1, reversing the 0..255
			// encoding used by cus_set_hdcp_key.
			for (int i = 0; i < len; i++) {
				bs[i] = (byte) (reply.readInt() & 0xFF);
			}

		}
		request.recycle();
		reply.recycle();
		return bs;
	}

	/**
	 * Layout is ID, layer id, then R, G, B gain and R, G, B offset; cus_get_temperature_para reads
	 * in the same gain-then-offset order.
	 */
	public int cus_set_temperature_para(int mPQLayerId, ColorTempInfo stColorTemp) {
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		request.writeInt(CMD_ID_EX_CUS_SET_TEMPERATURE_PARA);
		request.writeInt(mPQLayerId);
		request.writeInt(stColorTemp.getrGain());
		request.writeInt(stColorTemp.getgGain());
		request.writeInt(stColorTemp.getbGain());
		request.writeInt(stColorTemp.getrOffset());
		request.writeInt(stColorTemp.getgOffset());
		request.writeInt(stColorTemp.getbOffset());
		int ret = HitvManager.getInstance().invoke(request, reply);
		request.recycle();
		reply.recycle();
		return ret;
	}

	/**
	 * stColorTemp is filled only on success; on failure its previous values remain.
	 */
	public int cus_get_temperature_para(int mPQLayerId,
			ColorTempInfo stColorTemp) {
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		request.writeInt(CMD_ID_EX_CUS_GET_TEMPERATURE_PARA);
		request.writeInt(mPQLayerId);
		int ret = HitvManager.getInstance().invoke(request, reply);
		// Reply order is three gains then three offsets, mirroring the setter.
		if (ret == HI_SUCCESS) {
			stColorTemp.setrGain(reply.readInt());
			stColorTemp.setgGain(reply.readInt());
			stColorTemp.setbGain(reply.readInt());
			stColorTemp.setrOffset(reply.readInt());
			stColorTemp.setgOffset(reply.readInt());
			stColorTemp.setbOffset(reply.readInt());

		}
		request.recycle();
		reply.recycle();
		return ret;
	}

	/**
	 * Layout is ID, layer id, then brightness, contrast, saturation and hue as ints.
	 */
	public int cus_set_displaymode_para(int mPQLayerId,
			PictureModeInfo stPictureModeInfo) {
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		request.writeInt(CMD_ID_EX_CUS_SET_DISPLAYMODE_PARA);

		request.writeInt(mPQLayerId);
		request.writeInt(stPictureModeInfo.getBrightness());
		request.writeInt(stPictureModeInfo.getContrast());
		request.writeInt(stPictureModeInfo.getSaturation());
		request.writeInt(stPictureModeInfo.getHue());
		int ret = HitvManager.getInstance().invoke(request, reply);
		request.recycle();
		reply.recycle();
		return ret;

	}

	/**
	 * stPictureModeInfo is updated only when invoke returns HI_SUCCESS, reading the four values in
	 * the same order the setter writes them.
	 */
	public int cus_get_displaymode_para(int mPQLayerId,
			PictureModeInfo stPictureModeInfo) {
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		request.writeInt(CMD_ID_EX_CUS_GET_DISPLAYMODE_PARA);

		request.writeInt(mPQLayerId);
		int ret = HitvManager.getInstance().invoke(request, reply);
		if (ret == HI_SUCCESS) {
			stPictureModeInfo.setBrightness(reply.readInt());
			stPictureModeInfo.setContrast(reply.readInt());
			stPictureModeInfo.setSaturation(reply.readInt());
			stPictureModeInfo.setHue(reply.readInt());

		}
		request.recycle();
		reply.recycle();
		return ret;
	}

	public int cus_set_wos_status(int status) {
		return HitvManager.getInstance().excuteCommandSet(
				CMD_ID_EX_CUS_SET_WOS_STATUS, status);
	}

	public int cus_get_wos_status() {
		return HitvManager.getInstance().excuteCommandGet(
				CMD_ID_EX_CUS_GET_WOS_STATUS);
	}

	/**
	 * flag and value are sent as two ints in that order.
	 */
	public int cus_set_mic_speaker_vol(int flag, int value) {
		return HitvManager.getInstance().excuteCommandSet(
				CMD_ID_EX_CUS_SET_MIC_SPEAKER_VOL, flag, value);
	}

	/**
	 * Strings are sent as a length followed by one int per byte; for example "ab" becomes 2, 97,
	 * 98.
	 */
	public int cus_set_hdcp_key_name(String name, int type) {
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		request.writeInt(CMD_ID_EX_CUS_SET_HDCP_KEY_NAME);
		request.writeInt(type);
		// getBytes uses the platform default charset, so the length sent is a byte count, which
		// differs from name.length() for non-ASCII text.
		byte[] data = name.getBytes();
		request.writeInt(data.length);
		// Bytes are masked to 0..255 before being widened, matching the encoding used for HDCP key
		// data.
		for (int i = 0; i < data.length; i++) {
			request.writeInt(data[i] & 0xFF);
		}
		int ret = HitvManager.getInstance().invoke(request, reply);
		request.recycle();
		reply.recycle();
		return ret;
	}

	/**
	 * Returns an empty string when invoke returns HI_FAILURE; otherwise it decodes a
	 * length-prefixed byte list from the reply.
	 */
	public String cus_get_hdcp_key_name(int type) {
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		request.writeInt(CMD_ID_EX_CUS_GET_HDCP_KEY_NAME);
		request.writeInt(type);
		int ret = HitvManager.getInstance().invoke(request, reply);
		String str = "";
		// The reply is parsed for any result other than -1, not only for HI_SUCCESS.
		if (ret != HI_FAILURE) {
			// The first reply int is the byte count; a negative value would make the array
			// allocation throw NegativeArraySizeException.
			int len = reply.readInt();
			byte[] data = new byte[len];
			for (int i = 0; i < len; i++) {
				// Each int is narrowed to its low 8 bits, undoing the 0..255 masking used when
				// sending.
				data[i] = (byte) reply.readInt();
			}
			// Decodes with the platform default charset, the same one getBytes used in
			// cus_set_hdcp_key_name.
			str = new String(data, 0, len);
		}
		request.recycle();
		reply.recycle();
		return str;
	}

	public int cus_set_lt8631_source(int src) {
		return HitvManager.getInstance().excuteCommandSet(
				CMD_ID_EX_CUS_SET_LT8631_SOURCE, src);
	}

	public int cus_get_lt8631_enable() {
		return HitvManager.getInstance().excuteCommandGet(
				CMD_ID_EX_CUS_GET_LT8631_ENABLE);
	}

	public int cus_set_hdmi_sw0_status(int status) {
		return HitvManager.getInstance().excuteCommandSet(
				CMD_ID_EX_CUS_SET_HDMI_SW0_STATUS, status);
	}

	public int cus_get_hdmi_sw0_status() {
		return HitvManager.getInstance().excuteCommandGet(
				CMD_ID_EX_CUS_GET_HDMI_SW0_STATUS);
	}

	public int cus_set_hdmi_sw1_status(int status) {
		return HitvManager.getInstance().excuteCommandSet(
				CMD_ID_EX_CUS_SET_HDMI_SW1_STATUS, status);
	}

	public int cus_get_hdmi_sw1_status() {
		return HitvManager.getInstance().excuteCommandGet(
				CMD_ID_EX_CUS_GET_HDMI_SW1_STATUS);
	}

	public int cus_get_arc_5v_status() {
		return HitvManager.getInstance().excuteCommandGet(
				CMD_ID_EX_CUS_GET_ARC_5V_DET);
	}

	public int cus_get_hdmi2_det_status() {
		return HitvManager.getInstance().excuteCommandGet(
				CMD_ID_EX_CUS_GET_HDMI2_DET_STATUS);
	}

	public int cus_get_hdmi3_det_status() {
		return HitvManager.getInstance().excuteCommandGet(
				CMD_ID_EX_CUS_GET_HDMI3_DET_STATUS);
	}

	/**
	 * The backlight value is forwarded with no clamping on the Java side.
	 */
	public int cus_set_backlight_customer(int backlight) {
		return HitvManager.getInstance().excuteCommandSet(
				CMD_ID_EX_CUS_SET_BACKLIGHTCUSTOMER, backlight);
	}

	/**
	 * The boolean is encoded as 1 for on and 0 for off.
	 */
	public int cus_set_touchinduction(boolean onoff) {
		return HitvManager.getInstance().excuteCommandSet(
				CMD_ID_EX_CUS_SET_TOUCHINDUCTION, onoff ? 1 : 0);
	}

	/**
	 * Logs the raw result on every call, independent of the DEBUG flag.
	 */
	public boolean cus_get_touchinduction() {
		int ret = HitvManager.getInstance().excuteCommandGet(
				CMD_ID_EX_CUS_GET_TOUCHINDUCTION);
		Log.d(TAG, "cus_get_touchinduction ret=" + ret
				+ " (1 == ret)=" + (1 == ret));
		// Only a result of exactly 1 maps to true; 0, -1 or any other value, including a failure
		// code, gives false.
		return (1 == ret) ? true : false;
	}

	/**
	 * Layout is ID, on/off flag, SSID length and bytes, password length and bytes, key management,
	 * then channel; cus_get_wifi2_softap parses the reply in this same order.
	 */
	public int cus_set_wifi2_softap(CusSoftAp cusSoftAp) {
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		// Both strings are converted with the platform default charset before anything is written,
		// so a null SSID or password throws before the parcels are used.
		byte[] ssid = cusSoftAp.getSSID().getBytes();
		byte[] password = cusSoftAp.getPassword().getBytes();
		request.writeInt(CMD_ID_EX_CUS_SET_WIFI2_SOFTAP);
		request.writeInt(cusSoftAp.getOnOff() ? 1 : 0);
		request.writeInt(ssid.length);

		// Each SSID byte is masked to 0..255; for example SSID "ab" is sent as 2, 97, 98.
		for (int i = 0; i < ssid.length; i++)
			request.writeInt(ssid[i] & 0xFF);

		request.writeInt(password.length);
		for (int i = 0; i < password.length; i++)
			request.writeInt(password[i] & 0xFF);
		request.writeInt(cusSoftAp.getAllowedKeyManagement());
		request.writeInt(cusSoftAp.getApChannel());

		int ret = HitvManager.getInstance().invoke(request, reply);
		Log.d(TAG, "cus_set_wifi2_softap ret " + ret);

		request.recycle();
		reply.recycle();
		return ret;
	}

	/**
	 * cusSoftAp is filled only on success; each string is read as a length followed by that many
	 * byte ints.
	 */
	public int cus_get_wifi2_softap(CusSoftAp cusSoftAp) {
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		request.writeInt(CMD_ID_EX_CUS_GET_WIFI2_SOFTAP);
		int ret = HitvManager.getInstance().invoke(request, reply);
		// The read order must match the writer exactly: flag, SSID, password, key management,
		// channel.
		if (ret == HI_SUCCESS) {
			cusSoftAp.setOnOff(reply.readInt() == 1 ? true : false);
			int len = reply.readInt();
			// A negative length from the reply would throw NegativeArraySizeException here.
			byte[] data = new byte[len];
			for (int i = 0; i < len; i++)
				data[i] = (byte) reply.readInt();
			String ssid = new String(data, 0, len);
			cusSoftAp.setSSID(ssid);

			// len and data are reused for the password, which uses the same length-prefixed
			// encoding as the SSID.
			len = reply.readInt();
			data = new byte[len];
			for (int i = 0; i < len; i++)
				data[i] = (byte) reply.readInt();
			String password = new String(data, 0, len);
			cusSoftAp.setPassword(password);

			cusSoftAp.setAllowedKeyManagement(reply.readInt());
			cusSoftAp.setApChannel(reply.readInt());
			Log.d(TAG, "cus_get_wifi2_softap " + ssid);
		}
		request.recycle();
		reply.recycle();
		return ret;
	}

	/**
	 * Encodes name as a byte count plus one masked int per byte, the same scheme as
	 * cus_set_hdcp_key_name but without a type field.
	 */
	public int cus_set_boot_logo(String name) {
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		request.writeInt(CMD_ID_EX_CUS_SET_BOOT_LOGO);
		byte[] data = name.getBytes();
		request.writeInt(data.length);
		for (int i = 0; i < data.length; i++) {
			request.writeInt(data[i] & 0xFF);
		}
		int ret = HitvManager.getInstance().invoke(request, reply);
		request.recycle();
		reply.recycle();
		return ret;
	}

	/**
	 * Same length-prefixed byte encoding as cus_set_boot_logo; only the command ID differs.
	 */
	public int cus_set_boot_animation(String name) {
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		request.writeInt(CMD_ID_EX_CUS_SET_BOOT_ANIMATION);
		byte[] data = name.getBytes();
		request.writeInt(data.length);
		for (int i = 0; i < data.length; i++) {
			request.writeInt(data[i] & 0xFF);
		}
		int ret = HitvManager.getInstance().invoke(request, reply);
		request.recycle();
		reply.recycle();
		return ret;
	}

	/**
	 * Same encoding as the other boot media setters; a null name throws at getBytes after both
	 * parcels have been obtained.
	 */
	public int cus_set_boot_video(String name) {
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		request.writeInt(CMD_ID_EX_CUS_SET_BOOT_VIDEO);
		byte[] data = name.getBytes();
		request.writeInt(data.length);
		for (int i = 0; i < data.length; i++) {
			request.writeInt(data[i] & 0xFF);
		}
		int ret = HitvManager.getInstance().invoke(request, reply);
		request.recycle();
		reply.recycle();
		return ret;
	}

}
