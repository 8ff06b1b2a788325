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

  HeightAnimateTask(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.view = paramWeShopDetailPageView;
  }

  // Expects {total height, step}; a positive step ends with a short bounce.
  private Void animate(Integer[] paramArrayOfInteger)
  {
    if (paramArrayOfInteger.length == 2)
    {
      // The step count rounds up: height 100 with step 15 gives 6 steps, plus 1 for the remainder
      // of 10. A step of 0 would divide by zero.
      int i = paramArrayOfInteger[0].intValue() / Math.abs(paramArrayOfInteger[1].intValue());
      if (paramArrayOfInteger[0].intValue() % Math.abs(paramArrayOfInteger[1].intValue()) != 0)
        i++;
      for (int j = 0; ; j++)
      {
        if (j >= i)
            break;
        publishProgress(new Integer[] { paramArrayOfInteger[0], paramArrayOfInteger[1], Integer.valueOf(j + 1) });
        try
        {
          Thread.sleep(2L);
        }
        catch (InterruptedException localInterruptedException)
        {
          localInterruptedException.printStackTrace();
        }
      }
      if (paramArrayOfInteger[1].intValue() > 0)
      {
        // The bounce covers 10% of the height in quarter steps, first back and then forward.
        // Height 100 with step 15 gives k 10, quarter 3 and n 4. A positive step below 4 makes the
        // quarter 0.
        int k = paramArrayOfInteger[0].intValue() * 10 / 100;
        int n = k / Math.abs(paramArrayOfInteger[1].intValue() / 4);
        if (k % Math.abs(paramArrayOfInteger[1].intValue() / 4) != 0)
          n++;
        for (int i1 = 0; i1 < n; i1++)
        {
          publishProgress(new Integer[] { Integer.valueOf(k), Integer.valueOf(-paramArrayOfInteger[1].intValue() / 4), Integer.valueOf(i1 + 1) });
          try
          {
            Thread.sleep(20L);
          }
          catch (InterruptedException localInterruptedException2)
          {
            localInterruptedException2.printStackTrace();
          }
        }
        for (int i2 = 0; i2 < n; i2++)
        {
          publishProgress(new Integer[] { Integer.valueOf(k), Integer.valueOf(paramArrayOfInteger[1].intValue() / 4), Integer.valueOf(i2 + 1) });
          try
          {
            Thread.sleep(10L);
          }
          catch (InterruptedException localInterruptedException1)
          {
            localInterruptedException1.printStackTrace();
          }
        }
      }
    }
    return null;
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return animate((Integer[])paramArrayOfObject);
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    Void localVoid = (Void)paramObject;
    // The flag is read before it is flipped, so only a collapse hides the view (4 is INVISIBLE).
    if (!WeShopDetailPageView.isPanelCollapsed(this.view).booleanValue())
      WeShopDetailPageView.getBuyPanel(this.view).setVisibility(View.INVISIBLE);
    WeShopDetailPageView.setCollapsed(this.view, Boolean.valueOf(!WeShopDetailPageView.isPanelCollapsed(this.view).booleanValue()));
    // Cleared last, so ExpandClickListener accepts clicks only once the state is final.
    WeShopDetailPageView.setAnimating(this.view, false);
    super.onPostExecute(localVoid);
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
  protected final void onProgressUpdate(Object[] paramArrayOfObject)
  {
    Integer[] arrayOfInteger = (Integer[])paramArrayOfObject;
    // With height 100, step 15 and index 7, done is 105 and remaining is -5, so the last change is
    // 10 and the total is 100. With step -22, index 5 gives -12.
    int done = Math.abs(arrayOfInteger[1].intValue()) * arrayOfInteger[2].intValue();
    int remaining = arrayOfInteger[0].intValue() - done;
    // The last step is shortened so the steps add up to the total height.
    int k;
    if (arrayOfInteger[1].intValue() < 0)
      k = remaining > 0 ? arrayOfInteger[1].intValue() : -(Math.abs(arrayOfInteger[1].intValue()) - Math.abs(remaining));
    else
      k = remaining > 0 ? arrayOfInteger[1].intValue() : Math.abs(arrayOfInteger[1].intValue()) - Math.abs(remaining);
    WeShopDetailPageView.adjustHeight(this.view, k);
  }
}
