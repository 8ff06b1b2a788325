package unnamed;

import cn.zhui.client3232335.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class SectionTitleUpdater
  implements Runnable
{
  private ListFullLoadTask loader;
  private ActionPage section;
  private String title;

  SectionTitleUpdater(ListFullLoadTask loader, ActionPage section, String title)
  {
    this.loader = loader;
    this.section = section;
    this.title = title;
  }

  @Override
  public final void run()
  {
    // Replaces the list contents with one row showing the message. The key "text" maps to the
    // row's single text view.
    this.loader.view.endFailedLoad(this.section);
    ArrayList list = new ArrayList();
    HashMap map = new HashMap();
    map.put("text", this.title);
    list.add(map);
    SimpleTextAdapter textAdapter = new SimpleTextAdapter(CListFullView.getContext(this.loader.view), list, R.layout.text_row, new String[] { "text" }, new int[] { R.id.row_text });
    CListFullView.getListView(this.loader.view).setAdapter(textAdapter);
  }
}
