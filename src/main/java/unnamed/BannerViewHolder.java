package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a gallery's goods card. */
final class BannerViewHolder {
	ImageView image;
	TextView title;
	TextView price;
	TextView originalPrice;

	BannerViewHolder(GalleryBannerAdapter adapter, byte unused) {
	}
}
