package com.valmetec.massage.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.valmetec.massage.R;
import com.valmetec.massage.entity.ProjectSetListEntity;
import com.valmetec.massage.utils.ImageUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

/**
 * 代理-项目设置: one project per row, with an editable price and a duration the host changes
 * through a popup (a tap on the duration is a child click). The edited prices are kept here by
 * row, because a recycled row's EditText does not keep its text.
 */
public class AgentProjectSetAdapter extends BaseQuickAdapter<ProjectSetListEntity.ListBean, BaseViewHolder> {

    /**
     * Row position → the price text typed there.
     */
    public HashMap<Integer, String> prices = new HashMap<>();

    public AgentProjectSetAdapter(@Nullable List<ProjectSetListEntity.ListBean> data) {
        super(R.layout.item_agent_project_set, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, ProjectSetListEntity.ListBean item) {
        ImageView pic = helper.getView(R.id.item_agent_project_set_pic);
        ImageUtil.setRoundedImgUrl(mContext, item.getPics(), pic);
        helper.setText(R.id.item_agent_project_set_title, item.getTitle1());
        helper.setText(R.id.item_agent_project_set_time, item.getServiceDuration());
        helper.addOnClickListener(R.id.item_agent_project_set_time);

        EditText price = helper.getView(R.id.item_agent_project_set_price);
        // The holder's old watcher goes first, so filling in this row's text is not taken for an
        // edit.
        Object old = price.getTag();
        if (old instanceof TextWatcher) {
            price.removeTextChangedListener((TextWatcher) old);
        }
        int position = helper.getLayoutPosition();
        price.setText(prices.containsKey(position) ? prices.get(position) : item.getPrice());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                prices.put(helper.getLayoutPosition(), s.toString());
            }
        };
        price.addTextChangedListener(watcher);
        price.setTag(watcher);
    }

    /**
     * The price shown in row index: the text typed there, else the project's own price.
     */
    public String getEt(int index) {
        if (prices.containsKey(index)) {
            return prices.get(index);
        }
        return getItem(index) == null ? "" : getItem(index).getPrice();
    }
}
