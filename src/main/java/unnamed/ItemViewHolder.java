package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a gallery entry: image, title and summary. */
final class ItemViewHolder {
	ImageView image;
	TextView title;
	TextView summary;

	ItemViewHolder(GalleryBannerAdapter adapter, byte unused) {
	}
}
