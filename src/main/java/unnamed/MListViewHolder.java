/*
 * Caches a list row's child views so rebinding a recycled row skips lookups; the list view
 * argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3232335.view.MListView;

public final class MListViewHolder
{

	ImageView icon;
	TextView title;
	TextView sourceText;
	TextView dateText;
	TextView tagText;
	ImageView thumbnail;
	TextView countText;

	MListViewHolder(MListView listView)
	{
	}
}
