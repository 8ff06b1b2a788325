/*
 * Sends the evaluation off the UI thread and posts one outcome runnable to the view's UI handler.
 * When item.useApi is set it calls ApiClient.postComment; otherwise it fetches the order-finish
 * page. Failure posts a message runnable, success posts one that finishes the activity, and a
 * thrown exception posts ShowExceptionRunnable.
 */
package unnamed;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class SubmitRunnable
  implements Runnable
{
  private String picIds;
  final SubmitClickListener listener;

  SubmitRunnable(SubmitClickListener listener, String picIds)
  {
    this.listener = listener;
    this.picIds = picIds;
  }

  @Override
  public final void run()
  {
    try
    {
      String message = WeShopEvaluationView.getCommentEdit(this.listener.view).getText().toString();
      // An empty comment that comes with pictures gets a default text.
      if ((message.equals("")) && (!this.picIds.equals("")))
        message = WeShopEvaluationView.getActivity(this.listener.view).getString(R.string.evaluation_default_text);
      if (this.listener.item.useApi)
      {
        // The API path passes zero for every numeric argument and the order parameters as they
        // are.
        DetailPageData response = ApiClient.postComment(WeShopEvaluationView.getActivity(this.listener.view), 0L, message, 0L, 0L, 0L, this.picIds, WeShopEvaluationView.getOrderParams(this.listener.view));
        if (!response.status.success)
          WeShopEvaluationView.getUiHandler(this.listener.view).post(new PostResultRunnable(this, response));
        else
          WeShopEvaluationView.getUiHandler(this.listener.view).post(new SubmitSuccessRunnable(this));
      }
      else
      {
        BaseActivity activity = WeShopEvaluationView.getActivity(this.listener.view);
        String orderParams = WeShopEvaluationView.getOrderParams(this.listener.view);
        // Message and picture ids are URL-encoded with the platform default charset, while
        // orderParams is inserted as given. The base URL is requested with an empty second
        // argument.
        String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderFinish." + ServerConfig.pageExtension + "?" + orderParams + "&msg=" + URLEncoder.encode(message) + "&PicIds=" + URLEncoder.encode(this.picIds) + ServerConfig.getCommonParams(activity);
        // Only the StatusInfo child of the fetched page decides success.
        ActionPage page = new ActionPage(HttpClient.fetchPage(activity, url, 0, true, false).getChild("StatusInfo"));
        if (!page.success)
          WeShopEvaluationView.getUiHandler(this.listener.view).post(new ShowErrorRunnable(this, page));
        else
          WeShopEvaluationView.getUiHandler(this.listener.view).post(new SubmitDoneRunnable(this));
      }
    }
    catch (Exception e)
    {
      WeShopEvaluationView.getUiHandler(this.listener.view).post(new ShowExceptionRunnable(this, e));
    }
  }
}
