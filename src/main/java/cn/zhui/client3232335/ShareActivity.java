package cn.zhui.client3232335;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/** Shares a page: its title, which the user may edit, sent to an app of the user's choice. */
public class ShareActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share);
		final EditText text = (EditText) findViewById(R.id.share_text);
		text.setText(getIntent().getStringExtra("Title"));
		findViewById(R.id.share_send).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.getText().toString());
				startActivity(Intent.createChooser(send, getString(R.string.menu_title_share)));
				finish();
			}
		});
	}
}
