/*
 * Shows a single-column wheel at the bottom of the screen and hands the chosen string to a
 * callback when the user confirms. The constructor picks an initial value and initView binds the
 * views and buttons. initWP then loads the list and tracks each selection into distance, and
 * initWPShow sets the wheel's look. Cancel closes the dialog without calling the callback.
 */
package com.valmetec.massage.ui.dialog;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.valmetec.massage.R;

import app.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class WheelPickerSingleDialog extends BaseDialog {
    public OnButtonClick onButtonClick;
    public List<String> data = new ArrayList<>();

    public WheelPicker dialog_wheel_picker_single_wp;
    public TextView dialog_wheel_picker_single_cancel;
    public TextView dialog_wheel_picker_single_confirm;
    /**
     * The currently chosen item, written by the selection listener and read by the confirm button.
     */
    public String distance = "";

    /**
     * data fills the wheel as is. The first item is chosen until the wheel reports a selection.
     */
    public WheelPickerSingleDialog(Context context, List<String> data) {
        super(context, R.style.dialog_style);
        this.data = data;
        // An empty list is accepted here: distance stays empty and get(0) is never called.
        distance = data.isEmpty() ? "" : data.get(0);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_wheel_picker_single;
    }

    @Override
    public void initView() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        //让对话框显示在屏幕中下位置
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attributes);
        getWindow().setWindowAnimations(R.style.animationFromBottom);

        dialog_wheel_picker_single_wp = findViewById(R.id.dialog_wheel_picker_single_wp);
        dialog_wheel_picker_single_cancel = findViewById(R.id.dialog_wheel_picker_single_cancel);
        dialog_wheel_picker_single_confirm = findViewById(R.id.dialog_wheel_picker_single_confirm);

        // Cancel only dismisses, so the callback is not invoked.
        dialog_wheel_picker_single_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // If the wheel was never moved, distance is the first item, set at construction.
        // setOnButtonClick must be called first, because the callback is used without a null
        // check.
        dialog_wheel_picker_single_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick.onClick(distance);
                dismiss();
            }
        });
        // Both calls use the wheel bound above, so they must follow the findViewById lines.
        initWP();
        initWPShow();
    }


    public void initWP() {
        dialog_wheel_picker_single_wp.setData(data);

        dialog_wheel_picker_single_wp.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                Log.i("FileUtils", "onItemSelected: " + data + "  " + position);
                // data is the selected item from the list set in initWP, so the cast to String
                // holds; from here on distance follows the wheel rather than the first item.
                distance = (String) data;
            }
        });

        // Like the listeners in the other picker dialog, these only log the scroll offset, settled
        // position and scroll state and change no state.
        dialog_wheel_picker_single_wp.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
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
        // The wheel stops at its first and last items instead of wrapping, draws indicator lines
        // of size 2 in a fixed colour around the centre row, fades the outer rows and curves the
        // list.
        dialog_wheel_picker_single_wp.setCyclic(false);
        dialog_wheel_picker_single_wp.setIndicator(true);
        dialog_wheel_picker_single_wp.setIndicatorColor(0xFFADB6C6);
        dialog_wheel_picker_single_wp.setIndicatorSize(2);
        dialog_wheel_picker_single_wp.setAtmospheric(true);
        dialog_wheel_picker_single_wp.setCurved(true);
    }

    public interface OnButtonClick {
        void onClick(String distance);
    }

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

}
