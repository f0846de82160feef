/*
 * Offers a signature pad in a non-cancelable dialog that extends BaseDialog with ButterKnife
 * binding. Its three buttons share onViewClicked. The close button dismisses without reporting
 * anything, the left button clears the pad, and the right button turns the pad into a Bitmap,
 * passes it to the listener and dismisses.
 */
package com.valmetec.massage.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmetec.massage.R;
import com.valmetec.massage.ui.widget.SignatureView;

import app.base.BaseDialog;
import com.example.app.listener.ItemClickListener;
import com.example.app.util.PhoneUtil;

public class SignDialog extends BaseDialog {

    @BindView(R.id.sign_view)
    public SignatureView signView;
    @BindView(R.id.close)
    public ImageView close;
    /**
     * Receives the signature image; if it stays null, the right button only dismisses.
     */
    public ItemClickListener<Bitmap> onDataClick;
    public Bitmap bitmap;

    public SignDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView() {
        // Back presses cannot close the dialog, so it ends only through the close or right button.
        setCancelable(false);
    }

    @OnClick({R.id.close, R.id.button_left, R.id.button_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.button_left:
                signView.clear();
                break;
            case R.id.button_right:
                if (onDataClick != null) {
                    // PhoneUtil.toBitmap renders the SignatureView itself, so the image matches
                    // what is on screen, including a blank pad.
                    onDataClick.itemClick(PhoneUtil.toBitmap(signView));
                }
                // The dialog dismisses whether or not a listener received the image.
                dismiss();
                break;
        }
    }

    public void setOnDataClick(ItemClickListener<Bitmap> onDataClick) {
        this.onDataClick = onDataClick;
    }

    @Override
    public int getLayoutId() {
        return R.layout.doalog_sign;
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }
}
