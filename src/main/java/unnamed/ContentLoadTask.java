/*
 * Loads a content page on a background thread and then either opens it in a new BaseActivity or
 * builds a matching detail view inside a given layout. The constructor shows a loading dialog.
 * doInBackground runs fetchContent, which stores the page in the content field. onPostExecute then
 * reads that field on the UI thread, acts on its status and dismisses the dialog on every path.
 * The mode picks between an activity and an embedded view, and the item's viewType picks both the
 * request arguments and the view class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.component.LayoutRelative;
import cn.zhui.client3232335.view.CommodityDetailPageView;
import cn.zhui.client3232335.view.ContentShowView;
import cn.zhui.client3232335.view.PersonDetailPageView;
import cn.zhui.client3232335.view.WeiboDetailPageView;

/**
 * The context is cast to Activity for display metrics and dialogs, and to BaseActivity for
 * embedded views.
 */
public final class ContentLoadTask extends AsyncTask {
    /**
     * Written by fetchContent and read in onPostExecute; it stays null when the request throws.
     */
    private HtmlPage content;
    /**
     * 0 starts an activity, 1 starts one for a result, and a negative value embeds a view.
     */
    private int mode;
    private ActionItem item;
    private Intent intent;
    private InnerItem innerItem;
    private Context context;
    private String extra;
    private LoadingDialog dialog;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams params;

    @Override
    protected final Object doInBackground(final Object[] args) {
        return this.fetchContent();
    }

    @Override
    protected final void onPostExecute(final Object result) {
        final HtmlPage page = (HtmlPage) result;
        // Null content gives the general error dialog; a status that reports failure shows its own
        // message instead.
        if (this.content != null) {
            if (this.content.status.success) {
                // The page, the item and its ids travel as Intent extras to BaseActivity.
                if (this.mode >= 0) {
                    (this.intent = new Intent(this.context, BaseActivity.class)).putExtra("HtmlPageInfo", this.content);
                    this.intent.putExtra("ActionItem", this.item);
                    this.intent.putExtra("ZID", this.item.zid);
                    this.intent.putExtra("ActionID", this.item.actionId);
                    this.intent.putExtra("SourceID", this.item.sourceId);
                    this.intent.putExtra("ActionParam", this.item.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    if (!this.item.newTask) {
                        // The page stays off the back stack unless newTask is set.
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Mode 1 uses ActionLauncher.REQUEST_CODE, the code ListActivityResultListener
                    // checks before reloading its list.
                    if (this.mode == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.mode == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, ActionLauncher.REQUEST_CODE);
                    }
                } else {
                    // viewType 2 gives a commodity view, 3 a weibo view, 301 a person view, and 0
                    // or any other value a content view; each gets the given params and is added
                    // to layout.
                    switch (this.item.viewType) {
                        case 0: {
                            final ContentShowView contentShowView = new ContentShowView(this.context);
                            contentShowView.setLayoutParams(this.params);
                            contentShowView.init((BaseActivity) this.context, this.item, this.content);
                            this.layout.addView(contentShowView);
                            break;
                        }

                        case 2: {
                            final CommodityDetailPageView commodityDetailPageView = new CommodityDetailPageView(this.context);
                            commodityDetailPageView.setLayoutParams(this.params);
                            commodityDetailPageView.init((BaseActivity) this.context, this.item, this.content);
                            this.layout.addView(commodityDetailPageView);
                            break;
                        }

                        case 3: {
                            final WeiboDetailPageView weiboDetailPageView = new WeiboDetailPageView(this.context);
                            weiboDetailPageView.setLayoutParams(this.params);
                            weiboDetailPageView.init((BaseActivity) this.context, this.item, this.content);
                            this.layout.addView(weiboDetailPageView);
                            break;
                        }

                        case 301: {
                            final PersonDetailPageView personDetailPageView = new PersonDetailPageView(this.context);
                            personDetailPageView.setLayoutParams(this.params);
                            personDetailPageView.init((BaseActivity) this.context, this.item, this.content);
                            this.layout.addView(personDetailPageView);
                            break;
                        }

                        default: {
                            final ContentShowView contentShowView2 = new ContentShowView(this.context);
                            contentShowView2.setLayoutParams(this.params);
                            contentShowView2.init((BaseActivity) this.context, this.item, this.content);
                            this.layout.addView(contentShowView2);
                            break;
                        }
                    }
                }
            } else {
                ActionLauncher.showDialog((Activity) this.context, this.content.status.message, this.content.status);
            }
        } else {
            ActionLauncher.showDialog((Activity) this.context, this.context.getString(R.string.general_error), null);
        }
        // Runs after every branch, so the constructor's dialog closes whether the load succeeded,
        // failed or threw.
        this.dialog.dismiss();
        super.onPostExecute(page);
    }

    /**
     * Creates and shows the loading dialog at once, so it must be called where a dialog can be
     * shown.
     */
    public ContentLoadTask(final Context context, final ActionItem item, final String path, final int mode, final InnerItem innerItem, final LayoutRelative layout, final RelativeLayout.LayoutParams params) {
        this.context = context;
        this.item = item;
        this.mode = mode;
        this.innerItem = innerItem;
        this.layout = layout;
        this.params = params;
        this.extra = path;
        (this.dialog = LoadingDialog.create(context)).show();
    }

    /**
     * Types 2, 3 and 301 send an empty source id, an optimize argument of 0, width 200 and a final
     * true flag. Other types send the source id, the NoOptimize preference from htmlshow (0 if
     * unset) and the screen width less 40; for example, 720 pixels gives 680, and a result of
     * exactly 0 becomes 280. The extra string is appended to actionParam. Exceptions are printed
     * and swallowed, leaving content null.
     */
    private HtmlPage fetchContent() {
        try {
            switch (item.viewType) {
                case 2: {
                    this.content = ApiClient.getHtmlPage(this.context, this.item.zid, this.item.actionId, "", this.item.actionParam + this.extra, 1, 0, "", "", 200, this.item, true);
                    break;
                }
                case 3:
                case 301: {
                    this.content = ApiClient.getHtmlPage(this.context, this.item.zid, this.item.actionId, "", this.item.actionParam + this.extra, 1, 0, "", "", 200, this.item, true);
                    break;
                }
                default:
                    final DisplayMetrics displayMetrics = new DisplayMetrics();
                    ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    final int widthPixels = displayMetrics.widthPixels - 40;
                    int width;
                    if (widthPixels == 0) {
                        width = 280;
                    } else {
                        width = widthPixels;
                    }
                    final int optimize = this.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("NoOptimize", 0);
                    this.content = ApiClient.getHtmlPage(this.context, this.item.zid, this.item.actionId, this.item.sourceId, this.item.actionParam + this.extra, 1, optimize, "", "", width, this.item,false);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return this.content;
    }
}
