/*
 * Loads one agent order by its order serial number, read from the "orderId" intent extra, and
 * fills the detail text views from the reply. initView attaches the presenter, and initData then
 * sends the request. The presenter calls onSucGetAgentOrderDetails with the result, and that
 * method writes every field except the preferential one. The profit-share rows are filled only for
 * the order statuses named there.
 */
package com.valmetec.massage.ui.activitys.agent;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valmetec.massage.R;
import com.valmetec.massage.entity.OrderDetailsEntity;
import com.valmetec.massage.mvp.contract.agent.AgentOrderDetailsContract;
import com.valmetec.massage.mvp.presenter.agent.AgentOrderDetailsPresenter;

import app.common.AppContextHolder;

import app.base.BaseActivity;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class AgentOrderDetailsActivity extends BaseActivity<AgentOrderDetailsPresenter> implements AgentOrderDetailsContract.View {

    @BindView(R.id.agent_order_details_share_agent1)
    public TextView agent_order_details_share_agent1;
    @BindView(R.id.agent_order_details_share_agent2)
    public TextView agent_order_details_share_agent2;
    @BindView(R.id.agent_order_details_share_agent3)
    public TextView agent_order_details_share_agent3;
    @BindView(R.id.agent_order_details_share_massagist)
    public TextView agent_order_details_share_massagist;
    @BindView(R.id.agent_order_details_project)
    public TextView agent_order_details_project;
    @BindView(R.id.agent_order_details_project_price)
    public TextView agent_order_details_project_price;
    @BindView(R.id.agent_order_details_preferential)
    public TextView agent_order_details_preferential;
    @BindView(R.id.agent_order_details_price)
    public TextView agent_order_details_price;
    @BindView(R.id.agent_order_details_address)
    public TextView agent_order_details_address;
    @BindView(R.id.agent_order_details_project_name)
    public TextView agent_order_details_project_name;
    @BindView(R.id.agent_order_details_order_id)
    public TextView agent_order_details_order_id;
    @BindView(R.id.agent_order_details_order_time)
    public TextView agent_order_details_order_time;
    @BindView(R.id.agent_order_details_order_pay)
    public TextView agent_order_details_order_pay;
    @BindView(R.id.agent_order_details_order_remark)
    public TextView agent_order_details_order_remark;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_order_details);
        ButterKnife.bind(this);
    }

    public void getAgentOrderDetails(){
        HashMap<String, Object> map = new HashMap<>();
        // The extra is read under the key "orderId" but sent to the server as "orderSn"; if the
        // extra is missing, null is put in the map.
        map.put("orderSn", getIntent().getStringExtra("orderId"));
        mPresenter.getAgentOrderDetails(map,true);
    }

    @Override
    public void initData() {
        getAgentOrderDetails();
    }

    @Override
    public void initView() {
        mPresenter=new AgentOrderDetailsPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onSucGetAgentOrderDetails(OrderDetailsEntity entity) {
        // profit shares are only shown for orders in status 5, 6 or 7
        if(entity.getData().getOrderStatus()==5||entity.getData().getOrderStatus()==6||entity.getData().getOrderStatus()==7){
            Map<String, Object> orderProfitMap = entity.getData().getOrderProfitMap();
            // A null or empty map leaves the four share views unchanged. A non-empty map is read
            // for all four keys "2" through "5", with toString called on each value.
            if(orderProfitMap != null && !orderProfitMap.isEmpty()) {
                // Keys "2", "3" and "4" go to the three agent rows in that order, and key "5" goes
                // to the massagist row.
                agent_order_details_share_agent1.setText(orderProfitMap.get("2").toString());
                agent_order_details_share_agent2.setText(orderProfitMap.get("3").toString());
                agent_order_details_share_agent3.setText(orderProfitMap.get("4").toString());
                agent_order_details_share_massagist.setText(orderProfitMap.get("5").toString());
            }
        }

        // The same project title is written here and again to the project-name view below.
        agent_order_details_project.setText(entity.getData().getProjectTitle1());
        // The line total is unit price times quantity, in decimal. Price "19.90" with 3 units shows
        // "59.70", and "10" with 3 units shows "30".
        agent_order_details_project_price.setText(new BigDecimal(entity.getData().getProjectPrice()).multiply(BigDecimal.valueOf(entity.getData().getProjectNum())).toString());
        // The order price is shown as the string from the reply, with no arithmetic.
        agent_order_details_price.setText(entity.getData().getOrderPrice());
        agent_order_details_address.setText(entity.getData().getTaddress());
        agent_order_details_project_name.setText(entity.getData().getProjectTitle1());
        agent_order_details_order_id.setText(entity.getData().getOrderSn());
        // The appointment time from the reply is turned into display text by
        // AppContextHolder.formatDate.
        agent_order_details_order_time.setText(AppContextHolder.formatDate(entity.getData().getAppointmentTime()));
        agent_order_details_order_pay.setText(entity.getData().getPayMode());
        agent_order_details_order_remark.setText(entity.getData().getTremark());

    }
}
