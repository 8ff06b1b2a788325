/*
 * Puts a marker on the map for each banner that has coordinates and handles taps on those markers.
 * A first tap moves the popup to the marker and shows its title; a second tap on the same marker
 * runs the banner's action. The constructor appends to the map view's shared overlay item list and
 * keeps the matching banners in items, so index i in both means the same banner.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client3232335.MapCardActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapItemizedOverlay extends ItemizedOverlay
{
  /**
   * Parallel to the overlay item list: only banners that received a marker, in marker order.
   */
  private ArrayList items;
  private TextView titleView;
  private CListMapView mapView;
  /**
   * One slot per banner; slots for banners without coordinates stay null.
   */
  private GeoPoint[] points;

  public MapItemizedOverlay(CListMapView view, Drawable marker, ArrayList bannerItems, MapView baiduMapView)
  {
  super(marker, baiduMapView);
  this.mapView = view;
  this.items = new ArrayList(); // the banners that get a marker, in the markers' order
  this.points = new GeoPoint[bannerItems.size()];
  for (int i = 0; i < this.points.length; i++) {
	  // A banner is skipped if either coordinate is an empty string. Otherwise degrees are scaled
	  // by 1e6 and truncated, so "39.915" becomes 39915000; a non-numeric string makes parseDouble
	  // throw.
	  if (!((BannerItem)bannerItems.get(i)).detail.mapItem.latitude.equals(""))
		  if (!((BannerItem)bannerItems.get(i)).detail.mapItem.longitude.equals("")) {
			  this.points[i] = new GeoPoint((int) (1000000.0D * Double.parseDouble(((BannerItem) bannerItems
					  .get(i)).detail.mapItem.latitude)), (int) (1000000.0D * Double
					  .parseDouble(((BannerItem) bannerItems
							  .get(i)).detail.mapItem.longitude)));
			  CListMapView.getOverlayItems(view)
					  .add(
							  new OverlayItem(this.points[i], "",
									  ""));
			  this.items.add(bannerItems.get(i));
		  }
  }
  }

  /**
   * index is the marker's position, which matches positions in items because both lists grow
   * together.
   */
  protected final boolean onTap(int index)
  {
  	// 再次点击已选中的标注时执行其动作，否则显示标注的标题
  	if (CListMapView.getSelectedIndex(mapView) == index)
  	{
	  BannerItem bannerItem = (BannerItem)this.items.get(CListMapView.getSelectedIndex(mapView));
	  if ((bannerItem.actions != null) && (bannerItem.actions.size() > 0))
	  {
		// The first action flagged isDefault wins; otherwise the first action in the list is used.
		ActionItem action = bannerItem.actions.get(0);
		for (int i = 0; i < bannerItem.actions.size(); i++) {
			if (bannerItem.actions.get(i).isDefault) {
				action = bannerItem.actions.get(i);
				break;
			}
		}
		
		if (action != null) {
			// The selection is reset so the next tap on this marker shows the popup again instead
			// of repeating the action.
			CListMapView.setSelectedIndex(mapView, -1);
			// Type 16 opens the map card for this banner's map item.
			if (action.actionType == 16) {
				Intent intent = new Intent(CListMapView.getActivity(mapView),
						MapCardActivity.class);
				// The banner's map item travels as a serializable extra under "mapitem", together
				// with isExtends set to true.
				intent.putExtra("isExtends", true);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle bundle = new Bundle();
				bundle.putSerializable("mapitem",
						bannerItem.detail.mapItem);
				intent.putExtras(bundle);
				CListMapView.getActivity(mapView).startActivity(intent);
			} else {
				ActionLauncher.launch(CListMapView.getActivity(mapView), action, null);
			}
		}

	  }  
	  
  	} else {
  		// The single popup added at map setup is re-anchored at the tapped marker's point by
  		// giving it new layout params.
  		GeoPoint geoPoint = ((OverlayItem) CListMapView.getOverlayItems(mapView)
				.get(index)).getPoint();
		CListMapView.getMapView().updateViewLayout(
				CListMapView.getPopupView(),
				new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, geoPoint,
						1));
		CListMapView.getPopupView().setVisibility(View.VISIBLE);
		this.titleView = ((TextView) CListMapView.getPopupView()
				.findViewById(R.id.map_item_title));
		this.titleView
				.setText(((BannerItem) this.items.get(index)).detail.mapItem.title);
		// Remembering the index sends a repeat tap on this marker down the action branch above.
		CListMapView.setSelectedIndex(mapView, index);
  	}
  return true;
  }

  public final boolean onTap(GeoPoint point, MapView view)
  {
  // Any tap on the map hides the popup before the default handling runs; the selected index is
  // left unchanged here.
  CListMapView.getPopupView().setVisibility(View.GONE);
  return super.onTap(point, view);
  }
}
