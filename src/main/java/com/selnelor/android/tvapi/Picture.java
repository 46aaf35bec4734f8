/*
 * Sends picture commands as int commands through the HitvManager singleton.
 */
package com.selnelor.android.tvapi;

import com.selnelor.android.tvapi.constant.EnumSystemCmd;

/**
 * Picture commands of the TV middleware, sent through HitvManager.
 */
public class Picture {

	Picture() {
	}

	public int setBacklight(int value) {
		return HitvManager.getInstance().excuteCommandSet(
				EnumSystemCmd.CMD_PICTURE_SETBACKLIGHT, value);
	}

	public int getLSADCChannelValue(int channel) {
		// Returns the value the middleware answers for the channel, or its failure status when the
		// call does not succeed.
		return HitvManager.getInstance().excuteCommandGet(
				EnumSystemCmd.CMD_PICTURE_GETLSADCCHANNELVALUE, channel);
	}
}
