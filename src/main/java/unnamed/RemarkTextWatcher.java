/*
 * The remark updates on every edit, so the merchant's remark is always the input's current text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps a merchant's remark to what its input holds. */
public final class RemarkTextWatcher implements TextWatcher {
	private final OrderCartSelection remark;

	public RemarkTextWatcher(OrderCartSelection remark) {
		this.remark = remark;
	}

	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence text, int start, int before, int count) {
	}

	public final void afterTextChanged(Editable text) {
		// The text is trimmed, so "  gift wrap " is stored as "gift wrap" and a blank input gives
		// "".
		remark.remark = text.toString().trim();
	}
}
