package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopAlbumView;

/**
 * Adapter over the album view's list getSelected. Its last entry is never shown as a row.
 */
public final class AlbumAdapter2 extends BaseAdapter {
	final WeShopAlbumView albumView;

	public AlbumAdapter2(final WeShopAlbumView albumView) {
		this.albumView = albumView;
	}

	public final Object getItem(int position) {
		return WeShopAlbumView.getSelected(albumView).get(position);
	}

	public final int getCount() {
		// One less than the size of the list, so 10 entries show 9 rows. An empty list gives -1.
		return WeShopAlbumView.getSelected(albumView).size() - 1;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		EvaluationItem item = WeShopAlbumView.getSelected(albumView).get(position);
		if (item != null) {
			ImageView thumbnail;
			// The tag holds the thumbnail, so a recycled row skips the inflate and the
			// findViewById.
			if (convertView != null && convertView.getTag() != null) {
				thumbnail = (ImageView) convertView.getTag();
			} else {
				convertView = LayoutInflater
						.from(WeShopAlbumView.getActivity(albumView)).inflate(R.layout.album_item, null);
				thumbnail = (ImageView) convertView
						.findViewById(R.id.image);
				convertView.setTag(thumbnail);
			}
			// An image is requested only for items whose type is 1. Other rows show none, whatever a
			// recycled row showed.
			if (item.type == 1) {
				WeShopAlbumView.getActivity(albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(albumView),
						item.mediaId + "", thumbnail, null, 0, 0, null, 5);
			} else {
				thumbnail.setImageDrawable(null);
			}

			// A new listener is set on each bind, so the click carries this row's position.
			convertView.setOnClickListener(new AlbumItemDeleteListener(this,
					position));
		}
		return convertView;
	}
}
