/*
 * Runs a microphone loopback test. startRecord records from the mic into a fixed file, and three
 * seconds later a delayed handler message sets the mic speaker volume through HitvManager, stops
 * the recorder and plays the file back in a loop. stopRecord cancels any pending playback,
 * releases whichever of recorder and player exists, and clears the flag that recordStatus reports.
 * One instance is shared through getInstance.
 */
package com.talrarex.xbhserialservice.api;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.selnelor.android.tvapi.HitvManager;
import com.talrarex.xbhserialservice.utils.LogHelper;

import java.io.File;
import java.io.IOException;

public class MicRecord {
    private static String TAG = "MicRecord";
    private static MicRecord mMicRecord = null;
    private Context mContext;
    private MediaPlayer mMediaPlayer;
    private MediaRecorder mMediaRecorder;
    private File mRecordFile;
    /**
     * Stays true through the looping playback until stopRecord, so a second startRecord during
     * that time returns true without restarting anything.
     */
    private boolean bIsRecording = false;
    /**
     * Built without a Looper argument, so it uses the looper of the thread that first calls
     * getInstance, and playRecord runs on that thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_MIC_PLAY_RECORD:
                    HitvManager.getInstance().getCusEx().cus_set_mic_speaker_vol(0, 128);
                    playRecord();
                    return false;
                default:
                    return false;
            }
        }
    });
    private static final int MSG_MIC_PLAY_RECORD = 1;

    /**
     * Not synchronized; the context passed on the first call is kept and contexts passed later are
     * ignored.
     */
    public static MicRecord getInstance(Context context) {
        if (mMicRecord == null) {
            mMicRecord = new MicRecord(context);
        }
        return mMicRecord;
    }

    private MicRecord(Context context) {
        LogHelper.d(TAG, "record_init");
        this.mContext = context;
        // Every recording overwrites this one file.
        this.mRecordFile = new File("/mnt/sdcard/test.amr");
    }

    public boolean startRecord() {
        LogHelper.d(TAG, "startRecord");
        if (this.bIsRecording) {
            return true;
        }
        this.bIsRecording = true;
        this.mMediaRecorder = new MediaRecorder();
        this.mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        this.mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        this.mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
        if (this.mRecordFile.exists()) {
            this.mRecordFile.delete();
        }
        this.mMediaRecorder.setOutputFile(this.mRecordFile.getAbsolutePath());
        try {
            this.mMediaRecorder.prepare();
            this.mMediaRecorder.start();
        } catch (IllegalStateException | IOException e) {
            // a recorder that did not start is released and nothing is played back
            e.printStackTrace();
            // Releasing here and nulling the field leaves stopRecord nothing to stop for this
            // failed attempt.
            this.mMediaRecorder.release();
            this.mMediaRecorder = null;
            this.bIsRecording = false;
            return false;
        }
        // play back what was recorded after 3 seconds
        this.mHandler.sendEmptyMessageDelayed(MSG_MIC_PLAY_RECORD, 3000L);
        return true;
    }

    public boolean stopRecord() {
        LogHelper.d(TAG, "stopRecord");
        // Removing the pending message first keeps playRecord from running after the recorder is
        // released below.
        this.mHandler.removeMessages(MSG_MIC_PLAY_RECORD);
        if (this.mMediaRecorder != null) {
            this.mMediaRecorder.stop();
            this.mMediaRecorder.release();
            this.mMediaRecorder = null;
        }
        if (this.mMediaPlayer != null) {
            if (this.mMediaPlayer.isPlaying()) {
                this.mMediaPlayer.stop();
            }
            this.mMediaPlayer.release();
            this.mMediaPlayer = null;
        }
        this.bIsRecording = false;
        return true;
    }

    public boolean recordStatus() {
        LogHelper.d(TAG, "recordStatus: " + this.bIsRecording);
        return this.bIsRecording;
    }

    private void playRecord() {
        // Relies on the recorder started by startRecord still being live; stopRecord removes the
        // delayed message, so this never runs after the recorder has been released there.
        this.mMediaRecorder.stop();
        this.mMediaRecorder.release();
        this.mMediaRecorder = null;
        Uri recordUri = Uri.fromFile(this.mRecordFile);
        this.mMediaPlayer = MediaPlayer.create(this.mContext, recordUri);
        // Playback repeats until stopRecord stops and releases the player.
        this.mMediaPlayer.setLooping(true);
        this.mMediaPlayer.start();
    }
}
