package unnamed;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.zhui.client3232335.view.WeShopEvaluationView;

/**
 * Async task to upload picture.
 *
 */
public final class PhotoUploadTask extends AsyncTask <Object, Object, Object> {

	/**
	 * View for evaluation.
	 */
	final WeShopEvaluationView evaluationView;
	
	/**
	 * The position of certain picture.
	 */
	int position;
	
	/**
	 * The result of uploading.
	 */
	private UploadResult result;

	/**
	 * Constructor.
	 * 
	 * @param view View for evaluation.
	 * @param position The position of certain picture.
	 */
	public PhotoUploadTask(WeShopEvaluationView view, int position) {
		super();
		this.evaluationView = view;
		this.position = position;
		// Clears the failed flag and sets progress to 0 before the upload starts, so a retry hides
		// the delete button and shows the 0% mask. This calls notifyDataSetChanged(), so the task
		// must be built on the main thread.
		WeShopEvaluationView.getPicAdapter(view).getEntry(this.position).failed = 0;
		WeShopEvaluationView.getPicAdapter(view).getEntry(this.position).progress = 0;
		WeShopEvaluationView.getPicAdapter(view).notifyDataSetChanged();
	}

	/**
	 * Uploads the photo. The executing part of task.
	 */
	@Override
	protected final Object doInBackground(Object[] params) {
		return uploadPhoto();
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		// Stores the upload result and marks the entry as complete.
		UploadResult response = (UploadResult) result;
		// Runs on the main thread. The response is null when uploadPhoto() threw before result was
		// assigned: the entry stays failed, as the reset posted then left it.
		if (response == null)
			return;
		WeShopEvaluationView.getUploadedPics(evaluationView).add(response);
		WeShopEvaluationView.getPicAdapter(evaluationView).getEntry(position).progress = 100;
		WeShopEvaluationView.getPicAdapter(evaluationView).notifyDataSetChanged();
	}

	/**
	 * Uploads photo.
	 * 
	 * @return Result of photo uploading.
	 */
	private UploadResult uploadPhoto() {
		try {
			byte[] buf = null;
			// Only type 1 entries have their file decoded; any other type uploads a null buffer.
			if (WeShopEvaluationView.getPicAdapter(evaluationView).getEntry(position).type == 1)
				buf = HashUtil.bitmapToBytes(BitmapFactory.decodeFile(WeShopEvaluationView.getImagePath(evaluationView, WeShopEvaluationView.getPicAdapter(evaluationView).getEntry(position).mediaId)), false);
			FilePart[] file = { new FilePart("Camera.jpg", buf, WeShopEvaluationView.getPicAdapter(evaluationView).getEntry(position).mediaId + "", "image/jpeg") };
			String url = ServerConfig.getBaseUrl(WeShopEvaluationView.getActivity(evaluationView), "") + "/api/PicUpload." + ServerConfig.pageExtension;
			String content = "itemId=0&picType=2" + ServerConfig.getCommonParams(WeShopEvaluationView.getActivity(evaluationView));
			result = new UploadResult(HttpClient.upload(WeShopEvaluationView.getActivity(evaluationView), url, content, file, WeShopEvaluationView.getUiHandler(evaluationView), WeShopEvaluationView.getPicAdapter(evaluationView), WeShopEvaluationView.getPicAdapter(evaluationView).getEntry(position)));

		} catch (Exception e) {
			e.printStackTrace();
			// The reset is posted to the view's handler rather than run here, because this code
			// runs on the background thread.
			WeShopEvaluationView.getUiHandler(evaluationView).post(new UploadResetRunnable(this));
		}
		return result;
	}
}
