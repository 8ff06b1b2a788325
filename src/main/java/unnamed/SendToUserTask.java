package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client3232335.component.LayoutRelative;

/** Opens the page of the user that actionParam names ("&toUID=N"), the way HomePageLoadTask opens a home page. */
public final class SendToUserTask {
	private final HomePageLoadTask task;

	public SendToUserTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		task = new HomePageLoadTask(context, item, mode, innerItem, container, layoutParams);
	}

	public void execute() {
		task.execute();
	}
}
