package cn.zhui.client3232335.component;

import android.content.Context;
import android.widget.ImageView;

/** An image cell of a grid; a square one is as high as it is wide. */
public class MyGridImageView extends ImageView {
	private final boolean square;

	public MyGridImageView(Context context, boolean square) {
		super(context);
		this.square = square;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (square)
			setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
	}
}
