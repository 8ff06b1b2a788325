package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopMessageHistroyListView;

/** Opens the user info of a message's sender; own messages open nothing. */
final class MessageHistoryAvatarClickListener implements View.OnClickListener {
	private MessageHistoryAdapter adapter;
	private MessageHistoryItem item;

	MessageHistoryAvatarClickListener(MessageHistoryAdapter adapter, MessageHistoryItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (item.fromSelf)
			return;
		ActionItem action = new ActionItem();
		action.actionType = ActionLauncher.USER_INFO;
		action.actionParam = WeShopMessageHistroyListView.getChatTarget(adapter.listView).queryString;
		ActionLauncher.launch(adapter.activity, action, null);
	}
}
