package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import cn.zhui.client3232335.BaseActivity;

/**
 * The base of the adapters of paged lists: a subclass keeps the activity and items that it is
 * given and builds each row in getItemView.
 */
public abstract class BaseCommentAdapter extends BaseAdapter {
	protected final CommentListConfig config;

	public BaseCommentAdapter(BaseActivity activity, CommentListConfig config, List items) {
		this.config = config;
	}

	/** The row at position, built from convertView if it can be reused. */
	protected abstract View getItemView(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}
}
