/*
 * Pauses the map view that CListMapView holds statically; the constructor argument is not kept.
 */
package unnamed;

import cn.zhui.client3232335.view.CListMapView;

public class CListMapPauser {
	public CListMapPauser(CListMapView view) {
	}

	public void pauseMap() {
		CListMapView.getMapView().onPause();
	}
}
