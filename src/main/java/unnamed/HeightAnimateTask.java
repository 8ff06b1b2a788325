package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

import cn.zhui.client3232335.view.WeShopDetailPageView;

/**
 * Changes the detail page height step by step off the main thread, then flips the collapsed flag
 * at the end.
 */
public final class HeightAnimateTask extends AsyncTask
{
  private WeShopDetailPageView view;

  HeightAnimateTask(WeShopDetailPageView view)
  {
    this.view = view;
  }

  // Expects {total height, step}; a positive step ends with a short bounce.
  private Void animate(Integer[] params)
  {
    if (params.length == 2)
    {
      // The step count rounds up: height 100 with step 15 gives 6 steps, plus 1 for the remainder
      // of 10. A step of 0 would divide by zero.
      int stepCount = params[0].intValue() / Math.abs(params[1].intValue());
      if (params[0].intValue() % Math.abs(params[1].intValue()) != 0)
        stepCount++;
      for (int j = 0; j < stepCount; j++)
      {
        publishProgress(new Integer[] { params[0], params[1], Integer.valueOf(j + 1) });
        try
        {
          Thread.sleep(2L);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
      }
      if (params[1].intValue() > 0)
      {
        // The bounce covers 10% of the height in quarter steps, first back and then forward.
        // Height 100 with step 15 gives bounceHeight 10, quarter 3 and bounceSteps 4. A positive
        // step below 4 makes the quarter 0.
        int bounceHeight = params[0].intValue() * 10 / 100;
        int bounceSteps = bounceHeight / Math.abs(params[1].intValue() / 4);
        if (bounceHeight % Math.abs(params[1].intValue() / 4) != 0)
          bounceSteps++;
        for (int i = 0; i < bounceSteps; i++)
        {
          publishProgress(new Integer[] { Integer.valueOf(bounceHeight), Integer.valueOf(-params[1].intValue() / 4), Integer.valueOf(i + 1) });
          try
          {
            Thread.sleep(20L);
          }
          catch (InterruptedException e)
          {
            e.printStackTrace();
          }
        }
        for (int i = 0; i < bounceSteps; i++)
        {
          publishProgress(new Integer[] { Integer.valueOf(bounceHeight), Integer.valueOf(params[1].intValue() / 4), Integer.valueOf(i + 1) });
          try
          {
            Thread.sleep(10L);
          }
          catch (InterruptedException e)
          {
            e.printStackTrace();
          }
        }
      }
    }
    return null;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return animate((Integer[])params);
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    // The flag is read before it is flipped, so only a collapse hides the view.
    if (!WeShopDetailPageView.isPanelCollapsed(this.view).booleanValue())
      WeShopDetailPageView.getBuyPanel(this.view).setVisibility(View.INVISIBLE);
    WeShopDetailPageView.setPanelCollapsed(this.view, Boolean.valueOf(!WeShopDetailPageView.isPanelCollapsed(this.view).booleanValue()));
    // Cleared last, so ExpandClickListener accepts clicks only once the state is final.
    WeShopDetailPageView.setAnimating(this.view, false);
    super.onPostExecute(result);
  }

  @Override
  protected final void onPreExecute()
  {
    WeShopDetailPageView.setAnimating(this.view, true);
    // onPreExecute runs on the main thread, so this raises that thread's priority.
    Process.setThreadPriority(-19);
    super.onPreExecute();
  }

  @Override
  protected final void onProgressUpdate(Object[] params)
  {
    Integer[] values = (Integer[])params;
    // With height 100, step 15 and index 7, done is 105 and remaining is -5, so the last change is
    // 10 and the total is 100. With step -22, index 5 gives -12.
    int done = Math.abs(values[1].intValue()) * values[2].intValue();
    int remaining = values[0].intValue() - done;
    // The last step is shortened so the steps add up to the total height.
    int change;
    if (values[1].intValue() < 0)
      change = remaining > 0 ? values[1].intValue() : -(Math.abs(values[1].intValue()) - Math.abs(remaining));
    else
      change = remaining > 0 ? values[1].intValue() : Math.abs(values[1].intValue()) - Math.abs(remaining);
    WeShopDetailPageView.adjustHeight(this.view, change);
  }
}
