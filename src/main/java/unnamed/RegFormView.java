/*
 * Registration form view. It inflates the form layout into itself and finds the username,
 * password, password-confirm and verify-code fields and the register button. It wires the button
 * to a submit listener that holds those fields, then sets the activity's title bar to the register
 * label.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.RegActivity;

public final class RegFormView extends RelativeLayout {
	final RegActivity activity;

	public RegFormView(RegActivity activity, Context context) {
		super(context);
		this.activity = activity;
		// Inflation must come first, because the findViewById calls below look the fields up among
		// the inflated children.
		inflate(context, R.layout.reg_form_view, this);
		
		EditText usernameText = (EditText) findViewById(R.id.firstEditText);
		EditText passwordText = (EditText) findViewById(R.id.secondEditText);
		EditText confirmPasswordText = (EditText) findViewById(R.id.thirdEditText);
		EditText verifyCodeText = (EditText) findViewById(R.id.forthEditText);
		TextView regButton = (TextView) findViewById(R.id.ctrlIdRegStart);
		regButton.setOnClickListener(new RegSubmitListener(this, activity, usernameText, passwordText, confirmPasswordText, verifyCodeText));
		activity.setTitleBar(getResources().getString(R.string.reg_bottom_button), null);
	}
}
