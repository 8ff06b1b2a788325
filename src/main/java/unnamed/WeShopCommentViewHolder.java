/*
 * Plain holder of package-private view references for one comment entry of a
 * WeShopCommentListView. Every field starts null because the constructor ignores its argument, so
 * whoever builds it must fill them in.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3232335.component.LayoutImageView;
import cn.zhui.client3232335.view.WeShopCommentListView;

public final class WeShopCommentViewHolder
{
	LinearLayout reportButton;
	TextView nameView;
	ImageView vipIconView;
	TextView timeView;
	TextView contentView;
	TextView reportText;
	TextView countView;
	ImageView replyIcon;

	LayoutImageView picGridView;
	ImageView avatarView;

	WeShopCommentViewHolder(WeShopCommentListView view)
	{
	}
}
