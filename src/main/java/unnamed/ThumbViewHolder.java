package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a row of GridTextAdapter. */
final class ThumbViewHolder {
	final GridTextAdapter adapter;
	TextView titleView;
	ImageView iconView;

	ThumbViewHolder(GridTextAdapter adapter) {
		this.adapter = adapter;
	}
}
