package com.valmetec.massage.ui.adapter;

import androidx.annotation.Nullable;

import com.valmetec.massage.entity.OrderDetailsEntity;

import java.util.List;

/**
 * 代理-订单列表: the same row as the user's order list.
 */
public class AgentOrderListAdapter extends UserOrderListAdapter {

    public AgentOrderListAdapter(@Nullable List<OrderDetailsEntity.DataBean> data) {
        super(data);
    }
}
