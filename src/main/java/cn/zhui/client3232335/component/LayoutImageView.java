/*
 * Lays out one horizontal row of image views, one per given path, each loaded from the server at a
 * fixed square size.
 */
package cn.zhui.client3232335.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.ApiClient;
import unnamed.HashUtil;
import unnamed.ImageLoader;

/** A row of small square pictures. */
public class LayoutImageView extends LinearLayout {
	private final ImageLoader imageLoader = new ImageLoader();

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	/** Shows the pictures at paths, in place of those shown before. */
	public void setImageResource(Context context, ArrayList<String> paths) {
		// Clearing first makes each call replace the row rather than add to it.
		removeAllViews();
		// The 60 dp side, in pixels, sets the cell size and is also passed to the image URL and
		// the loader.
		int size = HashUtil.dpToPx(context, 60);
		for (String path : paths) {
			ImageView image = new ImageView(context);
			LayoutParams params = new LayoutParams(size, size);
			params.rightMargin = 4;
			addView(image, params);
			imageLoader.loadImage(context, ApiClient.getImageUrl(context, path, size, size), image, null, size, size, null, 0);
		}
	}
}
