/*
 * Shows the new-message alarm as a dialog that back cannot cancel, with its text from the
 * AlarmInfo extra and Open and Dismiss buttons.
 */
package cn.zhui.client3232335;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import unnamed.AlarmDismissListener;
import unnamed.AlarmInfo;
import unnamed.AlarmOpenListener;

/** The alarm for a new message: its content, with Open and Dismiss. */
public class AlarmAlert extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needs the AlarmInfo extra that CheckNewService puts; without it info is null.
		AlarmInfo info = (AlarmInfo) getIntent().getSerializableExtra("AlarmInfo");
		new AlertDialog.Builder(this).setTitle(R.string.alarm_title).setMessage(info.content).setCancelable(false)
				.setPositiveButton(R.string.alarm_open, new AlarmOpenListener(this, info))
				.setNegativeButton(R.string.alarm_dismiss, new AlarmDismissListener(this)).show();
	}
}
