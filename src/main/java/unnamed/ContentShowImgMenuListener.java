/*
 * Toggles whether pictures are shown, stored as 1 or 0, updates the menu title to match, and
 * reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.ContentShowView;

public final class ContentShowImgMenuListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView contentView;

	public ContentShowImgMenuListener(ContentShowView contentView)
	{
		this.contentView = contentView;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item)
	{
		SharedPreferences sp = contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = sp.edit();
		// A missing value counts as 1 (shown), so the first click stores 0 and the title then
		// offers showing images again.
		int ShowImg = (sp.getInt("ShowImg", 1) + 1) % 2;
		editor.putInt("ShowImg", ShowImg);
		editor.commit();
		item.setTitle(ShowImg == 0 ? contentView.context.getString(R.string.HtmlShow_Action_ShowImg) : contentView.context.getString(R.string.HtmlShow_Action_NotShowImg));
		contentView.CurrentPage = 1;
		new Thread(contentView.loadContent).start();
		return false;
	}
}
