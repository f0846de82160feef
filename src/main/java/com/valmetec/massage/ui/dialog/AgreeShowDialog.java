/*
 * Previews a bitmap in a dialog and, on confirm, passes that bitmap back through an
 * ItemClickListener. The bitmap may be set before or after the dialog's views exist: initView
 * draws whatever the field holds, and setBitmap redraws only once the image view has been found.
 */
package com.valmetec.massage.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valmetec.massage.R;

import app.base.BaseDialog;
import com.example.app.listener.ItemClickListener;

/**
 * 协议预览: shows the signed agreement image. Confirm closes the dialog and hands the same bitmap
 * to the listener; cancel only closes it.
 */
public class AgreeShowDialog extends BaseDialog {
    public ImageView dialog_agree_show_img;
    public TextView dialog_agree_show_cancel;
    public TextView dialog_agree_show_confirm;
    public ItemClickListener<Bitmap> onDataClick;
    public Bitmap bitmap;

    public AgreeShowDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_agree_show;
    }

    @Override
    public void initView() {
        // Touches outside do not close it, so the user has to choose cancel or confirm.
        setCanceledOnTouchOutside(false);
        dialog_agree_show_img = findViewById(R.id.dialog_agree_show_img);
        dialog_agree_show_cancel = findViewById(R.id.dialog_agree_show_cancel);
        dialog_agree_show_confirm = findViewById(R.id.dialog_agree_show_confirm);
        dialog_agree_show_img.setImageBitmap(bitmap);

        dialog_agree_show_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog_agree_show_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback, so the preview is already closing when the
                // listener runs.
                dismiss();
                if (onDataClick != null) {
                    onDataClick.itemClick(bitmap);
                }
            }
        });
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Null until initView has run; before that only the field is stored, and initView then
        // shows it.
        if (dialog_agree_show_img != null) {
            dialog_agree_show_img.setImageBitmap(bitmap);
        }
    }

    public void setOnDataClick(ItemClickListener<Bitmap> onDataClick) {
        this.onDataClick = onDataClick;
    }
}
