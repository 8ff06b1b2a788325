/*
 * Supplies full-width gallery images for the detail view, one page per image URL. Each row's
 * ImageView is sized once when it is built and kept in the row's tag. Every bind then asks the
 * activity's image loader for the URL at that position at the same size.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3232335.view.WeShopDetailPageView;

import java.util.List;

public final class ImageGalleryAdapter extends BaseAdapter {
    private WeShopDetailPageView detailView;
    private List imageUrls;
    private LayoutInflater inflater;

    public ImageGalleryAdapter(WeShopDetailPageView detailView, List imageUrls) {
        this.detailView = detailView;
        this.imageUrls = imageUrls;
        this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(this.detailView));
    }

    @Override
    public final int getCount() {
        return this.imageUrls.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.imageUrls.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if(convertView == null) {
            convertView = this.inflater.inflate(R.layout.weshop_gallery_item, null);
            imageView = (ImageView)convertView.findViewById(R.id.gallery_image);
            // Full screen width, height at a 1000:739 ratio
            imageView.getLayoutParams().width = WeShopDetailPageView.getActivity(this.detailView).screenWidth;
            // Multiplying before dividing keeps precision: a 1080 px width gives 1080*739/1000 =
            // 798, with integer division dropping the fraction.
            imageView.getLayoutParams().height = WeShopDetailPageView.getActivity(this.detailView).screenWidth * 739/1000;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            convertView.setTag(imageView);
        } else {
            imageView = (ImageView)convertView.getTag();
        }

        // The requested and decode sizes repeat the row's size, so the fetched image matches the
        // view it fills, and CENTER_CROP trims any leftover.
        WeShopDetailPageView.getActivity(this.detailView).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.detailView), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(this.detailView), (String)this.imageUrls.get(position), WeShopDetailPageView.getActivity(this.detailView).screenWidth, WeShopDetailPageView.getActivity(this.detailView).screenWidth*739/1000), imageView, WeShopDetailPageView.getActivity(this.detailView).defaultImage, WeShopDetailPageView.getActivity(this.detailView).screenWidth, WeShopDetailPageView.getActivity(this.detailView).screenWidth*739/1000, null, 0);
        return convertView;
    }
}
