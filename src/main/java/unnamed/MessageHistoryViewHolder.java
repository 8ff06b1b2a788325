/*
 * Caches one history row's avatar, time, content and thumbnail views and is stored as the row's
 * tag; the constructor argument is unused.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3232335.view.WeShopMessageHistroyListView;

public final class MessageHistoryViewHolder
{
	ImageView avatarView;
	TextView timeView;
	TextView contentView;
	ImageView thumbView;

	MessageHistoryViewHolder(WeShopMessageHistroyListView listView) {}
}
