/*
 * Drives MediaPlayUtil the way a screen would: a request method launches the selector, the
 * recorder or a system intent, the test plays out or fakes that screen, then feeds its result back
 * through onActivityResult with the same request code (2000 image, 2001 audio, 2002 video, 2003
 * file). Every listener callback is appended to the shared returned list, so tests assert on both
 * order and content. setUp mounts storage, installs the fixture media rows and creates SAVEDIR
 * before anything runs. The item-click tests check which activity onItemClick starts for local,
 * server and unsupported items, or which toast it shows instead.
 */
package com.zensalio.app.commons.media;

import static com.zensalio.app.commons.media.MediaFixtures.await;
import static com.zensalio.app.commons.media.MediaFixtures.image;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.ListView;

import com.zensalio.app.commons.camera.multimgselector.MultiImageSelectorActivity;
import com.zensalio.app.commons.media.miuirecorder.SoundRecorderForTopinfoActivity;
import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.TestHost;
import com.zensalio.judicialzjm.bean.SysParamsBean;
import com.zensalio.judicialzjm.common.PreviewImgActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** 媒体：选图压缩回调、录音/录像/文件的路径、按类型打开、按内容判断类型. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayUtilTest {
	private Activity activity;
	private MediaPlayUtil media;
	/**
	 * All four listener methods append here, and the prefixes "file:", "audio:" and "video:" keep
	 * them apart in one list. Image paths go in bare, so the image test can match them against
	 * SAVEDIR directly.
	 */
	private final List<String> returned = new ArrayList<String>();

	@Before
	public void setUp() {
		// Storage state and fixture rows are set before the activity and the util are built, so
		// anything the util reads at construction already sees them.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MediaFixtures.Media.install();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		media = new MediaPlayUtil(activity, new MediaPlayUtil.MediaListener() {
			public void onFileReturn(String filePath) {
				returned.add("file:" + filePath);
			}

			public void onImgReturn(String filePath) {
				returned.add(filePath);
			}

			public void onAudioReturn(String filePath) {
				returned.add("audio:" + filePath);
			}

			public void onVideoReturn(String filePath) {
				returned.add("video:" + filePath);
			}
		});
		// The directory must exist because compressed images and recordings are expected under
		// SAVEDIR, and the item-click tests create talk.mp3 and doc.txt inside it.
		new File(MediaPlayUtil.SAVEDIR).mkdirs();
	}

	private Intent started(int requestCode) {
		// Consumes the next launch for result and fails on a request-code mismatch, so successive
		// calls check the launches in the order they were made.
		ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(requestCode, next.requestCode);
		return next.intent;
	}

	private static SysParamsBean bean(String id, String name, String path) {
		// As the item-click tests use it, remark1 carries the server id, remark2 the display name
		// and remark3 a local path; null leaves the field unset.
		SysParamsBean bean = new SysParamsBean();
		bean.setRemark1(id);
		bean.setRemark2(name);
		bean.setRemark3(path);
		return bean;
	}

	private static void pick(ListView list, int position) {
		// A fresh row view is built for the position and clicked, so the list's item listener gets
		// position and id both equal to position.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	@Test
	public void pickedImagesComeBackCompressedUpToTheMaximum() throws Exception {
		File jpg = image(new File(activity.getCacheDir(), "a.jpg"), Bitmap.CompressFormat.JPEG);
		File png = image(new File(activity.getCacheDir(), "b.png"), Bitmap.CompressFormat.PNG);
		// A real JPEG and a real PNG are offered to the selector in this order through the fixture
		// media rows.
		MediaFixtures.Media.rows = new String[] { jpg.getPath(), png.getPath() };
		media.requestForImg();
		Intent intent = started(2000);
		assertEquals(MultiImageSelectorActivity.class.getName(), intent.getComponent().getClassName());

		// With the limit set to 1, the second pick is refused: row 1 stays unchecked and the limit
		// toast is shown.
		intent.putExtra("max_select_count", 1);
		MultiImageSelectorActivity one = Robolectric.buildActivity(MultiImageSelectorActivity.class, intent).setup().get();
		ListView list = (ListView) one.findViewById(R.id.selector_list);
		pick(list, 0);
		pick(list, 1);
		assertFalse(list.isItemChecked(1));
		assertEquals("最多只能选择1张图片", ShadowToast.getTextOfLatestToast());

		// The same intent is reused with the limit raised to 9, so both rows can be picked and
		// done returns their paths in pick order under select_result.
		intent.putExtra("max_select_count", 9);
		MultiImageSelectorActivity selector = Robolectric.buildActivity(MultiImageSelectorActivity.class, intent).setup().get();
		list = (ListView) selector.findViewById(R.id.selector_list);
		pick(list, 0);
		pick(list, 1);
		selector.findViewById(R.id.btn_selector_done).performClick();
		assertEquals(Arrays.asList(jpg.getPath(), png.getPath()), shadowOf(selector).getResultIntent().getStringArrayListExtra("select_result"));

		media.onActivityResult(2000, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
		// The image callbacks may come after onActivityResult returns, so the test polls until
		// both have arrived.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return returned.size() == 2;
			}
		});
		for (String path : returned) {
			// Every returned path lies under SAVEDIR rather than the cache dir the originals came
			// from, and its content still reads as an image.
			assertTrue(path.startsWith(MediaPlayUtil.SAVEDIR));
			assertEquals(MediaPlayUtil.TYPE_IMG, MediaPlayUtil.getFileTypeByFilePath(path));
		}
	}

	@Test
	public void fileTypeByContentNotName() throws Exception {
		File dir = activity.getCacheDir();
		// The type is judged by content, not extension: a JPEG named .dat and a PNG named .bin
		// count as images, text saved as fake.jpg counts as a plain file, and a path with no file
		// gives TYPE_ERR.
		assertEquals(MediaPlayUtil.TYPE_IMG, MediaPlayUtil.getFileTypeByFilePath(image(new File(dir, "x.dat"), Bitmap.CompressFormat.JPEG).getPath()));
		assertEquals(MediaPlayUtil.TYPE_IMG, MediaPlayUtil.getFileTypeByFilePath(image(new File(dir, "y.bin"), Bitmap.CompressFormat.PNG).getPath()));
		File text = new File(dir, "fake.jpg");
		Files.write(text.toPath(), "not an image".getBytes("UTF-8"));
		assertEquals(MediaPlayUtil.TYPE_FILE, MediaPlayUtil.getFileTypeByFilePath(text.getPath()));
		assertEquals(MediaPlayUtil.TYPE_ERR, MediaPlayUtil.getFileTypeByFilePath(new File(dir, "none").getPath()));
	}

	@Test
	public void audioVideoAndFileReturnTheirPaths() throws Exception {
		// 没有系统录音程序：改用内置录音
		shadowOf(activity.getApplication()).checkActivities(true);
		media.requestForAudio();
		// Activity checking is switched off again right after the audio request, because the video
		// and file intents below are started without any matching activity registered.
		shadowOf(activity.getApplication()).checkActivities(false);
		Intent record = started(2001);
		SoundRecorderForTopinfoActivity recorder = Robolectric.buildActivity(SoundRecorderForTopinfoActivity.class, record).setup().get();
		recorder.findViewById(R.id.btn_recorder_start).performClick();
		// Starting and then stopping the recorder produces the result code and intent that are fed
		// back under 2001.
		recorder.findViewById(R.id.btn_recorder_stop).performClick();
		media.onActivityResult(2001, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());

		media.requestForVideo();
		Uri output = started(2002).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The result intent is empty, so the reported video path can only come from the
		// EXTRA_OUTPUT uri placed on the capture intent.
		media.onActivityResult(2002, Activity.RESULT_OK, new Intent());

		media.requestForFile();
		assertEquals(Intent.ACTION_GET_CONTENT, started(2003).getAction());
		// The picked content uri is turned into a path through the fixture media rows, so the rows
		// are replaced before the result is delivered.
		MediaFixtures.Media.rows = new String[] { "/sdcard/Download/report.pdf" };
		media.onActivityResult(2003, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/file/7")));

		assertEquals(3, returned.size());
		// Exactly three callbacks arrive, in request order; the recording is named with digits
		// only and ends in .3gpp under SAVEDIR.
		assertTrue(returned.get(0).matches("audio:" + MediaPlayUtil.SAVEDIR + "\\d+\\.3gpp"));
		assertEquals("video:" + output.getPath(), returned.get(1));
		assertEquals("file:/sdcard/Download/report.pdf", returned.get(2));
	}

	@Test
	public void itemClickOpensLocalItemsByTypeAndToastsTheRest() throws Exception {
		File talk = new File(MediaPlayUtil.SAVEDIR, "talk.mp3");
		talk.createNewFile();
		new File(MediaPlayUtil.SAVEDIR, "doc.txt").createNewFile();
		// The open intent for doc.txt takes its type from MimeTypeMap, so the txt mapping is
		// registered before the click.
		shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");

		// An image name with an id opens the preview screen and passes the id, not a path, as
		// imgpath.
		media.onItemClick(bean("img002", "a.jpg", null));
		Intent preview = shadowOf(activity).getNextStartedActivity();
		assertEquals(PreviewImgActivity.class.getName(), preview.getComponent().getClassName());
		assertEquals("img002", preview.getStringExtra("imgpath"));

		// A local path in remark3 is played straight from that file with type audio/mp3.
		media.onItemClick(bean(null, "talk.mp3", talk.getPath()));
		Intent play = shadowOf(activity).getNextStartedActivity();
		assertEquals(Uri.fromFile(talk), play.getData());
		assertEquals("audio/mp3", play.getType());

		// With neither id nor path, only the last part of the name, doc.txt, is looked up under
		// SAVEDIR and opened as text/plain.
		media.onItemClick(bean(null, "upload/doc.txt", null));
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(MediaPlayUtil.SAVEDIR + "doc.txt", open.getData().getPath());
		assertEquals("text/plain", open.getType());

		// With an id but no local copy, voice.amr gets the audio-unsupported toast and an empty
		// name gets the file-unsupported toast; neither click starts an activity.
		media.onItemClick(bean("A1", "voice.amr", null));
		assertEquals(activity.getString(R.string.media_radio_unsupport), ShadowToast.getTextOfLatestToast());
		media.onItemClick(bean("A1", "", null));
		assertEquals(activity.getString(R.string.media_file_unsupport), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void itemClickPlaysServerVideoAndDownloadsServerFile() throws Exception {
		String host = TestHost.useServer();
		// The video is streamed from the server: the download action URL carries the id as
		// fileuuid, and the type is video/mp4.
		media.onItemClick(bean("V1", "clip.mp4", null));
		Intent play = shadowOf(activity).getNextStartedActivity();
		assertEquals(host + "/app/file/download.action?fileuuid=V1", play.getData().toString());
		assertEquals("video/mp4", play.getType());

		File local = new File(MediaPlayUtil.SAVEDIR, "guide.txt");
		// The local copy is deleted first, so the click has to download it before anything can be
		// opened.
		local.delete();
		media.onItemClick(bean("F001", "guide.txt", null));
		final List<Intent> opened = new ArrayList<Intent>();
		await(new Callable<Boolean>() {
			public Boolean call() {
				Intent next = shadowOf(activity).getNextStartedActivity();
				// add always returns true here, so polling stops at the first started intent and
				// keeps it.
				return next != null && opened.add(next);
			}
		});
		assertEquals(Uri.fromFile(local), opened.get(0).getData());
		// The downloaded bytes must equal the server's data file exactly.
		assertTrue(Arrays.equals(Files.readAllBytes(new File("stubs/server/data/file/guide.txt").toPath()), Files.readAllBytes(local.toPath())));
	}
}
