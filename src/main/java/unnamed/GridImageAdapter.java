/*
 * Turns the grid view's banner list into square image cells. Each cell is sized to the grid's cell
 * size, loads its banner image at that square size and handles taps through
 * GridImageClickListener. The adapter reads the same list object that the grid fills, so
 * GridRefreshRunnable can append banners and just call notifyDataSetChanged on later pages.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.component.MyGridImageView;
import cn.zhui.client3232335.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter
{
	/**
	 * Package-visible so GridRefreshRunnable can point it at the grid's banner list before
	 * notifying.
	 */
	ArrayList items;
	private CListGridView gridView;
	BaseActivity activity;

	GridImageAdapter(CListGridView view, BaseActivity activity)
	{
		this.gridView = view;
		this.items = CListGridView.getBannerList(view);
		this.activity = activity;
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
		BannerItem banner = (BannerItem)this.items.get(position);
		// A new cell is built only when no recycled view is passed; in that case a null banner
		// makes the method return no view at all.
		if (convertView == null) {
			if (banner == null) {
				return null;
			}
			MyGridImageView gridImageView = new MyGridImageView(this.activity, true);
			gridImageView
					.setLayoutParams(new AbsListView.LayoutParams(CListGridView
							.getCellSize(this.gridView), CListGridView
							.getCellSize(this.gridView)));
			gridImageView.setAdjustViewBounds(false);
			convertView = gridImageView;
		}

		// Width and height are both the cell size, so the image is requested and loaded as a
		// square that matches the cell's layout params.
		String imageUrl = ApiClient.getImageUrl(this.activity, banner.imageUrl,
				CListGridView.getCellSize(this.gridView),
				CListGridView.getCellSize(this.gridView));
		this.activity.imageLoader.loadImage(this.activity, imageUrl,
				(MyGridImageView) convertView, this.activity.defaultImage,
				CListGridView.getCellSize(this.gridView),
				CListGridView.getCellSize(this.gridView), null, 0);

		// The listener is replaced on every bind because a recycled cell may have shown a
		// different banner before.
		convertView.setClickable(true);
		convertView.setOnClickListener(new GridImageClickListener(this, banner));

		return convertView;
	}
}
