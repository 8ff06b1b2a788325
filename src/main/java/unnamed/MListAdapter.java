/*
 * Adapter that shows personal-center entries in the list view, one row per item, using a recycled
 * row layout whose holder caches its child views. Each row shows the first image, the title
 * rendered from HTML and the date, hiding any that are empty, and hides the source, count,
 * thumbnail and tag fields. Tapping a row launches the item's action.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.MListView;

import java.util.List;

public final class MListAdapter extends BaseCommentAdapter
{

	final MListView listView;
	private BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * The updater reassigns this list on later loads, so counts and rows follow whatever list is
	 * assigned here.
	 */
	List items;

	public MListAdapter(MListView listView, BaseActivity activity, CommentListConfig config, List items)
	{
		super(activity, config, items);
		this.listView = listView;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.items = items;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Row ids are positions, so they shift when items are inserted before a row.
		return position;
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent)
	{
		final PersonalCenterItem item = (PersonalCenterItem) items.get(position);
		MListViewHolder holder = null;
		// Inflates and looks up child views only for a new row; recycled rows reuse the holder
		// stored in the view's tag.
		if (convertView == null)
		{
			holder = new MListViewHolder(listView);
			convertView = inflater.inflate(R.layout.listitem_view, null);

			holder.icon = (ImageView) convertView.findViewById(R.id.List_Icon);
			holder.title = (TextView) convertView.findViewById(R.id.List_Title);
			holder.sourceText = (TextView) convertView.findViewById(R.id.List_Author);
			holder.dateText = (TextView) convertView.findViewById(R.id.List_UpdateText);
			holder.countText = (TextView) convertView.findViewById(R.id.List_PostCount);
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.List_Thumbnail);
			holder.tagText = (TextView) convertView.findViewById(R.id.List_ReplyTag);

			convertView.setTag(holder);
		}
		else
		{
			holder = (MListViewHolder) convertView.getTag();
		}

		// An empty first image string hides the icon; each item must hold at least one image
		// entry, or get(0) throws.
		if (!item.images.get(0).equals(""))
		{
			holder.icon.setVisibility(View.VISIBLE);
			// Requests and displays the image square at 95 dp converted to pixels.
			int size=HashUtil.dpToPx(activity, 95);
			activity.imageLoader.loadImage(activity,ApiClient.getImageUrl(activity, item.images.get(0),size , size), holder.icon, activity.defaultImage,size,size,null,0);
		}
		else
		{
			holder.icon.setVisibility(View.GONE);
		}
		if (!item.title.equals(""))
		{
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(Html.fromHtml(item.title));
		}
		else
		{
			holder.title.setVisibility(View.GONE);
		}
		if (item.date != null)
		{
			holder.dateText.setVisibility(View.VISIBLE);
			holder.dateText.setText(item.date.format());
		}
		else
		{
			holder.dateText.setVisibility(View.GONE);
		}
		holder.sourceText.setVisibility(View.GONE);
		holder.countText.setVisibility(View.GONE);
		holder.thumbnail.setVisibility(View.GONE);
		holder.tagText.setVisibility(View.GONE);
		// A new listener is attached each time a row is bound, so a recycled row launches its
		// current item.
		convertView.setOnClickListener(new MListItemClickListener(this, item));
		return convertView;
	}
}
