/*
 * Loads the advertisement image off the UI thread, either from a private cache file for the URL or
 * by downloading, scaling and caching it. On the UI thread it shows the bitmap, adds a click
 * handler for display type 0 and marks the advertisement loaded. In every case it then counts down
 * the load latch that the startup sequence awaits.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3232335.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

final public class IconLoadTask2 extends AsyncTask {
	final PhoneGap phoneGap;

	protected final Object doInBackground(Object[] args) {
		return loadIcon((String[]) args);
	}

	/**
	 * A null result, which any loading failure produces, leaves the loaded flag unset, so the
	 * startup sequence schedules no display timer.
	 */
	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		if (bitmap != null) {
			this.imageView.setImageBitmap(bitmap);
			if (this.phoneGap.advConfig.displayType == 0) {
				this.imageView
						.setOnClickListener(new AdvClickListener(this));
			}
			PhoneGap.setAdvLoaded(this.phoneGap, true);
		}

		PhoneGap.getAdvLoadLatch().countDown();
	}

	private Context context;
	private ImageView imageView;
	/**
	 * Read by the click listener, which launches only element 0.
	 */
	ArrayList items;

	public IconLoadTask2(PhoneGap phoneGap, Context context,
			ImageView imageView, ArrayList items) {
		this.phoneGap = phoneGap;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	private Bitmap loadIcon(String[] urls) {
		Bitmap bitmap = null;
		try {
			String url = urls[0];
			// The cache name joins a fixed prefix with a hash of the URL, so the same URL reads
			// back the same file on later runs.
			String fileName = "ZHUI_ICONCACHE_" + HashUtil.hash(url) + ".png";

			// A cached file is decoded as stored; it was already scaled when it was written.
			if (this.phoneGap.getFileStreamPath(fileName).exists()) {
				String path = this.phoneGap.getFileStreamPath(fileName)
						.getAbsolutePath();
				bitmap = BitmapFactory.decodeFile(path);
			} else {
				Bitmap downloaded = HttpClient.getBitmap(this.context, url);

				int height = downloaded.getHeight();
				int width = downloaded.getWidth();
				int screenWidth = this.phoneGap.getWindowManager().getDefaultDisplay()
						.getWidth();
				// scale to 60% of the screen width, keeping the aspect ratio
				int scaledWidth = screenWidth * 60 / 100;
				// Height keeps the aspect ratio. For example, a 500x250 image on a 720-pixel
				// screen gives width 432 and height 250*432/500 = 216.
				int scaledHeight = height * scaledWidth / width;

				bitmap = Bitmap.createScaledBitmap(downloaded, scaledWidth, scaledHeight,
						true);
				downloaded.recycle();

				FileOutputStream out = this.phoneGap
						.openFileOutput(fileName, Context.MODE_PRIVATE);
				// PNG is lossless, so the quality value 90 has no effect on the saved file.
				bitmap.compress(Bitmap.CompressFormat.PNG, 90,
						out);
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bitmap;
	}
}
