/*
 * Closes the alarm alert screen when the dialog button it is attached to is clicked, without
 * opening anything else.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3232335.AlarmAlert;

public final class AlarmDismissListener implements DialogInterface.OnClickListener {

    private AlarmAlert alarm;

    public AlarmDismissListener(AlarmAlert alert) {
        alarm = alert;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        alarm.finish();
    }
}
