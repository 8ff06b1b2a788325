package unnamed;

import android.content.Context;
import android.widget.TextView;

/** The text of an image-and-text module page. */
public final class ModuleTextView extends TextView {
	public ModuleTextView(Context context) {
		super(context);
		setPadding(24, 24, 24, 24);
	}

	public void showModule(ModuleInfo module, Context context) {
		setText(module.text);
	}
}
