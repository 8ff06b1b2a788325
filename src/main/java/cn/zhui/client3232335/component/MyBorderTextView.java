package cn.zhui.client3232335.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A choice in a bordered box: the border is red while it is checked, grey otherwise; a disabled
 * choice shows its text in light grey.
 */
public class MyBorderTextView extends TextView {
	private final Paint border = new Paint();
	private boolean checked;

	public MyBorderTextView(Context context) {
		this(context, null);
	}

	public MyBorderTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		border.setStyle(Paint.Style.STROKE);
		border.setStrokeWidth(2);
		setGravity(Gravity.CENTER);
		setPadding(16, 8, 16, 8);
	}

	public boolean isCheckedState() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		setTextColor(enabled ? Color.BLACK : Color.LTGRAY);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		border.setColor(checked ? Color.RED : Color.GRAY);
		canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, border);
	}
}
