/*
 * Each call to shake starts the shaker that CShakeView returns for the view stored at
 * construction.
 */
package unnamed;

import cn.zhui.client3232335.view.CShakeView;

public class CShakeStarter {
	public final CShakeView shakeView;

	public CShakeStarter(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	public void shake() {
		CShakeView.getShaker(shakeView).start();
	}
}
