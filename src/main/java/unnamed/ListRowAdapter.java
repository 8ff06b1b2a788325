/*
 * Turns the entries in items into list rows, casting each to BannerItem, so items must hold only
 * BannerItem objects or getView throws ClassCastException. A row is reused when the list hands one
 * back and inflated otherwise; title and summary are read as HTML, and the loader fetches the
 * image.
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

import cn.zhui.client3232335.R;

/** The rows of a list: each entry's image, title and summary. */
public final class ListRowAdapter extends BaseAdapter {
	/**
	 * Filled from outside; getCount and each position index straight into it, so changes need
	 * notifyDataSetChanged to show.
	 */
	public final ArrayList items = new ArrayList();
	private final Context context;
	private final ImageLoader imageLoader = new ImageLoader();

	public ListRowAdapter(Context context) {
		this.context = context;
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
		// attachToRoot is false because the list adds the returned row itself.
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.list_row, parent, false);
		BannerItem item = (BannerItem) items.get(position);
		((TextView) convertView.findViewById(R.id.list_row_title)).setText(Html.fromHtml(item.title));
		((TextView) convertView.findViewById(R.id.list_row_summary)).setText(Html.fromHtml(item.summary));
		ImageView image = (ImageView) convertView.findViewById(R.id.list_row_image);
		// The image is asked for square, at the view's layout width; a MATCH_PARENT or
		// WRAP_CONTENT width would be passed on as -1 or -2.
		int size = image.getLayoutParams().width;
		imageLoader.loadImage(context, ApiClient.getImageUrl(context, item.imageUrl, size, size), image, null, size, size, null, 0);
		return convertView;
	}
}
