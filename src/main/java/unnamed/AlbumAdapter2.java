package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopAlbumView;

/**
 * Adapter over the list b of the album view. The last entry of b is never shown as a row.
 */
public final class AlbumAdapter2 extends BaseAdapter {
	final WeShopAlbumView albumView;

	public AlbumAdapter2(final WeShopAlbumView albumView) {
		this.albumView = albumView;
	}

	public final Object getItem(int position) {
		return WeShopAlbumView.b(albumView).get(position);
	}

	public final int getCount() {
		// One less than the size of b, so 10 entries show 9 rows. An empty b gives -1.
		return WeShopAlbumView.b(albumView).size() - 1;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		EvaluationItem item = WeShopAlbumView.b(albumView).get(position);
		if (item != null) {
			ImageView thumbnail;
			// The tag holds the thumbnail, so a recycled row skips the inflate and the
			// findViewById.
			if (convertView != null && convertView.getTag() != null) {
				thumbnail = (ImageView) convertView.getTag();
			} else {
				convertView = LayoutInflater
						.from(WeShopAlbumView.a(albumView)).inflate(R.layout.album_item, null);
				thumbnail = (ImageView) convertView
						.findViewById(R.id.image);
				convertView.setTag(thumbnail);
			}
			// An image is requested only for items whose b is 1. Other rows show none, whatever a
			// recycled row showed.
			if (item.type == 1) {
				WeShopAlbumView.a(albumView).imageLoader.loadImage(WeShopAlbumView.a(albumView),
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
