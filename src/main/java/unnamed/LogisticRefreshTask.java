/*
 * Applies a logistic query result to the logistic view. On success it labels entries by day, using
 * the view's year, month and day fields as the date of the last labelled entry, so only the first
 * entry of each day keeps a label. It then hands the list to LogisticAdapter and writes how long
 * ago the last entry happened into the time text, resetting those shared date fields to the
 * current date. On failure it posts LogisticPostTask to show the server's message.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticRefreshTask implements Runnable {
    final LogisticQueryRunnable owner;
    final LogisticInfo result;

    LogisticRefreshTask(LogisticQueryRunnable queryRunnable, LogisticInfo info) {
        this.owner = queryRunnable;
        this.result = info;
    }

    @Override
    public final void run() {
        if (this.result.status.success) {
            // An entry whose time fails to parse is skipped with its day left as it was, and the
            // loop goes on to the next entry.
            for (int i = 0; i < this.result.data.items.size(); i++) {
                try {
                    LogisticEntry entry = (LogisticEntry) this.result.data.items.get(i);
                    Date date = WeShopLogisticView.getDateFormat(this.owner.parent.view).parse(entry.time);
                    // The first entry always gets a label and seeds the remembered date. The today
                    // and day-before checks below apply only from the second entry on.
                    if (i == 0) {
                        // Date.getYear, getMonth and getDate count years from 1900 and months from
                        // 0. Only equality is tested here, so the offsets cancel out.
                        WeShopLogisticView.setYear(this.owner.parent.view, date.getYear());
                        WeShopLogisticView.setMonth(this.owner.parent.view, date.getMonth());
                        WeShopLogisticView.setDay(this.owner.parent.view, date.getDate());
                        // Takes the text after the first '-' up to the first space, for example
                        // month-day from a year-month-day hh:mm:ss time.
                        entry.day = entry.time.substring(entry.time.indexOf("-") + 1, entry.time.indexOf(" "));
                    } else {
                        // A day label is shown only on the first entry of each new day
                        if (WeShopLogisticView.getYear(this.owner.parent.view) == date.getYear()
                                && WeShopLogisticView.getMonth(this.owner.parent.view) == date.getMonth()
                                && WeShopLogisticView.getDay(this.owner.parent.view) == date.getDate()) {
                            entry.day = "";
                        } else {
                            WeShopLogisticView.setYear(this.owner.parent.view, date.getYear());
                            WeShopLogisticView.setMonth(this.owner.parent.view, date.getMonth());
                            WeShopLogisticView.setDay(this.owner.parent.view, date.getDate());
                            entry.day = entry.time.substring(entry.time.indexOf("-") + 1, entry.time.indexOf(" "));
                        }
                        // A fresh label is replaced by a named string when the entry falls on the
                        // current date, or when adding one day to it lands on the current date.
                        if (!entry.day.equals("")) {
                            Date today = new Date();
                            if (date.getYear() == today.getYear() && date.getMonth() == today.getMonth()
                                    && date.getDate() == today.getDate()) {
                                entry.day = WeShopLogisticView.getActivity(this.owner.parent.view)
                                        .getString(R.string.latest_logistic_day);
                            }
                            CalendarHelper calendar = new CalendarHelper(date);
                            calendar.addDays(1);
                            if (calendar.getYear() == today.getYear() && calendar.getMonth() == today.getMonth()
                                    && calendar.getDay() == today.getDate()) {
                                entry.day = WeShopLogisticView.getActivity(this.owner.parent.view)
                                        .getString(R.string.latest_logistic_day2);
                            }
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // setItems only swaps the reference, so notifyDataSetChanged is needed for the list to
            // redraw.
            WeShopLogisticView.getAdapter(this.owner.parent.view).setItems(this.result.data.items);
            WeShopLogisticView.getAdapter(this.owner.parent.view).notifyDataSetChanged();
            try {
                if (this.result.data.items.size() > 0) {
                    Date now = new Date();
                    // Overwrites the remembered date with today. The next result's loop reseeds it
                    // at its first entry.
                    WeShopLogisticView.setYear(this.owner.parent.view, now.getYear());
                    WeShopLogisticView.setMonth(this.owner.parent.view, now.getMonth());
                    WeShopLogisticView.setDay(this.owner.parent.view, now.getDate());
                    Date lastDate = WeShopLogisticView.getDateFormat(this.owner.parent.view)
                            .parse(((LogisticEntry) this.result.data.items.get(this.result.data.items.size() - 1)).time);
                    // Computes whole days and the leftover whole hours since the last entry in the
                    // list. For example, a 50-hour gap gives days 2 and hours 50 - 48 = 2, which
                    // replace '#' and '*' in the alert string.
                    long days = (now.getTime() - lastDate.getTime()) / 1000 / 24 / 60 / 60;
                    long hours = ((now.getTime() - lastDate.getTime()) / 1000 / 60 / 60) - (days * 24);
                    WeShopLogisticView.getTimeTextView(this.owner.parent.view)
                            .setText(WeShopLogisticView.getActivity(this.owner.parent.view)
                                    .getString(R.string.logistic_alert_msg)
                                    .replace("#", String.valueOf(days))
                                    .replace("*", String.valueOf(hours)));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            WeShopLogisticView.getHandler(this.owner.parent.view).post(new LogisticPostTask(this));
        }
    }
}
