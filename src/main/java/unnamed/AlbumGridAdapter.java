/*
 * Feeds the album grid, with a camera tile at position 0 followed by one tile per media id. A
 * picture's image comes through the activity's imageLoader, and its check mark is shown from
 * picked. mediaIds and picked share indexes, so both must be kept the same length.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopAlbumView;

/** The album's grid: the camera tile, then each picture with its check mark. */
public final class AlbumGridAdapter extends BaseAdapter {
	final WeShopAlbumView albumView;
	/** The pictures' ids in the device's media store. */
	public final ArrayList<Long> mediaIds = new ArrayList<Long>();
	/** Whether each picture is picked. */
	public final ArrayList<Boolean> picked = new ArrayList<Boolean>();

	public AlbumGridAdapter(WeShopAlbumView albumView) {
		this.albumView = albumView;
	}

	/**
	 * One extra slot for the camera tile, so picture i sits at position i+1; position 3, for
	 * example, shows mediaIds.get(2).
	 */
	public int getCount() {
		return mediaIds.size() + 1;
	}

	public Object getItem(int position) {
		return position == 0 ? null : mediaIds.get(position - 1);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		AlbumViewHolder holder;
		// Only a view tagged with an AlbumViewHolder is reused; any other view is inflated afresh.
		if (convertView != null && convertView.getTag() instanceof AlbumViewHolder)
			holder = (AlbumViewHolder) convertView.getTag();
		else {
			holder = new AlbumViewHolder(albumView);
			convertView = LayoutInflater.from(WeShopAlbumView.getActivity(albumView)).inflate(R.layout.album_grid_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.album_grid_image);
			holder.check = (ImageView) convertView.findViewById(R.id.album_grid_check);
			convertView.setTag(holder);
		}
		if (position == 0) {
			// A recycled view may have shown a picture, so its image tag and check mark are reset
			// for the camera tile.
			holder.image.setTag(null);
			holder.image.setImageResource(R.drawable.album_camera);
			holder.check.setVisibility(View.GONE);
			convertView.setOnClickListener(new CameraCaptureListener(holder));
		} else {
			WeShopAlbumView.getActivity(albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(albumView), mediaIds.get(position - 1) + "", holder.image, null, 0, 0, null, 5);
			holder.check.setVisibility(picked.get(position - 1) ? View.VISIBLE : View.GONE);
			// The listener gets the index into mediaIds and picked, not the grid position.
			convertView.setOnClickListener(new AlbumPickClickListener(this, position - 1));
		}
		return convertView;
	}
}
