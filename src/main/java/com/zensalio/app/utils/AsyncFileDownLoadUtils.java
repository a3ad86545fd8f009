/*
 * Downloads a URL on a new background thread into MediaPlayUtil.SAVEDIR and reports the local
 * path, or null on failure, through a Handler message with what 100. fetch does the HTTP work: on
 * status 200 it picks a file name and streams the body to disk while reporting the running byte
 * count. On an I/O error it deletes the partial file. openFile then asks the system for a viewer
 * by the MIME type of the file's extension.
 */
package com.zensalio.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.webkit.MimeTypeMap;

import com.zensalio.app.commons.download.DownloadProgressListener;
import com.zensalio.app.commons.media.MediaPlayUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;

/**
 * 异步下载文件，完成后打开
 */
public class AsyncFileDownLoadUtils {

	/** 下载完成的消息，obj为本地路径(失败时为null) */
	private static final int MESSAGE_DOWNLOAD_DONE = 100;

	private Activity mActivity;

	public AsyncFileDownLoadUtils(Activity activity) {
		this.mActivity = activity;
	}

	/**
	 * 在后台线程把url下载到 MediaPlayUtil.SAVEDIR，文件名取服务器给的名字
	 * 
	 * @param handler
	 *            接收 what=100 的消息
	 * @param listener
	 *            已下载的字节数，可为null
	 */
	public void download(final Handler handler, final String url, final DownloadProgressListener listener) {
		new Thread() {
			@Override
			public void run() {
				File file = fetch(url, new File(MediaPlayUtil.SAVEDIR), null, listener);
				// The message goes through the caller's Handler, so the result arrives on that
				// handler's thread, not on the download thread.
				handler.sendMessage(handler.obtainMessage(MESSAGE_DOWNLOAD_DONE, file == null ? null : file.getPath()));
			}
		}.start();
	}

	/**
	 * 下载url到dir目录，name为空时取服务器给的文件名或url的最后一段；失败返回null
	 */
	static File fetch(String url, File dir, String name, DownloadProgressListener listener) {
		HttpURLConnection conn = null;
		File file = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			// 10 s to connect and 30 s for each read.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			// The name is chosen after the response code, once the headers are available; a name
			// passed in is used as is.
			if (name == null) {
				name = getServerFileName(conn, url);
			}
			dir.mkdirs();
			file = new File(dir, name);
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buf = new byte[8192];
				int size = 0;
				int len;
				while ((len = in.read(buf)) != -1) {
					out.write(buf, 0, len);
					// Keeps a running total, so the listener receives the bytes received so far,
					// such as 8192 and then 16384, not the size of each chunk.
					size += len;
					if (listener != null) {
						listener.onDownloadSize(size);
					}
				}
			} finally {
				// Both streams close before the return or the catch, so the delete below acts on a
				// closed file.
				out.close();
				in.close();
			}
			return file;
		} catch (IOException e) {
			e.printStackTrace();
			// 不留下不完整的文件
			if (file != null) {
				// Only IOException is caught here, and file is still null when the failure happens
				// before the name is chosen.
				file.delete();
			}
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/** Content-Disposition 中的 filename，没有时取url路径的最后一段 */
	private static String getServerFileName(HttpURLConnection conn, String url) throws IOException {
		String disposition = conn.getHeaderField("Content-Disposition");
		if (disposition != null && disposition.contains("filename=")) {
			// Takes everything after filename=, removes quotes and trims. For example, attachment;
			// filename="a%20b.pdf" gives a b.pdf after URL decoding, before FileUtils.getFileName
			// is applied.
			String name = disposition.substring(disposition.indexOf("filename=") + 9).replace("\"", "").trim();
			return FileUtils.getFileName(URLDecoder.decode(name, "UTF-8"));
		}
		return FileUtils.getFileName(new URL(url).getPath());
	}

	/**
	 * 按扩展名的MIME类型调用查看程序打开文件
	 */
	public static void openFile(Activity activity, String path) {
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileFormat(path).toLowerCase());
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), type == null ? "*/*" : type);
		activity.startActivity(intent);
	}
}
