/*
 * Removes the tile at the stored position from the adapter's items, then asks the evaluation view
 * to show its pictures again. The position is fixed when the listener is made, so it matches only
 * the list it was made for.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopEvaluationView;

/** Takes a picture whose upload failed out of the evaluation. */
final class DeletePhotoClickListener implements View.OnClickListener {
	private EvaluationAdapter adapter;
	private int position;

	DeletePhotoClickListener(EvaluationAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		adapter.getItems().remove(position);
		WeShopEvaluationView.showPictures(adapter.evaluationView);
	}
}
