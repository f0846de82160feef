/*
 * Shows a dashboard whose content depends on the logged-in user's role code: withdrawable balance,
 * income and order totals, and two line charts over a selectable range. initData and the click
 * handler build request maps and pass them to AgentHomePresenter, which answers through the onSuc
 * callbacks; these fill the views and rebuild the charts. Adding a subordinate goes through
 * AgentAddDialog. Role 1 first requests a check, and the reply supplies the phone used for a code
 * request. Other roles open the dialog at once. Role 3 then calls addMassagist, the rest
 * addAgent2. A local broadcast for an expired token ends in a dialog that sends the user back to
 * login.
 */
package com.valmetec.massage.ui.activitys.agent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bz.commonlib.widget.TitleBarView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.valmetec.massage.R;
import com.valmetec.massage.api.Skip;
import com.valmetec.massage.entity.AgentDataEntity;
import com.valmetec.massage.entity.LineChartBean;
import com.valmetec.massage.entity.StringDataIntEntity;
import com.valmetec.massage.entity.WithdrawalMoneryEntity;
import com.valmetec.massage.mvp.contract.agent.AgentHomeContract;
import com.valmetec.massage.mvp.presenter.agent.AgentHomePresenter;
import com.valmetec.massage.ui.dialog.AgentAddDialog;
import com.valmetec.massage.utils.chart.LineChartManager;

import app.common.AppContextHolder;

import app.base.BaseActivity;
import app.user.BaseModel;
import app.ui.dialog.custom.CustomDialogBuilder;
import android.app.Dialog;
import app.common.loading.LoadingDialog;
import com.example.app.manager.ActivityStack;
import com.example.app.manager.UserManager;
import com.example.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AgentHomeActivity extends BaseActivity<AgentHomePresenter> implements AgentHomeContract.View{

    @BindView(R.id.title_bar)
    public TitleBarView title_bar;
    @BindView(R.id.agent_home_balance)
    public TextView agent_home_balance;
    @BindView(R.id.agent_home_identity)
    public TextView agent_home_identity;
    @BindView(R.id.agent_home_income_all)
    public TextView agent_home_income_all;
    @BindView(R.id.agent_home_order_number)
    public TextView agent_home_order_number;
    @BindView(R.id.agent_home_order_afoot)
    public TextView agent_home_order_afoot;
    @BindView(R.id.line_chart)
    public LineChart line_chart;
    @BindView(R.id.line_chart2)
    public LineChart line_chart2;
    @BindView(R.id.agent_home_income_recently)
    public TextView agent_home_income_recently;
    @BindView(R.id.agent_home_flowing_recently)
    public TextView agent_home_flowing_recently;
    @BindView(R.id.agent_home_order_recently)
    public TextView agent_home_order_recently;
    @BindView(R.id.agent_home_income_seven)
    public TextView agent_home_income_seven;
    @BindView(R.id.agent_home_income_thirty)
    public TextView agent_home_income_thirty;
    @BindView(R.id.agent_home_order_seven)
    public TextView agent_home_order_seven;
    @BindView(R.id.agent_home_order_thirty)
    public TextView agent_home_order_thirty;
    @BindView(R.id.agent_home_add_personnel)
    public LinearLayout agent_home_add_personnel;

    /**
     * Replaced by each onSucGetAgentData with the list taken from the response.
     */
    public List<AgentDataEntity.DateIncomeListBean> mData = new ArrayList<>();

    /**
     * Range bounds sent by getAgentData, set from AppContextHolder.getDate offsets: -6 and 1 for
     * the seven tab, -29 and 1 for the thirty tab.
     */
    public String startTime = "";
    public String endTime = "";
    /**
     * Recreated on every data response, one per chart, so no manager state carries over between
     * responses.
     */
    public LineChartManager lineChartManager;
    public LineChartManager incomeChartManager;

    /**
     * Form values copied from the dialog's right-button callback and read by addMassagist and
     * addAgent2; feeSplit holds "90" until a dialog supplies one.
     */
    public String feeSplit = "90";
    public String phonenumber = "";
    public String username = "";
    public String massagistSex = "";
    /**
     * addCode is set only in the dialog opened after the check response; CodePhone comes from that
     * response's msg and is sent as the mobile by getCode.
     */
    public String addCode = "";
    public String CodePhone = "";

    /**
     * Chart series rebuilt together from one response list, so all three stay index-aligned with
     * one entry per dateIncomeList item.
     */
    public List<LineChartBean> orderPriceList = new ArrayList<>();
    public List<LineChartBean> orderCountList = new ArrayList<>();
    public List<LineChartBean> incomeList = new ArrayList<>();
    /**
     * Holds the most recently built add dialog, so the success callbacks can dismiss it.
     */
    public AgentAddDialog agentAddDialog;
    /**
     * Built on the first expired-token broadcast and reused for later ones.
     */
    public Dialog loadManyDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_home);
        // bind must follow setContentView, or the @BindView lookups would find no views.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Role codes 0 to 3 select the identity label; role 0 also hides the add-personnel entry,
        // so it never reaches the add flow. Any other code leaves the label as it is.
        if(UserManager.Holder.INSTANCE.getUser().getRoles() == 0){
            agent_home_add_personnel.setVisibility(View.GONE);
            agent_home_identity.setText("我是品牌方");
        }else if(UserManager.Holder.INSTANCE.getUser().getRoles() == 1){
            agent_home_identity.setText("我是城市代理人");
        }else if(UserManager.Holder.INSTANCE.getUser().getRoles() == 2){
            agent_home_identity.setText("我是城市合伙人");
        }else if(UserManager.Holder.INSTANCE.getUser().getRoles() == 3){
            agent_home_identity.setText("我是创客");
        }

        // Starts on the seven tab's range, the same offsets the seven button sets.
        startTime = AppContextHolder.getDate(-6);
        endTime = AppContextHolder.getDate(1);

        // Both requests dereference mPresenter, so initView must already have created and attached
        // it.
        getWithdrawalMonery();
        getAgentData();

    }

    @Override
    public void initView() {
        // The presenter is created and attached here; every request method below calls through it.
        mPresenter = new AgentHomePresenter();
        mPresenter.attachView(this);
        title_bar.setOnBarClick(new TitleBarView.OnBarClickListener() {
            @Override
            public void onGoBackClick() {
                finish();
            }

            @Override
            public void onRightTextClick() {
                Skip.getInstance().toAgentSetActivity(AgentHomeActivity.this);
            }

            @Override
            public void onRightIconClick() {
            }
        });

        //接受在此页面的重登广播
        LocalBroadcastManager.getInstance(this).registerReceiver(loadReceiver, new IntentFilter("com.valmetec.massage.token_overdue"));

    }


    @OnClick({R.id.agent_home_detailed, R.id.agent_home_withdrawal, R.id.agent_home_order_ll, R.id.agent_home_income_seven
            , R.id.agent_home_income_thirty, R.id.agent_home_order_seven, R.id.agent_home_order_thirty,  R.id.agent_home_my_agent
            , R.id.agent_home_withdrawal_iv, R.id.agent_home_detailed_iv, R.id.agent_home_add_personnel})
    public void onClick(View v) {
        // Every id in the annotation lands here and is split by view id; the detail and withdrawal
        // entries each have a text id and an icon id that share one case.
        switch (v.getId()) {
            case R.id.agent_home_add_personnel:
                //城市代理人添加下级前需要先检查权限
                if(UserManager.Holder.INSTANCE.getUser().getRoles() == 1){
                    // For role 1 the dialog opens later, from onSucGetCheckper, once the check
                    // succeeds.
                    getCheckper();
                }else{
                    // Other roles get a dialog built without a phone; its code button does
                    // nothing, and addCode is not updated on this path, so addAgent2 sends
                    // whatever addCode already held ("" at first).
                    agentAddDialog = new AgentAddDialog(this);
                    agentAddDialog.setOnButtonClick(new AgentAddDialog.OnButtonClick() {
                        @Override
                        public void onLeftClick() {
                            agentAddDialog.dismiss();
                        }

                        @Override
                        public void onRightClick(String username, String phone, String feeSplit, String sex, String code) {
                            AgentHomeActivity.this.feeSplit = feeSplit;
                            AgentHomeActivity.this.username = username;
                            AgentHomeActivity.this.phonenumber = phone;
                            AgentHomeActivity.this.massagistSex = sex;

                            // Role 3 adds a massagist; any other role reaching this point adds a
                            // subordinate through addAgent2.
                            if(UserManager.Holder.INSTANCE.getUser().getRoles() == 3){
                                addMassagist();
                            }else{
                                addAgent2();
                            }

                        }

                        @Override
                        public void onGetCode() {
                        }
                    });
                    agentAddDialog.show();
                }
                break;
            case R.id.agent_home_detailed:
            case R.id.agent_home_detailed_iv:
                Skip.getInstance().toAgentIncomeListActivity(this);
                break;
            case R.id.agent_home_withdrawal:
            case R.id.agent_home_withdrawal_iv:
                Skip.getInstance().toWithdrawalActivity(this);
                break;
            case R.id.agent_home_order_ll:
                Skip.getInstance().toAgentOrderListActivity(this);
                break;

            case R.id.agent_home_my_agent:
                Skip.getInstance().toAgentSubordinateListActivity(this);
                break;

            // Highlights this tab, restores its partner's plain style, then resets the range and
            // refetches; onSucGetAgentData redraws both charts from the reply.
            case R.id.agent_home_income_seven:
                agent_home_income_seven.setBackgroundResource(R.drawable.gradual_5_708cec);
                agent_home_income_seven.setTextColor(getResources().getColor(R.color.color_white));
                agent_home_income_thirty.setBackgroundResource(R.drawable.gradual_5_128972e0);
                agent_home_income_thirty.setTextColor(getResources().getColor(R.color.color_34267F));

                startTime = AppContextHolder.getDate(-6);
                endTime = AppContextHolder.getDate(1);
                getAgentData();
                break;
            case R.id.agent_home_income_thirty:
                agent_home_income_seven.setBackgroundResource(R.drawable.gradual_5_128972e0);
                agent_home_income_seven.setTextColor(getResources().getColor(R.color.color_34267F));
                agent_home_income_thirty.setBackgroundResource(R.drawable.gradual_5_708cec);
                agent_home_income_thirty.setTextColor(getResources().getColor(R.color.color_white));

                startTime = AppContextHolder.getDate(-29);
                endTime = AppContextHolder.getDate(1);
                getAgentData();
                break;
            // The order tabs only swap styles between the two buttons; no request is made here.
            case R.id.agent_home_order_seven:
                agent_home_order_seven.setBackgroundResource(R.drawable.gradual_5_708cec);
                agent_home_order_seven.setTextColor(getResources().getColor(R.color.color_white));
                agent_home_order_thirty.setBackgroundResource(R.drawable.gradual_5_128972e0);
                agent_home_order_thirty.setTextColor(getResources().getColor(R.color.color_34267F));
                break;
            case R.id.agent_home_order_thirty:
                agent_home_order_seven.setBackgroundResource(R.drawable.gradual_5_128972e0);
                agent_home_order_seven.setTextColor(getResources().getColor(R.color.color_34267F));
                agent_home_order_thirty.setBackgroundResource(R.drawable.gradual_5_708cec);
                agent_home_order_thirty.setTextColor(getResources().getColor(R.color.color_white));
                break;
        }
    }


    @Override
    public void onError(String msg) {

    }

    //   ========================================   Presenter发出请求   ===========================================
    /**
     * 获取Agente提现金额
     */
    public void getWithdrawalMonery() {
        // Sent as an empty map: the balance request carries no range.
        HashMap<String, Object> request = new HashMap<>();
        mPresenter.getWithdrawalMonery(request, true);
    }


    /**
     * 获取代理人数据
     */
    public void getAgentData() {
        HashMap<String, Object> request = new HashMap<>();
        // Uses whichever range initData or the last income tab click left in the fields.
        request.put("startTime", startTime);
        request.put("endTime", endTime);
        mPresenter.getAgentData(request, true);
    }


    /**
     * 添加技师
     */
    public void addMassagist() {
        HashMap<String, Object> request = new HashMap<>();
        request.put("feeSplit", feeSplit);
        request.put("phonenumber", phonenumber);
        // The region code is read from the current user's region; a user whose region is null
        // makes this line throw NullPointerException.
        request.put("regionalCode", UserManager.Holder.INSTANCE.getUser().region.getCode());
        request.put("sex", massagistSex);
        request.put("username", username);
        mPresenter.addMassagist(request, true);
    }

    /**
     * 添加下级
     */
    public void addAgent2() {
        HashMap<String, Object> request = new HashMap<>();
        request.put("code", addCode);
        request.put("feeSplit", feeSplit);
        request.put("phonenumber", phonenumber);
        request.put("regionalCode", UserManager.Holder.INSTANCE.getUser().region.getCode());
        request.put("username", username);
        mPresenter.addAgent2(request, true);
    }


    /**
     * 添加下级的时候需要先检查权限
     */
    public void getCheckper() {
        HashMap<String, Object> request = new HashMap<>();
        mPresenter.getCheckper(request, true);
    }

    /**
     * 获取验证码
     */
    public void getCode() {
        HashMap<String, Object> request = new HashMap<>();
        // CodePhone must already be set from the check response; before that it is the empty
        // string.
        request.put("mobile", CodePhone);
        request.put("msgType", 14);
        mPresenter.getTextCode(request, true);
    }

    //   ========================================   Presenter的回调   ===========================================
    /**
     * 获取Agente提现金额
     */
    @Override
    public void onSucGetWithdrawalMonery(WithdrawalMoneryEntity results) {
        // Concatenating with "" turns the returned value into its text form for setText.
        agent_home_balance.setText("" + results.getCanWithdrawMoney());
    }
    /**
     * 获取代理人数据
     */
    @Override
    public void onSucGetAgentData(AgentDataEntity results) {
        // The three totals are passed to setText as returned from the response data.
        agent_home_income_all.setText(results.getData().getProjectSum());
        agent_home_order_number.setText(results.getData().getOrderCount());
        agent_home_order_afoot.setText(results.getData().getOrderingCount());
        mData = results.getData().getDateIncomeList();
        // The series are cleared before refilling, so a second response replaces the first instead
        // of appending to it.
        orderPriceList.clear();
        orderCountList.clear();
        incomeList.clear();
        for (int i = 0; i < results.getData().getDateIncomeList().size(); i++) {
            // Each label is the four characters at indices 4 to 7 of dateTime; a dateTime shorter
            // than eight characters throws StringIndexOutOfBoundsException.
            orderPriceList.add(new LineChartBean(results.getData().getDateIncomeList().get(i).getDateTime().substring(4, 8), results.getData().getDateIncomeList().get(i).getOrderPrice()));
            orderCountList.add(new LineChartBean(results.getData().getDateIncomeList().get(i).getDateTime().substring(4, 8), results.getData().getDateIncomeList().get(i).getCountNum()));
            incomeList.add(new LineChartBean(results.getData().getDateIncomeList().get(i).getDateTime().substring(4, 8), results.getData().getDateIncomeList().get(i).getIncome()));
        }
        // line_chart2 plots order price and order count together; line_chart plots income alone.
        lineChartManager = new LineChartManager(line_chart2, 3);
        lineChartManager.showLineChartTwo2(orderPriceList, orderCountList, "", getResources().getColor(R.color.color_7d5cdf), getResources().getColor(R.color.color_53D2F8));
        // With more than seven points the view moves to x = size - 7, so the last seven show; for
        // example, 30 points start the view at 23. Otherwise it moves to x = size.
        if (orderPriceList.size() > 7) {
            line_chart2.moveViewTo(orderPriceList.size() - 7, 0f, YAxis.AxisDependency.LEFT);
        } else {
            line_chart2.moveViewTo(orderPriceList.size(), 0f, YAxis.AxisDependency.LEFT);
        }

        incomeChartManager = new LineChartManager(line_chart, 1);
        incomeChartManager.showLineChartGiveMer(incomeList, "", getResources().getColor(R.color.color_7d5cdf));
        if (incomeList.size() > 7) {
            line_chart.moveViewTo(incomeList.size() - 7, 0f, YAxis.AxisDependency.LEFT);
        } else {
            line_chart.moveViewTo(incomeList.size(), 0f, YAxis.AxisDependency.LEFT);
        }

    }

    /**
     * 添加技师
     */
    @Override
    public void onSucAddMassagist(BaseModel results) {
        // The dialog stays open until the server confirms, and onError is empty, so a failed add
        // leaves the form open.
        if (agentAddDialog != null) {
            agentAddDialog.dismiss();
        }
        ToastUtil.getInstance().showToastSimple("添加技师成功");
    }

    /**
     * 添加下级
     */
    @Override
    public void onSucAddAgent2(BaseModel results) {
        if (agentAddDialog != null) {
            agentAddDialog.dismiss();
        }
        ToastUtil.getInstance().showToastSimple("添加下级成功");
    }


    /**
     * 添加下级的时候需要先检查权限
     */
    @Override
    public void onSucGetCheckper(StringDataIntEntity results) {
        // The reply's msg is taken as the phone number, passed to the dialog and later sent by
        // getCode.
        CodePhone = results.getMsg();

        agentAddDialog = new AgentAddDialog(this, CodePhone);
        agentAddDialog.setOnButtonClick(new AgentAddDialog.OnButtonClick() {
            @Override
            public void onLeftClick() {
                agentAddDialog.dismiss();
            }

            @Override
            public void onRightClick(String username, String phone, String feeSplit, String sex, String code) {
                AgentHomeActivity.this.feeSplit = feeSplit;
                AgentHomeActivity.this.username = username;
                AgentHomeActivity.this.phonenumber = phone;
                AgentHomeActivity.this.massagistSex = sex;
                // Only this dialog path records the code the user typed, which addAgent2 then
                // sends.
                AgentHomeActivity.this.addCode = code;

                if(UserManager.Holder.INSTANCE.getUser().getRoles() == 3){
                    addMassagist();
                }else{
                    addAgent2();
                }

            }

            @Override
            public void onGetCode() {
                // The code button here starts the text-code request; its success callback does
                // nothing.
                getCode();
            }
        });
        agentAddDialog.show();
    }
    /**
     * 获取验证码
     */
    @Override
    public void onSucGetTextCode(BaseModel results) {
    }


    //   ========================================   再按一次返回键退出   ===========================================
    public long exitTime = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Back on ACTION_DOWN is handled. A visible LoadingDialog is dismissed first.
        // Otherwise two presses within 2000 ms finish the activity. The first press finds the time
        // since exitTime 0 far above 2000, shows the toast and stores the current time. A press
        // 1500 ms later finishes; one 2500 ms later shows the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (LoadingDialog.getInstance().isShowing()) {
                LoadingDialog.getInstance().dismiss();
            } else {
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    ToastUtil.getInstance().showToast("再按一次退出程序");
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();
                }
            }
            // Returning true consumes the event, so the base class never handles Back.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //   ========================================   token过期重登   ===========================================
    @Override
    public void onDestroy() {
        // Pairs with the registration in initView; without it the broadcast manager keeps a
        // reference to the receiver, and through it to this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loadReceiver);
        super.onDestroy();
    }

    /**
     * Each broadcast with the token_overdue action registered in initView triggers the re-login
     * prompt.
     */
    public BroadcastReceiver loadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setOutLogin();
        }
    };

    private void setOutLogin() {
        // Repeated broadcasts are ignored while the prompt is visible.
        if (loadManyDialog != null && loadManyDialog.isShowing()) {
            return;
        }
        // If another activity is on top, the rest of the stack is finished, which brings this one
        // forward, so the dialog appears over this screen.
        if (!ActivityStack.getInstance().isTopActivity(this)) {
            ActivityStack.getInstance().finishAllExcept(AgentHomeActivity.class);
        }
        // If this activity is itself finishing, no dialog is shown.
        if (this.isFinishing()) {
            return;
        }
        if (loadManyDialog == null) {
            CustomDialogBuilder builder = new CustomDialogBuilder(this);
            builder.title = "温馨提示";
            builder.message = "登录已经过期，需要重新登录！";
            builder.setPositiveButton(R.string.determine, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The stored user is cleared before login opens, and this screen then
                    // finishes, so it is not left under the login screen.
                    UserManager.Holder.INSTANCE.clearUser();
                    Skip.getInstance().toLoginActivity(AgentHomeActivity.this);
                    dialog.dismiss();
                    AgentHomeActivity.this.finish();
                }
            });
            loadManyDialog = builder.create();
        }
        loadManyDialog.show();
    }


}
