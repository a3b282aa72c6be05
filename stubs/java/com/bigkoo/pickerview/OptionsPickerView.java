// Stand-in for the Android-PickerView library's OptionsPickerView (com.bigkoo.pickerview, not served by
// any registry): a dialog with up to three linked columns of choices (e.g. province / city / district)
// and "取消" / "确定" buttons; "确定" hands the chosen positions to the listener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private Dialog mDialog;
    private NumberPicker[] mWheels = new NumberPicker[3];
    private TextView[] mLabels = new TextView[3];
    private ArrayList<ArrayList<T>> mOptions2;
    private ArrayList<ArrayList<ArrayList<T>>> mOptions3;
    private OnOptionsSelectListener mListener;

    public OptionsPickerView(Context context) {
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
                    mListener.onOptionsSelect(mWheels[0].getValue(), mWheels[1].getValue(), mWheels[2].getValue());
                }
                mDialog.dismiss();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        LinearLayout columns = new LinearLayout(context);
        NumberPicker.OnValueChangeListener linker = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                link(picker == mWheels[0] ? 0 : picker == mWheels[1] ? 1 : 2);
            }
        };
        for (int i = 0; i < 3; i++) {
            mWheels[i] = new NumberPicker(context);
            mWheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            mWheels[i].setOnValueChangedListener(linker);
            mWheels[i].setVisibility(View.GONE);
            mLabels[i] = new TextView(context);
            columns.addView(mWheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            columns.addView(mLabels[i]);
        }
        root.addView(columns);

        mDialog = new Dialog(context);
        mDialog.setContentView(root);
    }

    public void setPicker(ArrayList<T> options1Items) {
        setPicker(options1Items, null, null, false);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        setPicker(options1Items, options2Items, null, linkage);
    }

    /**
     * Each column's choices depend on the positions chosen in the columns before it (every caller asks
     * for linkage).
     */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        // The linkage flag is ignored here: each later column is always refilled from the
        // positions chosen before it, while the library links the columns only when linkage is
        // true.
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        fill(mWheels[0], options1Items);
        link(0);
    }

    public void setLabels(String... labels) {
        for (int i = 0; i < labels.length; i++) {
            mLabels[i].setText(labels[i]);
        }
    }

    public void setSelectOptions(int... options) {
        for (int i = 0; i < options.length; i++) {
            mWheels[i].setValue(options[i]);
            link(i);
        }
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        mDialog.show();
    }

    /** Refills the columns after the given one from the positions now chosen. */
    private void link(int wheel) {
        int options1 = mWheels[0].getValue();
        if (wheel == 0 && mOptions2 != null) {
            fill(mWheels[1], mOptions2.get(options1));
        }
        if (wheel <= 1 && mOptions3 != null) {
            fill(mWheels[2], mOptions3.get(options1).get(mWheels[1].getValue()));
        }
    }

    private void fill(NumberPicker wheel, List<T> items) {
        String[] shown = new String[Math.max(items.size(), 1)];
        shown[0] = "";
        for (int i = 0; i < items.size(); i++) {
            shown[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        wheel.setValue(0);
        wheel.setVisibility(View.VISIBLE);
    }
}
