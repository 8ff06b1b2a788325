package unnamed;

import android.view.View;

/** Own messages' avatar opens the signed-in user's info; the other side's opens nothing, the stand-in has no page for it. */
final class MessageHistoryAvatarClickListener implements View.OnClickListener {
	private MessageHistoryAdapter adapter;
	private MessageHistoryItem item;

	MessageHistoryAvatarClickListener(MessageHistoryAdapter adapter, MessageHistoryItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (!item.fromSelf)
			return;
		ActionItem action = new ActionItem();
		action.actionType = ActionLauncher.USER_INFO;
		ActionLauncher.launch(adapter.activity, action, null);
	}
}
