/*
 * WebViewClient for the image viewer that shows a long toast when a page fails to load.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client3232335.ImageViewerActivity;
import cn.zhui.client3232335.R;

public final class ViewerWebClient extends WebViewClient
{
	private ImageViewerActivity activity;
    public ViewerWebClient(ImageViewerActivity activity)
    {
        this.activity=activity;
    }
    @Override
	public final void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl)
	{
		// The toast joins the network-exception text with the WebView's own error description.
		Toast.makeText(activity, activity.getString(R.string.network_exception)+": "+description, Toast.LENGTH_LONG).show();
	}

    @Override
	public final void onPageFinished(WebView view, String url)
	{
		// Only the base class is called here, so page completion adds no behavior.
		super.onPageFinished(view, url);
    }
}
