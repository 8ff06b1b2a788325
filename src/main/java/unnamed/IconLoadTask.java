/*
 * Loads the floating icon in the background, from a private cache file keyed by a hash of the URL
 * or else by download, and shows it in the image view. onPostExecute counts down the activity's
 * icon latch whether or not a bitmap arrived, so anything waiting on it is released even on
 * failure.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3232335.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask
{
    ArrayList items;
    private Context context;
    private ImageView imageView;
    final HtmlModeActivity activity;
	public IconLoadTask(HtmlModeActivity activity,final Context context,final ImageView imageView,final ArrayList items)
	{
        this.activity=activity;
		this.context=context;
		this.imageView=imageView;
		this.items=items;
	}
    @Override
	protected final Object doInBackground(Object[] args)
	{
        // Only the first argument is used, as the icon URL.
        return loadIcon((String[]) args);
	}
	
	//此方法在doInBackground执行完成后调用
    @Override
	protected final void onPostExecute(Object result)
	{
        Bitmap bitmap=(Bitmap) result;
        if (bitmap!=null)
		{
			//设置图标View
			imageView.setImageBitmap(bitmap);
            //绑定点击打开第一项目标界面的动作
			if (activity.pageConfig.displayType==0)
			{
				imageView.setOnClickListener(new IconClickListener(this));
			}

            HtmlModeActivity.setIconLoaded(activity,true);
            
		}
        HtmlModeActivity.getIconLatch().countDown();  
	}

    private Bitmap loadIcon(String... urls)
	{
		Bitmap bitmap=null;
		try
		{
			String url=urls[0];
            String fileName = "ZHUI_ICONCACHE_" + HashUtil.hash(url) + ".png";
            if (activity.getFileStreamPath(fileName).exists())
			{
				bitmap=BitmapFactory.decodeFile(activity.getFileStreamPath(fileName).getAbsolutePath());
			}		
			else
			{
                Bitmap tempBm=HttpClient.getBitmap(context,url);
				int height=tempBm.getHeight();
				int width=tempBm.getWidth();
                // A download is scaled to 60% of the screen width with its aspect ratio kept,
                // using integer math: on a 1080-wide screen a 400x200 image becomes 648 wide and
                // 200*648/400 = 324 high.
                int displayWidth=activity.getWindowManager().getDefaultDisplay().getWidth()*60/100;
                int displayHeight=height*displayWidth/width;
                bitmap=Bitmap.createScaledBitmap(tempBm, displayWidth, displayHeight, true);
				tempBm.recycle();
                FileOutputStream fos = activity.openFileOutput(fileName, Context.MODE_PRIVATE);
				// The scaled bitmap is what gets cached, so later cache hits skip the scaling. PNG
				// is lossless, so the quality value 90 has no effect.
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.close();
			}
		}
		catch (Exception e)
		{
			// Any exception is printed and bitmap is returned as it stands: null if the download
			// failed, but the scaled image if only writing the cache failed.
			e.printStackTrace();
		}
		return bitmap;
	}
}
