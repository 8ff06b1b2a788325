package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopFinishView;

/**
 * OnClickListener that starts the action for a given user.
 *
 */
public final class SendToUserClickListener implements View.OnClickListener {
	
	/**
	 * The finish view.
	 */
	private WeShopFinishView view;
	
	/**
	 * The ID of user.
	 */
	private long userId;
	
	/**
	 * Constructor.
	 * 
	 * @param view Specified view.
	 * @param userId The ID of user.
	 */
	public SendToUserClickListener(WeShopFinishView view, long userId) {
		this.view = view;
		this.userId = userId;
	}

	/**
	 * Starts the action with the user ID.
	 */
	@Override
	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionType = ActionLauncher.SEND_TO_USER;
		// Unlike the filter listeners, the params start with "&". For example, userId 42 gives
		// "&toUID=42".
		item.actionParam = "&toUID=" + userId;
		new SendToUserTask(WeShopFinishView.getActivity(this.view), item, 0, null, null, null).execute();
	}
}
