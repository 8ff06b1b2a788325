package cn.zhui.client3232335.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.AddressAddCityClickListener;
import unnamed.AddressAddResultListener;
import unnamed.AddressSaveClickListener;
import unnamed.EmptyDialogClickListener2;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

/**
 * The receiver address form: province, city and district from the city picker, street, receiver,
 * mobile, post code and the default flag. A new address is added, an existing one (IsModify)
 * updated; the saved address is the screen's result.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
	/** Shown while the cities load or the address is saved. */
	public LoadingDialog loadingDialog;
	private BaseActivity activity;
	private ReceiverInfo receiverInfo;
	private boolean modify;
	private ArrayList selectedCities;
	private final Handler handler = new Handler();
	private final TextView provinceText;
	private final TextView cityText;
	private final TextView districtText;
	private final EditText addressEdit;
	private final EditText nameEdit;
	private final EditText mobileEdit;
	private final EditText postCodeEdit;
	private final CheckBox defaultCheck;

	public WeShopReceiverAddressAddView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_receiver_add, this);
		provinceText = (TextView) findViewById(R.id.receiver_add_province);
		cityText = (TextView) findViewById(R.id.receiver_add_city);
		districtText = (TextView) findViewById(R.id.receiver_add_district);
		addressEdit = (EditText) findViewById(R.id.receiver_add_address);
		nameEdit = (EditText) findViewById(R.id.receiver_add_name);
		mobileEdit = (EditText) findViewById(R.id.receiver_add_mobile);
		postCodeEdit = (EditText) findViewById(R.id.receiver_add_postcode);
		defaultCheck = (CheckBox) findViewById(R.id.receiver_add_default);
	}

	/**
	 * Shows the form in activity: empty for a new address (the default one if first), filled
	 * with info when modify.
	 */
	public void init(BaseActivity activity, boolean modify, boolean first, ReceiverInfo info) {
		this.activity = activity;
		this.modify = modify;
		loadingDialog = LoadingDialog.create(activity);
		activity.setTitleBar(activity.getString(modify ? R.string.receiver_edit_title : R.string.receiver_add_title), null);
		receiverInfo = info != null ? info : new ReceiverInfo();
		if (info != null) {
			// The names of province, city and district lead the full address, one word each.
			String[] names = info.fullAddress.split(" ", 4);
			if (names.length == 4) {
				provinceText.setText(names[0]);
				cityText.setText(names[1]);
				districtText.setText(names[2]);
			}
			addressEdit.setText(info.address);
			nameEdit.setText(info.name);
			mobileEdit.setText(info.mobile);
			postCodeEdit.setText(info.postCode);
		}
		defaultCheck.setChecked(first || receiverInfo.isDefault);
		findViewById(R.id.receiver_add_area).setOnClickListener(new AddressAddCityClickListener(this));
		findViewById(R.id.receiver_add_save).setOnClickListener(new AddressSaveClickListener(this));
		activity.addActivityResultListener(new AddressAddResultListener(this));
	}

	/** Shows message in a dialog that OK closes. */
	public static void showMessage(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new EmptyDialogClickListener2(view)).show();
	}

	/** The screen that shows the view. */
	public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
		return view.activity;
	}

	/** The handler of the main thread. */
	public static Handler getUiHandler(WeShopReceiverAddressAddView view) {
		return view.handler;
	}

	/** The address being filled in. */
	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView view) {
		return view.receiverInfo;
	}

	/** The form edits an existing address. */
	public static boolean isModify(WeShopReceiverAddressAddView view) {
		return view.modify;
	}

	/** The default box is ticked. */
	public static boolean isDefaultChecked(WeShopReceiverAddressAddView view) {
		return view.defaultCheck.isChecked();
	}

	/** The province, city and district last chosen in the picker. */
	public static ArrayList getSelectedCities(WeShopReceiverAddressAddView view) {
		return view.selectedCities;
	}

	/** Keeps the province, city and district chosen in the picker. */
	public static void setSelectedCities(WeShopReceiverAddressAddView view, ArrayList cities) {
		view.selectedCities = cities;
	}

	/** The province chosen. */
	public static TextView getProvinceText(WeShopReceiverAddressAddView view) {
		return view.provinceText;
	}

	/** The city chosen. */
	public static TextView getCityText(WeShopReceiverAddressAddView view) {
		return view.cityText;
	}

	/** The district chosen. */
	public static TextView getDistrictText(WeShopReceiverAddressAddView view) {
		return view.districtText;
	}

	/** The street address input. */
	public static EditText getAddressEdit(WeShopReceiverAddressAddView view) {
		return view.addressEdit;
	}

	/** The receiver input. */
	public static EditText getNameEdit(WeShopReceiverAddressAddView view) {
		return view.nameEdit;
	}

	/** The mobile number input. */
	public static EditText getMobileEdit(WeShopReceiverAddressAddView view) {
		return view.mobileEdit;
	}

	/** The post code input. */
	public static EditText getPostCodeEdit(WeShopReceiverAddressAddView view) {
		return view.postCodeEdit;
	}
}
