package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3232335.main;
import cn.zhui.client3232335.view.WeShopFinishView;

/**
 * OnClickListener to return to the homepage.
 *
 */
public final class BackToMainClickListener implements View.OnClickListener {
	
	/**
	 * The finish view.
	 */
	private WeShopFinishView view;
	
	/**
	 * Constructor.
	 * 
	 * @param view Specified view.
	 */
	public BackToMainClickListener(WeShopFinishView view) {
		this.view = view;
	}

	/**
	 * Back to main page.
	 */
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopFinishView.getActivity(this.view), main.class);  
	    // With both flags, if main is already in the task, the activities above it are finished
	    // and that instance receives the intent through onNewIntent instead of being recreated.
	    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopFinishView.getActivity(this.view).startActivity(intent);
	}
}
