/*
 * Binds comment rows for the comment list view from a list shared with that view, reusing each
 * row's views through a view holder stored as the row's tag. Each bind shows or hides the avatar,
 * name, VIP icon, time, text and pictures by the data present. It picks the reply icon or the
 * report button by the list's action type and attaches new click listeners.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.component.LayoutImageView;
import cn.zhui.client3232335.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListAdapter extends BaseCommentAdapter {
	final WeShopCommentListView view;
	
	BaseActivity activity;
	
	/**
	 * The same list object the view fills, so its changes appear after notifyDataSetChanged.
	 */
	ArrayList items;
	private LayoutInflater inflater;
	/**
	 * Computed once from 40 by HashUtil.dpToPx and used as both the width and the height of each
	 * avatar.
	 */
	private int avatarSize;

	public CommentListAdapter(WeShopCommentListView view,
			BaseActivity activity, CommentListConfig config,
			ArrayList items) {
		super(activity, config, items);
		this.view = view;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.items = items;
		this.avatarSize = HashUtil.dpToPx(activity, 40.0F);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getItemView(int position, View convertView, ViewGroup parent) {
		WeShopCommentViewHolder holder;
		
		CommentItem item = (CommentItem) this.items.get(position);
		// Only a non-null item with a non-null avatarUrl is bound; otherwise convertView is
		// returned untouched.
		if ((item != null) && (item.avatarUrl != null)) {
			// A recycled row is reused only if it carries a holder tag. Otherwise a row is
			// inflated and its views are looked up once.
			if ((convertView != null) && (convertView.getTag() != null)) {
				holder = (WeShopCommentViewHolder) convertView.getTag();
			} else {
				convertView = this.inflater.inflate(R.layout.bd_comment_item, null);
				holder = new WeShopCommentViewHolder(this.view); 
				holder.avatarView = ((ImageView) convertView.findViewById(R.id.bd_comment_avatar));
				holder.nameView = ((TextView) convertView.findViewById(R.id.bd_comment_name));
				holder.vipIconView = ((ImageView) convertView.findViewById(R.id.bd_comment_vip));
				holder.timeView = ((TextView) convertView.findViewById(R.id.bd_comment_time));
				holder.contentView = ((TextView) convertView.findViewById(R.id.bd_comment_content));
				holder.replyIcon = ((ImageView) convertView.findViewById(R.id.bd_comment_reply));
				holder.countView = ((TextView) convertView.findViewById(R.id.bd_comment_count));
				holder.picGridView = ((LayoutImageView) convertView.findViewById(R.id.bd_comment_photos));
				holder.reportText = ((TextView) convertView.findViewById(R.id.bd_comment_report_text));
				holder.reportButton = ((LinearLayout) convertView.findViewById(R.id.bd_comment_report));
				convertView.setTag(holder);
			}
			// Approvals show the report button with its count, such as "<label> 5", and hide the
			// reply icon. Other types do the reverse.
			if (WeShopCommentListView.getActionItem(view).actionType == ActionLauncher.WESHOP_COMMENT_APPROVALS) {
				holder.reportButton.setVisibility(View.VISIBLE);
				holder.replyIcon.setVisibility(View.GONE);
				holder.reportText.setText(this.activity.getResources().getString(
						R.string.bd_comment_report_button)
						+ " " + item.approvalCount);
			} else {
				holder.replyIcon.setVisibility(View.VISIBLE);
				holder.reportButton.setVisibility(View.GONE);
			}
			// A null or empty imageUrls hides the picture grid; otherwise the grid gets every URL.
			if ((item.imageUrls == null) || (item.imageUrls.size() <= 0)) {
				holder.picGridView.setVisibility(View.GONE);
			} else {
				holder.picGridView.setVisibility(View.VISIBLE);
				holder.picGridView.setImageResource(this.activity,
						item.imageUrls);
			}
			// An empty avatarUrl hides the avatar. Otherwise it loads from ApiClient.getImageUrl
			// at avatarSize by avatarSize, with activity.defaultImage also passed.
			if (!item.avatarUrl.equals("")) {
				holder.avatarView.setVisibility(View.VISIBLE);
				this.activity.imageLoader
						.loadImage(
								this.activity,
								ApiClient.getImageUrl(this.activity,
										item.avatarUrl, this.avatarSize,
										this.avatarSize), holder.avatarView,
								this.activity.defaultImage, this.avatarSize,
								this.avatarSize, null, 0);
			} else {
				holder.avatarView.setVisibility(View.GONE);
			}
			// nickname, time and content must be non-null, since equals is called on each of them.
			// An empty string hides the matching view.
			if (!item.nickname.equals("")) {
				holder.nameView.setVisibility(View.VISIBLE);
				holder.nameView.setText(item.nickname);
			} else {
				holder.nameView.setVisibility(View.GONE);
			}
			// vipLevel 0 hides the badge, 1 shows bd_comment_vip_small_common, and any other value
			// shows bd_comment_vip_small_almighty.
			if (item.vipLevel != 0) {
				holder.vipIconView.setVisibility(View.VISIBLE);
				if (item.vipLevel == 1)
					holder.vipIconView
							.setImageResource(R.drawable.bd_comment_vip_small_common);
				else
					holder.vipIconView
							.setImageResource(R.drawable.bd_comment_vip_small_almighty);
			} else {
				holder.vipIconView.setVisibility(View.GONE);
			}
			if (!item.time.equals("")) {
				holder.timeView.setVisibility(View.VISIBLE);
				holder.timeView.setText(item.time);
			} else {
				holder.timeView.setVisibility(View.GONE);
			}
			if (!item.content.equals("")) {
				holder.contentView.setVisibility(View.VISIBLE);
				holder.contentView.setText(item.content);
			} else {
				holder.contentView.setVisibility(View.GONE);
			}
			// Only approvable items show the count view and get an approval listener bound to this
			// position.
			if (item.canApprove) {
				holder.countView.setVisibility(View.VISIBLE);
				holder.countView
						.setOnClickListener(new CommentApprovalClickListener(
								this, item, position));
			} else {
				holder.countView.setVisibility(View.GONE);
			}
			// Listeners are rebuilt on every bind, so a recycled row acts on its current item. The
			// reply and report listeners are set even while their views are hidden.
			holder.replyIcon.setOnClickListener(new CommentReplyClickListener(
					this, item, position));
			// The report listener keeps the holder, so a later approval success can rewrite
			// reportText in place.
			holder.reportButton
					.setOnClickListener(new CommentReportClickListener(this,
							item, holder));
			holder.avatarView.setOnClickListener(new CommentUserClickListener(
					this, item));
		}
		return convertView;
	}
}
