package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a gallery's tab: its text and icon. */
final class TextViewHolder {
	TextView text;
	ImageView icon;

	TextViewHolder(GalleryTextAdapter adapter) {
	}
}
