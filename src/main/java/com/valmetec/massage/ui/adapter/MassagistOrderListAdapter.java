package com.valmetec.massage.ui.adapter;

import androidx.annotation.Nullable;

import com.valmetec.massage.entity.OrderDetailsEntity;

import java.util.List;

/**
 * 技师-订单列表: the same row as the user's order list.
 */
public class MassagistOrderListAdapter extends UserOrderListAdapter {

    public MassagistOrderListAdapter(@Nullable List<OrderDetailsEntity.DataBean> data) {
        super(data);
    }
}
