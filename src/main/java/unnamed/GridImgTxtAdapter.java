/*
 * Feeds a grid with the banner entries of a ListResult. refresh swaps in the new list and redraws
 * the grid. Each cell reuses or inflates its view, sets the title, and asks this adapter's own
 * image loader for an image whose sides both equal the image view's layout width.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3232335.R;

/** The cells of an image-and-text grid: each entry's image over its title. */
public final class GridImgTxtAdapter extends BaseAdapter {
	private ArrayList<BannerItem> items = new ArrayList<BannerItem>();
	private final Context context;
	private final ImageLoader imageLoader = new ImageLoader();

	public GridImgTxtAdapter(Context context) {
		this.context = context;
	}

	/** Shows the entries of pageData; none for null. */
	public void refresh(ListResult pageData) {
		// The banners list of pageData itself is kept, and a null page gives an empty list, so
		// getCount never meets null.
		items = pageData == null ? new ArrayList<BannerItem>() : pageData.banners;
		notifyDataSetChanged();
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
		// A new cell is inflated only when the grid offers none to reuse; a reused cell has its
		// title and image replaced below.
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.img_txt_cell, parent, false);
		BannerItem item = items.get(position);
		((TextView) convertView.findViewById(R.id.img_txt_title)).setText(item.title);
		ImageView image = (ImageView) convertView.findViewById(R.id.img_txt_image);
		// A layout with no fixed width gives a negative width (MATCH_PARENT or WRAP_CONTENT), and
		// with both sides below 1 the loader's scale keeps the image's own size.
		int size = image.getLayoutParams().width;
		imageLoader.loadImage(context, ApiClient.getImageUrl(context, item.imageUrl, size, size), image, null, size, size, null, 0);
		return convertView;
	}
}
