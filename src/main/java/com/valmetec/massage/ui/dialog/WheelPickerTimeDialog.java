/*
 * A bottom-anchored dialog with two WheelPicker columns whose lists are built in the constructor
 * and attached in initView. The selected hour and minute are held in two string fields that the
 * wheels' selection listeners overwrite. Confirm hands those fields to OnButtonClick before
 * dismissing; cancel only dismisses.
 */
package com.valmetec.massage.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.valmetec.massage.R;

import app.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom picker for a working time: an hour wheel ("00" to "23") and a minute wheel ("00", "30",
 * the half-hour steps the booking screen cuts times into). Confirm reports the two wheels'
 * current items, "00" and "00" when they were never moved.
 */
public class WheelPickerTimeDialog extends BaseDialog {
    public OnButtonClick onButtonClick;
    public List<String> hourList = new ArrayList<>();
    public List<String> minuteList = new ArrayList<>();

    public WheelPicker dialog_wheel_picker_time_hour;
    public WheelPicker dialog_wheel_picker_time_minute;
    public TextView dialog_wheel_picker_time_cancel;
    public TextView dialog_wheel_picker_time_confirm;
    /**
     * These match the wheels' first items, so a confirm without scrolling still reports a time
     * that exists on the wheels.
     */
    public String hour = "00";
    public String minute = "00";

    public WheelPickerTimeDialog(Context context) {
        super(context, R.style.dialog_style);
        for (int i = 0; i < 24; i++) {
            // Zero-pads single digits: i = 7 gives "07" and i = 14 gives "14", so every entry has
            // two characters.
            hourList.add(i < 10 ? "0" + i : "" + i);
        }
        // Only two minute steps exist; any other minute value has to be added here.
        minuteList.add("00");
        minuteList.add("30");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_wheel_picker_time;
    }

    @Override
    public void initView() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // BOTTOM pins the dialog to the screen's lower edge, matching the slide-in animation style
        // set next.
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attributes);
        getWindow().setWindowAnimations(R.style.animationFromBottom);

        dialog_wheel_picker_time_hour = findViewById(R.id.dialog_wheel_picker_time_hour);
        dialog_wheel_picker_time_minute = findViewById(R.id.dialog_wheel_picker_time_minute);
        dialog_wheel_picker_time_cancel = findViewById(R.id.dialog_wheel_picker_time_cancel);
        dialog_wheel_picker_time_confirm = findViewById(R.id.dialog_wheel_picker_time_confirm);

        dialog_wheel_picker_time_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog_wheel_picker_time_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss and receives the zero-padded strings, for
                // example "09" and "30", not wheel positions.
                if (onButtonClick != null) {
                    onButtonClick.onClick(hour, minute);
                }
                dismiss();
            }
        });

        dialog_wheel_picker_time_hour.setData(hourList);
        dialog_wheel_picker_time_minute.setData(minuteList);
        dialog_wheel_picker_time_hour.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // position indexes hourList, the list given to setData above, so position 9 gives
                // "09".
                hour = hourList.get(position);
            }
        });
        dialog_wheel_picker_time_minute.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Position 0 gives "00" and position 1 gives "30".
                minute = minuteList.get(position);
            }
        });

        // Not cyclic, so scrolling stops at "00" and "23" instead of wrapping round.
        dialog_wheel_picker_time_hour.setCyclic(false);
        dialog_wheel_picker_time_minute.setCyclic(false);
        dialog_wheel_picker_time_hour.setIndicator(true);
        dialog_wheel_picker_time_minute.setIndicator(true);
        dialog_wheel_picker_time_hour.setIndicatorColor(0xFFADB6C6);
        dialog_wheel_picker_time_minute.setIndicatorColor(0xFFADB6C6);
        dialog_wheel_picker_time_hour.setAtmospheric(true);
        dialog_wheel_picker_time_minute.setAtmospheric(true);
        dialog_wheel_picker_time_hour.setCurved(true);
        dialog_wheel_picker_time_minute.setCurved(true);
    }

    /**
     * Receives the two strings; turning them into numbers is left to the caller.
     */
    public interface OnButtonClick {
        void onClick(String hour, String minute);
    }

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }
}
