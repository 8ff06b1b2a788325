package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** One tile of the evaluation's pictures: a picture of the device's album or the add-photo tile. */
public class EvaluationItem implements Parcelable {
	/** The picture's id in the device's media store. */
	public String mediaId = "";
	/** 1: a picture of the album; 3: the add-photo tile. */
	public int type;
	/** How much of the picture has been uploaded, in percent. */
	public int progress;
	/** 1 once the picture's upload has failed. */
	public int failed;

	public EvaluationItem(String mediaId, int type) {
		this.mediaId = mediaId;
		this.type = type;
	}

	public static final Parcelable.Creator<EvaluationItem> CREATOR = new Parcelable.Creator<EvaluationItem>() {
		public EvaluationItem createFromParcel(Parcel in) {
			EvaluationItem item = new EvaluationItem(in.readString(), in.readInt());
			item.progress = in.readInt();
			item.failed = in.readInt();
			return item;
		}

		public EvaluationItem[] newArray(int size) {
			return new EvaluationItem[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(mediaId);
		out.writeInt(type);
		out.writeInt(progress);
		out.writeInt(failed);
	}
}
