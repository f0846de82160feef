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
 * 代理-收益明细: the same row as the technician's wallet (item_massagist_walle), with no header
 * above the list.
 */
public class AgentIncomeListAdapter extends BaseMultiItemQuickAdapter<massagistIncomeListEntity.ListBean, BaseViewHolder> {

    public AgentIncomeListAdapter(@Nullable List<massagistIncomeListEntity.ListBean> data) {
        super(data);
        addItemType(0, R.layout.item_massagist_walle);
    }

    @Override
    public void convert(BaseViewHolder helper, massagistIncomeListEntity.ListBean item) {
        // No divider above the first row.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.item_massagist_walle_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.item_massagist_walle_line).setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.item_massagist_walle_orderSn, item.getOrderSn());
        helper.setText(R.id.item_massagist_walle_time, AppContextHolder.formatDate(item.getCreateTime()));
        helper.setText(R.id.item_massagist_walle_remark, item.getRemark());

        TextView price = helper.getView(R.id.item_massagist_walle_price);
        TextView start = helper.getView(R.id.item_massagist_walle_start);
        price.setText(item.getPrice());
        if (item.getPriceType() == 0) {
            price.setTextColor(mContext.getResources().getColor(R.color.color_ff6060));
            start.setBackgroundResource(R.drawable.radius_5_ff6060);
        } else {
            price.setTextColor(mContext.getResources().getColor(R.color.color_ff7f09));
            start.setBackgroundResource(R.drawable.radius_5_ff7f09);
        }
    }
}
