package unnamed;

import android.widget.TextView;

/** The views of an order detail's summary line. */
public final class OrderSummaryHolder {
	TextView label1Text;
	TextView label2Text;
	TextView commonCostText;
	TextView totalCostLabelText;
	TextView totalCostText;

	OrderSummaryHolder(final OrderDetailAdapter adapter) {
	}
}
