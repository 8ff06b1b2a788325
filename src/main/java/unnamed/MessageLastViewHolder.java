/*
 * Caches one latest-messages row's avatar, badge, title, summary and time views and is stored as
 * the row's tag; the constructor argument is unused.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3232335.view.WeShopMessageLastListView;

public final class MessageLastViewHolder
{
	ImageView icon;
	TextView countBadge;
	TextView titleView;
	TextView summaryView;
	TextView timeView;

	MessageLastViewHolder(WeShopMessageLastListView listView) {}
}
