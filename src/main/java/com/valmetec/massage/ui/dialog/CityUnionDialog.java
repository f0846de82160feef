/*
 * Lists city strings fetched from the service in a ListView and returns the tapped one. The
 * adapter is built empty in onCreate and filled when the request's response arrives, so the list
 * shows nothing while loading or if no response arrives; a tap dismisses first, then calls the
 * listener.
 */
package com.valmetec.massage.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valmetec.massage.R;
import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.DataStringListEntity;

import app.base.BaseView;
import app.net.observer.LoadingObserver;
import app.network.IoTransformer;

/**
 * 省市选择: the service's cities ("省|市", from /ts/getCity) in a list. A tap closes it and reports
 * the city as both its address and its code, the form the service keeps regions in.
 */
public class CityUnionDialog extends Dialog {

    public interface OnItemClick {
        void itemClick(String address, String cityCode);
    }

    public Activity activity;
    public OnItemClick onItemClick;
    public ArrayAdapter<String> adapter;

    public CityUnionDialog(Activity activity) {
        super(activity, R.style.dialog_style);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_common);
        ListView list = findViewById(R.id.popup_common_list);
        adapter = new ArrayAdapter<>(activity, R.layout.item_popup_common, R.id.item_popup_common_tv);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            // The same string is passed as both arguments, so a listener that needs a separate
            // code has to derive it itself.
            if (onItemClick != null) onItemClick.itemClick(adapter.getItem(position), adapter.getItem(position));
        });
        // The activity must implement BaseView or this cast throws ClassCastException; the request
        // starts in onCreate, which runs when the dialog is first shown.
        APIHost.getHost().getDataStringList("/ts/getCity")
                .compose(new IoTransformer<DataStringListEntity>())
                .to(((BaseView) activity).<DataStringListEntity>bindAutoDispose())
                .subscribe(new LoadingObserver<DataStringListEntity>(false) {
                    @Override
                    public void onNext(DataStringListEntity entity) {
                        super.onNext(entity);
                        // addAll appends, and ArrayAdapter notifies its list by default, so the
                        // rows appear without a separate refresh call.
                        adapter.addAll(entity.getData());
                    }
                });
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
