/*
 * Renders project cards in a horizontal list, each with a rounded picture and a title. The card
 * whose id matches the stored selection shows a visible indicator.
 */
package com.valmetec.massage.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.valmetec.massage.R;
import com.valmetec.massage.entity.ProjectListEntity;
import com.valmetec.massage.utils.ImageUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 项目横向
 */
public class ProjectHorizontalAdapter extends BaseQuickAdapter<ProjectListEntity.DataBean, BaseViewHolder> {
    /**
     * Id of the highlighted project, compared with each item's id during binding.
     */
    public String id = "";

    /**
     * Only stores the value. Rows already on screen change only after the caller refreshes the
     * adapter.
     */
    public void setId(String id) {
        this.id = id;
    }

    public ProjectHorizontalAdapter(@Nullable List<ProjectListEntity.DataBean> data) {
        super(R.layout.item_project_horizontal, data);

    }

    @Override
    public void convert(BaseViewHolder helper, ProjectListEntity.DataBean item) {
        ImageView pic = helper.getView(R.id.item_project_horizontal_pic);

        ImageUtil.setRoundedImgUrl(mContext, item.getPics(), pic);
        helper.setText(R.id.item_project_horizontal_name, item.getTitle1());
        // Visibility is set in both branches, so a recycled holder never keeps an indicator from a
        // previous item.
        if (item.getId().equals(id)) {
            helper.getView(R.id.item_project_horizontal_select).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_project_horizontal_select).setVisibility(View.GONE);
        }

    }
}
