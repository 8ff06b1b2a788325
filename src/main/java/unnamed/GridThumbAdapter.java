/*
 * Turns the grid's image list into thumbnail cells: square MyGridImageViews of the grid's cell
 * size, with the image centred and unscaled. A tap goes to GridThumbClickListener, which reloads
 * the grid for that image. items is the same list the grid fills, and GridRefreshRunnable
 * reassigns it and notifies on later pages.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.component.MyGridImageView;
import cn.zhui.client3232335.view.CListGridView;

import java.util.ArrayList;

public final class GridThumbAdapter extends BaseAdapter
{
	ArrayList items;
	private BaseActivity activity;
	final CListGridView gridView;

	GridThumbAdapter(CListGridView view, BaseActivity activity)
	{
		this.gridView = view;
		this.items = CListGridView.getImageList(gridView);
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
		// A new cell is built only without a recycled view; a null item then returns no view.
		if (convertView == null)
		{
			if (this.items.get(position) == null) {
				return null;
			}
			MyGridImageView gridImageView = new MyGridImageView(this.activity, true);
			gridImageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)));
			gridImageView.setAdjustViewBounds(false);
			gridImageView.setScaleType(ImageView.ScaleType.CENTER);
			convertView = gridImageView;
		}
		ImageItem image = (ImageItem)this.items.get(position);
		// Only the width is fixed at the cell size; height 0 is passed both to the URL builder and
		// to the loader.
		String imageUrl = ApiClient.getImageUrl(this.activity, image.imageUrl, CListGridView.getCellSize(gridView), 0);
		this.activity.imageLoader.loadImage(this.activity, imageUrl, (MyGridImageView)convertView, this.activity.defaultImage, CListGridView.getCellSize(gridView), 0, null, 0);
		convertView.setClickable(true);
		// A fresh listener on each bind keeps a recycled cell tied to the image it now shows.
		convertView.setOnClickListener(new GridThumbClickListener(this,image));
		return convertView;
	}
}
