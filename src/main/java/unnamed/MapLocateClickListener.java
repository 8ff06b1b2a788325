/*
 * Handles the locate button by posting a MapLocateToggleRunnable to the map view's handler, so the
 * toggle runs on that handler's thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.CListMapView;

public final class MapLocateClickListener
  implements View.OnClickListener
{
  final CListMapView mapView;

  public MapLocateClickListener(CListMapView view)
  {
  this.mapView = view;
  }

  public final void onClick(View view)
  {
  CListMapView.getHandler(this.mapView).post(new MapLocateToggleRunnable(this));
  }
}
