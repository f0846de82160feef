/*
 * A focusable PopupWindow holding a ListView whose ArrayAdapter is backed by the popup's own data
 * list. setData replaces that list's contents in place and notifies the adapter, so the adapter
 * never needs rebuilding. A row tap dismisses the popup and reports the position, which indexes
 * the last list given to setData.
 */
package com.valmetec.massage.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.valmetec.massage.R;

import com.example.app.listener.ItemClickListener;
import com.example.app.util.DimenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用下拉列表: a popup list of texts. A tap closes it and reports the row's index.
 */
public class CommonPopup extends PopupWindow {
    public ListView popup_common_list;
    /**
     * The adapter wraps this exact list, so it must be changed in place and never reassigned.
     */
    public List<String> data = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public ItemClickListener<Integer> onDataClick;

    /**
     * @param width the popup's width in dp
     */
    public CommonPopup(Context context, int width) {
        // The width is converted from dp, the height wraps the rows, and focusable true lets the
        // popup take touches and the back key.
        super(LayoutInflater.from(context).inflate(R.layout.popup_common, null),
                DimenUtil.dpToPx(context, width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        // A background is set so that outside touches dismiss the popup; without one, older
        // Android versions ignore setOutsideTouchable.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        popup_common_list = getContentView().findViewById(R.id.popup_common_list);
        adapter = new ArrayAdapter<>(context, R.layout.item_popup_common, R.id.item_popup_common_tv, data);
        popup_common_list.setAdapter(adapter);
        popup_common_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (onDataClick != null) {
                    onDataClick.itemClick(position);
                }
            }
        });
    }

    /**
     * Shows a copy of the list, so later changes to the caller's list need another setData.
     */
    public void setData(List<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnDataClick(ItemClickListener<Integer> onDataClick) {
        this.onDataClick = onDataClick;
    }
}
