/*
 * Opens the view's current web address in whatever app handles a VIEW intent, doing nothing when
 * no address is known; returns false so the click is not consumed.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.zhui.client3232335.view.ContentShowView;

public final class ContentOpenInBrowserListener implements MenuItem.OnMenuItemClickListener
{

	private ContentShowView contentView;

	public ContentOpenInBrowserListener(ContentShowView contentView)
	{
		this.contentView = contentView;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item)
	{
		if (contentView.webUrl != null)
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(contentView.webUrl));
			contentView.context.startActivity(intent);
		}
		return false;
	}
}
