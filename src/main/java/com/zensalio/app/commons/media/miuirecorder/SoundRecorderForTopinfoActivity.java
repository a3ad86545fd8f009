/*
 * Records microphone audio as AMR narrowband into a 3GPP file between a start and a stop button,
 * then returns the file's Uri as the result data. mRecorder is non-null only while a recording
 * runs, which guards both buttons against repeated or out-of-order taps. Leaving without stopping
 * releases the recorder and sets no result.
 */
package com.zensalio.app.commons.media.miuirecorder;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zensalio.app.commons.media.MediaPlayUtil;
import com.zensalio.judicialzjm.R;

import java.io.File;
import java.io.IOException;

/**
 * 内置录音：录音保存到 MediaPlayUtil.SAVEDIR(3GPP)，停止后以文件Uri返回
 */
public class SoundRecorderForTopinfoActivity extends Activity {

	private MediaRecorder mRecorder;

	private File mFile;

	private TextView mStateView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sound_recorder);
		mStateView = (TextView) findViewById(R.id.recorder_state);
		findViewById(R.id.btn_recorder_start).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startRecord();
			}
		});
		findViewById(R.id.btn_recorder_stop).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopRecord();
			}
		});
	}

	private void startRecord() {
		// A second start while a recording is running is ignored.
		if (mRecorder != null) {
			return;
		}
		File dir = new File(MediaPlayUtil.SAVEDIR);
		dir.mkdirs();
		// The file is named after the current time in milliseconds, so each recording gets its own
		// file.
		mFile = new File(dir, System.currentTimeMillis() + ".3gpp");
		mRecorder = new MediaRecorder();
		// MediaRecorder needs the source, format, encoder and output file set in this order before
		// prepare.
		mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		mRecorder.setOutputFile(mFile.getPath());
		try {
			mRecorder.prepare();
			mRecorder.start();
			mStateView.setText(R.string.recorder_recording);
		} catch (IOException e) {
			e.printStackTrace();
			// On failure the recorder is released and cleared, so start can be tried again.
			mRecorder.release();
			mRecorder = null;
			mStateView.setText(R.string.recorder_failed);
		}
	}

	private void stopRecord() {
		if (mRecorder == null) {
			return;
		}
		// Stop comes before release so the file is completed. A stop tap before any start does
		// nothing because of the null check above.
		mRecorder.stop();
		mRecorder.release();
		mRecorder = null;
		setResult(RESULT_OK, new Intent().setData(Uri.fromFile(mFile)));
		finish();
	}

	@Override
	protected void onDestroy() {
		// 未停止就离开时释放录音机，不返回结果
		if (mRecorder != null) {
			mRecorder.release();
			mRecorder = null;
		}
		super.onDestroy();
	}
}
