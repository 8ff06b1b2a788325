package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/** Loads images of the server into views, off the main thread. */
public final class ImageLoader {
	/** Shows the image at url, scaled to width×height, once it is loaded. */
	public void loadImage(Context context, String url, ImageView view, int width, int height, Object tag, int flags) {
		loadImage(context, url, view, null, width, height, tag, flags);
	}

	/** Shows defaultImage (a Bitmap, if any) until the image at url, scaled to width×height, is loaded. */
	public void loadImage(Context context, String url, final ImageView view, Object defaultImage, final int width, final int height, Object tag, int flags) {
		if (defaultImage instanceof Bitmap)
			view.setImageBitmap((Bitmap) defaultImage);
		view.setTag(url);
		new Thread() {
			public void run() {
				try {
					final Bitmap bitmap = Bitmap.createScaledBitmap(HttpClient.getBitmap(context, url), width, height, true);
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
}
