/*
 * Chrome client for the HTML-mode web view that answers page file-upload requests and turns
 * JavaScript alerts into a native dialog. Each openFileChooser variant stores the page's upload
 * callback on the activity and starts a system chooser with request code FILE_CHOOSER_REQUEST. The
 * alert handler shows a non-cancelable dialog titled with the app name.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3232335.HtmlModeActivity;
import cn.zhui.client3232335.MyWebChromeClient;
import cn.zhui.client3232335.R;

final class FileChooserChromeClient extends MyWebChromeClient {
    private HtmlModeSetupTask holder;
    FileChooserChromeClient(HtmlModeSetupTask holder,WebChromeClient webChromeClient)
    {super(webChromeClient); this.holder=holder;}
    @Override
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        // This variant overwrites any callback already stored and limits the chooser to images,
        // whatever acceptType or capture asks for.
        HtmlModeActivity.setUploadCallback(holder.host.activity, uploadMsg);

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        intent.setType("image/*");
        holder.host.activity.startActivityForResult(Intent.createChooser(intent,
                holder.host.activity.getString(R.string.pleaseChooseSingleFile)), HtmlModeActivity.FILE_CHOOSER_REQUEST);

    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        // Same as the three-argument variant: the stored callback is replaced and only images are
        // offered.
        HtmlModeActivity.setUploadCallback(holder.host.activity, uploadMsg);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        holder.host.activity.startActivityForResult(Intent.createChooser(intent,
                holder.host.activity.getString(R.string.pleaseChooseSingleFile)), HtmlModeActivity.FILE_CHOOSER_REQUEST);
    }

    @Override
    public final void openFileChooser(ValueCallback valueCallback) {
        // Unlike the other variants, this one only opens a chooser when no callback is stored yet,
        // so a second request while one is pending is ignored.
        if(HtmlModeActivity.getUploadCallback(holder.host.activity)==null) {
            HtmlModeActivity.setUploadCallback(holder.host.activity, valueCallback);

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // This variant accepts any MIME type and uses a different chooser title from the
            // image-only variants.
            intent.setType("*/*");
            holder.host.activity.startActivityForResult(Intent.createChooser(intent,
                    holder.host.activity.
                            getString(R.string.choose_main_intent))
                    , HtmlModeActivity.FILE_CHOOSER_REQUEST);
        }
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The confirm label sits on the negative button, and its listener gets this client.
        AlertDialog.Builder builder = new AlertDialog.Builder(holder.host.activity).
                setTitle(R.string.metopa_name).
                setMessage(message).
                setNegativeButton(R.string.btn_confirm,new AlertDismissListener(this));
        builder.setCancelable(false);
        builder.create();
        builder.show();

            // The JS result is cancelled at once, while the dialog is still on screen, so the
            // page's script does not wait for the user; returning true tells the WebView the alert
            // was handled and it shows no default dialog.
            result.cancel();

            return true;
    }

}
