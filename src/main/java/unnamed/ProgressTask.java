/*
 * Runs a stepped progress display. execute takes a total and a signed step size. The background
 * thread publishes one update per step, and each update works out that step's size on the UI
 * thread and passes it to the activity. The progress view is shown before the run and hidden after
 * it.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client3232335.BaseActivity;

public final class ProgressTask extends AsyncTask {
    private BaseActivity activity;

    public ProgressTask(BaseActivity baseActivity) {
	activity = baseActivity;
    }

    @Override
    protected final void onProgressUpdate(Object[] values) {
	Integer[] progress = (Integer[]) values;
	// base is what remains after this step. For total 10, step 3 and the fourth update, base is
	// 10-12=-2, so the last step is 3-2=1, or -1 when the step is -3.
	int base = progress[0] - Math.abs(progress[1]) * progress[2];
	int stepsize = 0;
	// the last step only covers what is left of the total
	if (progress[1] < 0) {
	    if (base > 0)
		stepsize = progress[1];
	    else
		stepsize = -(Math.abs(progress[1]) - Math.abs(base));
	} else {
	    if (base > 0)
		stepsize = progress[1];
	    else
		stepsize = Math.abs(progress[1]) - Math.abs(base);

	}
	BaseActivity.setProgress(activity, stepsize);
    }

    @Override
    protected final Object doInBackground(Object[] args) {
	Integer[] param = (Integer[]) args;
	// Rounds up: a total of 10 with a step of 3 gives 3 full steps plus 1 for the remainder, so 4.
	int steps = param[0] / Math.abs(param[1]);
	if (param[0] % Math.abs(param[1]) != 0)
	    steps++;
	for (int i = 0; i < steps; i++) {
	    publishProgress(new Integer[] { param[0], param[1], i + 1 });
	}
	return null;
    }

    @Override
    protected final void onPreExecute() {
	BaseActivity.setProgressVisible(activity, true);
	// onPreExecute runs on the UI thread, so it is that thread whose priority is raised.
	Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
	super.onPreExecute();
    }

    @Override
    protected final void onPostExecute(Object result) {
	BaseActivity.setProgressVisible(activity, false);
	super.onPostExecute(result);
    }
}
