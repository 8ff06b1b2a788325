package unnamed;

import android.widget.EditText;

/** The box a message is typed into. */
public class MessageInput {
	private final EditText editText;

	public MessageInput(EditText editText) {
		this.editText = editText;
	}

	public String getText() {
		return editText.getText().toString();
	}

	public void setMessage(String message) {
		editText.setText(message);
	}
}
