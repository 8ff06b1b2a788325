/*
 * Opens the share screen, passing the captured action item as the "ActionItem" extra and the page
 * title as "Title". Item and page are fixed when the listener is built, so it keeps sharing that
 * same page.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3232335.ShareActivity;
import cn.zhui.client3232335.view.ContentShowView;

public final class ContentShareClickListener implements View.OnClickListener
{

	private ActionItem item;
	private HtmlPage shareInfo;
	private ContentShowView contentView;

	public ContentShareClickListener(ContentShowView contentView, ActionItem item, HtmlPage shareInfo)
	{
		this.contentView = contentView;
		this.item = item;
		this.shareInfo = shareInfo;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(contentView.context, ShareActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("Title", shareInfo.title);
		contentView.context.startActivity(intent);
	}
}
