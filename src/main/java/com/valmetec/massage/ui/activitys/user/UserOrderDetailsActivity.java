/*
 * Shows one service order and lets the user act on it. The order number comes from the "orderId"
 * intent extra and is sent as "orderSn" in every presenter request. The details are fetched again
 * on each resume, and onSucGetOrderDetails rebuilds the page from payment and order status. Taps
 * cancel the order, confirm completion through a dialog, open a WeChat mini program to pay, or
 * open a support web view. In the Alipay flow, onSucSetZfbPay runs the payment on a worker thread
 * and hands the result to mHandler, which requests the pay-start step; on success the app returns
 * to UserHomeActivity.
 */
package com.valmetec.massage.ui.activitys.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.valmetec.massage.R;
import com.valmetec.massage.api.Skip;
import com.valmetec.massage.entity.OrderDetailsEntity;
import com.valmetec.massage.entity.PayStartEntity;
import com.valmetec.massage.mvp.contract.user.UserOrderDetailsContract;
import com.valmetec.massage.mvp.presenter.user.UserOrderDetailsPresenter;
import com.valmetec.massage.ui.dialog.ConfirmDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.common.AppContextHolder;

import app.base.BaseActivity;
import app.user.BaseModel;
import com.example.app.manager.ActivityStack;
import com.example.app.manager.UserManager;
import com.example.app.util.GlideHelper;
import com.example.app.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class UserOrderDetailsActivity extends BaseActivity<UserOrderDetailsPresenter> implements UserOrderDetailsContract.View {
  @BindView(R.id.user_order_details_btn_ll)
  public LinearLayout user_order_details_btn_ll;
  @BindView(R.id.user_order_details_address_name)
  public TextView user_order_details_address_name;
  @BindView(R.id.user_order_details_address_tv)
  public TextView user_order_details_address_tv;
  @BindView(R.id.user_order_details_time_tv)
  public TextView user_order_details_time_tv;
  @BindView(R.id.user_order_details_notes)
  public TextView user_order_details_notes;
  @BindView(R.id.user_order_details_project_name)
  public TextView user_order_details_project_name;
  @BindView(R.id.user_order_details_project_num)
  public TextView user_order_details_project_num;
  @BindView(R.id.user_order_details_massage_name)
  public TextView user_order_details_massage_name;
  @BindView(R.id.user_order_details_time)
  public TextView user_order_details_time;
  @BindView(R.id.user_order_details_project_price)
  public TextView user_order_details_project_price;
  @BindView(R.id.user_order_details_fare)
  public TextView user_order_details_fare;
  @BindView(R.id.user_order_details_pay_type)
  public TextView user_order_details_pay_type;
  @BindView(R.id.user_order_details_price)
  public TextView user_order_details_price;
  @BindView(R.id.user_order_details_order_code)
  public TextView user_order_details_order_code;
  @BindView(R.id.user_order_details_order_time)
  public TextView user_order_details_order_time;
  @BindView(R.id.user_order_details_project_pic)
  public ImageView user_order_details_project_pic;
  @BindView(R.id.user_order_details_cancel)
  public TextView user_order_details_cancel;
  @BindView(R.id.user_order_details_complete)
  public TextView user_order_details_complete;
  @BindView(R.id.user_order_details_pay)
  public TextView user_order_details_pay;
  @BindView(R.id.user_order_details_cancel_order)
  public TextView user_order_details_cancel_order;
  @BindView(R.id.user_order_details_kefu)
  public ImageView user_order_details_kefu;

  @BindView(R.id.user_order_details_start_rl)
  public RelativeLayout user_order_details_start_rl;
  @BindView(R.id.user_order_details_start_1)
  public ImageView user_order_details_start_1;
  @BindView(R.id.user_order_details_start_2)
  public ImageView user_order_details_start_2;
  @BindView(R.id.user_order_details_start_3)
  public ImageView user_order_details_start_3;
  @BindView(R.id.user_order_details_start_4)
  public ImageView user_order_details_start_4;
  @BindView(R.id.user_order_details_start_5)
  public ImageView user_order_details_start_5;
  @BindView(R.id.user_order_details_unpaid_ll)
  public LinearLayout user_order_details_unpaid_ll;
  @BindView(R.id.user_order_details_preferential)
  public TextView user_order_details_preferential;
  /**
   * Order number sent in every request map; stays "" until initView reads the intent extra, and
   * becomes null if that extra is missing.
   */
  public String orderSn = "";
  /**
   * Copy of payStatus (0 or 1) from the last details load, passed to the presenter when
   * cancelling; any other status leaves the previous value in place.
   */
  public int payType = 0;

  @Override
  public void initView() {
    // The request helpers below call mPresenter, so it must be created and attached first.
    mPresenter = new UserOrderDetailsPresenter();
    mPresenter.attachView(this);

    orderSn = getIntent().getStringExtra("orderId");
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_order_details);
    // Must come after setContentView, or the @BindView fields stay null.
    ButterKnife.bind(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Refetching on every resume means that returning from payment or the support page shows the
    // current order status.
    initData();
  }

  @Override
  public void initData() {
    getOrderDetails();
  }

  @OnClick({R.id.user_order_details_cancel, R.id.user_order_details_complete, R.id.user_order_details_pay, R.id.user_order_details_cancel_order, R.id.user_order_details_kefu})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.user_order_details_cancel://取消订单
        delOrder();
        break;
      case R.id.user_order_details_complete:
        // The right button sends the completion request; the left button only closes the dialog.
        confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.setContentTxt("确认当前服务已完成", "", "确认完成");
        confirmDialog.setOnButtonClick(new ConfirmDialog.OnButtonClick() {
          @Override
          public void onLeftClick() {
            confirmDialog.dismiss();
          }

          @Override
          public void onRightClick() {
            endOrderComplete();
          }
        });
        confirmDialog.show();
        break;
      case R.id.user_order_details_pay:
        // Payment here goes through the WeChat mini program, not the Alipay path.
        wxPay();
        break;
      case R.id.user_order_details_cancel_order://联系客服
      // Both ids fall through to the same support page; the extra string carries the user token
      // and, after an underscore, the order number.
      case R.id.user_order_details_kefu:
        Skip.getInstance().toWebViewActivity(this, "kefu", UserManager.Holder.INSTANCE.getUser().user.getToken() + "&nickName=" + UserManager.Holder.INSTANCE.getUser().user.getToken() + "_" + orderSn);
        break;
    }
  }


  @Override
  public void onSucDelOrder(BaseModel model) {
    ToastUtil.getInstance().showToastSimple("订单已取消");
    finish();
  }

  @Override
  public void onSucEndOrderComplete(BaseModel model) {
    getOrderDetails();
  }

  @Override
  public void onSucGetOrderDetails(OrderDetailsEntity entity) {
    // Reset on every load, because the views persist across reloads and only the branches below
    // show these two again.
    user_order_details_cancel_order.setVisibility(View.GONE);
    user_order_details_complete.setVisibility(View.GONE);
    // payStatus 0 shows the unpaid block and buttons and hides progress; 1 shows progress; any
    // other value hides both the buttons and the unpaid block.
    if (entity.getData().getPayStatus() == 0) {
      payType = 0;
      user_order_details_start_rl.setVisibility(View.GONE);
      user_order_details_btn_ll.setVisibility(View.VISIBLE);
      user_order_details_unpaid_ll.setVisibility(View.VISIBLE);
    } else if (entity.getData().getPayStatus() == 1) {
      payType = 1;
      user_order_details_unpaid_ll.setVisibility(View.GONE);
      user_order_details_start_rl.setVisibility(View.VISIBLE);
      // Paid but orderStatus 0: the button row stays and only the pay button is hidden, so cancel
      // stays available.
      if (entity.getData().getOrderStatus() == 0) {
        user_order_details_btn_ll.setVisibility(View.VISIBLE);
        user_order_details_pay.setVisibility(View.GONE);
      } else {
        // Once orderStatus is above 0, the support button replaces the cancel and pay buttons.
        user_order_details_btn_ll.setVisibility(View.VISIBLE);
        user_order_details_cancel.setVisibility(View.GONE);
        user_order_details_pay.setVisibility(View.GONE);
        user_order_details_cancel_order.setVisibility(View.VISIBLE);
        // Progress icons are cumulative: status n lights the first n icons, so status 3 sets icons
        // 1 to 3, and status 4 also shows the complete button.
        if (entity.getData().getOrderStatus() == 1) {
          user_order_details_start_1.setImageResource(R.drawable.jsjd_icon_1);
        } else if (entity.getData().getOrderStatus() == 2) {
          user_order_details_start_1.setImageResource(R.drawable.jsjd_icon_1);
          user_order_details_start_2.setImageResource(R.drawable.jscf_icon_1);
        } else if (entity.getData().getOrderStatus() == 3) {
          user_order_details_start_1.setImageResource(R.drawable.jsjd_icon_1);
          user_order_details_start_2.setImageResource(R.drawable.jscf_icon_1);
          user_order_details_start_3.setImageResource(R.drawable.jsdd_icon_1);
        } else if (entity.getData().getOrderStatus() == 4) {
          user_order_details_start_1.setImageResource(R.drawable.jsjd_icon_1);
          user_order_details_start_2.setImageResource(R.drawable.jscf_icon_1);
          user_order_details_start_3.setImageResource(R.drawable.jsdd_icon_1);
          user_order_details_start_4.setImageResource(R.drawable.ksfw_icon_1);
          user_order_details_complete.setVisibility(View.VISIBLE);
        } else if (entity.getData().getOrderStatus() == 5) {
          user_order_details_start_1.setImageResource(R.drawable.jsjd_icon_1);
          user_order_details_start_2.setImageResource(R.drawable.jscf_icon_1);
          user_order_details_start_3.setImageResource(R.drawable.jsdd_icon_1);
          user_order_details_start_4.setImageResource(R.drawable.ksfw_icon_1);
          user_order_details_start_5.setImageResource(R.drawable.fwwc_icon_1);
        }
      }
    } else {
      user_order_details_unpaid_ll.setVisibility(View.GONE);
      user_order_details_btn_ll.setVisibility(View.GONE);
    }

    user_order_details_address_name.setText(entity.getData().getTname() + "  " + entity.getData().getTmobile());
    user_order_details_address_tv.setText(entity.getData().getTaddress());
    user_order_details_time_tv.setText(AppContextHolder.formatTime(entity.getData().getAppointmentTime()));
    user_order_details_notes.setText(entity.getData().getTremark());
    user_order_details_project_name.setText(entity.getData().getProjectTitle1());
    user_order_details_project_num.setText("x" + entity.getData().getProjectNum());
    user_order_details_massage_name.setText("技师：" + entity.getData().getMname());
    user_order_details_time.setText(entity.getData().getProjectServiceDuration() + "分钟");
    user_order_details_project_price.setText("¥" + entity.getData().getProjectPrice());
    user_order_details_fare.setText("+¥" + entity.getData().getTravelPrice());
    // The pay mode is shown only when it is not empty; otherwise the label keeps its previous
    // text.
    if (!entity.getData().getPayMode().equals("")) {
      user_order_details_pay_type.setText(entity.getData().getPayMode());
    }
    user_order_details_price.setText("¥" + entity.getData().getOrderPrice());
    user_order_details_order_code.setText(entity.getData().getOrderSn());
    user_order_details_order_time.setText(AppContextHolder.formatTime(entity.getData().getCreateTime()));
    // The project picture is loaded through Glide into a rounded image view.
    GlideHelper.Holder.INSTANCE.loadRoundedImage(this, entity.getData().getProjectPics(), user_order_details_project_pic, 10);
  }

  @Override
  public void onSucGetPayStart(PayStartEntity entity) {
    // Opens the home screen with 2, then finishes every other activity in the stack except
    // UserHomeActivity.
    Skip.getInstance().toUserHomeActivity(this, 2);
    ActivityStack.getInstance().finishAllExcept(UserHomeActivity.class);
  }

  @Override
  public void onSucSetZfbPay(BaseModel model) {
    // The response message carries the signed order string that payV2 needs.
    final String orderInfo = model.getMsg();   // 订单信息

    // payV2 blocks until the payment UI finishes, so it runs on its own thread rather than the
    // main thread.
    Runnable payRunnable = new Runnable() {

      @Override
      public void run() {
        PayTask alipay = new PayTask(UserOrderDetailsActivity.this);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Log.e("支付宝回调", result.toString());

        Message msg = new Message();
        msg.obj = result;
        // The result is posted back to the main thread, which continues the flow.
        mHandler.sendMessage(msg);
      }
    };


    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  /**
   * Created on the activity's thread, so handleMessage runs on the main looper; it ignores the
   * message content and always requests the pay-start step.
   */
  public Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      getPayStart();
    }
  };

  @Override
  public void onError(String errorMsg) {

  }

  public void delOrder() {
    HashMap<String, Object> map = new HashMap<>();
    map.put("orderSn", orderSn);
    // payType from the last details load goes along with the order number.
    mPresenter.delOrder(map, true, payType);
  }

  public void endOrderComplete() {
    HashMap<String, Object> map = new HashMap<>();
    map.put("orderSn", orderSn);
    mPresenter.endOrderComplete(map, true);
  }

  /**
   * The result arrives in onSucGetOrderDetails.
   */
  public void getOrderDetails() {
    HashMap<String, Object> map = new HashMap<>();
    map.put("orderSn", orderSn);
    mPresenter.getOrderDetails(map, true);
  }

  /**
   * The result arrives in onSucGetPayStart.
   */
  public void getPayStart() {
    HashMap<String, Object> map = new HashMap<>();
    map.put("orderSn", orderSn);
    mPresenter.getPayStart(map, true);
  }

  /**
   * The result arrives in onSucSetZfbPay, which starts the Alipay payment.
   */
  public void setZfbPay() {
    HashMap<String, Object> map = new HashMap<>();
    map.put("orderSn", orderSn);
    mPresenter.setZfbPay(map, true);
  }

  public void wxPay() {
    // Registers the app with WeChat, then asks it to open the release mini program at a page path
    // that carries orderSn.
    IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
    api.registerApp("YOUR_WECHAT_APP_ID");
    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
    req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
    req.path = "pages/index/index?orderSn=" + orderSn;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
    api.sendReq(req);
  }

  /**
   * Held in a field so its button listener can dismiss it; a new one replaces it on each complete
   * tap.
   */
  public ConfirmDialog confirmDialog;
}
