/*
 * Inflates the options layout into itself and wires the update, account and logout rows to holders
 * that keep this layout, through which they reach the activity. It then sets the activity's title
 * bar to the options string.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client3232335.OptionListActivity;
import cn.zhui.client3232335.R;

/** The rows of the options: check for an update, the account (unless hidden), log out. */
public final class OptionListLayout extends RelativeLayout {
	final OptionListActivity activity;

	public OptionListLayout(OptionListActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.option_list_layout, this);
		findViewById(R.id.option_update).setOnClickListener(new UpdateCheckHolder(this));
		View account = findViewById(R.id.option_account);
		account.setOnClickListener(new ManageAccountHolder(this));
		// When the HideAccount extra is true, the account row is hidden but keeps its listener; an
		// absent extra defaults to false and the row shows.
		if (activity.getIntent().getBooleanExtra("HideAccount", false))
			account.setVisibility(View.GONE);
		findViewById(R.id.option_logout).setOnClickListener(new LogoutHolder(this));
		activity.setTitleBar(getResources().getString(R.string.options), null);
	}
}
