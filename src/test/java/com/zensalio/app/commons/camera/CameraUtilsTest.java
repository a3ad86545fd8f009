/*
 * Robolectric tests that drive CameraUtils against a real GridLayout: popup choices, gallery and
 * camera results, the photo limit, preview, local and server deletion, and which files getFormFile
 * reports. Grid changes are awaited with MediaFixtures.await, which drains the main looper between
 * checks, so assertions see posted results. While under the limit, the last child is the add view.
 * Each photo's tag is either a local thumbnail path or a server image ID.
 */
package com.zensalio.app.commons.camera;

import static com.zensalio.app.commons.media.MediaFixtures.await;
import static com.zensalio.app.commons.media.MediaFixtures.image;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.zensalio.app.commons.http.service.FormFile;
import com.zensalio.app.commons.media.MediaFixtures;
import com.zensalio.app.utils.MD5;
import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.TestHost;
import com.zensalio.judicialzjm.common.PreviewImgActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

/** 照片网格：弹出框、相册/相机结果、数量上限、预览、删除、服务器图片、待上传文件. */
@RunWith(RobolectricTestRunner.class)
public class CameraUtilsTest {
	private Activity activity;
	private GridLayout grid;
	private CameraUtils camera;

	@Before
	public void setUp() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Installs the fake media provider so media queries and scan calls made during a test get
		// fixed answers.
		MediaFixtures.Media.install();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		grid = new GridLayout(activity);
		activity.setContentView(grid);
		camera = new CameraUtils(null, activity, grid, grid);
	}

	/** 点加号，在弹出框上点一个按钮. */
	private Intent choose(int button) {
		camera.addView.performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(button).performClick();
		// The popup must close as soon as a button is picked.
		assertFalse(popup.isShowing());
		return shadowOf(activity).getNextStartedActivityForResult().intent;
	}

	private void awaitChildren(final int count) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				// The count is polled instead of checked once, because await drains the main
				// looper between checks.
				return grid.getChildCount() == count;
			}
		});
	}

	private void longPressOk(int index) {
		grid.getChildAt(index).performLongClick();
		// The first idle lets the long-press dialog appear; the second runs the positive button's
		// handler before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void galleryPickBecomesThumbnailThatPreviews() throws Exception {
		Intent chooser = choose(R.id.btn_pick_photo);
		Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());

		File photo = image(new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.jpg"), Bitmap.CompressFormat.JPEG);
		camera.handlerActivityResult(0, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		// Two children: the new thumbnail, followed by the add view.
		awaitChildren(2);
		String thumb = (String) grid.getChildAt(0).getTag();
		// The thumbnail name embeds the MD5 hex of the source path plus the original name, so
		// equal names from different folders get different thumbnails.
		assertTrue(thumb.endsWith("/topinfo/img/thumb/thumb_" + MD5.getMD5(photo.getPath()) + "_pick.jpg"));
		assertTrue(new File(thumb).exists());
		assertSame(camera.addView, grid.getChildAt(1));

		grid.getChildAt(0).performClick();
		Intent preview = shadowOf(activity).getNextStartedActivity();
		assertEquals(PreviewImgActivity.class.getName(), preview.getComponent().getClassName());
		assertEquals(thumb, preview.getStringExtra("imgpath"));
		PreviewImgActivity shown = Robolectric.buildActivity(PreviewImgActivity.class, preview).setup().get();
		assertNotNull(((ImageView) shown.findViewById(R.id.preview_img)).getDrawable());

		// 别的目录下的同名图片有自己的缩略图
		File same = image(new File(photo.getParentFile(), "other/pick.jpg"), Bitmap.CompressFormat.JPEG);
		camera.handlerActivityResult(0, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(same)));
		awaitChildren(3);
		assertFalse(thumb.equals(grid.getChildAt(1).getTag()));
		assertTrue(new File((String) grid.getChildAt(1).getTag()).exists());

		// 选中的不是图片：提示，不加缩略图
		File text = new File(photo.getParent(), "note.txt");
		text.createNewFile();
		camera.handlerActivityResult(0, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
		await(new Callable<Boolean>() {
			public Boolean call() {
				return activity.getString(R.string.camera_photo_compression_image).equals(ShadowToast.getTextOfLatestToast());
			}
		});
		// Still three children, because the non-image added nothing.
		assertEquals(3, grid.getChildCount());

		// 调用方自己的长按监听器用于之后加入的图片
		final boolean[] pressed = {false};
		camera.addPhoto2ImageView(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), "/sdcard/topinfo/img/d.jpg",
				new View.OnLongClickListener() {
					public boolean onLongClick(View v) {
						pressed[0] = true;
						return true;
					}
				});
		// Child 2 is the newest photo, inserted before the add view, which is now child 3.
		grid.getChildAt(2).performLongClick();
		assertTrue(pressed[0]);
	}

	@Test
	public void cameraPhotosStopAtMaxAndLocalDeleteBringsAddBack() throws Exception {
		camera.setMaxNum(2);
		Intent capture = choose(R.id.btn_take_photo);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		image(new File(output.getPath()), Bitmap.CompressFormat.JPEG);
		// Request code 1 with null data: the photo is read from the EXTRA_OUTPUT file written just
		// above.
		camera.handlerActivityResult(1, Activity.RESULT_OK, null);
		awaitChildren(2);

		camera.addPhoto2ImageView(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), "/sdcard/topinfo/img/b.jpg");
		assertEquals(2, grid.getChildCount());
		// At the limit of 2, the add view is detached, so the grid holds only the two photos.
		assertNull(camera.addView.getParent());

		longPressOk(0);
		assertEquals(2, grid.getChildCount());
		// Deleting one local photo brings the add view back at the end, so the count stays at 2.
		assertSame(camera.addView, grid.getChildAt(1));
	}

	@Test
	public void serverPhotosLoadDeleteThroughServerAndAreNotUploaded() throws Exception {
		TestHost.useServer();
		camera.showPhoto(activity, null, "img001,img002", "img001,img002", camera);
		// Two server images plus the add view.
		assertEquals(3, grid.getChildCount());
		await(new Callable<Boolean>() {
			public Boolean call() {
				return ((ImageView) grid.getChildAt(0)).getDrawable() != null && ((ImageView) grid.getChildAt(1)).getDrawable() != null;
			}
		});
		// The later ID ends up first in the grid, so img001 is child 1.
		assertEquals("img002", grid.getChildAt(0).getTag());

		camera.addPhoto2ImageView(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), "/sdcard/topinfo/img/c.jpg");
		FormFile[] files = camera.getFormFile();
		// Server images carry IDs rather than paths, so only the local c.jpg is reported for
		// upload.
		assertEquals(1, files.length);
		assertEquals("/sdcard/topinfo/img/c.jpg", files[0].getFile().getPath());

		longPressOk(1); // img001
		awaitChildren(3);
		// After the server delete, the grid holds img002, then c.jpg, then the add view.
		assertEquals("img002", grid.getChildAt(0).getTag());
		assertEquals("/sdcard/topinfo/img/c.jpg", grid.getChildAt(1).getTag());

		// 服务器已没有该图片：显示服务器的消息，图片留下
		ImageView gone = camera.showCameraPhoto(null, null);
		gone.setTag("img001");
		longPressOk(0);
		await(new Callable<Boolean>() {
			public Boolean call() {
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				return dialog.isShowing() && "图片不存在".equals(shadowOf(dialog).getMessage().toString());
			}
		});
		// On failure, the view is not removed from the grid.
		assertSame(gone, grid.getChildAt(0));
	}
}
