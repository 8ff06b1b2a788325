package unnamed;

import cn.zhui.client3232335.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs on the UI thread after a page came back with a failed status. It shows the action menu
 * built from that status.
 */
final class GalleryLoadSuccessTask implements Runnable {
    private GalleryLoadTask loadTask;
    private ActionPage result;
    private String text;

    GalleryLoadSuccessTask(final GalleryLoadTask loadTask, final ActionPage result, final String text) {
        this.loadTask = loadTask;
        this.result = result;
        this.text = text;
    }

    @Override
    public final void run() {
        this.loadTask.galleryView.showActionMenu(CListGalleryView.getActivity(this.loadTask.galleryView), this.result);
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("text", this.text);
        final ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        list.add(hashMap);
    }
}
