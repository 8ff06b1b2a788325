package cn.zhui.client3232335;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MapCardInitializer;
import unnamed.MapCardLayout;
import unnamed.MapItem;

/**
 * The card of a place: its map image, title, address, distance and phone number, with a button
 * that dials it. Its helpers reach its state through the static accessors below.
 */
public class MapCardActivity extends BaseActivity {
	private MapItem cardData;
	private int mapWidth;
	private int mapHeight;
	private ImageView mapImage;
	private TextView titleView;
	private TextView addressView;
	private TextView distanceView;
	private TextView phoneView;
	private RelativeLayout callContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cardData = (MapItem) getIntent().getSerializableExtra("mapitem");
		mapWidth = getResources().getDisplayMetrics().widthPixels;
		mapHeight = mapWidth / 2;
		setContent(new MapCardLayout(this, this));
	}

	/** Fills the card once its views are bound. */
	public static void loadMapCard(MapCardActivity activity) {
		activity.handler.post(new MapCardInitializer(activity));
	}

	/** The place that the card shows. */
	public static MapItem getCardData(MapCardActivity activity) {
		return activity.cardData;
	}

	/** The width in px of the map image. */
	public static int getMapWidth(MapCardActivity activity) {
		return activity.mapWidth;
	}

	/** The height in px of the map image. */
	public static int getMapHeight(MapCardActivity activity) {
		return activity.mapHeight;
	}

	/** The view that shows the map image. */
	public static ImageView getMapImage(MapCardActivity activity) {
		return activity.mapImage;
	}

	public static void bindMapImage(MapCardActivity activity, ImageView view) {
		activity.mapImage = view;
	}

	public static TextView getTitleView(MapCardActivity activity) {
		return activity.titleView;
	}

	public static void bindTitleView(MapCardActivity activity, TextView view) {
		activity.titleView = view;
	}

	public static TextView getAddressView(MapCardActivity activity) {
		return activity.addressView;
	}

	public static void bindAddressView(MapCardActivity activity, TextView view) {
		activity.addressView = view;
	}

	public static TextView getDistanceView(MapCardActivity activity) {
		return activity.distanceView;
	}

	public static void bindDistanceView(MapCardActivity activity, TextView view) {
		activity.distanceView = view;
	}

	public static TextView getPhoneView(MapCardActivity activity) {
		return activity.phoneView;
	}

	public static void bindPhoneView(MapCardActivity activity, TextView view) {
		activity.phoneView = view;
	}

	/** The dial button: the row around the phone number. */
	public static RelativeLayout getCallButton(MapCardActivity activity) {
		return activity.callContainer;
	}

	public static void bindCallContainer(MapCardActivity activity, RelativeLayout view) {
		activity.callContainer = view;
	}
}
