package cn.zhui.client3232335.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.EmptyDialogClickListener;
import unnamed.LoginClickListener2;
import unnamed.OpenFirstPageClickListener;
import unnamed.OpenSecondPageClickListener;
import unnamed.PhoneCodeClickListener;

/**
 * The shop's phone login: a code that the server sends to the phone logs its user in. Two links
 * open the pages that the startup settings name.
 */
public class WeShopLoginView extends LinearLayout {
	private BaseActivity activity;
	private final EditText phoneInput;
	private final EditText codeInput;
	private final Button sendCodeButton;
	private final Handler uiHandler = new Handler();
	private InputMethodManager inputMethodManager;

	public WeShopLoginView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_login, this);
		phoneInput = (EditText) findViewById(R.id.weshop_login_phone);
		codeInput = (EditText) findViewById(R.id.weshop_login_code);
		sendCodeButton = (Button) findViewById(R.id.weshop_login_send_code);
	}

	public void init(BaseActivity activity) {
		this.activity = activity;
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		sendCodeButton.setOnClickListener(new PhoneCodeClickListener(this));
		findViewById(R.id.weshop_login_button).setOnClickListener(new LoginClickListener2(this));
		findViewById(R.id.weshop_login_first_page).setOnClickListener(new OpenFirstPageClickListener(this));
		findViewById(R.id.weshop_login_second_page).setOnClickListener(new OpenSecondPageClickListener(this));
	}

	/** Shows message in a dialog that OK closes. */
	public static void showMessage(WeShopLoginView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new EmptyDialogClickListener(view)).show();
	}

	/** The screen that view is shown in. */
	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	/** The field of the phone number. */
	public static EditText getPhoneInput(WeShopLoginView view) {
		return view.phoneInput;
	}

	/** The field of the code that the server sent. */
	public static EditText getCodeInput(WeShopLoginView view) {
		return view.codeInput;
	}

	/** The button that asks the server for a code. */
	public static Button getSendCodeButton(WeShopLoginView view) {
		return view.sendCodeButton;
	}

	/** The handler of the main thread. */
	public static Handler getUiHandler(WeShopLoginView view) {
		return view.uiHandler;
	}

	/** The keyboard's manager. */
	public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
		return view.inputMethodManager;
	}
}
