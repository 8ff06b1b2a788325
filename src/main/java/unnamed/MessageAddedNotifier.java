/*
 * Shows the server's header message when adding a chat message fails, reaching the history view
 * and its activity through the send task's presenter.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopMessageHistroyListView;

final class MessageAddedNotifier implements Runnable {
    private MessageSendTask task;
    private ServerResponse response;

    MessageAddedNotifier(MessageSendTask sendTask, ServerResponse serverResponse) {
        this.task = sendTask;
        this.response = serverResponse;
    }

    @Override
    public final void run() {
        WeShopMessageHistroyListView.showError(this.task.owner.view,
                WeShopMessageHistroyListView.getActivity(this.task.owner.view), this.response.header.message);
    }
}
