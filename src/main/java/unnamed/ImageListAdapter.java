/*
 * Serves the images of a full list to a list view, one ImageView per row. Each row asks the
 * activity's image loader for its image. The width is the screen's width in layout mode 1 and a
 * third of it otherwise, and the height follows the image's proportions.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.view.CListFullView;

/** The images of a full list, one a row: across the row in layout mode 1, else a third of it. */
public final class ImageListAdapter extends BaseAdapter {
	ArrayList items;
	private final Context context;
	private final int layoutMode;

	public ImageListAdapter(CListFullView view, Context context, int layoutMode, ArrayList items) {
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
		// The context must be a BaseActivity, whose screen width, loader and default image are
		// used; any other context fails here with a ClassCastException.
		BaseActivity activity = (BaseActivity) context;
		// On a 1080-pixel-wide screen, mode 1 gives 1080 and any other mode gives 1080 / 3 = 360.
		int width = layoutMode == 1 ? activity.screenWidth : activity.screenWidth / 3;
		ImageView image = (ImageView) convertView;
		if (image == null) {
			image = new ImageView(activity);
			image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		}
		// The raw list may also hold ImageMoreItem entries, which pass this cast as subclasses
		// with an empty image URL.
		ImageItem item = (ImageItem) items.get(position);
		// A height of 0 lets the loader scale by width alone: a 720×480 image at width 360 becomes
		// 360 × (480·360/720) = 360×240.
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrl, width, 0), image, activity.defaultImage, width, 0, null, 0);
		return image;
	}
}
