/*
 * Collects an agent's name, phone number and profit-share ratio, plus optionally a sex choice and
 * a verification code, and hands them to the caller through OnButtonClick. The constructor used
 * sets the mode. The plain constructor gives an add form. The one with a code phone can reveal a
 * verification-code row for users with role 1. The one with name, phone and fenrun turns the
 * dialog into an edit form prefilled with those values. initView reads these fields and the
 * current user's role, so they must be set before it runs, and the dialog never dismisses itself.
 */
package com.valmetec.massage.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valmetec.massage.R;

import app.base.BaseDialog;
import com.example.app.manager.UserManager;
import com.example.app.util.PhoneUtil;
import com.example.app.util.ToastUtil;

/**
 * 代理添加
 */
public class AgentAddDialog extends BaseDialog {

    /**
     * Callbacks for the dialog's buttons. None of the click handlers close the dialog, so
     * implementations decide when to dismiss it.
     */
    public interface OnButtonClick {
        void onLeftClick();

        /**
         * Receives the raw text of each field. code is the verification-code input and is passed
         * even when its row is hidden; sex is the stored selection.
         */
        void onRightClick(String name,
                          String phone,
                          String divide,
                          String sex,
                          String code);

        void onGetCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_agent_add;
    }

    @Override
    public void initView() {
        // Centres the window and stretches it to the full screen width.
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);

        dialog_agent_add_title = findViewById(R.id.dialog_agent_add_title);
        dialog_agent_add_name = findViewById(R.id.dialog_agent_add_name);
        dialog_agent_add_phone = findViewById(R.id.dialog_agent_add_phone);
        dialog_agent_add_divide = findViewById(R.id.dialog_agent_add_divide);
        dialog_agent_add_esc = findViewById(R.id.dialog_agent_add_esc);
        dialog_agent_add_yes = findViewById(R.id.dialog_agent_add_yes);
        dialog_agent_add_sex = findViewById(R.id.dialog_agent_add_sex);
        dialog_agent_add_sex_man = findViewById(R.id.dialog_agent_add_sex_man);
        dialog_agent_add_sex_woman = findViewById(R.id.dialog_agent_add_sex_woman);
        dialog_agent_add_code_ll = findViewById(R.id.dialog_agent_add_code_ll);
        dialog_agent_add_code_tv = findViewById(R.id.dialog_agent_add_code_tv);
        dialog_agent_add_code_getcode = findViewById(R.id.dialog_agent_add_code_getcode);
        dialog_agent_add_code_et = findViewById(R.id.dialog_agent_add_code_et);


        // The code row appears only for role 1 with a non-empty CodePhone, and it shows that
        // number. Otherwise the row stays hidden.
        if (UserManager.Holder.INSTANCE.getUser().getRoles() == 1 && CodePhone != null && !CodePhone.equals("")) {
            dialog_agent_add_code_ll.setVisibility(View.VISIBLE);
            dialog_agent_add_code_tv.setText("" + CodePhone + "");
        } else {
            dialog_agent_add_code_ll.setVisibility(View.GONE);
        }
        // Sex selection is offered only to role 3.
        if (UserManager.Holder.INSTANCE.getUser().getRoles() == 3) {
            dialog_agent_add_sex.setVisibility(View.VISIBLE);
        } else {
            dialog_agent_add_sex.setVisibility(View.GONE);
        }


        // A non-empty name means edit mode, which hides the code row and sex group even if the
        // role checks above showed them. This block must therefore stay after those checks.
        if (!name.equals("")) {
            dialog_agent_add_code_ll.setVisibility(View.GONE);
            dialog_agent_add_sex.setVisibility(View.GONE);

            dialog_agent_add_title.setText("修改信息");
            dialog_agent_add_yes.setText("保存");
            dialog_agent_add_name.setText(name);
            dialog_agent_add_phone.setText(phone);
            dialog_agent_add_divide.setText(fenrun);
        }

        dialog_agent_add_code_getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label acts as the state. A tap sends a request only while the label reads
                // the get-code text, and switching it to the sent text blocks repeat requests.
                // Nothing in this class switches it back.
                if (dialog_agent_add_code_getcode.getText().toString().equals("获取验证码")) {

                    dialog_agent_add_code_getcode.setText("已发送");
                    if (onButtonClick != null) {
                        onButtonClick.onGetCode();
                    }

                }
            }
        });


        dialog_agent_add_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Man stores 0 and woman stores 1. If the group is never touched, or stays hidden,
                // sex keeps its default of 1.
                switch (checkedId) {
                    case R.id.dialog_agent_add_sex_man:
                        sex = "0";
                        break;
                    case R.id.dialog_agent_add_sex_woman:
                        sex = "1";
                        break;
                }

            }
        });


        dialog_agent_add_esc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClick != null) {
                    onButtonClick.onLeftClick();
                }


            }
        });

        dialog_agent_add_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order name present, phone present, phone valid, ratio present.
                // The first failure shows its toast and nothing is sent.
                if (dialog_agent_add_name.getText().toString().isEmpty()) {
                    ToastUtil.getInstance().showToastSimple("请输入姓名");
                } else if (dialog_agent_add_phone.getText().toString().isEmpty()) {
                    ToastUtil.getInstance().showToastSimple("请输入手机号");
                } else if (!PhoneUtil.isValidPhone(dialog_agent_add_phone.getText().toString())) {
                    ToastUtil.getInstance().showToastSimple("请输入正确的手机号！");

                } else if (dialog_agent_add_divide.getText().toString().isEmpty()) {
                    ToastUtil.getInstance().showToastSimple("请输入分润比例");
                } else {
                    // Fields are passed untrimmed, and the code is whatever was typed, possibly
                    // nothing.
                    if (onButtonClick != null) {
                        onButtonClick.onRightClick(dialog_agent_add_name.getText().toString(),
                                dialog_agent_add_phone.getText().toString(),
                                dialog_agent_add_divide.getText().toString(),
                                sex,
                                dialog_agent_add_code_et.getText().toString()
                        );
                    }
                }
            }
        });
    }

    public OnButtonClick onButtonClick;

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    public Context context;

    public TextView dialog_agent_add_title;
    public EditText dialog_agent_add_name;//名称
    public EditText dialog_agent_add_phone;//手机号
    public EditText dialog_agent_add_divide;//分成
    public TextView dialog_agent_add_esc;
    public TextView dialog_agent_add_yes;

    public AgentAddDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Phone number shown beside the code row. A null or empty value keeps the row hidden.
     */
    public String CodePhone = "";

    public AgentAddDialog(Context context, String codePhone) {
        super(context);
        this.context = context;
        this.CodePhone = codePhone;
    }

    /**
     * Prefill values for edit mode. name doubles as the mode flag, since initView switches to
     * editing whenever it is non-empty.
     */
    public String name = "";
    public String phone = "";
    public String fenrun = "";
    public String sex = "1";//性别 0.男,1.女


    public AgentAddDialog(Context context, String name, String phone, String fenrun) {
        super(context);
        this.context = context;
        this.name = name;
        this.phone = phone;
        this.fenrun = fenrun;
    }


    public RadioGroup dialog_agent_add_sex;
    public RadioButton dialog_agent_add_sex_man;
    public RadioButton dialog_agent_add_sex_woman;
    public LinearLayout dialog_agent_add_code_ll;//获取验证码
    public TextView dialog_agent_add_code_tv;//手机号
    public TextView dialog_agent_add_code_getcode;//验证码
    public EditText dialog_agent_add_code_et;//验证码

}
