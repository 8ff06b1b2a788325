/*
 * Sends the text in the chat input to the server and routes the outcome back through the view's
 * handler. A successful header posts MessageAppendTask, and an unsuccessful one posts
 * MessageAddedNotifier with the server's message. Any exception posts an error built from the
 * exception's message.
 */
package unnamed;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class MessageSendTask implements Runnable {
    final MessageHistoryPresenter owner;

    public MessageSendTask(MessageHistoryPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopMessageHistroyListView.getActivity(this.owner.view);
            String queryString = WeShopMessageHistroyListView.getChatTarget(this.owner.view).queryString;
            String message = WeShopMessageHistroyListView.getInputView(this.owner.view).getText();
            // The request URL joins, in order, the base URL, the WsMsgAdd page with the configured
            // extension, the chat target's query string, the URL-encoded input as Msg, and the
            // common parameters.
            ServerResponse response = new ServerResponse(
                    HttpClient.request(activity,
                            ServerConfig.getBaseUrl(activity, "") + "/weshop/user/WsMsgAdd."
                                    + ServerConfig.pageExtension + "?" + queryString + "&Msg="
                                    + URLEncoder.encode(message) + ServerConfig.getCommonParams(activity),
                            0, true, false));
            // No UI is touched here. Each outcome is posted, so the view only changes on the
            // handler's thread.
            if (!response.header.success) {
                WeShopMessageHistroyListView.getHandler(this.owner.view).post(new MessageAddedNotifier(this, response));
            } else {
                WeShopMessageHistroyListView.getHandler(this.owner.view).post(new MessageAppendTask(this, response));
            }
        } catch (final Exception e) {
            e.printStackTrace();
            // A send that fails is told; the input keeps the message.
            WeShopMessageHistroyListView.getHandler(this.owner.view).post(() -> WeShopMessageHistroyListView.showError(this.owner.view,
                    WeShopMessageHistroyListView.getActivity(this.owner.view), e.getMessage()));
        }
    }
}
