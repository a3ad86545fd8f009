/*
 * Shows one image full screen. A value containing "/" is decoded locally at about screen size; any
 * other value is treated as a server image ID and loaded in the background from the full-size
 * download URL.
 */
package com.zensalio.judicialzjm.common;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.zensalio.app.utils.AsyncImageLoadUtils;
import com.zensalio.app.utils.ImageUtils;
import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.constant.Constant;

/**
 * 图片预览：imgpath 含 "/" 为本地文件，否则为服务器图片id
 */
public class PreviewImgActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preview_img);
		ImageView imageView = (ImageView) findViewById(R.id.preview_img);
		String imgpath = getIntent().getStringExtra("imgpath");
		if (imgpath.indexOf("/") >= 0) {
			DisplayMetrics dm = getResources().getDisplayMetrics();
			// Sampling keeps both sides at least screen size: a 4000x3000 file on a 1080x1920
			// screen stays at sample 1, because 3000/2 = 1500 < 1920.
			imageView.setImageBitmap(ImageUtils.loadImgThumbnail(imgpath, dm.widthPixels, dm.heightPixels));
		} else {
			String url = Constant.HOST + Constant.Url.IMG_DOWNLOAD + "?isthumb=false&imgid=" + imgpath;
			new AsyncImageLoadUtils(this).asyncImageLoad(url, imageView);
		}
	}
}
