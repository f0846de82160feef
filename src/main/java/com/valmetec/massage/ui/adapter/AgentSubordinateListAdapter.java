/*
 * Fills the shared item_agent_subordinate_list row from an agent entry by copying four getters
 * straight into four text views, with no formatting and no click handling; the host only supplies
 * the list.
 */
package com.valmetec.massage.ui.adapter;

import androidx.annotation.Nullable;

import com.valmetec.massage.R;
import com.valmetec.massage.entity.AgentListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 代理-下级代理列表: name, phone, fee split and join date of one subordinate agent.
 */
public class AgentSubordinateListAdapter extends BaseQuickAdapter<AgentListEntity.ListBean, BaseViewHolder> {

    public AgentSubordinateListAdapter(@Nullable List<AgentListEntity.ListBean> data) {
        super(R.layout.item_agent_subordinate_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AgentListEntity.ListBean item) {
        helper.setText(R.id.item_agent_subordinate_name, item.getUserName());
        helper.setText(R.id.item_agent_subordinate_phone, item.getPhonenumber());
        // Shown exactly as the entity supplies it; no unit or rounding is added here.
        helper.setText(R.id.item_agent_subordinate_fee_split, item.getFeeSplit());
        helper.setText(R.id.item_agent_subordinate_time, item.getCreateTime());
    }
}
