package unnamed;

import android.view.View;

/** Approves the comment of a row, for a signed-in user only; the row fades out once it is done. */
final class CommentApprovalClickListener implements View.OnClickListener {
	final CommentListAdapter adapter;
	final CommentItem comment;
	final int position;

	CommentApprovalClickListener(CommentListAdapter adapter, CommentItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		if (HashUtil.isLoggedIn(this.adapter.activity))
			new Thread(new CommentApprovalRunnable(this)).start();
	}
}
