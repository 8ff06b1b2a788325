/*
 * Returns to the main activity. CLEAR_TOP with SINGLE_TOP reuses an existing main instance in the
 * task and finishes the activities above it, rather than stacking a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3232335.main;
import cn.zhui.client3232335.view.CListView;

public final class ListHomeClickListener
  implements View.OnClickListener
{
  private CListView listView;

  public ListHomeClickListener(CListView view)
  {
  this.listView = view;
  }

  public final void onClick(View view)
  {
  Intent intent = new Intent(CListView.getActivity(this.listView), main.class);
  intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
  CListView.getActivity(this.listView).startActivity(intent);
  }
}
