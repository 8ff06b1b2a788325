package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/** Loads the image at url and shows it in the image view that leads view (a module page's body), whose background stays. */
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
			((ImageView) ((ViewGroup) view).getChildAt(0)).setImageBitmap((Bitmap) bitmap);
	}
}
