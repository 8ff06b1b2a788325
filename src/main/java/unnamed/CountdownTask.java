/*
 * Runs a resend countdown on the login view's send-code button. It disables the button before
 * starting, shows the remaining seconds once a second from a background thread, and then
 * re-enables the button and restores its label when done.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3232335.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask {
    private WeShopLoginView view;

    CountdownTask(WeShopLoginView view) {
        this.view = view;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.runCountdown((Integer[])params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        WeShopLoginView.getSendCodeButton(this.view).setEnabled(true);
        WeShopLoginView.getSendCodeButton(this.view).setText(R.string.weshop_login_send_code);
    }

    @Override
    protected final void onProgressUpdate(Object[] values) {
        Integer[] seconds = (Integer[])values;
        // The "#" placeholder in the resend string is replaced with the count, so 42 puts 42 where
        // the # was.
        WeShopLoginView.getSendCodeButton(this.view).setText(WeShopLoginView.getActivity(this.view).getString(R.string.weshop_login_resend_countdown).replace("#", String.valueOf(seconds[0])));
    }

    @Override
    protected final void onPreExecute() {
        WeShopLoginView.getSendCodeButton(this.view).setEnabled(false);
    }

    private Void runCountdown(Integer... seconds) {
        // Counts down to zero inclusive, so a start of 60 publishes 61 values and takes about 61
        // seconds.
        for(int remaining = seconds[0].intValue(); remaining >= 0; --remaining) {
            this.publishProgress(new Integer[]{Integer.valueOf(remaining)});

            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
