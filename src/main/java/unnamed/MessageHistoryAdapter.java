/*
 * Binds chat history rows to two mirrored layouts, one for the user's own messages and one for the
 * other side's, plus an in-list load-more row. Items come from the shared list that
 * MessageHistoryUpdateTask fills and passes in, and a MessageHistoryItem with messageId 0 marks
 * the load-more row. Each bound row's avatar and product thumbnail get fresh click listeners that
 * hold this adapter, and through it they reach the owning view's product panel and image loader.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

public final class MessageHistoryAdapter extends BaseAdapter
{
	final WeShopMessageHistroyListView listView;
	
	ArrayList items;
	
	private int avatarSize;
	
	private LayoutInflater inflater;
	
	BaseActivity activity;
	/**
	 * These two values are what getItemViewType returns; Android requires them to lie in 0 to
	 * getViewTypeCount() - 1, and keeping the sides apart means a recycled row always has its own
	 * side's layout.
	 */
	private int typeOwn = 0;
	private int typeOther = 1;
	
	public MessageHistoryAdapter(WeShopMessageHistroyListView listView, BaseActivity activity, ArrayList items)
	{
		this.listView = listView;
		this.activity = activity;
		this.items = items;
		inflater = LayoutInflater.from(activity);
		
		// Computed once from 48 through HashUtil.dpToPx and used as both the width and the height
		// of each requested avatar.
		avatarSize = HashUtil.dpToPx(activity, 48.0F);
	}
	
	@Override
	public final int getCount()
	{
		return items.size();
	}
	
	@Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}
	
	@Override
	public final long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public final int getItemViewType(int position)
	{
		return ((MessageHistoryItem) items.get(position)).fromSelf ? typeOwn : typeOther;
	}
	
	@Override
	public final int getViewTypeCount()
	{
		return 2;
	}
	
	@Override
	public final View getView(final int position, View convertView, ViewGroup parent)
	{
		MessageHistoryItem item = (MessageHistoryItem) items.get(position);

		// The load-more row is inflated fresh and never tagged. While a load is running, it shows
		// the loading text and takes no click.
		if (item.messageId == 0L)
		{
			boolean loading = WeShopMessageHistroyListView.isLoading(listView);
			convertView = inflater.inflate(R.layout.main_loadmore, null);
			convertView.findViewById(R.id.load_layout).setVisibility(loading ? View.GONE : View.VISIBLE);
			convertView.findViewById(R.id.failed_layout).setVisibility(View.GONE);
			convertView.findViewById(R.id.nodata_layout).setVisibility(View.GONE);
			convertView.findViewById(R.id.nomore_layout).setVisibility(View.GONE);
			convertView.findViewById(R.id.loading_layout).setVisibility(loading ? View.VISIBLE : View.GONE);
			convertView.findViewById(R.id.data_layout).setVisibility(View.GONE);
			if (!loading)
			{
				convertView.setOnClickListener(new MessageHistoryRefreshClickListener(this));
			}
		}
		else
		{
			MessageHistoryViewHolder holder = null;
			// A row without a tag is the load-more row, which is inflated untagged, so it is never
			// reused for a message and a new layout is inflated instead.
			if (convertView == null || convertView.getTag() == null)
			{
				holder = new MessageHistoryViewHolder(listView);
				
				View rowView = null;
				if (item.fromSelf) {
					rowView = View.inflate(this.activity, R.layout.weshop_messagehistroy_item_right, null);
				} else {
					rowView = View.inflate(this.activity, R.layout.weshop_messagehistroy_item_left, null);
				}
				holder.timeView = ((TextView) rowView.findViewById(R.id.message_time));
				holder.avatarView = ((ImageView) rowView.findViewById(R.id.chat_head_icon));
				rowView.findViewById(2131362311);
				holder.contentView = ((TextView) rowView.findViewById(R.id.message_content));
				rowView.findViewById(2131362313);
				holder.thumbView = ((ImageView) rowView.findViewById(R.id.message_thumb));
				rowView.setTag(holder);
				convertView = rowView;
			}
			else
			{
				holder = (MessageHistoryViewHolder) convertView.getTag();
			}
			// The avatar URL is requested at avatarSize square, with the activity's defaultAvatar
			// passed as the placeholder.
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrl, avatarSize, avatarSize),
					holder.avatarView, activity.defaultAvatar, avatarSize, avatarSize, null, 0);
			// Listeners are replaced on every bind, because a recycled row would otherwise still
			// point at the item it showed before.
			holder.avatarView.setOnClickListener(new MessageHistoryAvatarClickListener(this, item));
			if ((item.title != null) && (!item.title.equals("")))
			{
				holder.contentView.setVisibility(View.VISIBLE);
				// Long text wraps at half the screen width; for example, a 1080-pixel screen gives
				// a 540-pixel limit.
				holder.contentView.setMaxWidth(1 * activity.screenWidth / 2);
				
				holder.contentView.setText(item.title);
			}
			else
			{
				holder.contentView.setVisibility(View.GONE);
			}
			// MessageHistoryUpdateTask blanks the time of a message less than 20 minutes from the
			// one compared before it, so those rows show no time line.
			if (item.time.equals(""))
			{
				holder.timeView.setVisibility(View.GONE);
			}
			else
			{
				holder.timeView.setVisibility(View.VISIBLE);
				holder.timeView.setText(item.time);
			}
			// A productId of 0 means the message carries no product; otherwise tapping the
			// thumbnail opens the product panel for that id.
			if (item.productId == 0L)
			{
				holder.thumbView.setVisibility(View.GONE);
			}
			else
			{
				holder.thumbView.setVisibility(View.VISIBLE);
				holder.thumbView.setOnClickListener(new MessageHistoryImageClickListener(this, item));
			}
		}
		return convertView;
	}
}
