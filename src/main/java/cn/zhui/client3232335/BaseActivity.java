package cn.zhui.client3232335;

import android.app.Activity;
import android.os.Bundle;

import unnamed.ActionItem;

/** Shows the screen that the extras of its intent name. */
public class BaseActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionItem action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		if (action != null)
			setTitle(action.title);
	}
}
