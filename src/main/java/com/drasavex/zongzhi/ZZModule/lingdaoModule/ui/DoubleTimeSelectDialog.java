/*
 * A dialog that edits a begin and an end date, both kept as yyyy-MM-dd strings, through a single
 * DatePicker that is aimed at whichever date is active. onCreate wires the two labels and the OK
 * button, then select points the picker at the active date, and each change on the picker writes
 * back into beginDate or endDate according to selectBegin. OK rejects a begin later than the end;
 * otherwise it passes both strings to the listener and closes. The picker's range runs from
 * minDate up to the moment onCreate runs.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.common.util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 选择起止日期（yyyy-MM-dd）：点开始或结束，再在日期控件上选，确定后回调
 */
public class DoubleTimeSelectDialog extends Dialog {
    /**
     * One format serves parsing and formatting; because yyyy-MM-dd strings have fixed width, plain
     * string comparison orders them as dates, which the OK check relies on.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private String minDate;
    private String beginDate;
    private String endDate;
    /**
     * True while the picker edits beginDate; the date-change listener reads it on every change, so
     * it alone decides which field a pick updates.
     */
    private boolean selectBegin = true;
    private TextView tvBegin;
    private TextView tvEnd;
    private DatePicker datePicker;
    private OnDateSelectFinished onDateSelectFinished;

    public DoubleTimeSelectDialog(Context context, String minDate, String begin, String end) {
        super(context);
        String today = format.format(new Date());
        this.minDate = minDate;
        // A null begin or end falls back to today, so both strings are non-null before any
        // comparison or parse.
        this.beginDate = begin == null ? today : begin;
        this.endDate = end == null ? today : end;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_double_time_select);
        setTitle("选择时间段");
        tvBegin = (TextView) findViewById(R.id.tv_begin);
        tvEnd = (TextView) findViewById(R.id.tv_end);
        datePicker = (DatePicker) findViewById(R.id.date_picker);
        try {
            // An unparsable minDate only prints the stack trace and leaves the picker without a
            // lower bound.
            datePicker.setMinDate(format.parse(minDate).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Caps the picker at the current time, so future dates cannot be chosen.
        datePicker.setMaxDate(System.currentTimeMillis());
        tvBegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(true);
            }
        });
        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(false);
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Equal-width digit strings compare at their first differing digit, so year, then
                // month, then day decide; equal dates pass, and a later begin shows the toast and
                // keeps the dialog open.
                if (beginDate.compareTo(endDate) > 0) {
                    ToastUtils.showShortToast("开始时间不能晚于结束时间");
                    return;
                }
                // With no listener set, OK still closes the dialog and the chosen dates go
                // nowhere.
                if (onDateSelectFinished != null) {
                    onDateSelectFinished.onSelectFinished(beginDate, endDate);
                }
                dismiss();
            }
        });
        // Fills the labels and aims the picker at whichever date selectBegin names, true on first
        // show.
        select(selectBegin);
    }

    /**
     * 切换正在选择的是开始还是结束日期
     */
    private void select(boolean begin) {
        // Set before init because the listener reads selectBegin on each change, not the begin
        // argument.
        selectBegin = begin;
        tvBegin.setText("开始：" + beginDate);
        tvEnd.setText("结束：" + endDate);
        tvBegin.setSelected(begin);
        tvEnd.setSelected(!begin);
        Calendar c = Calendar.getInstance();
        try {
            // A failed parse prints the error and leaves c at the current time, so the picker
            // opens on today.
            c.setTime(format.parse(begin ? beginDate : endDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // init replaces any earlier listener, so exactly one is attached; Calendar months are
        // zero-based, the same as DatePicker's monthOfYear, so no offset is needed.
        datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // set keeps the current time of day, but formatting with yyyy-MM-dd drops it.
                picked.set(year, monthOfYear, dayOfMonth);
                if (selectBegin) {
                    beginDate = format.format(picked.getTime());
                    tvBegin.setText("开始：" + beginDate);
                } else {
                    endDate = format.format(picked.getTime());
                    tvEnd.setText("结束：" + endDate);
                }
            }
        });
    }

    /**
     * 再次打开时回到选择开始日期
     */
    public void recoverButtonState() {
        // Before onCreate the views do not exist, so only the flag is reset; onCreate's select
        // call applies it later.
        if (datePicker == null) {
            selectBegin = true;
        } else {
            select(true);
        }
    }

    public void setOnDateSelectFinished(OnDateSelectFinished onDateSelectFinished) {
        this.onDateSelectFinished = onDateSelectFinished;
    }

    public interface OnDateSelectFinished {
        void onSelectFinished(String startTime, String endTime);
    }
}
