/*
 * Builds a bare image view as the whole content and loads the source's image into it as a square
 * sized from the screen width, keeping the source id so code outside the class can read it.
 */
package cn.zhui.client3232335;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ApiClient;
import unnamed.ImageLoader;
import unnamed.ImageViewDialogClickListener;

/** A dialog with the image of a source (extra "SourceID"); a tap opens the source in the image viewer. */
public class ImageViewDialogActivity extends Activity {
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sourceId = getIntent().getStringExtra("SourceID");
		ImageView image = new ImageView(this);
		image.setOnClickListener(new ImageViewDialogClickListener(this));
		setContentView(image);
		// Multiplying before dividing keeps integer precision: a 1080 px wide screen gives
		// 1080*80/100 = 864 px per side, and 1079 px gives 863.
		int size = getResources().getDisplayMetrics().widthPixels * 80 / 100;
		new ImageLoader().loadImage(this, ApiClient.getImageUrl(this, "/media/SourceImage.png?SourceID=" + Uri.encode(sourceId), size, size),
				image, null, size, size, null, 0);
	}

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}
}
