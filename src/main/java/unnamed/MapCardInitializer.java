/*
 * Fills the map card from the activity's card data. It loads the map image at the map view's width
 * and height, sets the title, address, distance and phone texts, makes the call button open the
 * dialer through DialClickListener, and shows the card title in the title bar. The views it reads
 * through the activity's getters must already be bound when run is called.
 */
package unnamed;

import cn.zhui.client3232335.MapCardActivity;

public final class MapCardInitializer implements Runnable {
    final MapCardActivity host;

    @Override
    public final void run() {
	// The width and height are used twice: to build the image URL, and as the size given to the
	// loader.
	host.imageLoader.loadImage(host,
	     ApiClient.getImageUrl(host,
		  MapCardActivity.getCardData(host).mapUrl,
		  MapCardActivity.getMapWidth(host),
		  MapCardActivity.getMapHeight(host)),
			       MapCardActivity.getMapImage(host), host.defaultImage,
			       MapCardActivity.getMapWidth(host),
			       MapCardActivity.getMapHeight(host),
			       null, 0);
	MapCardActivity.getTitleView(host).setText(MapCardActivity.getCardData(host).title);
	MapCardActivity.getAddressView(host)
	    .setText(MapCardActivity.getCardData(host).address);
	MapCardActivity.getDistanceView(host)
	    .setText(MapCardActivity.getCardData(host).distance);
	MapCardActivity.getPhoneView(host)
	    .setText(MapCardActivity.getCardData(host).phone);
	MapCardActivity.getCallButton(host).setOnClickListener(new DialClickListener(this));
	host.setTitleBar(MapCardActivity.getCardData(host).title, null);
    }

    public MapCardInitializer(MapCardActivity activity) {
	host = activity;
    }
}
