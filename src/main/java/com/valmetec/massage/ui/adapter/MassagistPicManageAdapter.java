package com.valmetec.massage.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.valmetec.massage.R;

import com.example.app.util.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 技师照片管理: one photo (URL or file path) per cell. An empty entry is the "add" cell: it shows
 * the plus sign and no delete button. The host handles the cell tap (item_massagist_pic_rl) and
 * the delete tap (item_massagist_pic_del).
 */
public class MassagistPicManageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MassagistPicManageAdapter(@Nullable List<String> data) {
        super(R.layout.item_massagist_pic, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView pic = helper.getView(R.id.item_massagist_pic_iv);
        if (item == null || item.equals("")) {
            pic.setImageDrawable(null);
            pic.setVisibility(View.GONE);
            helper.getView(R.id.item_massagist_pic_add).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_massagist_pic_del).setVisibility(View.GONE);
        } else {
            pic.setVisibility(View.VISIBLE);
            GlideHelper.Holder.INSTANCE.loadImage(mContext, item, pic);
            helper.getView(R.id.item_massagist_pic_add).setVisibility(View.GONE);
            helper.getView(R.id.item_massagist_pic_del).setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.item_massagist_pic_rl);
        helper.addOnClickListener(R.id.item_massagist_pic_del);
    }
}
