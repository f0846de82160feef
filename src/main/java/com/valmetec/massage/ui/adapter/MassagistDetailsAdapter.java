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
 * 技师详情-项目选择: one project per row with a minus / count / add stepper. The host changes the
 * row's select count on the add and minus child clicks and refreshes the row.
 */
public class MassagistDetailsAdapter extends BaseQuickAdapter<ProjectListEntity.DataBean, BaseViewHolder> {

    public MassagistDetailsAdapter(@Nullable List<ProjectListEntity.DataBean> data) {
        super(R.layout.item_project_select, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ProjectListEntity.DataBean item) {
        ImageView pic = helper.getView(R.id.item_project_select_pic);
        ImageUtil.setRoundedImgUrl(mContext, item.getPics(), pic);

        helper.setText(R.id.item_project_select_title, item.getTitle1());
        helper.setText(R.id.item_project_select_price, item.getPrice());
        helper.setText(R.id.item_project_select_time, item.getServiceDuration());
        helper.setText(R.id.item_project_select_num, "" + item.getSelect());
        helper.addOnClickListener(R.id.item_project_select_minus);
        helper.addOnClickListener(R.id.item_project_select_add);
    }
}
