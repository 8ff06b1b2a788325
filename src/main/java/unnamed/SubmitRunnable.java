package unnamed;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class SubmitRunnable
  implements Runnable
{
  private String picIds;
  final SubmitClickListener listener;

  SubmitRunnable(SubmitClickListener paramSubmitClickListener, String paramString)
  {
    this.listener = paramSubmitClickListener;
    this.picIds = paramString;
  }

  @Override
  public final void run()
  {
    try
    {
      // Read on this worker thread. An empty comment without pictures is sent empty.
      String str1 = WeShopEvaluationView.getCommentEdit(this.listener.view).getText().toString();
      // An empty comment that comes with pictures gets a default text.
      if ((str1.equals("")) && (!this.picIds.equals("")))
        str1 = WeShopEvaluationView.getActivity(this.listener.view).getString(R.string.evaluation_default_text);
      // With useApi the comment goes through ApiClient. Otherwise the request URL is built here,
      // with the order parameters appended as they are.
      if (this.listener.item.useApi)
      {
        DetailPageData localDetailPageData = ApiClient.postComment(WeShopEvaluationView.getActivity(this.listener.view), 0L, str1, 0L, 0L, 0L, this.picIds, WeShopEvaluationView.getOrderParams(this.listener.view));
        if (!localDetailPageData.status.success)
          WeShopEvaluationView.getUiHandler(this.listener.view).post(new PostResultRunnable(this, localDetailPageData));
        else
          WeShopEvaluationView.getUiHandler(this.listener.view).post(new SubmitSuccessRunnable(this));
      }
      else
      {
        BaseActivity localBaseActivity = WeShopEvaluationView.getActivity(this.listener.view);
        String str2 = WeShopEvaluationView.getOrderParams(this.listener.view);
        String str3 = this.picIds;
        // Only the message and picture ids are URL-encoded, using the one-argument
        // URLEncoder.encode with the platform default charset.
        String strUrl = ServerConfig.getBaseUrl(localBaseActivity, "") + "/weshop/order/WsOrderFinish." + ServerConfig.pageExtension + "?" + str2 + "&msg=" + URLEncoder.encode(str1) + "&PicIds=" + URLEncoder.encode(str3) + ServerConfig.getCommonParams(localBaseActivity);
        ActionPage localActionPage = new ActionPage(HttpClient.fetchPage(localBaseActivity, strUrl, 0, true, false).getChild("StatusInfo"));
        if (!localActionPage.success)
          WeShopEvaluationView.getUiHandler(this.listener.view).post(new ShowErrorRunnable(this, localActionPage));
        else
          WeShopEvaluationView.getUiHandler(this.listener.view).post(new SubmitDoneRunnable(this));
      }
    }
    catch (Exception localException)
    {
      // Any exception, network errors included, ends up here and is shown as a message.
      WeShopEvaluationView.getUiHandler(this.listener.view).post(new ShowExceptionRunnable(this, localException));
    }
  }
}
