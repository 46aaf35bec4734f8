package com.selnelor.android.tvapi;

import com.selnelor.android.tvapi.constant.EnumSystemCmd;

/**
 * System commands of the TV middleware, sent through HitvManager.
 */
public class SystemSetting {

	SystemSetting() {
	}

	public int restoreDefault() {
		return HitvManager.getInstance().excuteCommandSet(
				EnumSystemCmd.CMD_SYSTEM_RESTOREDEFAULT);
	}
}
