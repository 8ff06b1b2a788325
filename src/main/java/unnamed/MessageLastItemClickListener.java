package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3232335.BaseActivity;

/** Opens a conversation's history, for a result, so a 60235 coming back reloads the list. */
final class MessageLastItemClickListener implements View.OnClickListener {
	private MessageLastAdapter adapter;
	private MessageLastItem item;

	MessageLastItemClickListener(MessageLastAdapter adapter, MessageLastItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.start(adapter.activity, new Intent(adapter.activity, BaseActivity.class)
				.putExtra("WsMessageHistory", item.actionParam).putExtra("ActionParam", item.actionParam), 1);
	}
}
