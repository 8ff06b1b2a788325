/*
 * Switches the map's locating state and applies the new state. Turning it on starts the location
 * client if needed, sets its options, requests a fix, enables the compass and shows the active
 * button image. Turning it off stops the client if it is running, disables the compass and
 * restores the normal image.
 */
package unnamed;

import cn.zhui.client3232335.view.CListMapView;

final class MapLocateToggleRunnable
  implements Runnable
{
  private MapLocateClickListener owner;

  MapLocateToggleRunnable(MapLocateClickListener owner)
  {
  this.owner = owner;
  }

  public final void run()
  {
  // The flag is flipped first, so the branch below acts on the new state.
  CListMapView.setLocating(this.owner.mapView, !CListMapView.isLocating(this.owner.mapView));
  if (CListMapView.isLocating(this.owner.mapView))
  {
  // The isStarted checks keep the client from being started or stopped a second time.
  if (!CListMapView.getLocationClient(this.owner.mapView).isStarted())
  CListMapView.getLocationClient(this.owner.mapView).start();
  CListMapView.setLocationOption(this.owner.mapView);
  CListMapView.getLocationClient(this.owner.mapView).requestLocation();
  CListMapView.getLocationOverlay(this.owner.mapView).enableCompass();
  CListMapView.getLocateButton(this.owner.mapView).setBackgroundResource(R.drawable.map_locate_on);
  return;
  }
  if (CListMapView.getLocationClient(this.owner.mapView).isStarted())
  CListMapView.getLocationClient(this.owner.mapView).stop();
  CListMapView.getLocationOverlay(this.owner.mapView).disableCompass();
  CListMapView.getLocateButton(this.owner.mapView).setBackgroundResource(R.drawable.map_locate);
  }
}
