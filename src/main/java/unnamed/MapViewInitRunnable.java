package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.zhui.client3232335.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

/**
 * Sets up the map after the list loads. It centres on the first banner with coordinates, adds
 * markers for banners with coordinates, and adds a hidden popup.
 */
public final class MapViewInitRunnable
  implements Runnable
{
  private CListMapView mapView;

  public MapViewInitRunnable(CListMapView view)
  {
  this.mapView = view;
  }

  public final void run()
  {
  // Coordinates are degrees times 1e6, truncated: "39.915" gives 39915000. The map centres on the
  // first banner with a latitude and a longitude, as the markers skip the others; with none it
  // keeps its centre.
  ArrayList banners = CListMapView.getListResult(this.mapView).banners;
  int first = 0;
  while (first < banners.size() && (((BannerItem)banners.get(first)).detail.mapItem.latitude.equals("") || ((BannerItem)banners.get(first)).detail.mapItem.longitude.equals("")))
    first++;
  CListMapView.getMapController(this.mapView).setZoom(14);
  if (first < banners.size())
    CListMapView.getMapController(this.mapView).setCenter(new GeoPoint((int)(1000000.0D * Double.parseDouble(((BannerItem)banners.get(first)).detail.mapItem.latitude)), (int)(1000000.0D * Double.parseDouble(((BannerItem)banners.get(first)).detail.mapItem.longitude))));
  CListMapView.getMapController(this.mapView).enableClick(true);
  CListMapView.getMapView().setBuiltInZoomControls(true);
  Drawable marker = this.mapView.getResources().getDrawable(R.drawable.map_marker);
  marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
  CListMapView.setOverlay(this.mapView, new MapItemizedOverlay(this.mapView, marker, CListMapView.getListResult(this.mapView).banners, CListMapView.getMapView()));
  CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(this.mapView));
  // The overlay constructor fills the overlay item list, so the list is added here, after
  // construction.
  CListMapView.getOverlay(this.mapView).addItem(CListMapView.getOverlayItems(this.mapView));
  CListMapView.getMapView().refresh();
  CListMapView.setPopupView(CListMapView.getActivity(this.mapView).getLayoutInflater().inflate(R.layout.map_popup, null));
  MapView.LayoutParams popupParams = new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0);
  // Added once with no position and then hidden. Marker taps move it and show it.
  CListMapView.getMapView().addView(CListMapView.getPopupView(), popupParams);
  CListMapView.getPopupView().setVisibility(View.GONE);
  }
}
