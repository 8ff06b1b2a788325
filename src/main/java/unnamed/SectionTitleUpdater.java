/*
 * Posted after a load whose status was not successful, it has the view end the failed load with
 * that status. It then replaces the list's adapter with a one-row adapter that shows the status
 * message.
 */
package unnamed;

import cn.zhui.client3232335.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class SectionTitleUpdater
  implements Runnable
{
  private ListFullLoadTask loader;
  private ActionPage status;
  private String message;

  SectionTitleUpdater(ListFullLoadTask loader, ActionPage status, String message)
  {
    this.loader = loader;
    this.status = status;
    this.message = message;
  }

  @Override
  public final void run()
  {
    this.loader.view.endFailedLoad(this.status);
    ArrayList list = new ArrayList();
    HashMap map = new HashMap();
    // The "text" key must match the from array below so that the message binds to row_text.
    map.put("text", this.message);
    list.add(map);
    SimpleTextAdapter textAdapter = new SimpleTextAdapter(CListFullView.getContext(this.loader.view), list, R.layout.text_row, new String[] { "text" }, new int[] { R.id.row_text });
    CListFullView.getListView(this.loader.view).setAdapter(textAdapter);
  }
}
