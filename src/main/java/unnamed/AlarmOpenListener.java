/*
 * Opens the main screen with the alarm's details when the alert dialog's button is clicked, then
 * closes the alert.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3232335.AlarmAlert;
import cn.zhui.client3232335.main;

public final class AlarmOpenListener implements DialogInterface.OnClickListener {

    private AlarmInfo info;

    private AlarmAlert alarm;

    public AlarmOpenListener(AlarmAlert alarm, AlarmInfo alarmInfo) {
        this.alarm = alarm;
        info = alarmInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 打开提示内容
        Intent notificationintent = new Intent(alarm, main.class);
        // FLAG_ACTIVITY_NEW_TASK lets main start as the root of a task instead of stacking on top
        // of the alert.
        notificationintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("SCID", info.scid);
        bundle.putInt("SoftID", info.softId);
        // lastId goes in as a long and the other ids as ints, so a receiver must read each key
        // with the matching Bundle getter.
        bundle.putLong("NewLastID", info.lastId);
        bundle.putString("NewContent", info.content);

        bundle.putInt("ZhuiType", info.zhuiType);
        bundle.putInt("ZhuiID", info.zhuiId);

        notificationintent.putExtras(bundle);
        alarm.startActivity(notificationintent);
        // The alert finishes only after the start call, so it leaves the screen once main has been
        // launched.
        alarm.finish();
    }
}
