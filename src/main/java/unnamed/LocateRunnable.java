/*
 * Toggles the map view's my-location mode. Each run flips the locating flag and switches the map's
 * location layer, compass and locate button image together.
 */
package unnamed;

import android.content.Intent;
import android.location.Location;
import android.provider.Settings;

import cn.zhui.client3232335.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class LocateRunnable
  implements Runnable
{
  private LocateClickListener owner;

  LocateRunnable(LocateClickListener owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    // Turning off only resets the map's state; no settings screen is opened and the camera does
    // not move.
    if (CListGMapView.isLocating(this.owner.mapView))
    {
      CListGMapView.getMap(this.owner.mapView).setMyLocationEnabled(false);
      CListGMapView.getLocateButton(this.owner.mapView).setBackgroundResource(R.drawable.map_locate);
      CListGMapView.getMap(this.owner.mapView).getUiSettings().setCompassEnabled(false);
      CListGMapView.setLocating(this.owner.mapView, false);
    }
    else
    {
      CListGMapView.getMap(this.owner.mapView).setMyLocationEnabled(true);
      CListGMapView.getLocateButton(this.owner.mapView).setBackgroundResource(R.drawable.map_locate_on);
      CListGMapView.getMap(this.owner.mapView).getUiSettings().setCompassEnabled(true);
      CListGMapView.setLocating(this.owner.mapView, true);
      // When GPS is off, the system location settings screen is opened and the camera is not
      // moved, but locating stays marked on.
      if (!CListGMapView.isGpsEnabled(this.owner.mapView))
      {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        this.owner.mapView.startActivity(intent);
      }
      else if ((CListGMapView.getLocationClient(this.owner.mapView) != null) && (CListGMapView.getLocationClient(this.owner.mapView).isConnected()))
      {
        // The camera moves only when the location client exists and is connected; the last known
        // fix is centered at zoom level 14.
        Location lastLocation = CListGMapView.getLocationClient(this.owner.mapView).getLastLocation();
        // no location may be known yet right after connecting
        if (lastLocation != null)
          CListGMapView.getMap(this.owner.mapView).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 14.0F));
      }
    }
  }
}
