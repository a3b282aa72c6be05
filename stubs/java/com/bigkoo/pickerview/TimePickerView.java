// Stand-in for the Android-PickerView library's TimePickerView (com.bigkoo.pickerview, not served by any
// registry): a dialog with year / month / day columns and "取消" / "确定" buttons; "确定" hands the chosen
// date to the listener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private static final int DEFAULT_START_YEAR = 1990;
    private static final int DEFAULT_END_YEAR = 2100;

    private Dialog mDialog;
    private NumberPicker mYear;
    private NumberPicker mMonth;
    private NumberPicker mDay;
    /** The time set by setTime; the chosen date keeps its time of day. */
    private Calendar mCalendar = Calendar.getInstance();
    private OnTimeSelectListener mListener;

    /**
     * The type argument is ignored: this stub always builds year, month and day columns. The
     * library's Type also has modes with hour and minute columns, and the library picks its
     * columns from the type.
     */
    public TimePickerView(Context context, Type type) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        Button submit = new Button(context);
        submit.setText("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    Calendar chosen = (Calendar) mCalendar.clone();
                    chosen.set(mYear.getValue(), mMonth.getValue() - 1, mDay.getValue());
                    mListener.onTimeSelect(chosen.getTime());
                }
                mDialog.dismiss();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        LinearLayout columns = new LinearLayout(context);
        mYear = addColumn(columns, "年", DEFAULT_START_YEAR, DEFAULT_END_YEAR);
        mMonth = addColumn(columns, "月", 1, 12);
        mDay = addColumn(columns, "日", 1, 31);
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        mYear.setOnValueChangedListener(dayRange);
        mMonth.setOnValueChangedListener(dayRange);
        root.addView(columns);

        mDialog = new Dialog(context);
        mDialog.setContentView(root);
        setTime(mCalendar.getTime());
    }

    public void setRange(int startYear, int endYear) {
        mYear.setMinValue(startYear);
        mYear.setMaxValue(endYear);
        updateDays();
    }

    public void setTime(Date date) {
        mCalendar.setTime(date);
        mYear.setValue(mCalendar.get(Calendar.YEAR));
        mMonth.setValue(mCalendar.get(Calendar.MONTH) + 1);
        updateDays();
        mDay.setValue(mCalendar.get(Calendar.DAY_OF_MONTH));
    }

    public void setCyclic(boolean cyclic) {
        mYear.setWrapSelectorWheel(cyclic);
        mMonth.setWrapSelectorWheel(cyclic);
        mDay.setWrapSelectorWheel(cyclic);
    }

    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        mDialog.show();
    }

    private NumberPicker addColumn(LinearLayout columns, String label, int min, int max) {
        NumberPicker wheel = new NumberPicker(columns.getContext());
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        TextView labelView = new TextView(columns.getContext());
        labelView.setText(label);
        columns.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        columns.addView(labelView);
        return wheel;
    }

    /** Keeps the day column within the days of the chosen month. */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(mYear.getValue(), mMonth.getValue() - 1, 1);
        mDay.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
