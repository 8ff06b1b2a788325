/*
 * A click posts a LocateRunnable to the map container, so the locate toggle runs through that
 * view's message queue.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.CListGMapView;

public final class LocateClickListener
  implements View.OnClickListener
{
  final CListGMapView mapView;

  public LocateClickListener(CListGMapView mapView)
  {
    this.mapView = mapView;
  }

  @Override
  public final void onClick(View view)
  {
    this.mapView.mapContainer.post(new LocateRunnable(this));
  }
}
