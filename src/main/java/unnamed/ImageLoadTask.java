package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/** Loads the image at url and shows it as the background of view. */
public final class ImageLoadTask extends AsyncTask {
	private Context context;
	private View view;
	private String url;

	public ImageLoadTask(Context context, View view, String url) {
		this.context = context;
		this.view = view;
		this.url = url;
	}

	@Override
	protected Object doInBackground(Object[] args) {
		try {
			return HttpClient.getBitmap(context, url);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object bitmap) {
		if (bitmap != null)
			view.setBackground(new BitmapDrawable(context.getResources(), (Bitmap) bitmap));
	}
}
