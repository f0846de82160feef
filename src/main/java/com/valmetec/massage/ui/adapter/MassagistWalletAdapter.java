/*
 * Binds a technician's wallet income rows into a RecyclerView list. Each row shows the order
 * number, the formatted creation time, the remark, and a price whose text colour and badge
 * background depend on the price type. Rows come from the list handed to the constructor, and the
 * library calls convert once per visible row.
 */
package com.valmetec.massage.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valmetec.massage.R;
import com.valmetec.massage.entity.massagistIncomeListEntity;

import app.common.AppContextHolder;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 技师-钱包
 */
public class MassagistWalletAdapter extends BaseMultiItemQuickAdapter<massagistIncomeListEntity.ListBean, BaseViewHolder> {

    /**
     * Only item type 0 is registered, so each row is expected to report type 0 and inflate
     * item_massagist_walle.
     */
    public MassagistWalletAdapter(@Nullable List<massagistIncomeListEntity.ListBean> data) {
        super(data);
        addItemType(0, R.layout.item_massagist_walle);
    }

    @Override
    public void convert(BaseViewHolder helper, massagistIncomeListEntity.ListBean item) {
        // Layout position counts from the RecyclerView and includes any header views, so this
        // hides the divider only on the row at position 1. The else branch restores the divider
        // because holders are recycled between rows.
        if (helper.getLayoutPosition() == 1) {
            helper.getView(R.id.item_massagist_walle_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.item_massagist_walle_line).setVisibility(View.VISIBLE);
        }


        TextView orderSn = helper.getView(R.id.item_massagist_walle_orderSn);
        orderSn.setText(item.getOrderSn());
        helper.setText(R.id.item_massagist_walle_time, AppContextHolder.formatDate(item.getCreateTime()));
        helper.setText(R.id.item_massagist_walle_remark, item.getRemark());

        TextView price = helper.getView(R.id.item_massagist_walle_price);
        TextView start = helper.getView(R.id.item_massagist_walle_start);
        // Price type 0 picks the ff6060 colour and badge. Any other value, including unexpected
        // ones, falls through to the ff7f09 pair.
        if (item.getPriceType() == 0) {
            price.setTextColor(mContext.getResources().getColor(R.color.color_ff6060));
            price.setText(item.getPrice() + "");
            start.setBackgroundResource(R.drawable.radius_5_ff6060);
            start.setText("");
        } else {
            price.setTextColor(mContext.getResources().getColor(R.color.color_ff7f09));
            price.setText(item.getPrice() + "");
            start.setBackgroundResource(R.drawable.radius_5_ff7f09);
            start.setText("");
        }
        if (item.getType() == 0) {
        } else {
        }
    }
}
