/*
 * A two-button confirmation dialog whose texts can be set before or after its views exist.
 * setContentTxt stores the texts in fields and draws them only when initView has already found the
 * views; otherwise initView draws them through showTxt. Each button dismisses first and then calls
 * the matching OnButtonClick method, if a listener is set.
 */
package com.valmetec.massage.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valmetec.massage.R;

import app.base.BaseDialog;

/**
 * 确认弹窗: a message with a left (cancel) and a right (confirm) button. Either button closes the
 * dialog and then tells the listener.
 */
public class ConfirmDialog extends BaseDialog {

    public interface OnButtonClick {
        void onLeftClick();

        void onRightClick();
    }

    public TextView dialog_confirm_content;
    public TextView dialog_confirm_left;
    public TextView dialog_confirm_right;

    public OnButtonClick onButtonClick;
    /**
     * These are empty strings rather than null, so showTxt can call isEmpty without a null check.
     */
    public String contentTxt = "";
    public String leftTxt = "";
    public String rightTxt = "";

    public ConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    public void initView() {
        dialog_confirm_content = findViewById(R.id.dialog_confirm_content);
        dialog_confirm_left = findViewById(R.id.dialog_confirm_left);
        dialog_confirm_right = findViewById(R.id.dialog_confirm_right);
        showTxt();

        dialog_confirm_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onButtonClick != null) {
                    onButtonClick.onLeftClick();
                }
            }
        });
        dialog_confirm_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onButtonClick != null) {
                    onButtonClick.onRightClick();
                }
            }
        });
    }

    public void setContentTxt(String content) {
        // Button texts set earlier stay on the views after this call, because showTxt skips empty
        // texts.
        setContentTxt(content, "", "");
    }

    /**
     * An empty button text keeps the layout's own text ("取消" / "确定").
     */
    public void setContentTxt(String content, String leftText, String rightText) {
        this.contentTxt = content == null ? "" : content;
        this.leftTxt = leftText == null ? "" : leftText;
        this.rightTxt = rightText == null ? "" : rightText;
        // The content view is null until initView runs; this check is what lets the method be
        // called before show().
        if (dialog_confirm_content != null) {
            showTxt();
        }
    }

    public void showTxt() {
        // Requires initView to have run, since it writes to the views directly.
        dialog_confirm_content.setText(contentTxt);
        if (!leftTxt.isEmpty()) {
            dialog_confirm_left.setText(leftTxt);
        }
        if (!rightTxt.isEmpty()) {
            dialog_confirm_right.setText(rightTxt);
        }
    }

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }
}
