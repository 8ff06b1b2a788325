/*
 * Caches the four row widgets of a logistic list item so LogisticAdapter can reuse them. The
 * constructor ignores its argument.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3232335.view.WeShopLogisticView;

public final class LogisticViewHolder {
    TextView contentView;
    RelativeLayout container;
    TextView dayView;
    TextView timeView;

    LogisticViewHolder(WeShopLogisticView view) {
    }
}
