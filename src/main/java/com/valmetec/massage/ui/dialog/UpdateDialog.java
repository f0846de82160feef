/*
 * Shows an app update prompt built on BaseDialog. setData copies the version name, download url
 * and update flag from an AppVersionEntity.DataBean, and initView shows those values and decides
 * whether cancelling is allowed. When the user confirms, onViewClicked swaps the button row for a
 * progress row and hands the url to the listener. From then on, setProgress updates the bar and
 * its percentage label.
 */
package com.valmetec.massage.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmetec.massage.R;
import com.valmetec.massage.entity.AppVersionEntity;

import app.base.BaseDialog;
import com.example.app.listener.ItemClickListener;

public class UpdateDialog extends BaseDialog {
    @BindView(R.id.beta_upgrade_info)
    public TextView beta_upgrade_info;
    @BindView(R.id.content)
    public TextView content;
    @BindView(R.id.progress_ll)
    public LinearLayout progress_ll;
    @BindView(R.id.progress)
    public ProgressBar progress;
    @BindView(R.id.progress_tv)
    public TextView progress_tv;
    @BindView(R.id.ll2)
    public LinearLayout ll2;
    @BindView(R.id.beta_cancel_ll)
    public LinearLayout beta_cancel_ll;
    @BindView(R.id.button_right)
    public TextView buttonRight;
    public ItemClickListener<String> onDataClick;
    /**
     * These fields are filled by setData, and initView reads them.
     */
    public String url;
    public String versionName;
    /**
     * The content text stays as the layout has it while this string is empty; no shown code sets
     * another value.
     */
    public String contentStr = "";
    /**
     * -1 marks a value not yet set by setData; any value other than 1 leaves the dialog
     * cancelable.
     */
    public int versionCode = -1;

    public UpdateDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Reads the fields that setData sets, so setData has to come first or the defaults are shown.
     */
    @Override
    public void initView() {
        // StringBuilder.append turns a null versionName into the text "null".
        beta_upgrade_info.setText(new StringBuilder()
                .append(versionName)
                .toString());
        if (!contentStr.equals("")) {
            content.setText(contentStr);
        }
        // The progress row starts hidden, which also keeps setProgress from updating it.
        progress_ll.setVisibility(View.GONE);
        // An outside tap never closes the dialog, even when cancelling is otherwise allowed.
        setCanceledOnTouchOutside(false);
        // A value of 1 makes the update mandatory: no cancel option.
        if (versionCode == 1) {
            beta_cancel_ll.setVisibility(View.GONE);
            setCancelable(false);
        } else {
            beta_cancel_ll.setVisibility(View.VISIBLE);
            setCancelable(true);
        }
    }

    @OnClick({R.id.button_left, R.id.button_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_left:
                dismiss();
                break;
            case R.id.button_right:
                // The button row is hidden and the progress row shown before the listener runs.
                // This happens even without a listener, so the buttons disappear either way.
                ll2.setVisibility(View.GONE);
                progress_ll.setVisibility(View.VISIBLE);
                if (onDataClick != null) {
                    onDataClick.itemClick(url);
                }
                break;
        }
    }

    public void setData(AppVersionEntity.DataBean bean) {
        versionCode = bean.getIsUpt();
        url = bean.getUrl();
        versionName = bean.getVersionIn();
    }

    public void setOnDataClick(ItemClickListener<String> onDataClick) {
        this.onDataClick = onDataClick;
    }

    /**
     * Updates are ignored until the progress row is visible, that is, until the right button has
     * been pressed. The null check covers calls made before binding. For example, a value of 42
     * sets the bar to 42 and the label to 42%.
     */
    public void setProgress(int value) {
        if (progress != null && progress_ll.getVisibility() == View.VISIBLE) {
            progress.setProgress(value);
            progress_tv.setText("" + value + "%");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_update;
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }
}
