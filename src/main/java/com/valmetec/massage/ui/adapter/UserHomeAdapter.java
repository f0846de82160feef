/*
 * Binds project cards on the user home screen with a rounded picture, title, price and service
 * duration. It also registers two child views for click callbacks.
 */
package com.valmetec.massage.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.valmetec.massage.R;
import com.valmetec.massage.entity.ProjectListEntity;
import com.valmetec.massage.utils.ImageUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 用户首页项目
 */
public class UserHomeAdapter extends BaseQuickAdapter<ProjectListEntity.DataBean, BaseViewHolder> {

    public UserHomeAdapter(@Nullable List<ProjectListEntity.DataBean> data) {
        super(R.layout.item_project_home, data);

    }

    @Override
    public void convert(BaseViewHolder helper, ProjectListEntity.DataBean item) {
        ImageView pic = helper.getView(R.id.item_project_home_pic);

        ImageUtil.getInstance().setRoundedImgUrl(mContext, item.getPics(), pic, 8);

        helper.setText(R.id.item_project_home_title, item.getTitle1());
        helper.setText(R.id.item_project_home_price, item.getPrice());
        // If the duration is an int, passing it bare would select TextView's resource-id overload.
        // Concatenating it with a string hands setText text instead.
        helper.setText(R.id.item_project_home_time, item.getServiceDuration() + "");
        // Both the select control and the whole card report through the adapter's child-click
        // listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.item_project_home_select);
        helper.addOnClickListener(R.id.item_project_home);
    }
}
