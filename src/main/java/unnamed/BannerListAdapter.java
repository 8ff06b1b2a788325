/*
 * Serves the list's BannerItems to a list view, inflating one of two row layouts and asking the
 * activity's image loader for each picture at a size fitted to the row.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.CListFullView;

/**
 * The entries of a full list. Layout mode 1 shows each image across the row over its title and
 * summary; any other mode a small image beside them.
 */
public final class BannerListAdapter extends BaseAdapter {
	ArrayList items;
	private final Context context;
	private final int layoutMode;

	public BannerListAdapter(CListFullView view, Context context, int layoutMode, ArrayList items) {
		this.context = context;
		this.layoutMode = layoutMode;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		boolean wide = layoutMode == 1;
		// A recycled row is reused as it is; this works because layoutMode is final, so every row
		// of one adapter has the same layout.
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(wide ? R.layout.gallery_banner_item : R.layout.list_row, parent, false);
		BannerItem item = (BannerItem) items.get(position);
		((TextView) convertView.findViewById(wide ? R.id.item_title : R.id.list_row_title)).setText(Html.fromHtml(item.title));
		((TextView) convertView.findViewById(wide ? R.id.item_summary : R.id.list_row_summary)).setText(Html.fromHtml(item.summary));
		ImageView image = (ImageView) convertView.findViewById(wide ? R.id.item_image : R.id.list_row_image);
		BaseActivity activity = (BaseActivity) context;
		// Wide rows ask for an image as wide as the screen with height 0, which leaves the height
		// to the server; small rows ask for a square as wide as the image view's layout width,
		// e.g. 80 by 80 for a view 80 px wide.
		int width = wide ? activity.screenWidth : image.getLayoutParams().width;
		int height = wide ? 0 : width;
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrl, width, height), image, activity.defaultImage, width, height, null, 0);
		return convertView;
	}
}
