package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopEvaluationView;

import java.util.ArrayList;

/**
 * Adapter for evaluation photos.
 *
 */
public final class EvaluationAdapter extends BaseAdapter {
	
	/**
	 * View for evaluation.
	 */
	final WeShopEvaluationView evaluationView;
	
	/**
	 * The entries.
	 */
	private ArrayList<EvaluationItem> items = new ArrayList<EvaluationItem>();
	/**
	 * Created once in the constructor and reused for every row this adapter inflates.
	 */
	private LayoutInflater inflater;

	/**
	 * Gets the item from specified position.
	 * 
	 * @param position Specified position.
	 * @return Entry object
	 */
	@Override
	public final Object getItem(int position) {
		return getEntry(position);
	}
	
	/**
	 * Constructor.
	 * 
	 * @param view View for evaluation.
	 * @param list Entries to construct.
	 */
	public EvaluationAdapter(WeShopEvaluationView view, ArrayList<EvaluationItem> list) {
		super();
		this.evaluationView = view;
		// The caller's list is kept as it is, not copied, so getItems() returns that same list and
		// later changes to it show after notifyDataSetChanged().
		this.items = list;
		// The inflater comes from the evaluation view's activity, so that activity must already
		// exist when the adapter is built.
		this.inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(view));
	}
	
	/**
	 * Gets the count of entry.
	 * 
	 * @return Count of entry.
	 */
	@Override
	public final int getCount() {
		return items.size();
	}
	
	/**
	 * Returns the entries.
	 * 
	 * @return The entries.
	 */
	public final ArrayList<EvaluationItem> getItems() {
		return items;
	}
	
	/**
	 * Gets the entry from specified position.
	 * 
	 * @param position Specified position.
	 * @return The entry.
	 */
	public final EvaluationItem getEntry(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is just the position, so ids change when entries are inserted or removed.
		return position;
	}
	
	/**
	 * Gets the view to by specified position.
	 * 
	 * @param position Specified position.
	 * @param convertView Specified convert view.
	 * @param parent Specified parent.
	 * @return View got.
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A null entry leaves convertView as given and returns it unchanged.
		EvaluationItem entry = items.get(position);
		if (entry != null) {
			if (entry.type == 3) {
				// Type 3 entries always get a fresh add-photo tile and never reuse convertView.
				convertView = inflater.inflate(R.layout.wecircle_evaluate_addphoto, null);
				ImageView addPhoto = (ImageView)convertView.findViewById(R.id.figure_add_img);
				addPhoto.setImageResource(R.drawable.selectpictures);
			    addPhoto.setOnClickListener(new PickPhotoClickListener(this));
			} else {
				// Reuse the convert view or create one.
				UploadViewHolder holder;
				// Only a view tagged with an UploadViewHolder is reused, so an add-photo tile,
				// which has no holder tag, is never recycled into an upload tile.
				if (convertView != null  &&convertView.getTag() != null && convertView.getTag() instanceof UploadViewHolder)
					holder = (UploadViewHolder) convertView.getTag();
				else {
					holder = new UploadViewHolder(this);
					convertView = inflater.inflate(R.layout.wecircle_evaluate_uploadtodo, null);
					holder.image = (ImageView) convertView.findViewById(R.id.img);
					holder.progressText = (TextView)convertView.findViewById(R.id.tv_upload_percent);
					holder.progressMask = convertView.findViewById(R.id.v_upload_percent);
					holder.deleteButton = (ImageView) convertView.findViewById(R.id.figure_delete_pic);
					convertView.setTag(holder);
				}
				
				// Load the local picture.
				if (entry.type == 1) {
					// Only type 1 entries load a picture, with mediaId passed to the loader as a
					// string.
					WeShopEvaluationView.getActivity(this.evaluationView).imageLoader.loadImage(WeShopEvaluationView.getActivity(this.evaluationView), entry.mediaId + "", holder.image, null, 0, 0, null, 5);
				}
				if (entry.progress != 100 ) {
					holder.progressText.setVisibility(View.VISIBLE);
					holder.progressMask.setVisibility(View.VISIBLE);
					holder.progressText.setText(entry.progress + "%");
					try {
						// The mask covers the part still to upload: with an image height of 200
						// and progress 30, the mask is 200 * 70 / 100 = 140. Any exception here,
						// such as missing layout params, is only printed.
						holder.progressMask.getLayoutParams().height = holder.image.getLayoutParams().height * (100 - entry.progress) / 100;
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					holder.progressText.setVisibility(View.GONE);
					holder.progressMask.setVisibility(View.GONE);
				}
				
				// The listener is bound again on every call with the current position, because
				// recycled views would otherwise keep an older position.
				if (entry.failed != 0) {
					holder.deleteButton.setVisibility(View.VISIBLE);
					holder.deleteButton.setOnClickListener(new DeletePhotoClickListener(this, position));
				} else {
					holder.deleteButton.setVisibility(View.GONE);
				}
			}
		}
		return convertView;
	}
}
