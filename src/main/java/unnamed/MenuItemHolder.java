package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the icon and title views of one menu row.
 */
final class MenuItemHolder {
	ImageView icon;
	TextView title;

	MenuItemHolder(MenuItemAdapter adapter) {
	}
}
