/*
 * Lists every image path from the external media store, newest first, and returns the chosen paths
 * under the select_result extra with RESULT_OK. In multi mode rows are checkable and the done
 * button returns the checked paths. In single mode a tap returns that one path at once. The
 * optional camera button writes a photo to a timestamped file and, on success, returns it together
 * with any checked paths. mPaths is filled once in onCreate, and every lookup indexes it by row
 * position.
 */
package com.zensalio.app.commons.camera.multimgselector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.constant.Constant;

import java.io.File;
import java.util.ArrayList;

/**
 * 多图选择：列出设备上的图片，最多选 max_select_count 张，以 select_result 返回路径
 */
public class MultiImageSelectorActivity extends Activity {

	private static final int REQUEST_CAMERA = 1;

	/** 设备上的图片路径 */
	private ArrayList<String> mPaths = new ArrayList<String>();

	private ListView mListView;

	/** 最多选择数量 */
	private int mMaxCount;

	/** 拍照保存的文件 */
	private File mCameraFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multi_image_selector);
		Intent intent = getIntent();
		// Defaults to 9 when the caller sends no max_select_count.
		mMaxCount = intent.getIntExtra("max_select_count", 9);
		// A select_count_mode of 1, which is also the default, means multi-select; any other value
		// means single-select.
		final boolean multi = intent.getIntExtra("select_count_mode", 1) == 1;

		// Only the DATA column is queried, so cursor.getString(0) is the file path; a null cursor
		// leaves the list empty.
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				mPaths.add(cursor.getString(0));
			}
			cursor.close();
		}

		mListView = (ListView) findViewById(R.id.selector_list);
		mListView.setChoiceMode(multi ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
		mListView.setAdapter(new ArrayAdapter<String>(this,
				multi ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_1, mPaths));
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (!multi) {
					ArrayList<String> one = new ArrayList<String>();
					one.add(mPaths.get(position));
					finishWith(one);
				} else if (mListView.getCheckedItemCount() > mMaxCount) {
					mListView.setItemChecked(position, false);
					Toast.makeText(MultiImageSelectorActivity.this, getString(R.string.selector_max_count, mMaxCount), Toast.LENGTH_SHORT).show();
				}
			}
		});

		View camera = findViewById(R.id.btn_selector_camera);
		camera.setVisibility(intent.getBooleanExtra("show_camera", false) ? View.VISIBLE : View.GONE);
		camera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each shot gets a new file named after the current time in milliseconds under the
				// IMG folder of external storage. mCameraFile keeps it for onActivityResult.
				File dir = new File(Environment.getExternalStorageDirectory(), Constant.FileDir.IMG);
				dir.mkdirs();
				mCameraFile = new File(dir, System.currentTimeMillis() + ".jpg");
				Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				capture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCameraFile));
				startActivityForResult(capture, REQUEST_CAMERA);
			}
		});
		findViewById(R.id.btn_selector_done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishWith(getChecked());
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Relies on mCameraFile from the camera click. A cancelled capture returns nothing and
		// leaves the screen open.
		if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
			// 拍到的照片与已选的一起返回
			ArrayList<String> result = getChecked();
			result.add(mCameraFile.getPath());
			finishWith(result);
		}
	}

	/** 已勾选的图片路径 */
	private ArrayList<String> getChecked() {
		ArrayList<String> result = new ArrayList<String>();
		SparseBooleanArray checked = mListView.getCheckedItemPositions();
		// Walks the sparse array of checked positions and skips entries whose value is false,
		// which can remain after a row is unchecked. In single mode the array is null and the
		// result is empty.
		for (int i = 0; checked != null && i < checked.size(); i++) {
			if (checked.valueAt(i)) {
				result.add(mPaths.get(checked.keyAt(i)));
			}
		}
		return result;
	}

	private void finishWith(ArrayList<String> paths) {
		Intent data = new Intent();
		// Every selection ends here, so the caller reads a select_result list that may be empty.
		data.putStringArrayListExtra("select_result", paths);
		setResult(RESULT_OK, data);
		finish();
	}
}
