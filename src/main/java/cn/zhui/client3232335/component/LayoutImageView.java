package cn.zhui.client3232335.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image as wide as its layout gives it, and as high as its picture's proportions make that. */
public class LayoutImageView extends ImageView {
	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable picture = getDrawable();
		if (picture == null || picture.getIntrinsicWidth() <= 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		int width = MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(width, width * picture.getIntrinsicHeight() / picture.getIntrinsicWidth());
	}
}
