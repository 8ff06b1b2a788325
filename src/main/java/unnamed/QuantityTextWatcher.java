package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps a goods row's count to what its quantity input holds; text that is not a number is left out. */
final class QuantityTextWatcher implements TextWatcher {
	private final OrderCartAdapter adapter;
	private final CartItem item;

	QuantityTextWatcher(OrderCartAdapter adapter, CartItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence text, int start, int before, int count) {
	}

	public final void afterTextChanged(Editable text) {
		try {
			item.count = Integer.parseInt(text.toString());
		} catch (NumberFormatException e) {
		}
	}
}
