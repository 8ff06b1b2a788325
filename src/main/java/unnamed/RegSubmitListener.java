package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3232335.RegActivity;

final class RegSubmitListener implements View.OnClickListener {
    final RegFormView form;

    private EditText usernameField;
    private EditText passwordField;
    private EditText confirmField;
    private EditText extraField;

    RegSubmitListener(RegFormView form, RegActivity activity, EditText param1, EditText param2, EditText param3, EditText param4) {
        this.form = form;

        this.usernameField = param1;
        this.passwordField = param2;
        this.confirmField = param3;
        this.extraField = param4;
    }

    public final void onClick(View gv) {
        String userName = this.usernameField.getText().toString().trim();
        String password = this.passwordField.getText().toString().trim();
        String errMessage = this.confirmField.getText().toString().trim();
        String verifyCode = this.extraField.getText().toString().trim();

        if ((userName == null) || (password == null) || (userName.equals("")) || (password.equals("")))
          return;

        new Thread(new RegRequest(this, userName, password, errMessage, verifyCode)).start();
    }
}
