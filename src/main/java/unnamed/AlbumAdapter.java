/*
 * Supplies gallery items for an album, one per path string. Each item is an image view sized to
 * the activity's imageWidth and imageHeight and filled by the activity's image loader from a URL
 * built for that same size. Empty paths give a bare item with no image.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3232335.AlbumActivity;

public final class AlbumAdapter extends BaseAdapter {

    private String[] paths;
    private Context context;
    private AlbumActivity activity;
    private LayoutInflater inflater;
    private ImageView imageView;

    public AlbumAdapter(AlbumActivity activity, Context context, String[] paths) {
        this.activity = activity;
        this.context = context;
        this.paths = paths;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // One item per path, empty ones included, so the gallery count matches the "n/N" counter
        // that AlbumLayout shows.
        return paths.length;
    }

    @Override
    public Object getItem(int position) {
        return paths;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String path = paths[position];
        // An empty path gives an empty item, with no image loaded.
        if (path.equals("")) {
            return inflater.inflate(R.layout.album_item, null);
        }

        // if convertView is null, create a view instance, or fetch from
        // convertView.
        if (convertView == null || convertView.getTag() == null) {
            // The tag check matters because views made for empty paths carry no tag, so they are
            // inflated afresh rather than reused as image holders.
            convertView = inflater.inflate(R.layout.album_item, null);
            imageView = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(imageView);
        } else {
            imageView = (ImageView) convertView.getTag();
        }

        // Set on every bind, reused views included, so each item takes the activity's current
        // size.
        imageView.getLayoutParams().width = this.activity.imageWidth;
        imageView.getLayoutParams().height = this.activity.imageHeight;

        // The same width and height go both into the URL and to the loader, so the image is
        // requested at the size it is shown.
        String imgUrl = ApiClient.getImageUrl(context, path, this.activity.imageWidth, this.activity.imageHeight);
        activity.imageLoader.loadImage(context, imgUrl, imageView, this.activity.defaultImage, this.activity.imageWidth, this.activity.imageHeight, null, 0);

        return convertView;
    }

}
