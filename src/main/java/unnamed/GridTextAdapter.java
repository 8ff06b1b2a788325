/*
 * Turns a list of action items into category rows, each with a title and an optional icon. The row
 * at the grid's selected index is shown in the selected colour. Rows are inflated from
 * category_item once and reused through a ThumbViewHolder kept in the view's tag. A title tap goes
 * to GridTextClickListener, which makes that action the grid's selection.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3232335.view.CListGridView;

import java.util.ArrayList;

public final class GridTextAdapter extends BaseAdapter
{
	final CListGridView gridView;
	private ArrayList items;
	private LayoutInflater inflater;

	public GridTextAdapter(CListGridView view, ArrayList items)
	{
		this.gridView = view;
		this.items = items;
		this.inflater = ((LayoutInflater)CListGridView.getActivity(view).getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ActionItem action = (ActionItem)this.items.get(position);
		if (action != null)
		{
			ThumbViewHolder holder;
			// A recycled view without a tag is inflated afresh, because the holder fields are
			// needed below.
			if ((convertView == null) || (convertView.getTag() == null))
			{
				holder = new ThumbViewHolder(this);
				convertView = this.inflater.inflate(R.layout.category_item, null);
				holder.titleView = (TextView)convertView.findViewById(R.id.category_title);
				holder.iconView = ((ImageView)convertView.findViewById(R.id.category_icon));

				convertView.setTag(holder);
			}
			else
			{
				holder = (ThumbViewHolder)convertView.getTag();
			}
			// The colour is set in both cases because a recycled row may still carry the selected
			// colour from its earlier position.
			if (CListGridView.getSelectedIndex(gridView) == position)
				holder.titleView.setTextColor(this.gridView.getResources().getColor(R.color.category_text_selected));
			else {
				holder.titleView.setTextColor(this.gridView.getResources().getColor(R.color.category_text));
			}
			// Only icon types 10 and 11 set an icon; other types show none.
			if (action.iconType == 10)
				holder.iconView.setImageResource(R.drawable.category_icon_10);
			else if (action.iconType == 11) {
				holder.iconView.setImageResource(R.drawable.category_icon_11);
			} else {
				holder.iconView.setImageDrawable(null);
			}
			holder.titleView.setText(action.title);
			// Only the title is made clickable, not the whole row.
			holder.titleView.setOnClickListener(new GridTextClickListener(this,action));
		}

		// For a null action the passed view is returned untouched, which may be null.
		return convertView;
	}
}
