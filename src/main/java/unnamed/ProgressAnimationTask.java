/*
 * Drives a stepwise animation on a WeShopUserInfoView. doInBackground splits a total distance into
 * steps of a given size and publishes one update every 10 ms. onProgressUpdate runs on the UI
 * thread, turns each update into the amount to move and passes it to applyAnimationStep, so the
 * moves add up to the total.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client3232335.view.WeShopUserInfoView;

public final class ProgressAnimationTask extends AsyncTask<Integer, Integer, Void> {
    private WeShopUserInfoView userInfoView;

    public ProgressAnimationTask(WeShopUserInfoView userInfoView) {
        this.userInfoView = userInfoView;
    }

    @Override
    protected final Void doInBackground(Integer[] values) {
        return publishProgressSteps(values);
    }

    // values: total distance, step size (sign gives direction), current step number
    @Override
    protected final void onProgressUpdate(Integer[] values) {
        int step ;

        // Distance left after this step, negative when the step overshoots. For total 25 and step
        // 10: updates 1 and 2 leave 15 and 5 and move 10 each, while update 3 leaves -5 and moves
        // 10-5=5. The sum is 25, and a step of -10 gives -10, -10, -5.
        step = (values[0].intValue() - Math.abs(values[1]
                .intValue()) * values[2].intValue());
        if (values[1].intValue() < 0) {
            if (step > 0) {
                step = values[1].intValue();
            } else {
                step = -(Math.abs(values[1]
                        .intValue()) - Math.abs(step));
            }
        } else {
            if (step > 0) {
                step = values[1].intValue();
            } else {
                step = Math.abs(values[1]
                        .intValue()) - Math.abs(step);
            }
        }
        WeShopUserInfoView.applyAnimationStep(userInfoView, step);
    }

    @Override
    protected final void onPreExecute() {
        // Process.setThreadPriority without a thread id changes the calling thread, which for
        // onPreExecute is the thread that called execute, not the background worker.
        Process.setThreadPriority(-19);
        super.onPreExecute();
    }

    private Void publishProgressSteps(Integer[] values) {
        int i ;
        // Ceiling division: 25 and 10 give 2, plus 1 for the remainder, so 3 steps. A step size of
        // zero throws ArithmeticException.
        int stepCount = values[0].intValue() / Math.abs(values[1].intValue());
        if (values[0].intValue() % Math.abs(values[1].intValue()) != 0)
            stepCount++;
        for (i = 0; i < stepCount; i++) {
            publishProgress(new Integer[] {
                    values[0], values[1], Integer.valueOf(i + 1)
            });
            try {
                // Spaces the updates. An interruption is only printed and the loop continues.
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
