/*
 * Manages a grid of photo thumbnails that the user fills from the camera or the gallery, then
 * turns into upload files. The four-argument constructor sets the grid's column count and appends
 * an add button whose click opens CameraPopupWindow. Its buttons start a camera or picker activity
 * with request code 1 or 0, and the host must pass the result to handlerActivityResult. That
 * method decodes a bitmap and writes a thumbnail on a worker thread, then posts to the handler,
 * which inserts an ImageView tagged with the thumbnail path before the add button. A tag
 * containing "/" marks a local file that getFormFile uploads and long-press removes locally; a tag
 * without one is a server id deleted through AsyncImageDeleteTask.
 */
package com.zensalio.app.commons.camera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.Toast;

import com.zensalio.app.commons.dialog.DialogUtils;
import com.zensalio.app.commons.http.service.FormFile;
import com.zensalio.app.utils.AsyncImageLoadUtils;
import com.zensalio.app.utils.DensityUtil;
import com.zensalio.app.utils.FileUtils;
import com.zensalio.app.utils.ImageUtils;
import com.zensalio.app.utils.MD5;
import com.zensalio.app.utils.MediaUtils;
import com.zensalio.app.utils.StringUtils;
import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.asynctask.AsyncImageDeleteTask;
import com.zensalio.judicialzjm.common.PreviewImgActivity;
import com.zensalio.judicialzjm.constant.Constant;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * @功能描述 图片批量/单个上传工具类
 * @开发流程 1、通过构造方法初始化组件，并添加新增按钮 
 *          2、调用showPhoto()方法展示已有的图片 
 *          3、在onActivityResult中调用handlerActivityResult()方法
 */
@Deprecated
public class CameraUtils {

	/** 存储图片的文件夹 */
	public static String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + Constant.FileDir.IMG;
	/** 缩略图的保存路径 */
	private String saveDir_thumb = Environment.getExternalStorageDirectory().getAbsolutePath() + Constant.FileDir.IMG + "thumb/";
	/** 弹出框上的相册，相机，取消按钮的点击事件初始化 */
	private CameraWinButtonOnClickListener cameraItemsOnClick;
	/** 照片长按事件初始化 */
	private OnLongClickListener longClick;
	/** 弹出框 */
	private CameraPopupWindow cameraWin;
	/** 存放照片的容器 */
	private GridLayout gridLayout_camera;
	/**
	 * Path of the image being handled: set by takePhoto before the camera opens, or from the
	 * picked Uri in handlerActivityResult, and read again on the worker thread.
	 */
	public String photoPath;
	/**
	 * Path sent with the display message: either an existing thumb_ file in saveDir or a file
	 * under saveDir_thumb.
	 */
	private String thumbnailImgPath;
	private Activity activity;
	private Fragment fragment;
	/** 最大图片数量 */
	private int maxNum = 6;

	/**
	 * Kept so the long-press delete can put the add button back once the grid drops below maxNum;
	 * only the four-argument constructor assigns it.
	 */
	public View addView;

	/**
	 * Created with the no-argument Handler constructor, so it binds to the looper of the thread
	 * that builds this object and runs view work there. what 1 with a bitmap adds a photo view;
	 * what -1 shows a toast that the picked file is not an image.
	 */
	final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1 && msg.obj != null) {//显示图片在布局上
				String path = msg.getData().getString("path");
				addPhoto2ImageView((Bitmap) msg.obj, path);
			} else if (msg.what == -1) {
				Toast.makeText(activity, R.string.camera_photo_compression_image, Toast.LENGTH_SHORT).show();
			}
		};
	};

	private ImgOnClickListener showImgClick;

	/**
	 * Sets only the column count and the preview click; longClick, cameraItemsOnClick and addView
	 * stay null with this constructor.
	 */
	public CameraUtils(Activity act, GridLayout gridLayout) {
		this.activity = act;
		this.gridLayout_camera = gridLayout;
		this.showImgClick = new ImgOnClickListener();
		setGridlayoutColumnCount();
	}

	/**
	 * 初始化组件，并在GridLayout中添加新增图片按钮
	 * 
	 * @param fragment
	 *            fragment如果是fragment的时候必须传值 ，否则传null
	 * @param activity
	 *            Activity
	 * @param gridLayout
	 *            GridLayout
	 * @param cameraViewParent
	 *            相机弹出框的parent
	 */
	public CameraUtils(Fragment fragment, Activity activity, GridLayout gridLayout, View cameraViewParent) {
		this.activity = activity;
		this.fragment = fragment;
		this.gridLayout_camera = gridLayout;
		// Needs activity and gridLayout_camera, so it runs after both fields are assigned.
		setGridlayoutColumnCount();
		this.longClick = new ImgOnLongClickListener();
		this.showImgClick = new ImgOnClickListener();
		this.cameraItemsOnClick = new CameraWinButtonOnClickListener();
		// 添加图片容器组件
		addView = initCamera(cameraItemsOnClick,cameraViewParent);
		// The add button starts as the only child; photos are later inserted before it, so it
		// stays last.
		this.gridLayout_camera.addView(addView);
	}

	/** 通过设备宽度设定GridLayout每行的图片数 */
	private void setGridlayoutColumnCount() {
		// Example: a 1080 px wide display, an image width of 200 px and a 10 dp margin of 30 px
		// give 1080 / 230 = 4 columns; integer division drops the remainder.
		int deviceWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
		int columnCount = deviceWidth / (ImageUtils.getImageWidth(activity) + DensityUtil.dip2px(activity, 10));
		gridLayout_camera.setColumnCount(columnCount);
	}

	/**
	 * 初始化照片选择按钮，使用新增图片的排列位置
	 * 
	 * @param itemsOnClick
	 *            弹出框按钮的点击调用事件
	 * @param cameraViewParent
	 *            相机弹出框的parent
	 * @return
	 */
	private ImageView initCamera(final OnClickListener itemsOnClick, final View cameraViewParent) {
		ImageView imgView = new ImageView(activity);
		GridLayout.LayoutParams params = new GridLayout.LayoutParams();
		params.width = ImageUtils.getImageWidth(activity);
		params.height = ImageUtils.getImageHeight(activity);
		params.rightMargin = DensityUtil.dip2px(activity, 10);
		imgView.setLayoutParams(params);

		imgView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new popup is built on each click and stored in cameraWin, which
				// CameraWinButtonOnClickListener dismisses before acting.
				cameraWin = new CameraPopupWindow(activity, itemsOnClick);
				cameraWin.showAtLocation(cameraViewParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置

			}
		});
		imgView.setBackgroundResource(R.drawable.ic_add_camera);
		return imgView;
	}

	/**
	 * 设置imageView 到GridLayout
	 * 
	 * @param itemsOnClick
	 *            点击事件，为null时使用预览事件
	 * @param longClick
	 *            长按事件，为null时使用删除事件
	 */
	public ImageView showCameraPhoto(OnClickListener itemsOnClick, OnLongClickListener longClick) {
		ImageView imgView = new ImageView(activity);
		imgView.setScaleType(ScaleType.FIT_XY);
		GridLayout.LayoutParams params = new GridLayout.LayoutParams();
		params.width = ImageUtils.getImageWidth(activity);
		params.height = ImageUtils.getImageHeight(activity);
		params.rightMargin = DensityUtil.dip2px(activity, 10);
		imgView.setLayoutParams(params);

		// Null falls back to the instance listener, which is itself null when the two-argument
		// constructor was used.
		if (longClick == null) {
			imgView.setOnLongClickListener(this.longClick);
		} else {
			imgView.setOnLongClickListener(longClick);
		}

		if (itemsOnClick == null) {
			imgView.setOnClickListener(showImgClick);
		} else {
			imgView.setOnClickListener(itemsOnClick);
		}
		// Index 0 puts each new view in front of every earlier child, including the add button.
		gridLayout_camera.addView(imgView, 0);
		return imgView;
	}

	/**
	 * 从相册中选择图片
	 */
	private void pickphoto() {
		// Request code 0 marks a gallery pick; for this code handlerActivityResult reads the
		// chosen Uri from the result Intent.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		String capturestr = activity.getString(R.string.camera_pick_photo);
		// With a Fragment set, its startActivityForResult is used, so the result arrives in the
		// fragment's onActivityResult, which must forward it here.
		if (fragment == null) {
			activity.startActivityForResult(Intent.createChooser(intent, capturestr), 0);
		} else {
			fragment.startActivityForResult(Intent.createChooser(intent, capturestr), 0);
		}
	}

	/**
	 * 照相获取图片
	 */
	private void takePhoto() {
		// 判断是否挂载了SD卡
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			File filedir = new File(saveDir);
			if (!filedir.exists()) {
				filedir.mkdirs();
			}

			// The current time in milliseconds names the file, so shots taken in different
			// milliseconds get distinct files.
			File photoFile = new File(saveDir, System.currentTimeMillis() + ".jpg");
			// Kept in a field because the camera result is read from photoPath, not from the
			// returned Intent.
			photoPath = photoFile.getPath();
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// EXTRA_OUTPUT has the camera write the full image to photoFile.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
			// 调起系统相机
			if (fragment == null) {
				activity.startActivityForResult(intent, 1);
			} else {
				fragment.startActivityForResult(intent, 1);
			}
		} else {
			DialogUtils.showDialogViewFinish(activity, R.string.app_sdcardnotexist);
		}
	}

	/**
	 * 获取图片路径 在onActivityResult中调用handlerActivityResult(requestCode, resultCode, data);
	 * 
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public void handlerActivityResult(final int requestCode, final int resultCode, final Intent data) {
		if (resultCode == Activity.RESULT_OK) {//拍照成功回调
			// Decoding and thumbnail writing run off the UI thread; all view changes go back
			// through handler.
			new Thread() {
				public void run() {
					boolean isReturn = false;
					Bitmap bitmap = null;
					if (requestCode == 0) {
						// A pick result without data ends the thread without sending any message.
						if (data == null) {
							return;
						}
						Uri thisUri = data.getData();
						// Tries the non-standard Uri form first; an empty result means a standard
						// content Uri, which is resolved through the activity.
						String thePath = ImageUtils.getAbsolutePathFromNoStandardUri(thisUri);
						// 如果是标准Uri
						if (StringUtils.isEmpty(thePath)) {
							photoPath = ImageUtils.getAbsoluteImagePath(activity, thisUri);
						} else {
							photoPath = thePath;
						}
						// 获取的文件是否为图片
						String type = FileUtils.getFileFormat(photoPath);
						// A file whose extension is not a photo type gets a toast and is not
						// decoded, so bitmap stays null and nothing is added.
						if (!"photo".equals(MediaUtils.getContentType(type))) {
							Message msg = new Message();
							msg.what = -1;
							handler.sendMessage(msg);
							isReturn = true;
						}
						if (!isReturn && !StringUtils.isEmpty(photoPath)) {
							bitmap = ImageUtils.loadImgThumbnail(photoPath, ImageUtils.getImageWidth(activity), ImageUtils.getImageHeight(activity));

						}

					} else if (requestCode == 1) {//拍照回调 
						// For the camera, photoPath was set by takePhoto before launch;
						// ImageUtils.scanPhoto is then called with that same path.
						if (!isReturn && !StringUtils.isEmpty(photoPath)) {
							bitmap = ImageUtils.loadImgThumbnail(photoPath, ImageUtils.getImageWidth(activity), ImageUtils.getImageHeight(activity));
							ImageUtils.scanPhoto(activity, photoPath);
						}
					}
					if (bitmap != null) {
						File filedir = new File(saveDir);
						if (!filedir.exists()) {
							filedir.mkdirs();
						}
						// Example: a path ending in IMG_1.jpg gives largeFileName IMG_1.jpg and a
						// thumbnail named thumb_, the MD5 of the full path, an underscore and
						// IMG_1.jpg, under saveDir_thumb.
						String largeFileName = FileUtils.getFileName(photoPath);
						// 大图的文件路径
						String largeFilePath = saveDir + largeFileName;
						// 如果获取的本来就是缩略图，那么直接显示
						if (largeFileName.startsWith("thumb_") && new File(largeFilePath).exists()) {
							thumbnailImgPath = largeFilePath;
						} else {
							// 加上标识，表示缩略图；原图路径的MD5区分不同目录下的同名图片
							String thumbFileName = "thumb_" + MD5.getMD5(photoPath) + "_" + largeFileName;
							// 缩略图的文件路径
							thumbnailImgPath = saveDir_thumb + thumbFileName;
							// A thumbnail already on disk for the same source path is reused, so
							// picking the same file twice writes it once.
							File f=new File(thumbnailImgPath);
							// 本地不存在缩略图时重新生成
								if(!f.exists())
								{
								try {
									// 创建缩略图
									ImageUtils.createImageThumbnail(activity, photoPath, thumbnailImgPath, 800, 90);
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
						// 缩略图加载成功后再添加到gridLayout里面去
						Message msg = new Message();
						Bundle bundle = new Bundle();
						bundle.putString("path", thumbnailImgPath);
						msg.setData(bundle);
						msg.what = 1;
						msg.obj = bitmap;
						// The tag becomes the thumbnail path, not photoPath, so getFormFile()
						// uploads the thumbnail file. This message is sent even when thumbnail
						// creation threw.
						handler.sendMessage(msg);
					}
				}
			}.start();
		}

	}

	/**
	 * 设置到gridLayout
	 * 
	 * @param bitmap
	 * @param path
	 */
	public void addPhoto2ImageView(Bitmap bitmap, String path) {
		// Relies on the add button being the last child. Example with maxNum 6: three children
		// (two photos and the button) put the photo at index 2, before the button. Six children
		// (five photos and the button) remove the button at index 5 and put the photo there,
		// leaving six photos and no button.
		int childCount = gridLayout_camera.getChildCount();
		if (childCount < maxNum) {
			createImageView(bitmap, path, childCount - 1);
		} else {
			// 移除点击添加按钮的view
			int position = childCount - 1;
			gridLayout_camera.removeViewAt(position);
			// 图片位置改成原先的点击添加按钮的位置
			createImageView(bitmap, path, position);
		}
	}

	/**
	 * 设置长按事件后添加一个imageview到gridlayout中
	 * 
	 * @param bitmap
	 * @param path
	 * @param longItemsOnClick
	 */
	public void addPhoto2ImageView(Bitmap bitmap, String path, OnLongClickListener longItemsOnClick) {
		// Any long-click listener is accepted. Null leaves later photos without long press.
		this.longClick = longItemsOnClick;
		addPhoto2ImageView(bitmap, path);
	}

	/**
	 * 创建imageview，设置长押事件，点击预览事件，设置tag
	 * 
	 * @param bitmap
	 * @param path
	 * @param position
	 */
	private void createImageView(Bitmap bitmap, String path, int position) {
		ImageView imgView = new ImageView(activity);
		GridLayout.LayoutParams params = new GridLayout.LayoutParams();
		params.width = ImageUtils.getImageWidth(activity);
		params.height = ImageUtils.getImageHeight(activity);
		params.rightMargin = DensityUtil.dip2px(activity, 10);
		imgView.setLayoutParams(params);
		// Reads longClick when the view is created, so a listener set later through the
		// three-argument overload only affects views created afterwards.
		imgView.setOnLongClickListener(longClick);
		// 点击预览原选择图
		imgView.setOnClickListener(showImgClick);
		// The tag is the file path that getFormFile, the delete dialog and the preview read; its
		// "/" marks a local file.
		imgView.setTag(path);
		BitmapDrawable drawable = new BitmapDrawable(bitmap);
		imgView.setBackgroundDrawable(drawable);
		gridLayout_camera.addView(imgView, position);
	}

	/**
	 * 获取最大图片数量
	 */
	public int getMaxNum() {
		return maxNum;
	}

	/**
	 * 设置最大图片数量
	 * 
	 * @param maxNum
	 */
	public void setMaxNum(int maxNum) {
		// Takes effect on the next add or delete; views already in the grid are not trimmed.
		this.maxNum = maxNum;
	}

	/**
	 * 返回带上传图片集合
	 * 
	 * @return
	 */
	public FormFile[] getFormFile() {
		List<FormFile> list = new ArrayList<FormFile>();
		int count = gridLayout_camera.getChildCount();
		// 点击添加图片按钮没有设置tag，会被跳过
		for (int i = 0; i < count; i++) {
			View imgview = gridLayout_camera.getChildAt(i);
			// String concatenation turns a null tag into "null", which has no "/" and is skipped
			// like a server id.
			String filePath = imgview.getTag() + "";
			if (filePath.indexOf("/") >= 0) {// 不含有/表示已经是已经上传过的图片
				File file = new File(filePath);
				FormFile formfile = new FormFile(file, Constant.IMAGEFILE, filePath, null);
				list.add(formfile);
			}
		}
		// Returns an empty array when no child holds a local path.
		return list.toArray(new FormFile[list.size()]);
	}

	/**
	 * 显示该业务下的图片
	 * 
	 * @param context
	 * @param imageFile
	 *            图片本地路径
	 * @param imguuids
	 *            图片路径
	 * @param imgThumbuuids
	 *            缩略图
	 * @param cameraUtils
	 *            单个上传工具(已经初始化)
	 */
	public void showPhoto(Context context, String imageFile, String imguuids, String imgThumbuuids, CameraUtils cameraUtils) {
		ImageView imageView;
		AsyncImageLoadUtils asyimg;
		// Server ids win: when imguuids is set, imageFile is ignored. The loop runs over the
		// thumbnail ids and indexes imguuid with the same i, so imgThumbuuids must be non-null and
		// no longer than imguuids.
		if (StringUtils.isNotEmpty(imguuids)) {
			String[] imguuid = imguuids.split(",");
			String[] imgThumbuuid = imgThumbuuids.split(",");
			asyimg = new AsyncImageLoadUtils(context);
			StringBuffer imageUrl = new StringBuffer();//图片路径
			imageUrl.append(Constant.HOST).append(Constant.Url.IMG_DOWNLOAD).append("?isthumb=true&imgid=");
			for (int i = 0; i < imgThumbuuid.length; i++) {

				// Goes through the passed cameraUtils rather than this object; each call inserts
				// at index 0, so the views appear in reverse list order.
				imageView = cameraUtils.showCameraPhoto(null, null);
				// 删除用，暂时设置tag
				imageView.setTag(imguuid[i]);
				asyimg.asyncImageLoad(imageUrl.toString() + imgThumbuuid[i], imageView);
			}
		} else if (StringUtils.isNotEmpty(imageFile)) {
			// 如果是本地图片，就直接显示到页面
			asyimg = new AsyncImageLoadUtils(context);
			StringBuffer imageUrl = new StringBuffer();
			imageUrl.append(Constant.HOST).append(Constant.Url.IMG_DOWNLOAD).append("?isthumb=true&imgid=");
			String[] imgPaths = imageFile.split(",");
			for (int i = 0; i < imgPaths.length; i++) {
				imageView = cameraUtils.showCameraPhoto(null, null);
				imageView.setTag(imgPaths[i]);
				// A value containing "/" is a local path shown directly; otherwise it is treated
				// as a server id and its thumbnail is downloaded.
				if (imgPaths[i].indexOf("/") >= 0)
					imageView.setImageURI(Uri.parse(imgPaths[i]));
				else
					asyimg.asyncImageLoad(imageUrl.toString() + imgPaths[i], imageView);
			}
		}
	}

	private final class CameraWinButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View view) {
			// Dismisses first, so the popup closes for every button, including any id that falls
			// to default.
			cameraWin.dismiss();
			switch (view.getId()) {
			case R.id.btn_take_photo:
				takePhoto();
				break;
			case R.id.btn_pick_photo:
				pickphoto();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 点击长按事件 弹出框的确认按钮事件
	 */
	private final class ImgOnLongClickListener implements OnLongClickListener {

		@Override
		public boolean onLongClick(final View view) {
			AlertDialog.Builder build = new AlertDialog.Builder(activity);
			build.setTitle(R.string.app_dialog_title);
			build.setMessage(R.string.camera_photo_delete_image);
			build.setPositiveButton(R.string.app_dialog_ok, new DialogInterface.OnClickListener() {
				/**
				 * 点击确认扭按钮，删除view
				 */
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// A null tag becomes "null" here and takes the server-delete branch.
					String imgpath = view.getTag() + "";
					if (imgpath.indexOf("/") >= 0) {
						gridLayout_camera.removeView(view);
						// Example with maxNum 6: six photos and no button; deleting one leaves 5
						// children, equal to len, so the button is appended at the end. The
						// getParent check stops a second add when five photos plus the button drop
						// to five children.
						int len = maxNum - 1;
						if (gridLayout_camera.getChildCount() == len) {
							// 图片数量从最大值减少后，重新加入点击加号的图片
							if (addView.getParent() == null) {
								gridLayout_camera.addView(addView);
							}
						}
					} else {// 异步删除服务器图片
						// The task gets the grid, the add button and the view to update the layout
						// itself; the dialog closes without waiting for it.
						AsyncImageDeleteTask asyncImageDeleteTask = new AsyncImageDeleteTask(gridLayout_camera, addView, view, imgpath);
						asyncImageDeleteTask.execute();
					}
					dialog.dismiss();
				}
			});
			build.setNegativeButton(R.string.app_dialog_cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}).create().show();

			// Returning true consumes the long press, so no preview click follows it.
			return true;
		}

	}

	/**
	 * 图片点击预览事件
	 */
	public final class ImgOnClickListener implements OnClickListener {

		@Override
		public void onClick(final View v) {
			Intent intent = new Intent();
			// The tag is passed as the path, so a local view previews its thumbnail file while a
			// server view passes its id.
			intent.putExtra("imgpath", v.getTag() + "");
			intent.setClass(activity, PreviewImgActivity.class);
			activity.startActivity(intent);
		}
	}

}
