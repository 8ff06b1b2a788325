package unnamed;

import cn.zhui.client3232335.view.WeShopEvaluationView;

/**
 * Runnable to reset the evaluation data of uploading.
 *
 */
final class UploadResetRunnable implements Runnable {
	
	/**
	 * Async task for uploading.
	 */
	private PhotoUploadTask task;

	/**
	 * Constructor.
	 * @param task Specified async task.
	 */
	UploadResetRunnable(PhotoUploadTask task) {
		this.task = task;
	}

	/**
	 * Reset the evaluation data of uploading.
	 */
	@Override
	public final void run() {
		// Zero progress with failed set makes getView() show the delete button for this position.
		WeShopEvaluationView.getPicAdapter(task.evaluationView).getEntry(task.position).progress = 0;
		WeShopEvaluationView.getPicAdapter(task.evaluationView).getEntry(task.position).failed = 1;
		WeShopEvaluationView.getPicAdapter(task.evaluationView).notifyDataSetChanged();
	}
}
