/*
 * Toggles the stored no-optimize setting between 0 and 1, updates the menu title to offer the
 * opposite choice, and reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.ContentShowView;

public final class ContentNoOptimizeMenuListener implements MenuItem.OnMenuItemClickListener
{

	private ContentShowView contentView;

	public ContentNoOptimizeMenuListener(ContentShowView contentView)
	{
		this.contentView = contentView;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item)
	{
		SharedPreferences sp = contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = sp.edit();
		// Flips 0 to 1 and 1 to 0; a missing value counts as 0, so the first click stores 1.
		int noOptimize = (sp.getInt("NoOptimize", 0) + 1) % 2;
		editor.putInt("NoOptimize", noOptimize);
		editor.commit();
		item.setTitle(noOptimize == 0 ? contentView.context.getString(R.string.HtmlShow_Action_NoOptimize) : contentView.context.getString(R.string.HtmlShow_Action_ResetOptimize));
		contentView.CurrentPage = 1;
		new Thread(contentView.loadContent).start();

		return false;
	}
}
