/*
 * On refresh, resumes the shared static map view; the view argument is not kept.
 */
package unnamed;

import cn.zhui.client3232335.view.CListMapView;

public final class MapResumeCallback
  implements RefreshListener
{
  public MapResumeCallback(CListMapView view)
  {
  }

  @Override
  public final void onRefresh()
  {
	  CListMapView.getMapView().onResume();
  }
}
