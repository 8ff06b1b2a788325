package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopMessageHistroyListView;

/** The send button: sends the typed message off the main thread. */
public final class MessageHistoryPresenter implements View.OnClickListener {
	final WeShopMessageHistroyListView view;

	public MessageHistoryPresenter(WeShopMessageHistroyListView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		new Thread(new MessageSendTask(this)).start();
	}
}
