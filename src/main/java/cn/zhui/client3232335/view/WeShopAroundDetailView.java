package cn.zhui.client3232335.view;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.AroundWebViewClient;
import unnamed.DetailUpdateRunnable;
import unnamed.DialClickListener2;
import unnamed.JsAlertChromeClient;
import unnamed.ShopDetail;
import unnamed.WebDownloadListener;

/**
 * The detail of a shop around: its picture, name, hours, distance, discount, address and phone
 * (with a dial button), over its web page. Its helpers reach its state through the static
 * accessors below.
 */
public class WeShopAroundDetailView extends LinearLayout {
	private BaseActivity activity;
	private ShopDetail info;
	private final Handler handler = new Handler();
	private final TextView nameView;
	private final ImageView imageView;
	private final TextView hoursView;
	private final TextView distanceView;
	private final TextView addressView;
	private final TextView phoneView;
	private final WebView webView;
	private final TextView discountView;
	private final TextView badgeView;

	public WeShopAroundDetailView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_around_detail, this);
		nameView = (TextView) findViewById(R.id.around_detail_name);
		imageView = (ImageView) findViewById(R.id.around_detail_image);
		hoursView = (TextView) findViewById(R.id.around_detail_hours);
		distanceView = (TextView) findViewById(R.id.around_detail_distance);
		addressView = (TextView) findViewById(R.id.around_detail_address);
		phoneView = (TextView) findViewById(R.id.around_detail_phone);
		webView = (WebView) findViewById(R.id.around_detail_web);
		discountView = (TextView) findViewById(R.id.around_detail_discount);
		badgeView = (TextView) findViewById(R.id.around_detail_badge);
	}

	/** Shows shop in activity; its web page loads in the view's web view. */
	public void setData(BaseActivity activity, ShopDetail shop) {
		this.activity = activity;
		this.info = shop;
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebViewClient(new AroundWebViewClient(this));
		webView.setWebChromeClient(new JsAlertChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new WebDownloadListener(this));
		findViewById(R.id.around_detail_dial).setOnClickListener(new DialClickListener2(this, shop));
		new DetailUpdateRunnable(this).run();
	}

	/** The screen that shows the view. */
	public static BaseActivity getActivity(WeShopAroundDetailView view) {
		return view.activity;
	}

	/** The handler of the main thread. */
	public static Handler getHandler(WeShopAroundDetailView view) {
		return view.handler;
	}

	/** The shop shown. */
	public static ShopDetail getShop(WeShopAroundDetailView view) {
		return view.info;
	}

	/** The shop's name. */
	public static TextView getNameView(WeShopAroundDetailView view) {
		return view.nameView;
	}

	/** The shop's picture. */
	public static ImageView getImageView(WeShopAroundDetailView view) {
		return view.imageView;
	}

	/** The opening hours. */
	public static TextView getHoursView(WeShopAroundDetailView view) {
		return view.hoursView;
	}

	/** The distance. */
	public static TextView getDistanceView(WeShopAroundDetailView view) {
		return view.distanceView;
	}

	/** The address. */
	public static TextView getAddressView(WeShopAroundDetailView view) {
		return view.addressView;
	}

	/** The phone number. */
	public static TextView getPhoneView(WeShopAroundDetailView view) {
		return view.phoneView;
	}

	/** The web view of the shop's page. */
	public static WebView getWebView(WeShopAroundDetailView view) {
		return view.webView;
	}

	/** The discount text. */
	public static TextView getDiscountView(WeShopAroundDetailView view) {
		return view.discountView;
	}

	/** The discount badge. */
	public static TextView getBadgeView(WeShopAroundDetailView view) {
		return view.badgeView;
	}
}
