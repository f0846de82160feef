/*
 * Builds a service order screen: it reads the chosen project and technician from the launching
 * intent, lets the user pick an address, a time slot and a count, then submits the order through
 * the presenter. setReservationTime and time turn the technician's JSON acceptance times into a
 * date list and a per-date list of half-hour slots, which the time dialog shows. A picked address
 * comes back through onActivityResult, which stores taddressId and asks for the fare; onSucGetFare
 * then stores the fare and rebuilds the total. The total is always unit price times count minus
 * preferential plus fare, recomputed from the shared fields after each change.
 */
package com.valmetec.massage.ui.activitys.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmetec.massage.R;
import com.valmetec.massage.api.Skip;
import com.valmetec.massage.entity.FareEntity;
import com.valmetec.massage.entity.HomeMassagistListEntity;
import com.valmetec.massage.entity.PayStartEntity;
import com.valmetec.massage.entity.StringDataIntEntity;
import com.valmetec.massage.mvp.contract.user.UserAddOrderContract;
import com.valmetec.massage.mvp.presenter.user.UserAddOrderPresenter;
import com.valmetec.massage.ui.dialog.UserOrderAddTimeDialog;

import app.common.AppContextHolder;

import app.base.BaseActivity;
import app.user.BaseModel;
import com.example.app.util.GlideHelper;
import com.example.app.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the View side of UserAddOrderContract; the presenter created in initView calls back into
 * the onSuc methods and onError.
 */
public class UserAddOrderActivity extends BaseActivity<UserAddOrderPresenter> implements UserAddOrderContract.View {
    @BindView(R.id.user_add_order_address_name)
    public TextView user_add_order_address_name;//姓名
    @BindView(R.id.user_add_order_address_tv)
    public TextView user_add_order_address_tv;//地址
    @BindView(R.id.user_add_order_time_tv)
    public TextView user_add_order_time_tv;//时间
    @BindView(R.id.user_add_order_time_notes)
    public EditText user_add_order_time_notes;//备注
    @BindView(R.id.user_add_order_time_pic)
    public ImageView user_add_order_time_pic;//服务项目图片
    @BindView(R.id.user_add_order_time_project_name)
    public TextView user_add_order_time_project_name;//服务项目名称
    @BindView(R.id.user_add_order_time_project_time)
    public TextView user_add_order_time_project_time;//服务项目时长
    @BindView(R.id.user_add_order_time_massage_name)
    public TextView user_add_order_time_massage_name;//服务项目技师
    @BindView(R.id.user_add_order_time_project_price)
    public TextView user_add_order_time_project_price;//服务项目金额
    @BindView(R.id.user_add_order_time_project_num)
    public TextView user_add_order_time_project_num;//服务项目数量
    @BindView(R.id.user_add_order_time_preferential)
    public TextView user_add_order_time_preferential;//服务项目优惠
    @BindView(R.id.user_add_order_time_mileage)
    public TextView user_add_order_time_mileage;//千米数
    @BindView(R.id.user_add_order_time_fare)
    public TextView user_add_order_time_fare;//车费
    @BindView(R.id.user_add_order_price)
    public TextView user_add_order_price;//服务项目总价格
    /**
     * No code in this class changes preferential, so it stays 0 and only takes part in the total
     * formula.
     */
    public double preferential = 0;//优惠
    /**
     * fare stays 0 until onSucGetFare runs, so any total shown before an address is chosen leaves
     * travel out.
     */
    public double fare = 0;//车费
    public double project_price = 0;//项目单价
    public String project_time = "";//项目时长
    /**
     * The minus click keeps a floor of 1; there is no upper bound.
     */
    public int project_num = 1;//项目数量
    /**
     * Stays empty until an address comes back from address management; getFare and submitOrder
     * send it as it is.
     */
    public String taddressId = "";//地址Id
    public String orderId = "";//订单Id
    /**
     * day, goWork and afterWork are parallel arrays: index i holds today(i+1), startTime(i+1) and
     * endTime(i+1) from the acceptance JSON, so their length of four sets how many days are read.
     */
    public String[] day = {"", "", "", ""};
    public String[] goWork = {"", "", "", ""};
    public String[] afterWork = {"", "", "", ""};
    public HomeMassagistListEntity.DataBean massgageData;//技师的所有信息，目的在于取出技师的上下班时间
    /**
     * Dates are kept in the order of the JSON keys, and a date is added only together with its
     * entry in xiaoshi, so each listed date has a slot list.
     */
    public List<String> riqi = new ArrayList<>();//可预约日期列表
    public HashMap<String, List<String>> xiaoshi = new HashMap<>();//小时的列表，以日期做键，
    public UserOrderAddTimeDialog mDialog;//时间选择的dialog
    public int TO_AMAP_CODE = 101;//地址管理的请求码
    public DecimalFormat df = new DecimalFormat("0.00");//保留两位小数

    /**
     * The fare replaces any earlier one, and the total is rebuilt with the current count. With
     * price 98.0, count 2, preferential 0 and fare 15.0 the label reads "¥211.00"; the total is
     * df-formatted, so 19.9 x 3 reads "59.70".
     */
    @Override
    public void onSucGetFare(FareEntity fareEntity) {
        //车费返回成功后
        user_add_order_time_mileage.setText("全程共" + df.format(fareEntity.getData().getTravelRange()) + "公里，" + massgageData.getFreeDistance() + "公里内免费");
        fare = Double.valueOf(fareEntity.getData().getTravelPrice());
        user_add_order_time_fare.setText("+¥" + df.format(fare));
        user_add_order_price.setText("¥" + df.format(project_price * project_num - preferential + fare));
    }

    @Override
    public void onSucSetZfbPay(BaseModel entity) {

    }

    @Override
    public void onSucSubmitOrder(StringDataIntEntity entity) {
        //订单提交完成
        orderId = entity.getData();
        //跳转到订单详情
        Skip.getInstance().toUserOrderDetailsActivity(this, orderId);
        // finish removes this screen, so going back from the order details does not return to an
        // order that was already submitted.
        finish();
    }

    @Override
    public void onSucGetPayStart(PayStartEntity entity) {

    }

    @Override
    public void onError(String msg) {

    }

    /**
     * Needs massgageData, which initData sets, and the current taddressId; the answer arrives in
     * onSucGetFare.
     */
    public void getFare() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("massagistUserId", massgageData.getUserId());
        map.put("taddressId", taddressId);
        mPresenter.getFare(map, true);
    }

    public void getPayStart() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderSn", orderId);
        mPresenter.getPayStart(map, true);
    }

    @Override
    public void initData() {
        String massgageData = getIntent().getStringExtra("massgageData");//获取技师信息
        // Without the extra the method returns early, leaving massgageData null and riqi empty, so
        // tapping the time row only shows the no-slot toast.
        if (TextUtils.isEmpty(massgageData)) {
            return;
        }
        this.massgageData = AppContextHolder.fromJson(massgageData, HomeMassagistListEntity.DataBean.class);
        user_add_order_time_massage_name.setText("技师：" + this.massgageData.getUserName());
        // This mileage text stands until onSucGetFare replaces it with the travel range the server
        // reports.
        user_add_order_time_mileage.setText("往返公里" + this.massgageData.getDistance() + " * 2， " + this.massgageData.getFreeDistance() + "公里内免费");
        try {
            setReservationTime(this.massgageData.getAcceptTimes());//解析时间
        } catch (JSONException e) {
            // A malformed acceptTimes string or a missing key propagates as an unchecked exception
            // instead of leaving the slot list empty.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void initView() {
        mPresenter = new UserAddOrderPresenter();
        mPresenter.attachView(this);
        GlideHelper.Holder.INSTANCE.loadRoundedImage(this, getIntent().getStringExtra("project_pic"), user_add_order_time_pic, 10);
        user_add_order_time_project_name.setText(getIntent().getStringExtra("project_title"));//设置选择好规格的项目名称
        project_time = getIntent().getStringExtra("project_time");
        user_add_order_time_project_time.setText(project_time + "分钟");//设置时长
        user_add_order_time_massage_name.setText("技师：" + getIntent().getStringExtra("massage_name"));//设置技师姓名
        // The price is rounded to two decimals by formatting it and parsing it back, so 19.999
        // becomes 20.0 and every later total uses the rounded value; a missing extra gives 0.
        project_price = Double.valueOf(df.format(getIntent().getDoubleExtra("project_price", 0)));//项目单价
        project_num = getIntent().getIntExtra("project_num", 1);
        user_add_order_time_project_num.setText(project_num + "");
        user_add_order_time_project_price.setText(df.format(project_price * project_num));//总价=单价*数量
        user_add_order_price.setText("¥" + df.format(project_price * project_num - preferential + fare));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful return from the address-management request is handled; any other
        // result changes nothing here.
        if (requestCode == TO_AMAP_CODE && resultCode == RESULT_OK) {
            //等于101代表进入地址管理返回的
            user_add_order_address_name.setText(data.getStringExtra("name") + "  " + data.getStringExtra("mobile"));//设置姓名+手机号
            user_add_order_address_tv.setText(data.getStringExtra("address"));//设置地址
            user_add_order_address_tv.setVisibility(View.VISIBLE);//详细地址显示
            taddressId = data.getStringExtra("taddressId");//地址ID，在提交订单的时候要用到
            // Each new address requests a new fare, and the response overwrites fare and the
            // total.
            getFare();//收到地址后请求多少车费
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_add_order);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.user_add_order_address_ll,
            R.id.user_add_order_time_ll,
            R.id.user_add_order_time_project_num_minus,
            R.id.user_add_order_time_project_num_add,
            R.id.user_add_order_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_add_order_address_ll:
                //点击添加服务地址
                Skip.getInstance().toAddressManagementActivity(this, TO_AMAP_CODE);//跳转到地址管理
                break;
            case R.id.user_add_order_time_ll:
                //点击选择服务时间
                if (riqi != null && riqi.size() > 0) {
                    mDialog = new UserOrderAddTimeDialog(this, riqi, xiaoshi);
                    mDialog.setOnButtonClick(new UserOrderAddTimeDialog.OnButtonClick() {
                        @Override
                        public void onClick(String ri, String time) {
                            // The label takes the form "date HH:mm"; submitOrder appends ":00" to
                            // it, and the pay check tests it for emptiness.
                            user_add_order_time_tv.setText(ri + " " + time);//选择好的时间
                        }
                    });
                    mDialog.show();
                } else {
                    ToastUtil.getInstance().showToastSimple("该技师暂无可预约时间");
                }
                break;
            case R.id.user_add_order_time_project_num_minus:
                //点击项目数量减少
                if (project_num == 1) {
                    ToastUtil.getInstance().showToastSimple("项目数量最少为1");
                    return;
                }
                project_num--;
                user_add_order_time_project_num.setText(project_num + "");//设置项目数量
                user_add_order_time_project_price.setText(df.format(project_price * project_num));//总价=单价*数量
                user_add_order_price.setText("¥" + df.format(project_price * project_num - preferential + fare));
                break;
            case R.id.user_add_order_time_project_num_add:
                //点击项目数量增加
                project_num++;
                user_add_order_time_project_num.setText(project_num + "");//设置项目数量
                user_add_order_time_project_price.setText(df.format(project_price * project_num));//总价=单价*数量
                user_add_order_price.setText("¥" + df.format(project_price * project_num - preferential + fare));
                break;
            case R.id.user_add_order_pay:
                //点击去支付
                if (user_add_order_address_name.getText().toString().equals("添加服务地址")) {
                    ToastUtil.getInstance().showToastSimple("请先选择服务地址");
                    return;
                }
                if (user_add_order_time_tv.getText().toString().equals("")) {
                    ToastUtil.getInstance().showToastSimple("请先选择预约时间");
                    return;
                }
                submitOrder();//去提交订单
                break;
        }
    }

    public void submitOrder() {
        HashMap<String, Object> map = new HashMap<>();
        // A picked label ending in 14:30 is sent ending in 14:30:00.
        map.put("appointmentTime", user_add_order_time_tv.getText().toString() + ":00");//预约时间
        map.put("massagistUserId", massgageData.getUserId());//技师ID
        map.put("projectId", getIntent().getStringExtra("project_id"));//项目ID
        map.put("projectNum", project_num);//项目个数
        map.put("projectPrice", project_price);//项目单价
        map.put("projectServiceDuration", project_time);//项目时间
        map.put("taddressId", taddressId);//地址ID
        // travelMode is always sent as 0.
        map.put("travelMode", 0);//交通
        map.put("travelPrice", fare);//车费
        map.put("tremark", user_add_order_time_notes.getText().toString());//备注
        mPresenter.submitOrder(map, true);//提交订单接口
    }

    public void setZfbPay(String orderId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderSn", orderId);
        mPresenter.setZfbPay(map, true);

    }

    /**
     * Parses text shaped like "{a=1, b=2}": the first and last characters are dropped, the rest is
     * split on commas and each pair on "=", and keys and values are trimmed, giving a→1 and b→2. A
     * pair with no value, such as " c=", maps c to an empty string, and a comma inside a value
     * splits it into separate pairs.
     */
    public static Map<String, String> getStringToMap(String str) {
        //去掉首尾字符后根据","截取字符串数组
        String[] str1 = str.substring(1, str.length() - 1).split(",");
        //创建Map对象
        Map<String, String> map = new HashMap<>();
        //循环加入map集合
        for (int i = 0; i < str1.length; i++) {
            //根据"="截取字符串数组
            String[] str2 = str1[i].split("=");
            //str2[0]为KEY,str2[1]为值
            if (str2.length < 2) {
                Log.e("解析String转map", ":" + str2[0].trim());
                map.put(str2[0].trim(), "");
            } else {
                Log.e("解析String转map1", ":" + str2[0].trim());
                Log.e("解析String转value1", ":" + str2[1].trim());
                map.put(str2[0].trim(), str2[1].trim());
            }
        }
        return map;
    }

    //构造日期和时间的列表
    public void setReservationTime(String acceptTimes) throws JSONException {
        // An empty acceptTimes leaves riqi and xiaoshi untouched; otherwise the results are
        // appended to them without clearing them first.
        if (!acceptTimes.equals("")) {
            Log.e("可接单时间解析前", acceptTimes);
            JSONObject jsonObject = new JSONObject(acceptTimes);
            Log.e("解析技师可接单日期", jsonObject.toString());
            //读取每天的日期及上下班时间
            for (int i = 0; i < day.length; i++) {
                // JSONObject.get throws JSONException when a key is missing, so all twelve keys
                // today1..4, startTime1..4 and endTime1..4 must be present, though each may be an
                // empty string.
                day[i] = jsonObject.get("today" + (i + 1)).toString();
                goWork[i] = jsonObject.get("startTime" + (i + 1)).toString();
                afterWork[i] = jsonObject.get("endTime" + (i + 1)).toString();
            }
            for (int i = 0; i < day.length; i++) {
                // A day is skipped when its date or its start time is empty.
                if (!day[i].equals("")) {
                    if (!goWork[i].equals("")) {
                        long now = new Date().getTime();//当前的毫秒数
                        long startTimes = AppContextHolder.parseDate(day[i] + " " + goWork[i] + ":00");
                        long endTimes = AppContextHolder.parseDate(day[i] + " " + afterWork[i] + ":00");
                        // If now is before the start, slots run from start to end; if now falls
                        // between start and end, slots begin at now, rounded up by time; a day
                        // whose end has passed is dropped. With hours 09:00 to 18:00 and now at
                        // 10:10, the day's first slot is 10:30.
                        if (now < startTimes) {
                            xiaoshi.put(day[i], time(startTimes, endTimes));//加入所有时间、
                            riqi.add(day[i]);
                        } else if (now < endTimes) {
                            xiaoshi.put(day[i], time(now, endTimes));//加入所有时间、
                            riqi.add(day[i]);
                        }
                    }
                }
            }
        }

        Log.e("日期的列表", riqi.toString());
        Log.e("全部的列表", xiaoshi.toString());
    }

    //计算时间：按半小时生成开始到结束之间的时间点
    public List<String> time(long start, long end) {
        // Rounds the start up to a half hour: 09:00:00 stays, 09:10 becomes 09:30:00 and 09:45
        // becomes 10:00:00. The code reads the hour from characters 11–12 and the minutes from
        // 14–15 of formatDate's text, and expects that text to end with seconds.
        String startString = AppContextHolder.formatDate(start);
        String startTime;
        if (startString.endsWith(":00:00") || startString.endsWith(":30:00")) {     //已在整点或半点上，则就从这个时间开始
            startTime = startString;
        } else if (Integer.valueOf(startString.substring(14, 16)) < 30) {     //如果分钟数小于30分钟，则开始时间取当前小时的30分
            startTime = startString.substring(0, 14) + "30:00";    //在原有时间基础上进行替换
        } else {        //否则开始时间取下一个整点
            int hour = Integer.valueOf(startString.substring(11, 13)) + 1;   //下一个小时
            String hours = "";//小时
            if (hour < 10) {
                hours = "0" + hour;
            } else {
                hours = hour + "";
            }
            startTime = startString.substring(0, 11) + hours + ":00:00";
        }
        Log.e("开始时间", startTime);
        long startTime1 = AppContextHolder.parseDate(startTime);

        String endString = AppContextHolder.formatDate(end);
        String endTime;
        //结束时间向前取整到半点或整点
        if (Integer.valueOf(endString.substring(14, 16)) >= 30) {
            // The end rounds down and keeps its seconds, so 18:40:00 becomes 18:30:00 and 18:10:00
            // becomes 18:00:00.
            endTime = endString.substring(0, 14) + "30" + endString.substring(16, endString.length());
        } else {
            endTime = endString.substring(0, 14) + "00" + endString.substring(16, endString.length());
        }
        Log.e("结束时间", endTime);
        long endTime1 = AppContextHolder.parseDate(endTime);

        // Steps are 30 minutes in milliseconds and both ends count, so 10:30 to 12:00 gives 10:30,
        // 11:00, 11:30 and 12:00. An end before the rounded start gives an empty list, and that
        // date is still stored.
        long tmb = 30 * 60 * 1000;
        List<String> timesList = new ArrayList<>();
        while (startTime1 <= endTime1) {
            String timeString = AppContextHolder.formatDate(startTime1);
            String hour = timeString.substring(11, 13);
            // Labels keep only hour and half.
            if (Integer.valueOf(timeString.substring(14, 16)) >= 30) {
                timesList.add(hour + ":30");
            } else {
                timesList.add(hour + ":00");
            }
            startTime1 += tmb;
        }
        Log.e("时间列表", timesList.toString());
        return timesList;
    }
}
