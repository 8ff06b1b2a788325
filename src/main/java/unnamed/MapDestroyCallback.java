/*
 * Tears the map down when its view is destroyed: it stops the location client if one exists, then
 * destroys the shared map view.
 */
package unnamed;

import cn.zhui.client3232335.view.CListMapView;

public final class MapDestroyCallback
  implements MapDestroyListener
{
  private CListMapView mapView;

  public MapDestroyCallback(CListMapView view)
  {
  this.mapView = view;
  }

  @Override
  public final void onDestroy()
  {
  if (CListMapView.getLocationClient(this.mapView) != null)
  CListMapView.getLocationClient(this.mapView).stop();
  CListMapView.getMapView().destroy();
  }
}
