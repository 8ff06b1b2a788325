/*
 * Builds the rows of WeShopFriendDynamicView's list by overriding getItemView of
 * BaseCommentAdapter, and takes the count and the rows from its own items. Two view types make the
 * list recycle a pictures row only into a pictures row, and a status row only into a status row.
 * Each kind keeps its child views in its own holder, stored as the row's tag. bind fills the
 * avatar, name, title, time and content that both kinds share, and each branch then adds its own
 * pictures or status.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.component.LayoutImageView;
import cn.zhui.client3232335.component.RoundImageView;
import cn.zhui.client3232335.view.WeShopFriendDynamicView;

/**
 * The rows of the friend dynamics: an entry with pictures shows them in a grid, any other one its
 * status text.
 */
public final class FriendDynamicAdapter extends BaseCommentAdapter {
	/**
	 * The list needs view types from 0 to getViewTypeCount() - 1, so these values must stay 0 and
	 * 1.
	 */
	private static final int PICTURES = 0;
	private static final int STATUS = 1;

	final WeShopFriendDynamicView view;
	private final BaseActivity activity;
	private final LayoutInflater inflater;
	/** The entries shown; the loaders point it at the view's list. */
	List items;

	public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, CommentListConfig config, List items) {
		super(activity, config, items);
		this.view = view;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		FriendDynamicItem item = (FriendDynamicItem) items.get(position);
		// A row shows pictures only when it has an extra with an image. An item with no extra, or
		// an extra without an image, becomes a status row.
		return item.extra != null && item.extra.image != null ? PICTURES : STATUS;
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		FriendDynamicItem item = (FriendDynamicItem) items.get(position);
		// The view type picks both the layout and the holder class, so the cast of a recycled
		// row's tag matches what that layout stored.
		if (getItemViewType(position) == PICTURES) {
			FriendDynamicHolderA holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.friend_dynamic_pictures_item, parent, false);
				holder = new FriendDynamicHolderA(view);
				holder.avatar = (RoundImageView) convertView.findViewById(R.id.dynamic_avatar);
				holder.nameView = (TextView) convertView.findViewById(R.id.dynamic_name);
				holder.titleView = (TextView) convertView.findViewById(R.id.dynamic_title);
				holder.timeView = (TextView) convertView.findViewById(R.id.dynamic_time);
				holder.contentView = (TextView) convertView.findViewById(R.id.dynamic_content);
				holder.firstRow = (LinearLayout) convertView.findViewById(R.id.dynamic_first_row);
				holder.secondRow = (LinearLayout) convertView.findViewById(R.id.dynamic_second_row);
				holder.actionIcon = (ImageView) convertView.findViewById(R.id.dynamic_action_icon);
				holder.pictures = (LayoutImageView) convertView.findViewById(R.id.dynamic_pictures);
				convertView.setTag(holder);
			} else {
				holder = (FriendDynamicHolderA) convertView.getTag();
			}
			bind(item, holder.avatar, holder.nameView, holder.titleView, holder.timeView, holder.contentView);
			// The PICTURES type guarantees item.extra.image is not null here.
			holder.pictures.setImageResource(activity, item.extra.image);
		} else {
			FriendDynamicHolderB holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.friend_dynamic_status_item, parent, false);
				holder = new FriendDynamicHolderB(view);
				holder.avatar = (RoundImageView) convertView.findViewById(R.id.dynamic_avatar);
				holder.nameView = (TextView) convertView.findViewById(R.id.dynamic_name);
				holder.titleView = (TextView) convertView.findViewById(R.id.dynamic_title);
				holder.timeView = (TextView) convertView.findViewById(R.id.dynamic_time);
				holder.contentView = (TextView) convertView.findViewById(R.id.dynamic_content);
				holder.firstRow = (LinearLayout) convertView.findViewById(R.id.dynamic_first_row);
				holder.secondRow = (LinearLayout) convertView.findViewById(R.id.dynamic_second_row);
				holder.actionIcon = (ImageView) convertView.findViewById(R.id.dynamic_action_icon);
				holder.statusView = (TextView) convertView.findViewById(R.id.dynamic_status);
				convertView.setTag(holder);
			} else {
				holder = (FriendDynamicHolderB) convertView.getTag();
			}
			bind(item, holder.avatar, holder.nameView, holder.titleView, holder.timeView, holder.contentView);
			// An item without an extra gets an empty status, which the next lines hide.
			String status = item.extra != null ? item.extra.status : "";
			holder.statusView.setText(status);
			// GONE rather than INVISIBLE, so an empty status takes no height in the row.
			holder.statusView.setVisibility(status.length() > 0 ? View.VISIBLE : View.GONE);
		}
		return convertView;
	}

	/** Fills the parts that both kinds of row have. */
	private void bind(FriendDynamicItem item, ImageView avatar, TextView name, TextView title, TextView time, TextView content) {
		// The same size goes to the image URL's width and height and to the loader, so the avatar
		// is requested square.
		int size = HashUtil.dpToPx(activity, 40);
		// An empty URL skips the loader and sets the default bitmap directly. A recycled row needs
		// this reset, or it would keep the avatar of the user it showed before.
		if (item.avatarUrl.length() > 0)
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.avatarUrl, size, size), avatar,
					activity.defaultImage, size, size, null, 0);
		else
			avatar.setImageBitmap(activity.defaultImage);
		name.setText(item.userName);
		title.setText(item.title);
		// A null date clears the field, so a recycled row shows no stale time.
		time.setText(item.date != null ? item.date.format() : "");
		content.setText(item.content);
		// Empty content hides its line, as the status line does in the status branch.
		content.setVisibility(item.content.length() > 0 ? View.VISIBLE : View.GONE);
	}
}
