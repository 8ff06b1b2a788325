package cn.zhui.client3232335;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Gallery;
import android.widget.PopupWindow;
import android.widget.TextView;

import unnamed.AlbumAdapter;
import unnamed.AlbumLayout;
import unnamed.ImageLoader;

/** A gallery of the pictures passed as "piclist", with a counter of the one selected. */
public class AlbumActivity extends Activity {
	public int imageWidth;
	public int imageHeight;
	public Bitmap defaultImage;
	public final ImageLoader imageLoader = new ImageLoader();
	/** A layer over the pictures that takes touches only while the first one is selected. */
	public PopupWindow touchLayer;
	private String[] paths;
	private Gallery gallery;
	private TextView counter;
	private AlbumAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageWidth = getResources().getDisplayMetrics().widthPixels;
		imageHeight = imageWidth * 3 / 4;
		touchLayer = new PopupWindow(this);
		setContentView(new AlbumLayout(this, this));
	}

	/** Selects the picture at path (the first for null) and titles the screen (unchanged for null). */
	public void initPictures(String path, String title) {
		int position = 0;
		for (int i = 0; path != null && i < paths.length; i++)
			if (paths[i].equals(path))
				position = i;
		gallery.setSelection(position);
		if (title != null)
			setTitle(title);
	}

	public static void setPaths(AlbumActivity activity, String[] paths) {
		activity.paths = paths;
	}

	public static String[] getPaths(AlbumActivity activity) {
		return activity.paths;
	}

	public static void setGallery(AlbumActivity activity, Gallery gallery) {
		activity.gallery = gallery;
	}

	public static Gallery getGallery(AlbumActivity activity) {
		return activity.gallery;
	}

	public static void setCounter(AlbumActivity activity, TextView counter) {
		activity.counter = counter;
	}

	public static TextView getCounter(AlbumActivity activity) {
		return activity.counter;
	}

	public static void setAdapter(AlbumActivity activity, AlbumAdapter adapter) {
		activity.adapter = adapter;
	}

	public static AlbumAdapter getAdapter(AlbumActivity activity) {
		return activity.adapter;
	}
}
