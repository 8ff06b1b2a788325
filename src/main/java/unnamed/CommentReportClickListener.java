package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopCommentListView;

final class CommentReportClickListener implements View.OnClickListener {
	final CommentListAdapter adapter;
	final CommentItem comment;
	final WeShopCommentViewHolder holder;

	CommentReportClickListener(CommentListAdapter adapter, CommentItem comment,
			WeShopCommentViewHolder holder) {
		this.adapter = adapter;
		this.comment = comment;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		// The approval request runs on a new thread, and only when the user is logged in; only
		// then does the loading dialog show, as the request's end closes it.
		if (HashUtil.isLoggedIn(this.adapter.activity)) {
			WeShopCommentListView.getLoadingDialog(this.adapter.view).show();
			new Thread(new CommentApprovalRequestRunnable(this)).start();
		}
	}
}
