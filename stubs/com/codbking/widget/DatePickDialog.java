// Replacement for the date-time picker dialog library: a Dialog built in code around the framework's DatePicker and TimePicker.
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time spinners feed getSelectedDate, which sets the message line and the change callback
 * on every spinner change, and which the confirm button passes to the sure callback before closing
 * the dialog.
 */
public class DatePickDialog extends Dialog {

    private final TextView titleView;
    private final TextView messageView;
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private String messageFormat = "yyyy-MM-dd HH:mm";
    private DateType type = DateType.TYPE_ALL;
    private OnChangeLisener changeLisener;
    private OnSureLisener sureLisener;

    public DatePickDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);

        titleView = new TextView(context);
        titleView.setTextSize(18);
        content.addView(titleView);

        messageView = new TextView(context);
        content.addView(messageView);

        Calendar now = Calendar.getInstance();

        // defStyleAttr 0: no theme style, so the pickers use their spinner mode.
        datePicker = new DatePicker(context, null, 0);
        datePicker.setCalendarViewShown(false);
        datePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int day) {
                        onPickerChanged();
                    }
                });
        content.addView(datePicker);

        timePicker = new TimePicker(context, null, 0);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(now.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(now.get(Calendar.MINUTE));
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hour, int minute) {
                onPickerChanged();
            }
        });
        content.addView(timePicker);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button sure = new Button(context);
        sure.setText("确定");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sureLisener != null) {
                    sureLisener.onSure(getSelectedDate());
                }
                dismiss();
            }
        });
        buttons.addView(sure, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons);

        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content);
        setContentView(scrollView);
        updateMessage();
    }

    public void setYearLimt(int years) {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Calendar max = Calendar.getInstance();
        max.set(year + years, Calendar.DECEMBER, 31, 23, 59, 59);
        datePicker.setMaxDate(max.getTimeInMillis());
        Calendar min = Calendar.getInstance();
        min.set(year - years, Calendar.JANUARY, 1, 0, 0, 0);
        datePicker.setMinDate(min.getTimeInMillis());
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * The type is stored but never read, so both pickers always show, while the library uses it to
     * choose which fields appear.
     */
    public void setType(DateType type) {
        this.type = type;
    }

    public void setMessageFormat(String format) {
        messageFormat = format;
        updateMessage();
    }

    public void setOnChangeLisener(OnChangeLisener lisener) {
        changeLisener = lisener;
    }

    public void setOnSureLisener(OnSureLisener lisener) {
        sureLisener = lisener;
    }

    private void onPickerChanged() {
        updateMessage();
        if (changeLisener != null) {
            changeLisener.onChanged(getSelectedDate());
        }
    }

    private void updateMessage() {
        messageView.setText(new SimpleDateFormat(messageFormat, Locale.getDefault()).format(getSelectedDate()));
    }

    private Date getSelectedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        return calendar.getTime();
    }
}
