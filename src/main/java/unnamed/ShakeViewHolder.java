/*
 * Binds a shake's result into a CShakeView. The constructor looks up the result row, image and
 * title once and puts a ShakeItemClickListener on the row. bind then fills those views from a
 * ShakeResult and reveals the row, which can stay hidden until the first result arrives.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.CShakeView;

/** The row that shows what a shake found; a tap on it runs its first action. */
public final class ShakeViewHolder {
	final CShakeView shakeView;
	private final View row;
	private final ImageView image;
	private final TextView title;
	private final ImageLoader imageLoader = new ImageLoader();

	public ShakeViewHolder(CShakeView shakeView) {
		this.shakeView = shakeView;
		row = shakeView.findViewById(R.id.shake_result);
		image = (ImageView) shakeView.findViewById(R.id.shake_result_image);
		title = (TextView) shakeView.findViewById(R.id.shake_result_title);
		row.setOnClickListener(new ShakeItemClickListener(this));
	}

	public void bind(ShakeResult result) {
		title.setText(result.title);
		// The image view's set width is used as both width and height of the requested picture, so
		// the request is square: a width of 120 asks ApiClient for a 120 by 120 image.
		int size = image.getLayoutParams().width;
		imageLoader.loadImage(shakeView.getContext(), ApiClient.getImageUrl(shakeView.getContext(), result.imageUrl, size, size), image, null, size, size, null, 0);
		row.setVisibility(View.VISIBLE);
	}
}
