/*
 * Fades the HTML-mode activity's floating icon from fully opaque to fully transparent over one
 * second, then sets it to GONE. IconClickListener removes this runnable from the activity's
 * handler when the icon is clicked first.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3232335.HtmlModeActivity;

public final class FadeOutRunnable implements Runnable {

	private HtmlModeActivity activity;
    public FadeOutRunnable(HtmlModeActivity activity)
    {this.activity=activity;}
    @Override
	public final void run() {
    	// AlphaAnimation(float fromAlpha, float toAlpha); 控制动画起始时透明度
    	// 参数1为动画开始时的透明度，1为不透明，0为完全透明
    	// 参数2为动画结束后的透明度  如图片从不透明逐渐消失至完全透明时的动画背影色应为1至0
    	AlphaAnimation anim = new AlphaAnimation(1f,0f);
    	// 动画的持续时间，单位为毫秒
    	anim.setDuration(1000);
    	
    	HtmlModeActivity.getFloatIcon(activity).startAnimation(anim);
    	HtmlModeActivity.getFloatIcon(activity).setVisibility(View.GONE);
	}
}
