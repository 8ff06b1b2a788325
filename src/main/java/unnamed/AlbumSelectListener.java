/*
 * Keeps the album's counter and touch layer in step with the gallery's selected picture.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3232335.AlbumActivity;

final class AlbumSelectListener implements AdapterView.OnItemSelectedListener {

    private AlbumLayout owner;

    AlbumSelectListener(AlbumLayout owner, AlbumActivity activity) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        // when scroll the gallery.
        if (position == 0) {
            // Only the first picture leaves the touch layer touchable.
            owner.activity.touchLayer.setTouchable(true);
        } else {
            owner.activity.touchLayer.setTouchable(false);
        }

        // Position is 0-based, so the third of five pictures (position 2) shows "3/5".
        AlbumActivity.getCounter(owner.activity).setText((position + 1) + "/" + AlbumActivity.getPaths(owner.activity).length);
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }

}
