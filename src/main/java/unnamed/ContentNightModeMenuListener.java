package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.ContentShowView;

/**
 * Toggles night mode and reloads the content from page 1.
 */
public final class ContentNightModeMenuListener implements MenuItem.OnMenuItemClickListener
{

	private ContentShowView contentView;

	public ContentNightModeMenuListener(ContentShowView contentView)
	{
		this.contentView = contentView;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item)
	{
		SharedPreferences sp = contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		boolean NightMode = sp.getBoolean("NightMode", false);
		editor.putBoolean("NightMode", !NightMode);
		editor.commit();
		// The title offers the mode other than the new state, the negation of the stored value read
		// above: with night mode now on, it offers the standard mode.
		item.setTitle(!NightMode ? contentView.context.getString(R.string.HtmlShow_Action_UseStandardMode) : contentView.context.getString(R.string.HtmlShow_Action_UseNightMode));
		contentView.CurrentPage = 1;
		new Thread(contentView.loadContent).start();
		return false;
	}
}
