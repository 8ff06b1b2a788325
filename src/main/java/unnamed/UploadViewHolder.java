package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one picture tile of the evaluation. */
final class UploadViewHolder {
	final EvaluationAdapter adapter;
	ImageView image;
	TextView progressText;
	View progressMask;
	ImageView deleteButton;

	UploadViewHolder(EvaluationAdapter adapter) {
		this.adapter = adapter;
	}
}
