/*
 * Sends factory switches to the TV middleware, each as one command through the HitvManager
 * singleton. The enable methods share set, which sends true as 1 and false as 0 and returns the
 * middleware's status. The two is...Enable getters read a value back and count only 1 as on. The
 * MAC address goes as a string command, and getMacAddress returns null when the middleware call
 * fails.
 */
package com.selnelor.android.tvapi;

import com.selnelor.android.tvapi.constant.EnumSystemCmd;

/**
 * Factory commands of the TV middleware, sent through HitvManager.
 */
public class Factory {

	Factory() {
	}

	private int set(int cmd, boolean enable) {
		// Booleans become 1 or 0 here because excuteCommandSet carries only int arguments.
		return HitvManager.getInstance().excuteCommandSet(cmd, enable ? 1 : 0);
	}

	public boolean isUartEnable() {
		// Only exactly 1 counts as on, so a failure status such as -1 reads as false, the same as
		// disabled.
		return HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETUART) == 1;
	}

	public int enableUart(boolean enable) {
		return set(EnumSystemCmd.CMD_FACTORY_SETUART, enable);
	}

	public int enableVBOSpread(boolean enable) {
		return set(EnumSystemCmd.CMD_FACTORY_SETVBOSPREADENABLE, enable);
	}

	public int enableLvdsSpread(boolean enable) {
		return set(EnumSystemCmd.CMD_FACTORY_SETLVDSSPREADENABLE, enable);
	}

	public int enableGmacSpread(boolean enable) {
		return set(EnumSystemCmd.CMD_FACTORY_SETGMACSPREADENABLE, enable);
	}

	public int enableUSB3Spread(boolean enable) {
		return set(EnumSystemCmd.CMD_FACTORY_SETUSB3SPREADENABLE, enable);
	}

	public boolean isAgingModeEnable() {
		return HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_FACTORY_GETAGINGMODE) == 1;
	}

	public int enableAgingMode(boolean enable) {
		return set(EnumSystemCmd.CMD_FACTORY_SETAGINGMODE, enable);
	}

	public int setMacAddress(String mac) {
		return HitvManager.getInstance().excuteCommandSetStr(
				EnumSystemCmd.CMD_FACTORY_SETMACADDRESS, mac);
	}

	public String getMacAddress() {
		return HitvManager.getInstance().excuteCommandGetStr(
				EnumSystemCmd.CMD_FACTORY_GETMACADDRESS);
	}
}
