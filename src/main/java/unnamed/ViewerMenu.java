package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The image viewer's popup menu: a list that its menu control shows and hides. */
public final class ViewerMenu extends ListView {
	public ViewerMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void toggle() {
		setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
	}

	public void dismiss() {
		setVisibility(GONE);
	}
}
