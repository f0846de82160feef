/*
 * Binds a user's order rows: order number, project name, count, technician name, duration, price
 * and a rounded project picture. A status badge is then chosen, first by pay status and, for paid
 * orders, by order status. Each combination sets the badge text and a background drawable.
 */
package com.valmetec.massage.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valmetec.massage.R;
import com.valmetec.massage.entity.OrderDetailsEntity;

import com.example.app.util.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 列表
 */
public class UserOrderListAdapter extends BaseQuickAdapter<OrderDetailsEntity.DataBean, BaseViewHolder> {

    public UserOrderListAdapter(@Nullable List<OrderDetailsEntity.DataBean> data) {
        super(R.layout.item_user_order_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderDetailsEntity.DataBean item) {
        // String concatenation hands setText text whatever the getter returns, and a null becomes
        // the characters null.
        helper.setText(R.id.user_order_list_ordersn, "" + item.getOrderSn());
        helper.setText(R.id.user_order_list_project_name, item.getProjectTitle1());
        helper.setText(R.id.user_order_list_project_num, item.getProjectNum() + "");
        helper.setText(R.id.user_order_list_massage_name, "" + item.getMname());
        helper.setText(R.id.user_order_list_time, item.getProjectServiceDuration() + "");
        helper.setText(R.id.user_order_list_project_price, item.getOrderPrice());

        // Loads the project picture with a corner radius of 10 through the shared Glide helper.
        GlideHelper.Holder.INSTANCE.loadRoundedImage(mContext, item.getProjectPics(), helper.getView(R.id.user_order_list_project_pic), 10);

        TextView start = helper.getView(R.id.user_order_list_statr);
        // Pay statuses 0, 2 and 3 each map to one badge, and only pay status 1 looks further at
        // order status. Any pay or order status outside the handled values leaves the badge
        // untouched, so a recycled holder keeps the text and background it last had.
        if (item.getPayStatus() == 0) {
            start.setText("");
            start.setBackgroundResource(R.drawable.order_start_dzf);
        } else if (item.getPayStatus() == 1) {
            // Order statuses 0 and 1 set a text label (waiting for acceptance, and accepted, both
            // about to depart). Statuses 2 to 5 share order_start_lv, 6 uses order_start_hui and 7
            // uses order_start_red.
            if (item.getOrderStatus() == 0) {
                start.setText("等待接单，即将出发");
                start.setBackgroundResource(R.drawable.order_start_lan);

            } else if (item.getOrderStatus() == 1) {
                start.setText("已接单，即将出发");
                start.setBackgroundResource(R.drawable.order_start_lv);

            } else if (item.getOrderStatus() == 2) {
                start.setText("");
                start.setBackgroundResource(R.drawable.order_start_lv);

            } else if (item.getOrderStatus() == 3) {
                start.setText("");
                start.setBackgroundResource(R.drawable.order_start_lv);

            } else if (item.getOrderStatus() == 4) {
                start.setText("");
                start.setBackgroundResource(R.drawable.order_start_lv);

            } else if (item.getOrderStatus() == 5) {
                start.setText("");
                start.setBackgroundResource(R.drawable.order_start_lv);

            } else if (item.getOrderStatus() == 6) {
                start.setText("");
                start.setBackgroundResource(R.drawable.order_start_hui);

            } else if (item.getOrderStatus() == 7) {
                start.setText("");
                start.setBackgroundResource(R.drawable.order_start_red);

            }
        } else if (item.getPayStatus() == 2) {
            start.setText("");
            start.setBackgroundResource(R.drawable.order_start_red);
        } else if (item.getPayStatus() == 3) {
            start.setText("");
            start.setBackgroundResource(R.drawable.order_start_hui);
        }
    }
}
