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
		inflate(context, R.layout.reg_form_view, this);
		
		EditText firstEditText = (EditText) findViewById(R.id.firstEditText);
		EditText secondEditText = (EditText) findViewById(R.id.secondEditText);
		EditText thirdEditText = (EditText) findViewById(R.id.thirdEditText);
		EditText forthEditText = (EditText) findViewById(R.id.forthEditText);
		TextView ctrlIdRegStart = (TextView) findViewById(R.id.ctrlIdRegStart);
		ctrlIdRegStart.setOnClickListener(new RegSubmitListener(this, activity, firstEditText, secondEditText, thirdEditText, forthEditText));
		activity.setTitleBar(getResources().getString(R.string.reg_bottom_button), null);
	}
}
