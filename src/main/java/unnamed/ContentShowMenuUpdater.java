/*
 * Stores a Menu in the content view and reloads it, passing true only when OrgURL is non-empty.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client3232335.view.ContentShowView;

public class ContentShowMenuUpdater {
	public final ContentShowView contentView;

	public ContentShowMenuUpdater(ContentShowView contentView) {
		this.contentView = contentView;
	}

	public void updateMenu(Menu menu) {
		contentView.mMenu = menu;

		// OrgURL must not be null here, because equals is called on it.
		contentView.reloadMenu(!contentView.OrgURL.equals(""));
	}
}
