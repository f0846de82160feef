package com.valmetec.massage.ui.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.valmetec.massage.R;

/**
 * 省市选择: holds the listener for a chosen address and its city code. The screens that build it
 * only register the listener and never show it, so it has no content and never calls the
 * listener.
 */
public class CityUnionDialog extends Dialog {

    public interface OnItemClick {
        void itemClick(String address, String cityCode);
    }

    public Activity activity;
    public OnItemClick onItemClick;

    public CityUnionDialog(Activity activity) {
        super(activity, R.style.dialog_style);
        this.activity = activity;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
