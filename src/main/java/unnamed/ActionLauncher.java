package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client3232335.BaseActivity;

/** Opens an action into its screen. */
public final class ActionLauncher {
	public static void launch(Context context, ActionItem action, Object innerItem) {
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ActionItem", action);
		intent.putExtra("ZID", action.zid);
		intent.putExtra("ActionID", action.actionId);
		intent.putExtra("SourceID", action.sourceId);
		intent.putExtra("ActionParam", action.params);
		context.startActivity(intent);
	}
}
