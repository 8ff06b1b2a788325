/*
 * Receives fixes from the Baidu location client. It copies latitude, longitude, radius and
 * direction into the map's shared location data, then pushes that data to the location overlay. It
 * then refreshes the map and animates it to the fix.
 */
package unnamed;

import cn.zhui.client3232335.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener
  implements BDLocationListener
{
  private CListMapView mapView;

  public MapLocationListener(CListMapView view)
  {
  this.mapView = view;
  }

  public final void onReceiveLocation(BDLocation location)
  {
  // A null fix is ignored, leaving the previous location data and map position as they are.
  if (location != null)
  {
  CListMapView.getLocationData(this.mapView).latitude = location.getLatitude();
  CListMapView.getLocationData(this.mapView).longitude = location.getLongitude();
  CListMapView.getLocationData(this.mapView).accuracy = location.getRadius();
  CListMapView.getLocationData(this.mapView).direction = location.getDerect();
  CListMapView.getLocationOverlay(this.mapView).setData(CListMapView.getLocationData(this.mapView));
  CListMapView.getMapView().refresh();
  // Degrees are scaled by 1e6 and truncated for GeoPoint, so 31.2304 becomes 31230400; message 1
  // from the map's handler goes with the animation.
  CListMapView.getMapController(this.mapView).animateTo(new GeoPoint((int)(1000000.0D * CListMapView.getLocationData(this.mapView).latitude), (int)(1000000.0D * CListMapView.getLocationData(this.mapView).longitude)), CListMapView.getHandler(this.mapView).obtainMessage(1));
  }
  }

  /**
   * POI results are not used.
   */
  public final void onReceivePoi(BDLocation location)
  {
  }
}
