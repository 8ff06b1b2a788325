package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

/** Loads images of the server into views, off the main thread. */
public final class ImageLoader {
	/**
	 * Shows defaultImage (a Bitmap, if any) until the image at url, scaled to width×height, is
	 * loaded; a side of 0 follows the other one, both 0 keep the image's size.
	 */
	public void loadImage(Context context, String url, final ImageView view, Object defaultImage, final int width, final int height, Object tag, int flags) {
		if (defaultImage instanceof Bitmap)
			view.setImageBitmap((Bitmap) defaultImage);
		view.setTag(url);
		new Thread() {
			public void run() {
				try {
					// Flags 5: url is the id of a picture of the device's album.
					final Bitmap bitmap = scale(flags == 5 ? BitmapFactory.decodeFile(localImagePath(context, url)) : HttpClient.getBitmap(context, url), width, height);
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						public void run() {
							if (url.equals(view.getTag()))
								view.setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/** Loads the image at url into view, with no default image. */
	public void loadImage(Context context, String url, ImageView view, int width, int height, Object tag, int flags) {
		loadImage(context, url, view, null, width, height, tag, flags);
	}

	/** The file of the device's album picture mediaId; null for none. */
	public static String localImagePath(Context context, String mediaId) {
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media.DATA },
				MediaStore.Images.Media._ID + "=?", new String[] { mediaId }, null);
		if (cursor == null)
			return null;
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	private static Bitmap scale(Bitmap bitmap, int width, int height) {
		if (width <= 0 && height <= 0)
			return bitmap;
		if (width <= 0)
			width = Math.max(1, bitmap.getWidth() * height / bitmap.getHeight());
		if (height <= 0)
			height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
