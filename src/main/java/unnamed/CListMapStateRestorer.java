/*
 * Hands a saved Bundle to CListMapView's static map view so it can restore its state; the
 * constructor argument is ignored.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client3232335.view.CListMapView;

public class CListMapStateRestorer {
	public CListMapStateRestorer(CListMapView view) {
	}

	public void restoreState(Bundle bundle) {
		CListMapView.getMapView().onRestoreInstanceState(bundle);
	}
}
