/*
 * Inflates the titled_line layout into this LinearLayout and exposes its divider and title text as
 * public fields for callers to set; the activity argument is not used.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;

public final class TitledLayout extends LinearLayout {
    public View divider;
    public TextView titleText;

    public TitledLayout(BaseActivity activity, Context context) {
	super(context);
	inflate(context, R.layout.titled_line, this);
	divider = findViewById(R.id.line);
	titleText = (TextView) findViewById(R.id.linetitle);
    }
}
