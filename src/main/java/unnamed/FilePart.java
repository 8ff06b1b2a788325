package unnamed;

/** A file of a multipart upload: its file name, content, form field name and type. */
public class FilePart {
	public final String fileName;
	public final byte[] data;
	public final String fieldName;
	public final String contentType;

	public FilePart(String fileName, byte[] data, String fieldName, String contentType) {
		this.fileName = fileName;
		this.data = data;
		this.fieldName = fieldName;
		this.contentType = contentType;
	}
}
