package cn.zhui.client3232335.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.ActivityResultListener;
import unnamed.ChatTarget;
import unnamed.DismissDialogClickListener;
import unnamed.HistoryResultListener;
import unnamed.HistoryScrollListener;
import unnamed.MessageHistoryAdapter;
import unnamed.MessageHistoryFinishListener;
import unnamed.MessageHistoryItem;
import unnamed.MessageHistoryLoadTask;
import unnamed.MessageHistoryPresenter;
import unnamed.MessageHistoryResult;
import unnamed.MessageHistoryUpdateTask;
import unnamed.MessageInput;
import unnamed.NoOpClickListener;
import unnamed.ProductInfo;
import unnamed.ResultCallback;

/**
 * A conversation: 10 messages a page, newest at the bottom, a load-more row on top for older ones,
 * an input to send a message and a panel for the product a message is about. Its helpers
 * reach its state through the static accessors below.
 */
public class WeShopMessageHistroyListView extends LinearLayout {
	/** The rows' adapter; null until a page or a sent message shows. */
	public MessageHistoryAdapter adapter;
	private BaseActivity activity;
	private ChatTarget chatTarget;
	private MessageHistoryResult result;
	private final ArrayList<MessageHistoryItem> items = new ArrayList<MessageHistoryItem>();
	private final ListView listView;
	private final MessageInput inputView;
	private final View productPanel;
	private final ImageView productImage;
	private final TextView productName;
	private final TextView productPrice;
	private final View closeButton;
	private final View arrowView;
	private final Handler handler = new Handler();
	private final Runnable loadTask = new MessageHistoryLoadTask(this);
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private String lastTime;
	private String firstTime;
	private int page = 1;
	private int pageIndex;
	private int pageCount;
	private volatile boolean loading;

	public WeShopMessageHistroyListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_messagehistroy, this);
		listView = (ListView) findViewById(R.id.message_history_list);
		inputView = new MessageInput((EditText) findViewById(R.id.message_input));
		productPanel = findViewById(R.id.product_panel);
		productImage = (ImageView) findViewById(R.id.product_image);
		productName = (TextView) findViewById(R.id.product_name);
		productPrice = (TextView) findViewById(R.id.product_price);
		closeButton = findViewById(R.id.product_close);
		arrowView = findViewById(R.id.product_arrow);
		listView.setOnScrollListener(new HistoryScrollListener(this));
		productPanel.setOnClickListener(new NoOpClickListener(this));
		findViewById(R.id.message_send).setOnClickListener(new MessageHistoryPresenter(this));
	}

	/**
	 * Shows the conversation that params (ToUID=...) name in activity. Opening it reads its
	 * messages, so the screen that opened it hears 60235 and reloads.
	 */
	public void init(BaseActivity activity, String params) {
		this.activity = activity;
		chatTarget = new ChatTarget(params);
		new MessageHistoryFinishListener(this).onFinish();
		final ResultCallback resultCallback = new HistoryResultListener(this);
		activity.addActivityResultListener(new ActivityResultListener() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				if (data != null && data.hasExtra("State"))
					resultCallback.onResult(data.getIntExtra("State", 0));
			}
		});
		beginLoadingFirst();
	}

	private void beginLoadingFirst() {
		loading = true;
		new Thread(loadTask).start();
	}

	/** Shows the page last loaded on the main thread. */
	public static void handleLoaded(final WeShopMessageHistroyListView view) {
		view.handler.post(new MessageHistoryUpdateTask(view));
	}

	/** Shows message in a dialog that OK closes. */
	public static void showError(WeShopMessageHistroyListView view, BaseActivity activity, String message) {
		view.loading = false;
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new DismissDialogClickListener(view)).show();
	}

	/** The screen that shows the conversation. */
	public static BaseActivity getActivity(WeShopMessageHistroyListView view) {
		return view.activity;
	}

	/** The other side of the conversation. */
	public static ChatTarget getChatTarget(WeShopMessageHistroyListView view) {
		return view.chatTarget;
	}

	/** The page last loaded. */
	public static MessageHistoryResult getResult(WeShopMessageHistroyListView view) {
		return view.result;
	}

	public static void setResult(WeShopMessageHistroyListView view, MessageHistoryResult result) {
		view.result = result;
	}

	/** The rows shown, oldest first, the load-more row on top while pages remain. */
	public static ArrayList<MessageHistoryItem> getItems(WeShopMessageHistroyListView view) {
		return view.items;
	}

	/** The products of the page last loaded. */
	public static ArrayList<ProductInfo> getProducts(WeShopMessageHistroyListView view) {
		return view.result != null ? view.result.products : null;
	}

	public static ListView getListView(WeShopMessageHistroyListView view) {
		return view.listView;
	}

	/** The box a message is typed into. */
	public static MessageInput getInputView(WeShopMessageHistroyListView view) {
		return view.inputView;
	}

	/** The panel that shows the product a message is about. */
	public static View getProductPanel(WeShopMessageHistroyListView view) {
		return view.productPanel;
	}

	public static ImageView getProductImage(WeShopMessageHistroyListView view) {
		return view.productImage;
	}

	public static TextView getProductName(WeShopMessageHistroyListView view) {
		return view.productName;
	}

	public static TextView getProductPrice(WeShopMessageHistroyListView view) {
		return view.productPrice;
	}

	/** The product panel's close button. */
	public static View getCloseButton(WeShopMessageHistroyListView view) {
		return view.closeButton;
	}

	/** The arrow that turns while the product panel slides in. */
	public static View getArrowView(WeShopMessageHistroyListView view) {
		return view.arrowView;
	}

	/** The handler of the main thread. */
	public static Handler getHandler(WeShopMessageHistroyListView view) {
		return view.handler;
	}

	/** Loads page getPage off the main thread. */
	public static Runnable getLoadTask(WeShopMessageHistroyListView view) {
		return view.loadTask;
	}

	/** The server's time format. */
	public static SimpleDateFormat getDateFormat(WeShopMessageHistroyListView view) {
		return view.dateFormat;
	}

	/** The time of the message last compared, that a next one's time is hidden against. */
	public static String getLastTime(WeShopMessageHistroyListView view) {
		return view.lastTime;
	}

	public static void setLastTime(WeShopMessageHistroyListView view, String lastTime) {
		view.lastTime = lastTime;
	}

	/** The time of the newest message of page 1. */
	public static void setFirstTime(WeShopMessageHistroyListView view, String firstTime) {
		view.firstTime = firstTime;
	}

	/** The page to load, or last loaded. */
	public static int getPage(WeShopMessageHistroyListView view) {
		return view.page;
	}

	public static void nextPage(WeShopMessageHistroyListView view) {
		view.page++;
	}

	/** Marks the next page as loading, before its load starts. */
	public static void beginLoading(WeShopMessageHistroyListView view) {
		view.loading = true;
		view.page++;
	}

	/** The pages loaded, as the page last loaded says. */
	public static int getLoadedCount(WeShopMessageHistroyListView view) {
		return view.pageIndex;
	}

	/** The number of pages, as the page last loaded says. */
	public static int getTotalCount(WeShopMessageHistroyListView view) {
		return view.pageCount;
	}

	public static void setPageIndex(WeShopMessageHistroyListView view, int pageIndex) {
		view.pageIndex = pageIndex;
	}

	public static void setPageCount(WeShopMessageHistroyListView view, int pageCount) {
		view.pageCount = pageCount;
	}

	public static boolean isLoading(WeShopMessageHistroyListView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMessageHistroyListView view, boolean loading) {
		view.loading = loading;
	}
}
