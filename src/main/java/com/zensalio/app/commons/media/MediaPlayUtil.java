/*
 * Opens attachments described by a SysParamsBean and captures new media for an Activity.
 * onItemClick classifies a bean by the suffix of getRemark2() and routes it to image preview, to
 * an ACTION_VIEW intent for audio or video, or to a file opener that downloads from the server
 * when no local copy exists. The request methods start capture or picker activities with private
 * request codes. The host activity must pass its results to onActivityResult, which resolves the
 * returned path and reports it through MediaListener. Selected images are compressed on worker
 * threads, and their results come back through mHandler, which also opens downloaded files.
 */
package com.zensalio.app.commons.media;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.widget.Toast;

import com.zensalio.app.commons.camera.multimgselector.MultiImageSelectorActivity;
import com.zensalio.app.commons.dialog.DialogUtils;
import com.zensalio.app.commons.media.miuirecorder.SoundRecorderForTopinfoActivity;
import com.zensalio.app.utils.AsyncFileDownLoadUtils;
import com.zensalio.app.utils.FileUtils;
import com.zensalio.app.utils.ImageUtils;
import com.zensalio.app.utils.MD5;
import com.zensalio.app.utils.StringUtils;
import com.zensalio.app.utils.ToastUtil;
import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.bean.SysParamsBean;
import com.zensalio.judicialzjm.common.PreviewImgActivity;
import com.zensalio.judicialzjm.constant.Constant;

import java.io.File;
import java.io.IOException;
import java.util.List;

@SuppressLint("HandlerLeak")
public class MediaPlayUtil {
	/**
	 * mHandler checks for this code: a message with this what and a non-null obj opens the String
	 * in obj as a local file.
	 */
	private static final int MESSAGE_FILE_DOWNLOAD = 100;
	/**
	 * Request codes 2000 to 2003 let onActivityResult tell the four launched activities apart, so
	 * the host activity must not reuse them for its own requests.
	 */
	private static final int REQUEST_IMAGE = 2000;
	private static final int REQUEST_AUDIO = REQUEST_IMAGE + 1;
	private static final int REQUEST_VIDEO = REQUEST_IMAGE + 2;
	private static final int REQUEST_FILE = REQUEST_IMAGE + 3;

	/**
	 * Result codes that CompressionRunnable posts to mHandler for one image.
	 */
	private static final int COMPRESSION_SUCCESS = 1;
	private static final int COMPRESSION_FAIL = -1;
	/**
	 * 获取文件类型：图片，录音，视频，文件
	 */
	public static final int TYPE_IMG = 0, TYPE_AUDIO = 1, TYPE_VIDEO = 2, TYPE_FILE = 3, TYPE_ERR = -1;
	/**
	 * Computed once at class load; file names are appended to it directly, with no separator
	 * added, for lookups, captured videos and thumbnails.
	 */
	public static String SAVEDIR = Environment.getExternalStorageDirectory().getAbsolutePath() + Constant.FileDir.MEDIA;
	/**
	 * The first %s is Constant.HOST and the second is the file uuid taken from getRemark1(),
	 * giving the URL used for both streaming and downloading.
	 */
	public static String FILE_DOWNLOAD_FORMAT = "%s/app/file/download.action" + "?fileuuid=%s";
	/**
	 * Bundle key under which a compressed thumbnail path travels from CompressionRunnable to
	 * mHandler.
	 */
	public static String BUNDLE_IMGTHUM_PATH = "bundle_imgthum_path";
	private Activity mAct;
	/**
	 * Output path of the last video request; onActivityResult reads it back when the camera
	 * returns no Uri.
	 */
	private String tmpPath;
	private MediaListener mListener;
	/**
	 * Passed as the size and quality arguments of ImageUtils.createImageThumbnail in compression.
	 */
	private int square_size = 1000;
	private int quality = 90;

	public MediaPlayUtil(Activity act, MediaListener listener) {
		this.mAct = act;
		this.mListener = listener;
	}

	/**
	 * Classifies by the lower-cased suffix alone and does not require a dot: "Clip.MP4" becomes
	 * "clip.mp4" and yields TYPE_VIDEO. An empty name gives TYPE_ERR, and any suffix that matches
	 * nothing gives TYPE_FILE.
	 */
	public static int getFileTypeByEndName(String filename) {
		int filetype = TYPE_FILE;
		if (StringUtils.isEmpty(filename)) {
			filetype = TYPE_ERR;
		} else {
			String strend = filename.toLowerCase();
			if (strend.endsWith("jpg") || strend.endsWith("png")) {
				filetype = TYPE_IMG;
			} else if (strend.endsWith("mp3") || strend.endsWith("3gpp") || strend.endsWith("amr")) {
				filetype = TYPE_AUDIO;
			} else if (strend.endsWith("mp4") || strend.endsWith("3gp") || strend.endsWith("mov") || strend.endsWith("wmv")) {
				filetype = TYPE_VIDEO;
			} else {
				filetype = TYPE_FILE;
			}
		}
		return filetype;
	}

	/**
	 * Classifies by the FileType that FileTypeJudge.getType reports for the path, not by its name;
	 * an IOException there yields TYPE_ERR.
	 */
	public static int getFileTypeByFilePath(String filepath) {
		// This initial 0 is overwritten on every path.
		int filetype = 0;
		if (StringUtils.isEmpty(filepath)) {
			filetype = TYPE_ERR;
		} else {
			try {
				FileType ftype = FileTypeJudge.getType(filepath);
				switch (ftype) {
					case JPEG:
					case PNG:
						filetype = TYPE_IMG;
						break;
					case RM:
					case AVI:
					case MPG:
						filetype = TYPE_VIDEO;
						break;
					case RAM:
						filetype = TYPE_AUDIO;
						break;
					default:
						filetype = TYPE_FILE;
						break;
				}
			} catch (IOException e) {
				e.printStackTrace();
				filetype = TYPE_ERR;
			}
		}
		return filetype;
	}

	/**
	 * Prefers a downloaded copy at SAVEDIR plus getRemark2(); otherwise PreviewImgActivity
	 * receives getRemark1() as its imgpath extra.
	 */
	private void displayImage(SysParamsBean bean) {
		String fileName = bean.getRemark2();
		String filePath = SAVEDIR + fileName;
		File f = new File(filePath);
		Intent intent = new Intent();
		if (f.exists()) {
			intent.putExtra("imgpath", filePath);
		} else {
			intent.putExtra("imgpath", bean.getRemark1());
		}
		intent.setClass(mAct, PreviewImgActivity.class);
		mAct.startActivity(intent);
	}

	/**
	 * Resolves a local file first and falls back to streaming from the server. Only .mp3 and .3gpp
	 * names play here, so an "amr" name that onItemClick routes here gets the unsupported toast.
	 */
	private void displayAudio(SysParamsBean bean) throws Exception {
		String path = bean.getRemark3();
		String fileName = bean.getRemark2();
		String id = bean.getRemark1();
		if (StringUtils.isEmpty(fileName)) {
			ToastUtil.makeText(mAct, R.string.media_err_data);
		} else {
			// Keeps only the last path segment: "voice/memo.mp3" becomes "memo.mp3".
			if (fileName.contains("/")) {
				String[] strs = fileName.split("/");
				fileName = strs[strs.length - 1];
			}
			if (StringUtils.isEmpty(path) || !path.startsWith("/")) {// 非本地路径时使用默认保存目录下的同名文件
				path = SAVEDIR + fileName;
			}
			File f = new File(path);
			boolean hasLocal = f.exists();

			String strend = "";
			if (fileName.toLowerCase().endsWith(".mp3")) {// Audio/mpeg
				strend = "mp3";
			} else if (fileName.toLowerCase().endsWith(".3gpp")) {// Audio/3gpp
				strend = "3gpp";
			} else {
				ToastUtil.makeText(mAct, R.string.media_radio_unsupport);
				return;
			}
			if (hasLocal) {// 本地文件
				Intent it = new Intent(Intent.ACTION_VIEW);
				// The MIME type is built from the matched suffix, for example audio/mp3.
				it.setDataAndType(Uri.fromFile(new File(path)), "audio/" + strend);
				mAct.startActivity(it);
			} else if (StringUtils.isNotEmpty(id)) {
				// 网络文件
				String netPath = String.format(FILE_DOWNLOAD_FORMAT, Constant.HOST, bean.getRemark1());
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse(netPath), "audio/" + strend);
				mAct.startActivity(intent);
			} else {
				ToastUtil.makeText(mAct, R.string.media_err_data);
			}
		}
	}

	/**
	 * Resolves the file the same way as displayAudio but accepts four video suffixes. The MIME
	 * type is "video/" plus the suffix, so a .mov file is sent as video/mov.
	 */
	private void displayVideo(SysParamsBean bean) throws Exception {
		String path = bean.getRemark3();
		String fileName = bean.getRemark2();
		String id = bean.getRemark1();
		if (StringUtils.isEmpty(fileName)) {
			ToastUtil.makeText(mAct, R.string.media_err_data);
		} else {
			if (fileName.contains("/")) {
				String[] strs = fileName.split("/");
				fileName = strs[strs.length - 1];
			}
			if (StringUtils.isEmpty(path) || !path.startsWith("/")) {// 非本地路径时使用默认保存目录下的同名文件
				path = SAVEDIR + fileName;
			}
			File f = new File(path);
			boolean hasLocal = f.exists();

			String strend = "";
			if (fileName.toLowerCase().endsWith(".mp4")) {// video/mp4
				strend = "mp4";
			} else if (fileName.toLowerCase().endsWith(".3gp")) {// video/3gpp
				strend = "3gp";
			} else if (fileName.toLowerCase().endsWith(".mov")) {// video/quicktime
				strend = "mov";
			} else if (fileName.toLowerCase().endsWith(".wmv")) {// video/x-ms-wmv
				strend = "wmv";
			} else {
				ToastUtil.makeText(mAct, R.string.media_radio_unsupport);
				return;
			}
			if (hasLocal) {// 本地文件
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(f), "video/" + strend);
				mAct.startActivity(intent);
			} else if (StringUtils.isNotEmpty(id)) {
				// 网络文件
				String netPath = String.format(FILE_DOWNLOAD_FORMAT, Constant.HOST, bean.getRemark1());
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse(netPath), "video/" + strend);
				mAct.startActivity(intent);
			} else {
				ToastUtil.makeText(mAct, R.string.media_err_data);
			}
		}
	}

	/**
	 * Unlike the media cases, any extension is accepted: an existing local file opens directly,
	 * and otherwise the file is downloaded.
	 */
	private void displayFile(SysParamsBean bean) {
		String path = bean.getRemark3();
		String fileName = bean.getRemark2();
		String id = bean.getRemark1();
		if (StringUtils.isEmpty(fileName)) {
			ToastUtil.makeText(mAct, R.string.media_err_data);
		} else {
			if (fileName.contains("/")) {
				String[] strs = fileName.split("/");
				fileName = strs[strs.length - 1];
			}
			if (StringUtils.isEmpty(path) || !path.startsWith("/")) {// 非本地路径时使用默认保存目录下的同名文件
				path = SAVEDIR + fileName;
			}
			File f = new File(path);
			boolean hasLocal = f.exists();
			if (hasLocal) {// 本地文件
				AsyncFileDownLoadUtils.openFile(mAct, path);
			} else if (StringUtils.isNotEmpty(id)) {
				// 网络文件
				AsyncFileDownLoadUtils net = new AsyncFileDownLoadUtils(mAct);
				// mHandler is handed to the downloader so it can post back; the
				// MESSAGE_FILE_DOWNLOAD branch of mHandler opens the path it receives.
				net.download(mHandler, String.format(FILE_DOWNLOAD_FORMAT, Constant.HOST, bean.getRemark1()), null);
			} else {
				ToastUtil.makeText(mAct, R.string.media_err_data);
			}
		}
	}

	/**
	 * 拍照采集图片
	 * */
	public void requestForImg() {
		// Without mounted external storage, a dialog is shown and no selector starts.
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// 可拍摄的照片最大数量，默认为9张
			int extra_select_count = 9;
			Intent intent = new Intent(mAct, MultiImageSelectorActivity.class);
			// whether show camera
			intent.putExtra("show_camera", true);
			// max select image amount
			intent.putExtra("max_select_count", extra_select_count);
			// select mode
			intent.putExtra("select_count_mode", 1);
			mAct.startActivityForResult(intent, REQUEST_IMAGE);
		} else {
			DialogUtils.showDialogViewFinish(mAct, R.string.app_sdcardnotexist);
		}
	}

	/**
	 * 系统录音不可用时使用内置录音界面
	 * */
	private void requestForAudioByMiui() {
		Intent intent = new Intent();
		intent.setClass(mAct, SoundRecorderForTopinfoActivity.class);
		intent.setType("audio/3gpp");
		mAct.startActivityForResult(intent, REQUEST_AUDIO);
		mAct.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	/**
	 * Tries the system recorder first. If starting it throws, for example because no app handles
	 * RECORD_SOUND_ACTION, the built-in recorder opens instead. Both use REQUEST_AUDIO, so one
	 * result branch serves either.
	 */
	public void requestForAudio() {
		try {
			Intent intent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
			mAct.startActivityForResult(intent, REQUEST_AUDIO);
		} catch (Exception e) {
			requestForAudioByMiui();
		}
	}

	/**
	 * Records to a fresh file under SAVEDIR named by the MD5 of the current time in milliseconds.
	 * Any exception while building or launching the intent is swallowed, so no activity starts and
	 * no listener callback follows.
	 */
	public void requestForVideo() {
		try {
			Intent intent = new Intent();
			intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			String fileName = MD5.getMD5(System.currentTimeMillis() + "");
			StringBuffer filePath = new StringBuffer();
			filePath.append(SAVEDIR).append(fileName).append(".mp4");
			// Stored before launching because the result may carry no Uri, and onActivityResult
			// then uses this path.
			tmpPath = filePath.toString();
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filePath.toString())));
			// A value of 0 requests the low-quality setting of MediaStore.EXTRA_VIDEO_QUALITY.
			intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
			mAct.startActivityForResult(intent, REQUEST_VIDEO);
		} catch (Exception e) {

		}
	}

	public void requestForFile() {
		// Accepts any MIME type; CATEGORY_OPENABLE limits the choices to content that can be
		// opened as a stream.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("*/*");
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		mAct.startActivityForResult(intent, REQUEST_FILE);
	}

	/**
	 * 选中图片后进行压缩
	 *
	 * @param imgpath
	 *            源图片路径
	 * @return 生成缩略图路径
	 */
	private String compression(String imgpath) {
		String result = null;
		// The thumbnail name is the MD5 of the source path plus its format, so selecting the same
		// path again reuses the existing thumbnail instead of regenerating it.
		String fileName = MD5.getMD5(imgpath);
		String formatName = FileUtils.getFileFormat(imgpath);
		StringBuffer filePath = new StringBuffer();
		filePath.append(SAVEDIR).append(fileName).append(".").append(formatName);
		File thumbFile = new File(filePath.toString());
		try {
			if (!thumbFile.exists()) {
				ImageUtils.createImageThumbnail(null, imgpath, filePath.toString(), square_size, quality);
			}
			// On IOException the result stays null, which CompressionRunnable reports as
			// COMPRESSION_FAIL.
			result = filePath.toString();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Each selected image runs on its own worker thread, so results reach mHandler in whatever
	 * order the threads finish.
	 */
	private final class CompressionRunnable implements Runnable {
		private String mImgPath;

		public CompressionRunnable(String imgPath) {
			mImgPath = imgPath;
		}

		@Override
		public void run() {
			// The bitmap is scaled to the screen image size and rides only in msg.obj. mHandler
			// requires it to be non-null but passes only the thumbnail path on.
			Bitmap bitmap = ImageUtils.loadImgThumbnail(mImgPath, ImageUtils.getImageWidth(mAct), ImageUtils.getImageHeight(mAct));
			String thumbPath = compression(mImgPath);
			Message msg = new Message();
			if (thumbPath != null) {
				Bundle bundle = new Bundle();
				bundle.putString(BUNDLE_IMGTHUM_PATH, thumbPath);
				// 设置bundle数据
				msg.setData(bundle);
				msg.obj = bitmap;
				msg.what = COMPRESSION_SUCCESS;
			} else {
				msg.what = COMPRESSION_FAIL;
			}
			mHandler.sendMessage(msg);
		}
	}

	/**
	 * Created with the no-argument constructor, so it is bound to the Looper of the thread that
	 * constructs this MediaPlayUtil, and worker-thread results are handled there.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// A success message whose preview bitmap failed to load matches none of these branches
			// and is dropped.
			if (msg.what == COMPRESSION_SUCCESS && msg.obj != null) {
				Bundle bundle = msg.getData();
				String path = bundle.getString(BUNDLE_IMGTHUM_PATH);
				if (mListener != null)
					mListener.onImgReturn(path);
			} else if (msg.what == COMPRESSION_FAIL) {
				Toast.makeText(mAct, R.string.camera_photo_compression_image, Toast.LENGTH_SHORT).show();
			} else if (msg.what == MESSAGE_FILE_DOWNLOAD && msg.obj != null) {
				String path = (String) msg.obj;
				AsyncFileDownLoadUtils.openFile(mAct, path);
			}
		}
	};

	/**
	 * Routes by the suffix of getRemark2(); exceptions from audio or video display become a
	 * playback-error toast.
	 */
	public void onItemClick(SysParamsBean bean) {
		String fileName = bean.getRemark2();
		int type = MediaPlayUtil.getFileTypeByEndName(fileName);
		switch (type) {
			case MediaPlayUtil.TYPE_AUDIO:
				try {
					displayAudio(bean);
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.makeText(mAct, R.string.media_playerr);
				}
				break;
			case MediaPlayUtil.TYPE_FILE:
				displayFile(bean);
				break;
			case MediaPlayUtil.TYPE_IMG:
				displayImage(bean);
				break;
			case MediaPlayUtil.TYPE_VIDEO:
				try {
					displayVideo(bean);
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.makeText(mAct, R.string.media_playerr);
				}
				break;
			case MediaPlayUtil.TYPE_ERR:
				ToastUtil.makeText(mAct, R.string.media_file_unsupport);
				break;
			// getFileTypeByEndName returns only the five values handled above, so this branch is
			// not reached.
			default:
				break;
		}
	}

	/**
	 * The host activity must forward its onActivityResult here; request codes other than the four
	 * above are ignored.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_IMAGE) {
			if (resultCode == Activity.RESULT_OK) {
				// Each selected path gets its own compression thread, so onImgReturn fires once
				// for each image that compresses successfully.
				List<String> path = data.getStringArrayListExtra("select_result");
				// 压缩图片
				for (int i = 0; i < path.size(); i++) {
					CompressionRunnable runnable = new CompressionRunnable(path.get(i));
					new Thread(runnable).start();
				}
			}
		} else if (requestCode == REQUEST_AUDIO) {
			if (resultCode == Activity.RESULT_OK) {
				try {
					Uri uri = data.getData();
					// UriUtil.getImageAbsolutePath resolves the returned Uri to a file path; a
					// null path or any exception ends silently without a callback.
					String filePath = UriUtil.getImageAbsolutePath(mAct, uri);
					if (filePath != null && mListener != null)
						mListener.onAudioReturn(filePath);
				} catch (Exception e) {
				}
			}
		} else if (requestCode == REQUEST_VIDEO) {
			if (resultCode == Activity.RESULT_OK) {
				try {
					Uri uri = data.getData();
					String filePath;
					// A null Uri falls back to the path chosen in requestForVideo.
					if (uri == null) {
						filePath = tmpPath;
					} else {
						filePath = UriUtil.getImageAbsolutePath(mAct, uri);
					}
					if (filePath != null && mListener != null)
						mListener.onVideoReturn(filePath);
				} catch (Exception e) {

				}
			}
		} else if (requestCode == REQUEST_FILE) {
			if (resultCode == Activity.RESULT_OK) {
				// This branch has no try, so exceptions from resolving the Uri reach the caller.
				Uri uri = data.getData();
				String filePath = UriUtil.getImageAbsolutePath(mAct, uri);
				if (filePath != null && mListener != null)
					mListener.onFileReturn(filePath);
			}
		}
	}

	/**
	 * Receives absolute file paths: onImgReturn runs on mHandler's thread and gets the compressed
	 * copy rather than the original, while the other callbacks run directly inside
	 * onActivityResult.
	 */
	public interface MediaListener {
		public void onFileReturn(String filePath);

		public void onImgReturn(String filePath);

		public void onAudioReturn(String filePath);

		public void onVideoReturn(String filePath);
	}
}
