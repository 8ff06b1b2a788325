/*
 * Menu item handler that closes the activity's options menu and returns false, so the click is not
 * reported as consumed.
 */
package unnamed;

import android.view.MenuItem;

import cn.zhui.client3232335.view.ContentShowView;

public final class ContentCloseMenuListener implements MenuItem.OnMenuItemClickListener
{

	private ContentShowView contentView;

	public ContentCloseMenuListener(ContentShowView contentView)
	{
		this.contentView = contentView;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item)
	{
		contentView.context.closeOptionsMenu();
		return false;
	}
}
