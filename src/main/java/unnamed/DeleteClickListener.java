package unnamed;

import android.view.View;

/** Deletes a comment of the detail page's preview in the background. */
final class DeleteClickListener implements View.OnClickListener {
	final CommentListAdapter2 adapter;
	final CommentItem item;
	/** The comment's row in the list. */
	final int position;

	DeleteClickListener(CommentListAdapter2 adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		new Thread(new ItemDeleteRunnable(this)).start();
	}
}
