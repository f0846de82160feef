/*
 * Reuses the subordinate-agent row layout for technician entries, so both lists look the same;
 * four getters of the technician bean go straight into the same four text views.
 */
package com.valmetec.massage.ui.adapter;

import androidx.annotation.Nullable;

import com.valmetec.massage.R;
import com.valmetec.massage.entity.AgentMassagistListEntiey;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 代理-技师列表: the subordinate row (item_agent_subordinate_list) filled from a technician.
 */
public class AgentSubordinateListAdapter2 extends BaseQuickAdapter<AgentMassagistListEntiey.ListBean, BaseViewHolder> {

    public AgentSubordinateListAdapter2(@Nullable List<AgentMassagistListEntiey.ListBean> data) {
        // Same layout and view ids as AgentSubordinateListAdapter, so a change to
        // item_agent_subordinate_list affects both lists.
        super(R.layout.item_agent_subordinate_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AgentMassagistListEntiey.ListBean item) {
        helper.setText(R.id.item_agent_subordinate_name, item.getUserName());
        helper.setText(R.id.item_agent_subordinate_phone, item.getPhonenumber());
        helper.setText(R.id.item_agent_subordinate_fee_split, item.getFeeSplit());
        helper.setText(R.id.item_agent_subordinate_time, item.getCreateTime());
    }
}
