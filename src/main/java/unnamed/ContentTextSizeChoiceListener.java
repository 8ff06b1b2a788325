/*
 * Saves the text appearance picked in the size dialog to the "htmlshow" preferences under
 * "txtSize", then reloads the content on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/** Stores the chosen text size and shows the content again from page 1. */
final class ContentTextSizeChoiceListener implements DialogInterface.OnClickListener {
	/**
	 * The dialog's choice index picks the style: 0 small, 1 medium, 2 large; an index above 2
	 * throws.
	 */
	private static final int[] SIZES = { android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium,
			android.R.style.TextAppearance_Large };
	private ContentTextSizeMenuListener owner;

	ContentTextSizeChoiceListener(ContentTextSizeMenuListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", SIZES[which]).commit();
		dialog.dismiss();
		// The page is reset before the reload, so the content starts again at its first page in
		// the new size.
		owner.contentView.CurrentPage = 1;
		new Thread(owner.contentView.loadContent).start();
	}
}
