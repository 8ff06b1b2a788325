package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** A gallery that other threads can move on by one picture either way. */
public class AutoScrollGallery extends Gallery {
	public AutoScrollGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Selects the next picture, if there is one, on the main thread. */
	public void scrollNext() {
		post(new Runnable() {
			public void run() {
				if (getSelectedItemPosition() < getCount() - 1)
					setSelection(getSelectedItemPosition() + 1, true);
			}
		});
	}

	/** Selects the picture before, if there is one, on the main thread. */
	public void scrollPrevious() {
		post(new Runnable() {
			public void run() {
				if (getSelectedItemPosition() > 0)
					setSelection(getSelectedItemPosition() - 1, true);
			}
		});
	}
}
