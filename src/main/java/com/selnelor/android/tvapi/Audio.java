/*
 * Sends audio settings as int commands through the HitvManager singleton and returns the
 * middleware's status unchanged.
 */
package com.selnelor.android.tvapi;

import com.selnelor.android.tvapi.constant.EnumSystemCmd;

/**
 * Audio commands of the TV middleware, sent through HitvManager.
 */
public class Audio {

	Audio() {
	}

	public int setAudioOutputState(int state) {
		return HitvManager.getInstance().excuteCommandSet(
				EnumSystemCmd.CMD_AUDIO_SETAUDIOOUTPUTSTATE, state);
	}

	public int enableSpdif(boolean enable) {
		// The flag is sent as 1 or 0, because commands carry only int arguments.
		return HitvManager.getInstance().excuteCommandSet(
				EnumSystemCmd.CMD_AUDIO_SETSPDIFENABLE, enable ? 1 : 0);
	}
}
