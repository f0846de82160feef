/*
 * Fills each withdrawal record row with its serial number, amount, service fee and creation time.
 */
package com.valmetec.massage.ui.adapter;

import androidx.annotation.Nullable;

import com.valmetec.massage.R;
import com.valmetec.massage.entity.WithdrawalRecordEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 提现记录
 */
public class WithdrawalRecordAdapter extends BaseQuickAdapter<WithdrawalRecordEntity.ListBean, BaseViewHolder> {


    public WithdrawalRecordAdapter(@Nullable List<WithdrawalRecordEntity.ListBean> data) {
        super(R.layout.item_withdrawal_record, data);

    }

    @Override
    public void convert(BaseViewHolder helper, WithdrawalRecordEntity.ListBean item) {
        // All four values go to setText exactly as the getters return them, with no formatting.
        // The time in particular is not passed through AppContextHolder.formatDate, unlike the
        // wallet income rows.
        helper.setText(R.id.item_withdrawal_record_id, item.getWithdrawSn());
        helper.setText(R.id.item_withdrawal_record_monery, item.getWithdrawAmount());
        helper.setText(R.id.item_withdrawal_record_commission, item.getServiceFee());
        helper.setText(R.id.item_withdrawal_record_date, item.getCreateTime());


    }
}
