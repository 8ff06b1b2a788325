/*
 * Posted by GalleryLoadTask when a response arrives but its status reports failure. On the
 * handler's thread it shows the gallery view's action menu for that status in the gallery's
 * activity.
 */
package unnamed;

import cn.zhui.client3232335.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

final class GalleryLoadSuccessTask implements Runnable {
    private GalleryLoadTask loadTask;
    private ActionPage status;
    private String message;

    GalleryLoadSuccessTask(final GalleryLoadTask loadTask, final ActionPage status, final String message) {
        this.loadTask = loadTask;
        this.status = status;
        this.message = message;
    }

    @Override
    public final void run() {
        this.loadTask.galleryView.showActionMenu(CListGalleryView.getActivity(this.loadTask.galleryView), this.status);
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("text", this.message);
        final ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        list.add(hashMap);
    }
}
