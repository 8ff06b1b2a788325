/*
 * Starts the camera for a new album photo, or shakes the strip when the album is full. With
 * storage mounted, it stores a fixed camera.jpg path on the album view, makes sure that file
 * exists, and launches the camera with request code 50001 so the activity gets the result. With
 * storage unmounted, it shows a dialog instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class CameraCaptureListener implements View.OnClickListener {
	private AlbumViewHolder holder;

	CameraCaptureListener(AlbumViewHolder holder) {
		this.holder = holder;
	}

	public final void onClick(View v) {
		// A capture is allowed only while the picked list has fewer than 10 entries. The adapter
		// counts size minus one, so this matches its "/9" counter.
		if (WeShopAlbumView.getSelected(holder.albumView).size() < 10) {
			String state = Environment.getExternalStorageState();
			if (state.equals(Environment.MEDIA_MOUNTED)) {
				// The path is the storage root plus "/Android/data/<package>/files/camera.jpg", so
				// every capture writes to the same file and replaces the one before.
				WeShopAlbumView.setCameraPath(
						holder.albumView,
						Environment.getExternalStorageDirectory()
								.getAbsolutePath()
								+ File.separatorChar
								+ "Android/data/"
								+ WeShopAlbumView.getActivity(holder.albumView).getPackageName()
								+ "/files/camera.jpg");
				File out = new File(WeShopAlbumView.getCameraPath(holder.albumView));
				try {
					if (!out.exists()) {
						// Parent folders are made first because createNewFile throws IOException
						// when the folder is missing.
						out.getParentFile().mkdirs();
						out.createNewFile();
					}
				} catch (IOException e) {
					// A failure is only logged, and the camera intent is still launched with this
					// path.
					ApiClient.logDebug("ZhuiDebug", "Could not create file: " + e);
				}
				ApiClient.logDebug("ZhuiDebug", WeShopAlbumView.getCameraPath(holder.albumView));
				Uri outUri = Uri.fromFile(out);
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// EXTRA_OUTPUT makes the camera write the full image into this file.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
				WeShopAlbumView.getActivity(holder.albumView).startActivityForResult(intent,
						50001);
			} else {
				// The message is the sdcardunmounted text followed by the raw state string.
				new AlertDialog.Builder(WeShopAlbumView.getActivity(holder.albumView))
						.setMessage(
								WeShopAlbumView.getActivity(holder.albumView).getString(
										R.string.sdcardunmounted)
										+ state).setCancelable(true).create()
						.show();
			}
		} else {
			WeShopAlbumView.getStrip(holder.albumView).startAnimation(WeShopAlbumView.getShake(holder.albumView));
		}
	}
}
