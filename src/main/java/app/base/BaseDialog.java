/*
 * Base for dialogs that, in onCreate, inflate the layout from getLayoutId and optionally bind
 * ButterKnife views. The window is then sized full width and centered, with its height from
 * getHeight (wrap content by default), before initView runs. Subclasses supply the layout and
 * initView; the one-argument constructor uses the shared dialog_style theme.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.valmetec.massage.R;

public abstract class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.dialog_style);
    }

    public boolean isUseButterKnife() {
        return false;
    }

    public int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        if (isUseButterKnife()) ButterKnife.bind(this);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = getHeight();
        getWindow().setAttributes(lp);

        initView();
    }

    public abstract void initView();
}
