/*
 * Shows a massagist one order, loaded by its order number, and lets them move the order one step
 * along its service states or phone the customer. The order number comes from the launching
 * intent. getOrderDetails asks the presenter for the order, and onSucGetOrderDetails stores the
 * reply in mData and orderType, then repaints the screen through handleOrder. Tapping the status
 * button increments orderType and sends it through uptOrder as the requested new state. A
 * successful update reloads the order, and onError rolls orderType back to the last loaded status.
 * Calls pass a CALL_PHONE permission check, and the dial target is kept in phone so it survives
 * the permission prompt.
 */
package com.valmetec.massage.ui.activitys.massagist;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmetec.massage.R;
import com.valmetec.massage.entity.OrderDetailsEntity;
import com.valmetec.massage.mvp.contract.massagist.MassagistOrderDetailsContract;
import com.valmetec.massage.mvp.presenter.massagist.MassagistOrderDetailsPresenter;

import app.base.BaseActivity;
import app.user.BaseModel;
import com.example.app.util.ToastUtil;

import app.common.AppContextHolder;

import java.math.BigDecimal;
import java.util.HashMap;

public class MassagistOrderDetailsActivity extends BaseActivity<MassagistOrderDetailsPresenter>
    implements MassagistOrderDetailsContract.View {
  @BindView(R.id.massagist_order_details_reservation_time)
  public TextView massagist_order_details_reservation_time;
  @BindView(R.id.massagist_order_details_orderSn)
  public TextView massagist_order_details_orderSn;

  @BindView(R.id.massagist_order_details_start)
  public TextView massagist_order_details_start;
  @BindView(R.id.massagist_order_details_start_upt)
  public TextView massagist_order_details_start_upt;
  @BindView(R.id.massagist_order_details_income)
  public TextView massagist_order_details_income;

  @BindView(R.id.massagist_order_details_creat_time)
  public TextView massagist_order_details_creat_time;
  @BindView(R.id.massagist_order_details_pay_way)
  public TextView massagist_order_details_pay_way;
  @BindView(R.id.massagist_order_details_pay_time)
  public TextView massagist_order_details_pay_time;

  @BindView(R.id.massagist_order_details_project_name)
  public TextView massagist_order_details_project_name;
  @BindView(R.id.massagist_order_details_project_price)
  public TextView massagist_order_details_project_price;
  @BindView(R.id.massagist_order_details_travel_way)
  public TextView massagist_order_details_travel_way;
  @BindView(R.id.massagist_order_details_fare)
  public TextView massagist_order_details_fare;
  @BindView(R.id.massagist_order_details_service_all_time)
  public TextView massagist_order_details_service_all_time;
  @BindView(R.id.massagist_order_details_project_time)
  public TextView massagist_order_details_project_time;
  @BindView(R.id.massagist_order_details_price)
  public TextView massagist_order_details_price;
  @BindView(R.id.massagist_order_details_preferential)
  public TextView massagist_order_details_preferential;

  @BindView(R.id.massagist_order_details_user_name)
  public TextView massagist_order_details_user_name;
  @BindView(R.id.massagist_order_details_user_phone)
  public TextView massagist_order_details_user_phone;
  @BindView(R.id.massagist_order_details_reservation_time2)
  public TextView massagist_order_details_reservation_time2;
  @BindView(R.id.massagist_order_details_address)
  public TextView massagist_order_details_address;
  @BindView(R.id.massagist_order_details_remarks)
  public TextView massagist_order_details_remarks;

  @BindView(R.id.massagist_order_details_accept_order_time_ll)
  public LinearLayout massagist_order_details_accept_order_time_ll;
  @BindView(R.id.massagist_order_details_accept_order_time)
  public TextView massagist_order_details_accept_order_time;
  @BindView(R.id.massagist_order_details_set_out_time_ll)
  public LinearLayout massagist_order_details_set_out_time_ll;
  @BindView(R.id.massagist_order_details_set_out_time)
  public TextView massagist_order_details_set_out_time;
  @BindView(R.id.massagist_order_details_get_to_time_ll)
  public LinearLayout massagist_order_details_get_to_time_ll;
  @BindView(R.id.massagist_order_details_get_to_time)
  public TextView massagist_order_details_get_to_time;
  @BindView(R.id.massagist_order_details_start_time_ll)
  public LinearLayout massagist_order_details_start_time_ll;
  @BindView(R.id.massagist_order_details_start_time)
  public TextView massagist_order_details_start_time;
  @BindView(R.id.massagist_order_details_end_time2_ll)
  public LinearLayout massagist_order_details_end_time2_ll;
  @BindView(R.id.massagist_order_details_end_time2)
  public TextView massagist_order_details_end_time2;


  @BindView(R.id.massagist_order_details_receive_iv)
  public ImageView massagist_order_details_receive_iv;
  @BindView(R.id.massagist_order_details_receive_tv)
  public TextView massagist_order_details_receive_tv;
  @BindView(R.id.massagist_order_details_receive_time)
  public TextView massagist_order_details_receive_time;
  @BindView(R.id.massagist_order_details_set_iv)
  public ImageView massagist_order_details_set_iv;
  @BindView(R.id.massagist_order_details_set_tv)
  public TextView massagist_order_details_set_tv;
  @BindView(R.id.massagist_order_details_set_time)
  public TextView massagist_order_details_set_time;
  @BindView(R.id.massagist_order_details_reach_iv)
  public ImageView massagist_order_details_reach_iv;
  @BindView(R.id.massagist_order_details_reach_tv)
  public TextView massagist_order_details_reach_tv;
  @BindView(R.id.massagist_order_details_reach_time)
  public TextView massagist_order_details_reach_time;
  @BindView(R.id.massagist_order_details_start_iv)
  public ImageView massagist_order_details_start_iv;
  @BindView(R.id.massagist_order_details_start_tv)
  public TextView massagist_order_details_start_tv;
  @BindView(R.id.massagist_order_details_end_iv)
  public ImageView massagist_order_details_end_iv;
  @BindView(R.id.massagist_order_details_end_tv)
  public TextView massagist_order_details_end_tv;
  @BindView(R.id.massagist_order_details_end_time)
  public TextView massagist_order_details_end_time;
  @BindView(R.id.massagist_order_details_contact)
  public LinearLayout massagist_order_details_contact;

  /**
   * Status the next update will request: -1 until the first load, reset to the server's status on
   * each load and on error, and raised by one just before each update is sent.
   */
  public int orderType = -1;
  public String orderSn = "";
  /**
   * Holds a complete tel: URI, not a bare number. It is set before callPhone runs, so the same
   * target is dialed again after the permission is granted.
   */
  public String phone = "";

  /**
   * Null until the first successful load; handleOrder reads it without checks, so it may only run
   * after onSucGetOrderDetails has set it.
   */
  public OrderDetailsEntity.DataBean mData;

  @Override
  public void initView() {
    // getOrderDetails and uptOrder both go through mPresenter, so neither can run before this
    // assignment.
    mPresenter = new MassagistOrderDetailsPresenter();
    mPresenter.attachView(this);
    // Read under the key "orderId" but sent to the server as orderSn. If the extra is absent,
    // getStringExtra returns null and replaces the empty default.
    orderSn = getIntent().getStringExtra("orderId");
  }

  @Override
  public void initData() {
    getOrderDetails();
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_massagist_order_details);
    ButterKnife.bind(this);
  }

  @Override public void onError(String msg) {
    // A refused state change leaves the order as last shown, so the next tap asks for the same step.
    if (mData != null) orderType = mData.getOrderStatus();
  }

  /**
   * 获取详情
   */
  public void getOrderDetails() {
    HashMap<String, Object> map = new HashMap<>();
    map.put("orderSn", orderSn);
    mPresenter.getOrderDetails(map, true);
  }

  @Override public void onSucGetOrderDetails(OrderDetailsEntity data) {
    mData = data.getData();
    // Keeps orderType equal to the server's status, so the next tap asks for the step after the
    // state actually stored.
    orderType = data.getData().getOrderStatus();
    handleOrder();
  }

  @Override public void onSucUptOrderStart(BaseModel data) {
    // The update result itself is not applied. Reloading lets both the screen and orderType follow
    // what the server now holds.
    getOrderDetails();
  }

  public void handleOrder() {
    // Drops the first five and the last three characters of the formatted appointment time;
    // reservation_time2 below drops only the last three. For a 19-character value this shows
    // characters 5 through 15.
    massagist_order_details_reservation_time.setText(AppContextHolder.formatTime(mData.getAppointmentTime()).substring(5, AppContextHolder.formatTime(mData.getAppointmentTime()).length() - 3));
    massagist_order_details_orderSn.setText(mData.getOrderSn());

    massagist_order_details_project_name.setText(mData.getProjectTitle1());
    massagist_order_details_project_time.setText(mData.getProjectServiceDuration() + "分钟 x" + mData.getProjectNum());
    // The price string is multiplied exactly, with no floating point: "98.00" times 2 gives
    // 196.00, because the scale of 2 is kept.
    BigDecimal projectTotal = new BigDecimal(mData.getProjectPrice()).multiply(BigDecimal.valueOf(mData.getProjectNum()));
    massagist_order_details_project_price.setText(projectTotal.toString());
    massagist_order_details_fare.setText(mData.getTravelPrice());
    // Double arithmetic, so a duration of 60 and a quantity of 2 display as "120.0", not "120".
    massagist_order_details_service_all_time.setText(String.valueOf(Double.valueOf(mData.getProjectServiceDuration()) * mData.getProjectNum()));
    // The order price is the project total plus the travel fare: 196.00 plus "10.00" gives
    // "206.00".
    massagist_order_details_price.setText(projectTotal.add(new BigDecimal(mData.getTravelPrice())).toString());

    massagist_order_details_user_name.setText(mData.getTname());
    massagist_order_details_user_phone.setText(mData.getTmobile());
    massagist_order_details_reservation_time2.setText(AppContextHolder.formatTime(mData.getAppointmentTime()).substring(0, AppContextHolder.formatTime(mData.getAppointmentTime()).length() - 3));
    massagist_order_details_address.setText(mData.getTaddress());
    massagist_order_details_remarks.setText(mData.getTremark());

    // An empty timestamp leaves the text view with whatever text it already has.
    if (!mData.getCreateTime().equals("")) massagist_order_details_creat_time.setText(AppContextHolder.formatTime(mData.getCreateTime()));
    if (!mData.getPayTime().equals("")) massagist_order_details_pay_time.setText(AppContextHolder.formatTime(mData.getPayTime()));

    // These rows are only ever made visible here, never hidden, so a reload can reveal more rows
    // but not remove any.
    if (mData.getOrderTime() != null) {
      if (!mData.getOrderTime().getAcceptOrderTime().equals("")) {
        massagist_order_details_accept_order_time_ll.setVisibility(View.VISIBLE);
        massagist_order_details_accept_order_time.setText(AppContextHolder.formatTime(mData.getOrderTime().getAcceptOrderTime()));
      }
      if (!mData.getOrderTime().getSetOutTime().equals("")) {
        massagist_order_details_set_out_time_ll.setVisibility(View.VISIBLE);
        massagist_order_details_set_out_time.setText(AppContextHolder.formatTime(mData.getOrderTime().getSetOutTime()));
      }
      if (!mData.getOrderTime().getGetToTime().equals("")) {
        massagist_order_details_get_to_time_ll.setVisibility(View.VISIBLE);
        massagist_order_details_get_to_time.setText(AppContextHolder.formatTime(mData.getOrderTime().getGetToTime()));
      }
      if (!mData.getOrderTime().getStartServiceTime().equals("")) {
        massagist_order_details_start_time_ll.setVisibility(View.VISIBLE);
        massagist_order_details_start_time.setText(AppContextHolder.formatTime(mData.getOrderTime().getStartServiceTime()));
      }
      if (!mData.getOrderTime().getEndServiceTime().equals("")) {
        massagist_order_details_end_time2_ll.setVisibility(View.VISIBLE);
        massagist_order_details_end_time2.setText(AppContextHolder.formatTime(mData.getOrderTime().getEndServiceTime()));
      }
    }

    // The nested thresholds light every stage below the current status. For example, status 3
    // passes the checks for above 0, 1 and 2, which marks accepted, set out and arrived. Each
    // stage also needs its own timestamp to be non-empty.
    int type = mData.getOrderStatus();
    if (type >0){//已接单
      if (mData.getOrderTime() != null && !mData.getOrderTime().getAcceptOrderTime().isEmpty()) {
        massagist_order_details_receive_iv.setImageResource(R.drawable.massagist_start_schedule_icon1);
        massagist_order_details_receive_tv.setText("已接单");
        massagist_order_details_receive_time.setText(AppContextHolder.formatTime(mData.getOrderTime().getAcceptOrderTime()));
      }
      if (type >1){//已出发
        if (mData.getOrderTime() != null && !mData.getOrderTime().getSetOutTime().isEmpty()) {
          massagist_order_details_set_iv.setImageResource(R.drawable.massagist_start_schedule_icon1);
          massagist_order_details_set_tv.setText("已出发");
          massagist_order_details_set_time.setText(AppContextHolder.formatTime(mData.getOrderTime().getSetOutTime()));
        }
        if (type >2){//已到达
          if (mData.getOrderTime() != null && !mData.getOrderTime().getGetToTime().isEmpty()) {
            massagist_order_details_reach_iv.setImageResource(R.drawable.massagist_start_schedule_icon1);
            massagist_order_details_reach_tv.setText("已到达");
            massagist_order_details_reach_time.setText(AppContextHolder.formatTime(mData.getOrderTime().getGetToTime()));
          }
          // This stage changes only its icon and label; no time text is set for it.
          if (type >3){//正在服务（开始服务）
            if (mData.getOrderTime() != null && !mData.getOrderTime().getStartServiceTime().isEmpty()) {
              massagist_order_details_start_iv.setImageResource(R.drawable.massagist_start_schedule_icon1);
              massagist_order_details_start_tv.setText("已开始服务");
            }
            if (type >4){//已完成（结束服务）
              if (mData.getOrderTime() != null && !mData.getOrderTime().getEndServiceTime().isEmpty()) {
                massagist_order_details_end_iv.setImageResource(R.drawable.massagist_start_complete_icon1);
                massagist_order_details_end_tv.setText("已完成");
                massagist_order_details_end_time.setText(AppContextHolder.formatTime(mData.getOrderTime().getEndServiceTime()));
              }
              // Reached for every status above 4, including the cancelled (6) and refunded (7)
              // states, so the customer contact entry is hidden from then on.
              massagist_order_details_contact.setVisibility(View.GONE);
            }
          }
        }
      }
    }

    // Sets the status banner and the action button text for the current status.
    switch (type) {
      case 0:
        massagist_order_details_start.setText("待接单");
        massagist_order_details_start_upt.setText("点击立即接单");
        break;
      case 1:
        // Statuses 1 through 4 show the estimated price and status 5 shows the order profit.
        // Statuses 0, 6 and 7 leave the income view untouched.
        massagist_order_details_income.setText(mData.getEstimatedPrice());
        massagist_order_details_start.setText("已接单，待出发");
        massagist_order_details_start_upt.setText("点击立即出发");
        break;
      case 2:
        massagist_order_details_income.setText(mData.getEstimatedPrice());
        massagist_order_details_start.setText("已出发，待到达");
        massagist_order_details_start_upt.setText("点击确认到达");
        break;
      case 3:
        massagist_order_details_income.setText(mData.getEstimatedPrice());
        massagist_order_details_start.setText("已到达，等待开始服务");
        massagist_order_details_start_upt.setText("点击开始服务");
        break;
      case 4:
        massagist_order_details_income.setText(mData.getEstimatedPrice());
        massagist_order_details_start.setText("正在服务中,\n服务时间结束自动完成服务");
        // From status 4 on, the button is hidden, so taps can no longer advance the state from
        // this screen.
        massagist_order_details_start_upt.setVisibility(View.GONE);
        break;
      case 5:
        massagist_order_details_income.setText(mData.getOrderProfit());
        massagist_order_details_start.setText("服务已完成");
        massagist_order_details_start_upt.setVisibility(View.GONE);
        break;
      case 6:
        massagist_order_details_start.setText("订单已取消");
        massagist_order_details_start_upt.setVisibility(View.GONE);
        break;
      case 7:
        massagist_order_details_start.setText("订单已退款");
        massagist_order_details_start_upt.setVisibility(View.GONE);
        break;
      // An unlisted status leaves the banner and button as they were.
      default:
        break;
    }
  }

  /**
   * 派单（出发等等）
   */
  public void uptOrder() {
    HashMap<String, Object> map = new HashMap<>();
    map.put("orderSn", orderSn);
    // By this point orderType has already been incremented by onClick, so this is the target
    // state, not the current one.
    map.put("type", orderType);//服务状态更新 1已接单 2已出发 3已到达 4开始服务 5服务完成
    // Steps 2 to 5 each add their own pair of keys with empty values. Step 1, and any other value,
    // sends only orderSn and type.
    if (orderType == 2) {
      map.put("setOutUrl", "");
      map.put("setOutRemark", "");
    } else if (orderType == 3) {
      map.put("getToUrl", "");
      map.put("getToRemark", "");
    } else if (orderType == 4) {
      map.put("startServiceUrl", "");
      map.put("startServiceRemark", "");
    } else if (orderType == 5) {
      map.put("endServiceUrl", "");
      map.put("endServiceRemark", "");
    }
    // Nothing on screen changes here; the screen is refreshed only by the reload in
    // onSucGetOrderDetails after onSucUptOrderStart.
    mPresenter.uptOrderStart(map, true);
  }

  /**
   * Identifies the permission reply from ifHaveCallPhonePermission in onRequestPermissionsResult.
   */
  public final int CALL_PHONE_REQUEST_CODE = 10001;

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == CALL_PHONE_REQUEST_CODE) {
      // The length check avoids indexing empty arrays, which arrive when the request is
      // interrupted. On grant, callPhone runs again with the phone value stored before the prompt.
      if (permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        callPhone();
      } else {
        ToastUtil.getInstance().showToastSimple("未获得拨打电话权限");
      }
    }
  }

  private boolean ifHaveCallPhonePermission() {
    // Without the permission, this starts the system request and returns false. The call is then
    // retried from onRequestPermissionsResult, not here.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.CALL_PHONE },
          CALL_PHONE_REQUEST_CODE);
      return false;
    }
    return true;
  }

  private void callPhone() {
    if (ifHaveCallPhonePermission()) {
      // ACTION_CALL places the call without going through the dialer first, which is why the
      // CALL_PHONE check comes before it.
      startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(phone)));
    }
  }

  private void callPhoneUI() {
    if (ifHaveCallPhonePermission()) {
      startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(phone)));
    }
  }

  @OnClick({ R.id.massagist_order_details_start_upt, R.id.massagist_order_details_contact,
      R.id.massagist_order_details_sos }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.massagist_order_details_start_upt://更新订单状态
        // A loaded status of 0 becomes 1 here, which asks the server to mark the order accepted.
        // If the server refuses, onError restores the loaded status.
        orderType = orderType + 1;
        uptOrder();
        break;
      case R.id.massagist_order_details_contact://联系客户
        if (mData != null) {
          // Ignored until the order has loaded, since the customer's number comes from mData.
          phone = "tel:" + mData.getTmobile();
          callPhone();
        }
        break;
      case R.id.massagist_order_details_sos://sos求救
        // A fixed number that takes the same permission and call path as contacting the customer,
        // and needs no loaded order.
        phone = "tel:110";
        callPhone();
        break;
      default:
        break;
    }
  }
}
