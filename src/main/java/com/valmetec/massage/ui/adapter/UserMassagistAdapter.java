/*
 * Binds technician cards on the user home screen with avatar, name, score and order count. The
 * distance is shown only when the adapter was built with authority set. Card and button clicks go
 * to the adapter's child-click listener, and four badge views are hidden on every bind.
 */
package com.valmetec.massage.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.valmetec.massage.R;
import com.valmetec.massage.entity.HomeMassagistListEntity;
import com.valmetec.massage.utils.ImageUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 用户首页技师
 */
public class UserMassagistAdapter extends BaseQuickAdapter<HomeMassagistListEntity.DataBean, BaseViewHolder> {

    /**
     * Fixed per adapter instance and read on every bind to decide whether distance text is shown.
     */
    public boolean authority = false;

    public UserMassagistAdapter(@Nullable List<HomeMassagistListEntity.DataBean> data, boolean authority) {
        super(R.layout.item_user_massagist_home, data);
        this.authority = authority;
    }

    @Override
    public void convert(BaseViewHolder holder, HomeMassagistListEntity.DataBean item) {
        ImageView pic = holder.getView(R.id.item_user_massagist_home_pic);

        ImageUtil.getInstance().setRoundedImgUrl(mContext, item.getAvatar(), pic, 8);

        holder.setText(R.id.item_user_massagist_home_name, item.getUserName());
        holder.setText(R.id.item_user_massagist_home_score, item.getScoreNum() + "");
        holder.setText(R.id.item_user_massagist_home_order_num, "" + item.getOrderNum() + "");

        // Without authority the distance is blanked rather than hidden. The view keeps its place
        // in the layout, and a recycled holder never shows another technician's distance.
        if (authority) {
            holder.setText(R.id.item_user_massagist_home_distance, item.getDistance() + "");
        } else {
            holder.setText(R.id.item_user_massagist_home_distance, "");
        }

        holder.addOnClickListener(R.id.item_user_massagist_home);
        holder.addOnClickListener(R.id.item_user_massagist_home_btn);

        // These four views are hidden unconditionally on each bind, so no path in this adapter
        // ever shows them.
        holder.getView(R.id.item_user_massagist_home_level).setVisibility(View.GONE);
        holder.getView(R.id.item_user_massagist_home_rest).setVisibility(View.GONE);
        holder.getView(R.id.item_user_massagist_home_collect_iv).setVisibility(View.GONE);
        holder.getView(R.id.item_user_massagist_home_collect_num).setVisibility(View.GONE);
    }
}
