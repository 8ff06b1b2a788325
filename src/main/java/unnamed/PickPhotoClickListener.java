package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.view.WeShopEvaluationView;

import java.io.Serializable;

/**
 * OnClickListener for picking photos.
 *
 */
final class PickPhotoClickListener implements View.OnClickListener {

	/**
	 * Adapter whose evaluation view supplies the activity, cover infos and selected pictures.
	 */
	private EvaluationAdapter adapter;
	
	/**
	 * Constructor.
	 * @param adapter The adapter of EvaluationAdapter.
	 */
	PickPhotoClickListener(EvaluationAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View v) {
		// Finds pictures from local storage. With no cover the hint shows instead, as from the
		// single picture's tile.
		if (WeShopEvaluationView.getCoverList(adapter.evaluationView).isEmpty()) {
			WeShopEvaluationView.showMessage(adapter.evaluationView, WeShopEvaluationView.getActivity(adapter.evaluationView),
					WeShopEvaluationView.getActivity(adapter.evaluationView).getString(R.string.evaluation_no_pictures));
			return;
		}
	    Intent intent = new Intent(WeShopEvaluationView.getActivity(adapter.evaluationView), BaseActivity.class);
	    ActionItem action = new ActionItem();
		action.actionType = 200007;
		intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverList(adapter.evaluationView).get(0));
		intent.putExtra("ActionItem", action);
		intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(adapter.evaluationView));
	    // The result comes back to this activity's onActivityResult under request code 60234.
	    WeShopEvaluationView.getActivity(adapter.evaluationView).startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
	}
}
