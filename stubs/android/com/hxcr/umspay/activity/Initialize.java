/*
 * Stand-in for the entry screen of the UMS pay plug-in (com.hxcr.umspay), an outside SDK that no
 * registry serves. The real screen takes the payment that its "xml" extra describes; this one
 * takes no money: it ends at once, answering unpaid in its result's "result" extra ("0000" would
 * be paid).
 */
package com.hxcr.umspay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Initialize extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_OK, new Intent().putExtra("result", "1001 Not paid"));
		finish();
	}
}
