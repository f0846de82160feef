/*
 * Shows a centred two-wheel picker: the first wheel lists dates and the second lists the times
 * offered for the chosen date, and the chosen pair goes to a callback on confirm. The constructor
 * preselects the first date and its first time. initView binds the views, then wires the wheels in
 * initWP and styles them in initWPShow. The two selection listeners share dateStr and timeStr: a
 * date change reloads the time wheel and resets timeStr, and a time change looks up its text under
 * the current dateStr.
 */
package com.valmetec.massage.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.valmetec.massage.R;
import com.valmetec.massage.utils.wheelPicker.WheelPickerCustom;

import app.base.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserOrderAddTimeDialog extends BaseDialog {
    public OnButtonClick onButtonClick;
    public List<String> dateList = new ArrayList<>();
    /**
     * Every date in dateList needs a non-empty entry here, because the lookups below index into
     * the returned list directly.
     */
    public HashMap<String, List<String>> timeMap = new HashMap<>();
    public WheelPickerCustom dialog_user_orser_add_time_date;
    public WheelPickerCustom dialog_user_orser_add_time_hour;
    public TextView dialog_user_orser_add_time_yes;
    /**
     * The current selection, read by the confirm button and kept in step with the wheels by the
     * listeners in initWP.
     */
    public String dateStr = "", timeStr = "";

    public UserOrderAddTimeDialog(Context context, List<String> dateList, HashMap<String, List<String>> timeMap) {
        super(context, R.style.dialog_style);
        this.dateList = dateList;
        this.timeMap = timeMap;
        // Seeds the selection with the first date and its first time, which is what the wheels
        // show before any scroll, so an untouched confirm still reports a pair; dateList must not
        // be empty.
        dateStr = dateList.get(0);
        timeStr = timeMap.get(dateList.get(0)).get(0);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_orser_add_time;
    }

    @Override
    public void initView() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        //让对话框显示在屏幕中间
        attributes.gravity = Gravity.CENTER;
        getWindow().setAttributes(attributes);
        getWindow().setWindowAnimations(R.style.animationFromBottom);

        dialog_user_orser_add_time_date = findViewById(R.id.dialog_user_orser_add_time_date);
        dialog_user_orser_add_time_hour = findViewById(R.id.dialog_user_orser_add_time_hour);
        dialog_user_orser_add_time_yes = findViewById(R.id.dialog_user_orser_add_time_yes);

        dialog_user_orser_add_time_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnButtonClick must be called before the user can confirm, since the callback
                // is invoked without a null check.
                onButtonClick.onClick(dateStr, timeStr);
                dismiss();
            }
        });

        // initWP uses the views bound above, so both calls must stay after the findViewById lines.
        initWP();
        initWPShow();
    }

    public void initWP() {
        dialog_user_orser_add_time_date.setData(dateList);
        // The time wheel starts with the first date's times, matching the timeStr set in the
        // constructor.
        dialog_user_orser_add_time_hour.setData(timeMap.get(dateList.get(0)));

        dialog_user_orser_add_time_date.setOnItemSelectedListener(new WheelPickerCustom.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPickerCustom picker, Object data, int position) {
                Log.i("FileUtils", "onItemSelected: " + data + "  " + position);
                // Example: with dates [Mon, Tue] and Tue mapped to [14:00, 15:00], picking
                // position 1 loads those two times into the hour wheel, then sets timeStr to 14:00
                // and dateStr to Tue.
                dialog_user_orser_add_time_hour.setData(timeMap.get(dateList.get(position)));
                // The wheel goes back to that first time too, so it shows what timeStr holds.
                dialog_user_orser_add_time_hour.setSelectedItemPosition(0);
                timeStr = timeMap.get(dateList.get(position)).get(0);
                dateStr = dateList.get(position);
            }
        });

        dialog_user_orser_add_time_hour.setOnItemSelectedListener(new WheelPickerCustom.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPickerCustom picker, Object data, int position) {
                Log.i("FileUtils", "onItemSelected: " + data + "  " + position);
                // position indexes the time list of the date held in dateStr, so the date listener
                // must update dateStr whenever it reloads this wheel.
                timeStr = timeMap.get(dateStr).get(position);
            }
        });

        // These wheel-change listeners only log the scroll offset, settled position and scroll
        // state; the selection itself comes from the item listeners above.
        dialog_user_orser_add_time_date.setOnWheelChangeListener(new WheelPickerCustom.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {
                Log.i("FileUtils", "onWheelScrolled: " + offset);
            }

            @Override
            public void onWheelSelected(int position) {
                Log.i("FileUtils", "onWheelSelected: " + position);
            }

            @Override
            public void onWheelScrollStateChanged(int state) {
                Log.i("FileUtils", "onWheelScrollStateChanged: " + state);
            }
        });

        dialog_user_orser_add_time_hour.setOnWheelChangeListener(new WheelPickerCustom.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {
                Log.i("FileUtils", "onWheelScrolled: " + offset);
            }

            @Override
            public void onWheelSelected(int position) {
                Log.i("FileUtils", "onWheelSelected: " + position);
            }

            @Override
            public void onWheelScrollStateChanged(int state) {
                Log.i("FileUtils", "onWheelScrollStateChanged: " + state);
            }
        });
    }

    public void initWPShow() {
        // Both wheels stop at their ends instead of wrapping, draw a curtain and fade around the
        // selected row, curve the list, and show the selected text in black.
        dialog_user_orser_add_time_date.setCyclic(false);
        dialog_user_orser_add_time_hour.setCyclic(false);
        dialog_user_orser_add_time_date.setCurtain(true);
        dialog_user_orser_add_time_hour.setCurtain(true);
        dialog_user_orser_add_time_date.setAtmospheric(true);
        dialog_user_orser_add_time_hour.setAtmospheric(true);
        dialog_user_orser_add_time_date.setCurved(true);
        dialog_user_orser_add_time_hour.setCurved(true);

        dialog_user_orser_add_time_date.setSelectedItemTextColor(Color.BLACK);
        dialog_user_orser_add_time_hour.setSelectedItemTextColor(Color.BLACK);
    }

    public interface OnButtonClick {
        void onClick(String date, String time);
    }

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

}
