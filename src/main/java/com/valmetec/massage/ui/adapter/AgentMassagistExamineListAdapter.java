/*
 * Binds each pending technician application to an item_massagist_examine row: a rounded avatar
 * loaded through ImageUtil, then name, phone and submission time as text. Only the next button is
 * registered as a child click, so the host's child-click listener receives it together with the
 * row position.
 */
package com.valmetec.massage.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.valmetec.massage.R;
import com.valmetec.massage.entity.MassagistExamineEntity;
import com.valmetec.massage.utils.ImageUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 代理-技师审核列表: one technician application per row; the next button opens its review.
 */
public class AgentMassagistExamineListAdapter extends BaseQuickAdapter<MassagistExamineEntity.ListBean, BaseViewHolder> {

    public AgentMassagistExamineListAdapter(@Nullable List<MassagistExamineEntity.ListBean> data) {
        super(R.layout.item_massagist_examine, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MassagistExamineEntity.ListBean item) {
        ImageView pic = helper.getView(R.id.item_massagist_examine_pic);
        ImageUtil.setRoundedImgUrl(mContext, item.getAvatar(), pic);

        helper.setText(R.id.item_massagist_examine_name, item.getRealName());
        helper.setText(R.id.item_massagist_examine_phone, item.getPhonenumber());
        helper.setText(R.id.item_massagist_examine_time, item.getCreateTime());
        // Registering this id is what routes its taps to the host's child-click listener.
        helper.addOnClickListener(R.id.item_massagist_examine_next);
    }
}
