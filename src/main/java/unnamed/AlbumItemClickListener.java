package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3232335.AlbumActivity;
import cn.zhui.client3232335.view.WeShopDetailPageView;

public final class AlbumItemClickListener
  implements AdapterView.OnItemClickListener
{
  private WeShopDetailPageView view;

  public AlbumItemClickListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.view = paramWeShopDetailPageView;
  }

  /**
   * Opens the album screen with every album picture. The clicked position and id are not used.
   */
  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent localIntent = new Intent(WeShopDetailPageView.getActivity(this.view), AlbumActivity.class);
    localIntent.putExtra("isExtends", true);
    localIntent.putExtra("piclist", (String[])WeShopDetailPageView.getDetailData(this.view).album.pictures.toArray(new String[0]));
    WeShopDetailPageView.getActivity(this.view).startActivity(localIntent);
  }
}
