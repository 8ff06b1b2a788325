/*
 * Reloads the order list from page one when a result arrives with result code 60235: the items are
 * cleared, the page is reset to 1 and the view's load task starts on a new thread. The request
 * code and other results are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3232335.view.WeShopMyOrderView;

public final class MyOrderResultListener
    implements ActivityResultListener
{
    public MyOrderResultListener(WeShopMyOrderView view)
    {
    	orderView = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	switch (resultCode)
    	{
    	case 60235:
        	WeShopMyOrderView.getOrderItems(orderView).clear();
        	WeShopMyOrderView.setPage(orderView, 1);
        	new Thread(WeShopMyOrderView.getLoadTask(orderView)).start();
    		break;
    	}
    	
    }

    private WeShopMyOrderView orderView;
}
