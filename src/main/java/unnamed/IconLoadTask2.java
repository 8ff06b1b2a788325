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

	protected final Object doInBackground(Object[] paramArrayOfObject) {
		return loadIcon((String[]) paramArrayOfObject);
	}

	protected final void onPostExecute(Object paramObject) {
		Bitmap bitmap = (Bitmap) paramObject;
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
	ArrayList items;

	public IconLoadTask2(PhoneGap paramPhoneGap, Context paramContext,
			ImageView paramImageView, ArrayList paramArrayList) {
		this.phoneGap = paramPhoneGap;
		this.context = paramContext;
		this.imageView = paramImageView;
		this.items = paramArrayList;
	}

	private Bitmap loadIcon(String[] arrayOfString) {
		Bitmap localBitmap = null;
		try {
			String str1 = arrayOfString[0];
			String str2 = "ZHUI_ICONCACHE_" + HashUtil.hash(str1) + ".png";

			if (this.phoneGap.getFileStreamPath(str2).exists()) {
				String str3 = this.phoneGap.getFileStreamPath(str2)
						.getAbsolutePath();
				localBitmap = BitmapFactory.decodeFile(str3);
			} else {
				Bitmap localObject1 = HttpClient.getBitmap(this.context, str1);

				int i = localObject1.getHeight();
				int j = localObject1.getWidth();
				int k = this.phoneGap.getWindowManager().getDefaultDisplay()
						.getWidth();
				// scale to 60% of the screen width, keeping the aspect ratio
				int m = k * 60 / 100;
				int n = i * m / j;

				localBitmap = Bitmap.createScaledBitmap(localObject1, m, n,
						true);
				localObject1.recycle();

				FileOutputStream localFileOutputStream = this.phoneGap
						.openFileOutput(str2, 0);
				localBitmap.compress(Bitmap.CompressFormat.PNG, 90,
						localFileOutputStream);
				localFileOutputStream.close();
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}

		return localBitmap;
	}
}
