package unnamed;

import android.widget.ImageView;

import cn.zhui.client3232335.view.WeShopAlbumView;

/** The views of one tile of the album's grid: the camera tile or a picture with its check mark. */
final class AlbumViewHolder {
	final WeShopAlbumView albumView;
	ImageView image;
	ImageView check;

	AlbumViewHolder(WeShopAlbumView albumView) {
		this.albumView = albumView;
	}
}
