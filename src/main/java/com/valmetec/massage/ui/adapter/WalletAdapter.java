/*
 * Backs the fund-detail list. It registers item_wallet_fund as the layout for item type 0 and
 * keeps an int type supplied by the caller in a public field.
 */
package com.valmetec.massage.ui.adapter;

import com.valmetec.massage.R;
import com.valmetec.massage.entity.WalletFundListEntity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 资金明细
 */
public class WalletAdapter extends BaseMultiItemQuickAdapter<WalletFundListEntity.DataBean, BaseViewHolder> {

    public int type = 0;

    public WalletAdapter(List<WalletFundListEntity.DataBean> data, int type) {
        super(data);
        // Rows whose item type is not 0 have no layout registered here.
        addItemType(0, R.layout.item_wallet_fund);
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, WalletFundListEntity.DataBean item) {

    }
}
