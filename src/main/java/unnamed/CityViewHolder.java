package unnamed;

import android.widget.TextView;

/** The child view of one city row, kept in the row's tag. */
final class CityViewHolder {
	TextView cityName;

	CityViewHolder(CityListAdapter adapter, byte unused) {
	}
}
