/*
 * Builds the album screen for AlbumActivity. It inflates the layout, takes the picture paths from
 * the launching intent's "piclist" extra, and wires the gallery, counter and adapter back into the
 * activity through its static setters before asking it to init pictures.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3232335.AlbumActivity;

public final class AlbumLayout extends RelativeLayout {

    final AlbumActivity activity;

    public AlbumLayout(AlbumActivity activity, Context context) {
        super(context);
        this.activity = activity;

        inflate(context, R.layout.view_album, this);

        // The launching intent must carry piclist, since its length is read for the counter right
        // away.
        AlbumActivity.setPaths(activity, activity.getIntent().getStringArrayExtra("piclist"));

        // get Gallery.
        AlbumActivity.setGallery(activity, (Gallery) findViewById(R.id.gallery));
        // get TextView pointer, counter for pictures.
        AlbumActivity.setCounter(activity, (TextView) findViewById(R.id.countid));
        AlbumActivity.getCounter(activity).setText("1/" + AlbumActivity.getPaths(activity).length);

        // create a Adapter object.
        AlbumActivity.setAdapter(activity, new AlbumAdapter(activity, activity, AlbumActivity.getPaths(activity)));

        // A spacing of -1 makes neighbouring items overlap by one pixel, so no gap shows between
        // them.
        AlbumActivity.getGallery(activity).setSpacing(-1);

        // bind the gallery and adapter together
        AlbumActivity.getGallery(activity).setAdapter(AlbumActivity.getAdapter(activity));
        AlbumActivity.getGallery(activity).setOnItemSelectedListener(new AlbumSelectListener(this, activity));

        // Called last, once the gallery and adapter are in place.
        activity.initPictures(null, null);
    }
}
