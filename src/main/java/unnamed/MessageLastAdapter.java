/*
 * Binds rows of the latest-messages list on top of BaseCommentAdapter, which takes the same item
 * list and layout config. Each row shows an avatar, a title, an unread badge, a summary and a
 * reformatted time. Rows reuse a MessageLastViewHolder stored as the view's tag, and each bound
 * row gets a click listener that holds this adapter and its item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopMessageLastListView;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public final class MessageLastAdapter extends BaseCommentAdapter
{
	private LayoutInflater inflater;
	private List items;
	private WeShopMessageLastListView listView;
	BaseActivity activity;


	public MessageLastAdapter(WeShopMessageLastListView listView, BaseActivity activity, CommentListConfig layout, List items)
	{
		super(activity, layout, items);
		this.listView = listView;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.items = items;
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
	public final View getItemView(int position, View view, ViewGroup parent)
	{
		MessageLastItem item = (MessageLastItem) items.get(position);
		// Items with messageId 0 are not bound; the passed view is returned as it came.
		if (((MessageLastItem) items.get(position)).messageId != 0L)
		{
			MessageLastViewHolder holder;
			if ((view == null) || (view.getTag() == null))
			{
				view = inflater.inflate(R.layout.weshop_messagelast_item, null);
				holder = new MessageLastViewHolder(listView);
				holder.icon = ((ImageView) view.findViewById(R.id.avatar));
				holder.titleView = ((TextView) view.findViewById(R.id.title));
				holder.countBadge = ((TextView) view.findViewById(R.id.count_badge));
				holder.summaryView = ((TextView) view.findViewById(R.id.summary));
				holder.timeView = ((TextView) view.findViewById(R.id.time));
				view.setTag(holder);
			}
			else
			{
				holder = (MessageLastViewHolder) view.getTag();
			}
			holder.titleView.setText(item.title);
			// Zero unread hides the badge with INVISIBLE, which keeps its layout space; counts
			// above 99 are capped, so 150 shows 99+ and 7 shows 7.
			if (item.unreadCount == 0)
			{
				holder.countBadge.setVisibility(View.INVISIBLE);
			}
			else
			{
				holder.countBadge.setVisibility(View.VISIBLE);
				if (item.unreadCount > 99) {
					holder.countBadge.setText("99+");
				} else {
					holder.countBadge.setText(item.unreadCount + "");
				}
			}
			holder.summaryView.setText(item.summary);
			try
			{
				// The time is reformatted from the input to the output format. A null, empty or
				// unparseable time shows none, whatever the recycled view held.
				holder.timeView.setText("");
				if ((item.time != null) && (!item.time.equals("")))
				{
					Date date = WeShopMessageLastListView.getInputDateFormat(listView).parse(item.time);
					holder.timeView.setText(WeShopMessageLastListView.getOutputDateFormat(listView).format(date));
				}
			}
			catch (ParseException e)
			{
				e.printStackTrace();
			}
			// The icon is requested with size and placeholder arguments of 0, unlike the history
			// avatars, which pass a measured size and a default image.
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.iconUrl, 0, 0), holder.icon, 0, 0, null, 0);
			
			// The listener is replaced on each bind, so a recycled row opens its current item.
			view.setOnClickListener(new MessageLastItemClickListener(this, item));
		}
		return view;
	}
}
