package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Remembers which row's quantity input was touched, so that it keeps the focus on a rebind. */
final class QuantityTouchListener implements View.OnTouchListener {
	private final OrderCartAdapter adapter;
	private final int position;

	QuantityTouchListener(OrderCartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP)
			adapter.selectedPosition = position;
		return false;
	}
}
