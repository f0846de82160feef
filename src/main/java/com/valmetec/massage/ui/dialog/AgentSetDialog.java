/*
 * Shows an agent's name with two actions, agent information and view, plus a close icon.
 * Information and view are forwarded through OnButtonClick and leave dismissal to the caller,
 * while the close icon dismisses directly. The initial name and action visibility come from the
 * constructor, and setVisibility updates them once the views exist.
 */
package com.valmetec.massage.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.valmetec.massage.R;

import app.base.BaseDialog;

/**
 * 代理设置
 */
public class AgentSetDialog extends BaseDialog {
    /**
     * onLeftClick fires for the information action, and onRightClick fires for the view action.
     */
    public interface OnButtonClick {
        void onLeftClick();

        void onRightClick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_agent_set;
    }

    @Override
    public void initView() {
        dialog_agent_set_name = findViewById(R.id.dialog_agent_set_name);
        dialog_agent_set_information = findViewById(R.id.dialog_agent_set_information);
        dialog_agent_set_check = findViewById(R.id.dialog_agent_set_check);
        dialog_agent_set_close = findViewById(R.id.dialog_agent_set_close);

        // Concatenating guarantees a String, so a null name would appear as the text null.
        dialog_agent_set_name.setText("" + name);
        // The visibility ints are expected to be View constants such as VISIBLE or GONE, and both
        // default to VISIBLE.
        dialog_agent_set_information.setVisibility(informationVisibility);
        dialog_agent_set_check.setVisibility(checkVisibility);
        dialog_agent_set_information.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClick != null) {
                    onButtonClick.onLeftClick();
                }


            }
        });
        dialog_agent_set_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClick != null) {
                    onButtonClick.onRightClick();
                }


            }
        });
        dialog_agent_set_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public OnButtonClick onButtonClick;

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    /**
     * Refreshes an already built dialog, using the name view as the check that initView has run.
     * Before that, the call changes nothing and the fields initView reads keep their constructor
     * values, so the later display uses those.
     */
    public void setVisibility(String name, int informationVisibility, int checkVisibility) {
        if (dialog_agent_set_name != null) {
            dialog_agent_set_name.setText("" + name);
            dialog_agent_set_information.setVisibility(informationVisibility);
            dialog_agent_set_check.setVisibility(checkVisibility);
        }

    }

    @BindView(R.id.dialog_agent_set_name)
    public TextView dialog_agent_set_name;
    @BindView(R.id.dialog_agent_set_information)
    public TextView dialog_agent_set_information;//代理信息
    @BindView(R.id.dialog_agent_set_check)
    public TextView dialog_agent_set_check;//查看
    @BindView(R.id.dialog_agent_set_close)
    public ImageView dialog_agent_set_close;//关闭

    public String name = "";
    public int informationVisibility = View.VISIBLE;
    public int checkVisibility = View.VISIBLE;

    /**
     * Leaves name empty and both actions visible.
     */
    public AgentSetDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Values are only stored here; initView applies them when the views are found.
     */
    public AgentSetDialog(@NonNull Context context, String name, int informationVisibility, int checkVisibility) {
        super(context);
        this.name = name;
        this.informationVisibility = informationVisibility;
        this.checkVisibility = checkVisibility;
    }

}
