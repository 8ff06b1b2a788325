/*
 * Supplies the gallery's image cells from the image list taken from the gallery view, a list
 * GalleryUpdateTask may later replace. Each cell is a plain ImageView sized to the gallery's image
 * width and height and centred without scaling. Tapping a cell reloads the gallery with that
 * image's parameter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryImageAdapter extends BaseAdapter {
	final CListGalleryView galleryView;

	ArrayList items;
	private BaseActivity activity;

	GalleryImageAdapter(CListGalleryView galleryView,
			 BaseActivity activity) {
		this.galleryView = galleryView;
		items = CListGalleryView.getImageItems(galleryView);
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		ImageView imageView = null;
		// A fresh view is built only when nothing is recycled; a null item then returns null.
		if (convertView == null) {
			ImageItem imageItem = (ImageItem) items
					.get(position);
			if (imageItem == null) {
				return imageView;
			}
			imageView = new ImageView(this.activity);
			imageView
					.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getImageWidth(this.galleryView),
							CListGalleryView.getImageHeight(this.galleryView)));
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			imageView = (ImageView) convertView;
		}
		ImageItem itemImage = (ImageItem) this.items
				.get(position);
		// Runs for new and recycled views alike, so a recycled cell is redrawn for its new
		// position.
		this.activity.imageLoader.loadImage(this.activity,
				ApiClient.getImageUrl(this.activity, itemImage.imageUrl,
						CListGalleryView.getImageWidth(this.galleryView),
						CListGalleryView.getImageHeight(this.galleryView)), imageView,
				this.activity.defaultImage, CListGalleryView.getImageWidth(this.galleryView),
				CListGalleryView.getImageHeight(this.galleryView), null, 0);
		imageView.setClickable(true);
		// A new listener is bound each time so that a tap always uses the item now at this
		// position.
		imageView.setOnClickListener(new GalleryImageClickListener(this, itemImage));

		return imageView;
	}
}
