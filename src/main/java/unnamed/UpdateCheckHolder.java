package unnamed;

import android.view.View;

import cn.zhui.client3232335.OptionListActivity;

/** The update row: asks the server for a newer version while the progress dialog shows. */
final class UpdateCheckHolder implements View.OnClickListener {
	final OptionListLayout owner;

	UpdateCheckHolder(OptionListLayout owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		OptionListActivity.getProgressDialog(owner.activity).show();
		new Thread(new UpdateCheckRunnable(this)).start();
	}
}
