package cn.zhui.client3232335.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.QuantityChangeCallback;

/** A count between 1 and a maximum, with a minus and a plus button beside it. */
public class MyRange extends LinearLayout {
	private final TextView countView;
	private int value = 1;
	private int max = 99999;
	private QuantityChangeCallback onChange;

	public MyRange(Context context) {
		this(context, null);
	}

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		Button minus = new Button(context);
		minus.setText("-");
		countView = new TextView(context);
		countView.setGravity(Gravity.CENTER);
		countView.setMinWidth(60);
		Button plus = new Button(context);
		plus.setText("+");
		addView(minus);
		addView(countView);
		addView(plus);
		minus.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				show(value - 1);
			}
		});
		plus.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				show(value + 1);
			}
		});
		show(value);
	}

	private void show(int count) {
		value = Math.max(1, Math.min(count, max));
		countView.setText(String.valueOf(value));
		if (onChange != null)
			onChange.onChange(value);
	}

	/** Shows count, kept between 1 and the maximum. */
	public void setCount(int count) {
		show(count);
	}

	/** Told the count each time it changes. */
	public void setOnChange(QuantityChangeCallback onChange) {
		this.onChange = onChange;
	}

	public int getValue() {
		return value;
	}

	/** The count can go no higher than max; a larger count comes down to it. */
	public void setMax(int max) {
		this.max = max;
		show(value);
	}
}
