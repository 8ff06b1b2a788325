/*
 * Forwards the save-instance-state call to the shared map view so it writes its own state into the
 * bundle; the view argument is ignored.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client3232335.view.CListMapView;

public final class MapSaveStateCallback
  implements MapSaveListener
{
  public MapSaveStateCallback(CListMapView view)
  {
  }

  @Override
  public final void onSaveInstanceState(Bundle outState)
  {
  CListMapView.getMapView().onSaveInstanceState(outState);
  }
}
