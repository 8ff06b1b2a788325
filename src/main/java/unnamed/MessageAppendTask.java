/*
 * Adds a successfully sent message to the chat history on screen. It compares the message's time
 * with the view's remembered last time to decide whether to show it, then appends the message to
 * the shared list. The first message creates and attaches the adapter; later ones refresh it and
 * scroll to the end. Finally the input is emptied.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopMessageHistroyListView;

import java.text.ParseException;

final class MessageAppendTask implements Runnable {
    private MessageSendTask task;
    private ServerResponse response;

    MessageAppendTask(MessageSendTask sendTask, ServerResponse serverResponse) {
        this.task = sendTask;
        this.response = serverResponse;
    }

    @Override
    public final void run() {
        // With no remembered time the base stays 0, so the elapsed minutes count from the epoch
        // and the time is kept.
        long baseMillis = 0;
        try {
            if (!(WeShopMessageHistroyListView.getLastTime(this.task.owner.view) == null
                    || WeShopMessageHistroyListView.getLastTime(this.task.owner.view).equals(""))) {
                baseMillis = WeShopMessageHistroyListView.getDateFormat(this.task.owner.view)
                        .parse(WeShopMessageHistroyListView.getLastTime(this.task.owner.view)).getTime();
            }
            // For example, a previous message at 10:05 and this one at 10:17 give 12 minutes, so
            // the new time is blanked.
            long elapsedMinutes = (WeShopMessageHistroyListView.getDateFormat(this.task.owner.view)
                    .parse(this.response.message.time).getTime() - baseMillis) / 1000 / 60;
            // The real time is stored before it may be blanked, so the next message is measured
            // against it. A parse failure skips both steps and leaves the time as sent.
            WeShopMessageHistroyListView.setLastTime(this.task.owner.view, this.response.message.time);
            // Hide the time of a message sent less than 20 minutes after the previous one
            if (elapsedMinutes < 20) {
                this.response.message.time = "";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        WeShopMessageHistroyListView.getItems(this.task.owner.view).add(this.response.message);
        // Only the first message creates the adapter over the shared list; later messages reuse it
        // and move the selection to the newest row.
        if (this.task.owner.view.adapter == null) {
            this.task.owner.view.adapter = new MessageHistoryAdapter(this.task.owner.view,
                    WeShopMessageHistroyListView.getActivity(this.task.owner.view),
                    WeShopMessageHistroyListView.getItems(this.task.owner.view));
            WeShopMessageHistroyListView.getListView(this.task.owner.view)
                    .setAdapter(this.task.owner.view.adapter);
        } else {
            this.task.owner.view.adapter.notifyDataSetChanged();
            WeShopMessageHistroyListView.getListView(this.task.owner.view).setSelection(
                    WeShopMessageHistroyListView.getItems(this.task.owner.view).size() - 1);
        }
        WeShopMessageHistroyListView.getInputView(this.task.owner.view).setMessage("");
    }
}
