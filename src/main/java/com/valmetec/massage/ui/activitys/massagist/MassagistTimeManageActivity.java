/*
 * Lets the user set work start and end times for four consecutive days, starting from the date at
 * offset 0, and save them through the presenter. initData fills day[] with date strings and then
 * requests the stored schedule. onSucGetMassagistTime copies stored times into goWork/afterWork
 * wherever a stored date matches one of those dates. The day tabs set time_type, and the wheel
 * pickers write into the slot time_type selects. Saving checks each day's pair and then sends all
 * twelve values as one JSON string. day, goWork and afterWork are parallel arrays indexed 0 to 3,
 * where an empty string means unset.
 */
package com.valmetec.massage.ui.activitys.massagist;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmetec.massage.R;
import com.valmetec.massage.entity.MassagistUserEntity;
import com.valmetec.massage.mvp.contract.massagist.MassagistTimeManageContract;
import com.valmetec.massage.mvp.presenter.massagist.MassagistTimeManagePresenter;
import com.valmetec.massage.ui.dialog.WheelPickerTimeDialog;

import app.user.BaseModel;
import app.base.BaseActivity;
import com.example.app.util.ToastUtil;
import app.common.AppContextHolder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MassagistTimeManageActivity extends BaseActivity<MassagistTimeManagePresenter> implements MassagistTimeManageContract.View {

    @BindView(R.id.massagist_time_manage_day1)
    public TextView massagist_time_manage_day1;
    @BindView(R.id.massagist_time_manage_day2)
    public TextView massagist_time_manage_day2;
    @BindView(R.id.massagist_time_manage_day3)
    public TextView massagist_time_manage_day3;
    @BindView(R.id.massagist_time_manage_day4)
    public TextView massagist_time_manage_day4;
    @BindView(R.id.massagist_time_manage_go_work)
    public TextView massagist_time_manage_go_work;
    @BindView(R.id.massagist_time_manage_after_work)
    public TextView massagist_time_manage_after_work;
    /**
     * A new dialog is created on every picker click, so this holds only the most recent one.
     */
    public WheelPickerTimeDialog wheelPickerTimeDialog;
    public String beginTimeStr = "";
    public String endTimeStr = "";
    /**
     * Selected day tab, counted from 1, so slot index is time_type - 1; it starts at 1, the first
     * day.
     */
    public int time_type = 1;
    /**
     * Full date strings for days 0 to 3, filled in initData; they go into the JSON unchanged and
     * are compared against stored dates.
     */
    public String[] day = {"","","",""};

    /**
     * Start time for each day in the picker's "hour:minute" form, or "" when not chosen.
     */
    public String[] goWork = {"","","",""};

    /**
     * End time for each day, same indexing and empty-string rule as goWork.
     */
    public String[] afterWork = {"","","",""};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_massagist_time_manage);
        // Binding must follow setContentView, because the binding looks views up in the window's
        // content and fails if a required view is absent.
        ButterKnife.bind(this);
    }

    /**
     * Packs all four days into one JSON object whose key suffixes 1 to 4 map to array indexes 0 to
     * 3, so day[2] becomes "today3". Unset days are sent as empty strings rather than left out.
     */
    public void setMassagistTime() {
        HashMap<String, Object> conditions = new HashMap<String, Object>();
        HashMap<String, Object> value = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("today1",day[0]);
            jsonObject.put("startTime1",goWork[0]);
            jsonObject.put("endTime1",afterWork[0]);
            jsonObject.put("today2",day[1]);
            jsonObject.put("startTime2",goWork[1]);
            jsonObject.put("endTime2",afterWork[1]);
            jsonObject.put("today3",day[2]);
            jsonObject.put("startTime3",goWork[2]);
            jsonObject.put("endTime3",afterWork[2]);
            jsonObject.put("today4",day[3]);
            jsonObject.put("startTime4",goWork[3]);
            jsonObject.put("endTime4",afterWork[3]);
        } catch (JSONException e) {
            // Putting a String value under a non-null key does not fail in practice; the checked
            // exception is only rethrown unchecked.
            throw new RuntimeException(e);
        }
        // The schedule travels as a single serialized JSON string under "acceptTimes", not as
        // separate request fields.
        conditions.put("acceptTimes", jsonObject.toString());
        Log.e("",jsonObject.toString());
        mPresenter.setMassagistTime(conditions, true);
    }
    /**
     * Joins a map into "key=value" pairs in ascending key order, separated by commas, trimming
     * both sides; {b=2, a=1} gives "a=1,b=2". An empty map gives "".
     */
    public static String getMapToString(HashMap<String, Object> map) {
        Set<String> keySet = map.keySet();
        //将set集合转换为数组
        String[] keyArray = keySet.toArray(new String[keySet.size()]);
        //给数组排序(升序)
        Arrays.sort(keyArray);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keyArray.length; i++) {
            // trim()是去空格
            sb.append(keyArray[i].trim()).append("=").append(String.valueOf(map.get(keyArray[i])).trim());
            if (i != keyArray.length - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }
    /**
     * Sends an empty condition map; the result comes back through onSucGetMassagistTime.
     */
    public void getMassagistTime() {
        HashMap<String, Object> conditions = new HashMap<String, Object>();
        mPresenter.getMassagistTime(conditions,true);
    }

    @Override
    public void onSucSetMassagistTime(BaseModel data) {
        ToastUtil.getInstance().showToastSimple("保存成功");
        finish();

    }

    @Override
    public void onSucGetMassagistTime(MassagistUserEntity entity) {
        // An empty stored schedule skips parsing and leaves every slot as it was.
        if (!entity.getData().getAcceptTimes().equals("")){
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(entity.getData().getAcceptTimes());
                // For each local date, scans all four stored slots and copies the slot whose date
                // matches. For example, if the stored today2 equals the local day[0], then
                // startTime2 and endTime2 land in goWork[0] and afterWork[0]. Stored dates that
                // match no local date are dropped.
                for (int j = 0;j<day.length;j++){
                    for (int i = 0;i<4;i++){
                        String key = "today"+(i+1);
                        // get throws JSONException when a key is missing, which surfaces here as a
                        // RuntimeException.
                        String today = jsonObject.get(key).toString();
                        if (day[j].equals(today)){
                            day[j]=jsonObject.get(key).toString();
                            goWork[j]=jsonObject.get("startTime"+(i+1)).toString();
                            afterWork[j]=jsonObject.get("endTime"+(i+1)).toString();
                        }
                    }
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        // Only the first day's times are shown, matching the default tab time_type 1; other days
        // appear when their tab is clicked.
        if (!day[0].equals("")) {
            massagist_time_manage_go_work.setTextColor(getResources().getColor(R.color.color_30405B));
            massagist_time_manage_after_work.setTextColor(getResources().getColor(R.color.color_30405B));
            massagist_time_manage_go_work.setText(goWork[0]);
            massagist_time_manage_after_work.setText(afterWork[0]);

        }
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void initData() {
        // The dates must be filled before getMassagistTime is called, since the response handler
        // matches stored dates against these entries.
        day[0] = AppContextHolder.getDateByOffset(0);
        day[1] = AppContextHolder.getDateByOffset(1);
        day[2] = AppContextHolder.getDateByOffset(2);
        day[3] = AppContextHolder.getDateByOffset(3);
        // Each tab label drops the first five characters of its date string, while day[] keeps the
        // full string.
        massagist_time_manage_day2.setText(day[1].substring(5,day[1].length()));
        massagist_time_manage_day3.setText(day[2].substring(5,day[2].length()));
        massagist_time_manage_day4.setText(day[3].substring(5,day[3].length()));
        getMassagistTime();
    }

    @Override
    public void initView() {
        // The presenter is created and attached here; the mPresenter calls in getMassagistTime and
        // setMassagistTime depend on it.
        mPresenter = new MassagistTimeManagePresenter();
        mPresenter.attachView(this);
    }

    /**
     * Resets all four day tabs to the unselected color with no background, so the tab highlighted
     * afterwards is the only one that looks selected.
     */
    public void moren(){
        massagist_time_manage_day1.setTextColor(getResources().getColor(R.color.color_0d2750));
        massagist_time_manage_day1.setBackgroundResource(0);
        massagist_time_manage_day2.setTextColor(getResources().getColor(R.color.color_0d2750));
        massagist_time_manage_day2.setBackgroundResource(0);
        massagist_time_manage_day3.setTextColor(getResources().getColor(R.color.color_0d2750));
        massagist_time_manage_day3.setBackgroundResource(0);
        massagist_time_manage_day4.setTextColor(getResources().getColor(R.color.color_0d2750));
        massagist_time_manage_day4.setBackgroundResource(0);
    }
    @OnClick({R.id.massagist_time_manage_day1,
            R.id.massagist_time_manage_day2,
            R.id.massagist_time_manage_day3,
            R.id.massagist_time_manage_day4,
            R.id.massagist_time_manage_go_work_ll,
            R.id.massagist_time_manage_after_work_ll,
            R.id.massagist_time_manage_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.massagist_time_manage_day1:
                moren();
                // Selecting a tab changes the slot the pickers write into and reloads both labels
                // from that day's stored values.
                time_type = 1;
                massagist_time_manage_day1.setTextColor(getResources().getColor(R.color.white));
                massagist_time_manage_day1.setBackgroundResource(R.drawable.gradual_50_80d2ff);
                massagist_time_manage_go_work.setText(goWork[0]);
                massagist_time_manage_after_work.setText(afterWork[0]);
                break;
            case R.id.massagist_time_manage_day2:
                moren();
                time_type = 2;
                massagist_time_manage_day2.setTextColor(getResources().getColor(R.color.white));
                massagist_time_manage_day2.setBackgroundResource(R.drawable.gradual_50_80d2ff);
                massagist_time_manage_go_work.setText(goWork[1]);
                massagist_time_manage_after_work.setText(afterWork[1]);
                break;
            case R.id.massagist_time_manage_day3:
                moren();
                time_type = 3;
                massagist_time_manage_day3.setTextColor(getResources().getColor(R.color.white));
                massagist_time_manage_day3.setBackgroundResource(R.drawable.gradual_50_80d2ff);
                massagist_time_manage_go_work.setText(goWork[2]);
                massagist_time_manage_after_work.setText(afterWork[2]);
                break;
            case R.id.massagist_time_manage_day4:
                moren();
                time_type = 4;
                massagist_time_manage_day4.setTextColor(getResources().getColor(R.color.white));
                massagist_time_manage_day4.setBackgroundResource(R.drawable.gradual_50_80d2ff);
                massagist_time_manage_go_work.setText(goWork[3]);
                massagist_time_manage_after_work.setText(afterWork[3]);
                break;
            case R.id.massagist_time_manage_after_work_ll:
                wheelPickerTimeDialog = new WheelPickerTimeDialog(mContext);
                // The picker's two parts are joined with ":", and the result is shown at once and
                // stored in the slot for time_type. Any value other than 2, 3 or 4 falls back to
                // index 0.
                wheelPickerTimeDialog.setOnButtonClick(new WheelPickerTimeDialog.OnButtonClick() {
                    @Override
                    public void onClick(String time, String time2) {
                        massagist_time_manage_after_work.setTextColor(getResources().getColor(R.color.color_30405B));
                        massagist_time_manage_after_work.setText(time + ":" + time2);
                        if (time_type==2){
                            afterWork[1] = time + ":" + time2;
                        }else if (time_type==3) {
                            afterWork[2] = time + ":" + time2;
                        }else if (time_type==4) {
                            afterWork[3] = time + ":" + time2;
                        }
                        else {
                            afterWork[0] = time + ":" + time2;
                        }

                    }
                });
                wheelPickerTimeDialog.show();
                break;
            case R.id.massagist_time_manage_go_work_ll:
                wheelPickerTimeDialog = new WheelPickerTimeDialog(mContext);
                // Mirrors the end-time picker, writing into goWork instead.
                wheelPickerTimeDialog.setOnButtonClick(new WheelPickerTimeDialog.OnButtonClick() {
                    @Override
                    public void onClick(String time, String time2) {
                        massagist_time_manage_go_work.setTextColor(getResources().getColor(R.color.color_30405B));
                        massagist_time_manage_go_work.setText(time + ":" + time2);
                        if (time_type==2){
                            goWork[1] = time + ":" + time2;
                        }else if (time_type==3) {
                            goWork[2] = time + ":" + time2;
                        }else if (time_type==4) {
                            goWork[3] = time + ":" + time2;
                        }
                        else {
                            goWork[0] = time + ":" + time2;
                        }
                    }
                });
                wheelPickerTimeDialog.show();
                break;
            case R.id.massagist_time_manage_save:
                // Checks days 0 to 3 in order and stops at the first problem with a toast, so
                // nothing is saved until every day passes. A day with both times empty passes, and
                // one with only one time set is rejected.
                for (int i = 0;i<4;i++){
                    if (goWork[i].equals("")||afterWork[i].equals("")) {
                        if (!goWork[i].equals("")&&afterWork[i].equals("")) {
                            if (i == 0) {
                                ToastUtil.getInstance().showToastSimple("您已选择今天的上班时间，请选择下班时间");
                            } else if (i == 1) {
                                ToastUtil.getInstance().showToastSimple("您已选择明天的上班时间，请选择下班时间");
                            } else if (i == 2) {
                                ToastUtil.getInstance().showToastSimple("您已选择后天的上班时间，请选择下班时间");
                            } else if (i == 3) {
                                ToastUtil.getInstance().showToastSimple("您已选择大后天的上班时间，请选择下班时间");
                            }else{
                                ToastUtil.getInstance().showToastSimple("您有一天已选择上班时间，未选择下班时间");
                            }
                            return;
                        }
                        if (goWork[i].equals("")&&!afterWork[i].equals("")){
                            if (i==0) {
                                ToastUtil.getInstance().showToastSimple("您已选择今天的下班时间，请选择上班时间");
                            }else if (i==1) {
                                ToastUtil.getInstance().showToastSimple("您已选择明天的下班时间，请选择上班时间");
                            }else if (i==2) {
                                ToastUtil.getInstance().showToastSimple("您已选择后天的下班时间，请选择上班时间");
                            }else if (i==3) {
                                ToastUtil.getInstance().showToastSimple("您已选择大后天的下班时间，请选择上班时间");
                            }else{
                                ToastUtil.getInstance().showToastSimple("您有一天已选择下班时间，未选择上班时间");
                            }
                            return;
                        }
                    }else {
                        // 上班时间大于下班时间
                        if (Integer.valueOf(goWork[i].substring(0, 2)) > Integer.valueOf(afterWork[i].substring(0, 2))) {
                            if (i ==0){
                                ToastUtil.getInstance().showToastSimple("今天的上班时间不可晚于下班时间");
                            }else if(i==1) {
                                ToastUtil.getInstance().showToastSimple("明天的上班时间不可晚于下班时间");
                            }else if(i==2) {
                                ToastUtil.getInstance().showToastSimple("后天的上班时间不可晚于下班时间");
                            }else if(i==3) {
                                ToastUtil.getInstance().showToastSimple("大后天的上班时间不可晚于下班时间");
                            }else {
                                ToastUtil.getInstance().showToastSimple("您有一天的上班时间晚于下班时间");
                            }
                            return;
                        }
                        // With equal hours, characters 3 to 5 give the minutes. "09:30" against
                        // "09:15" is rejected since 30 > 15, while identical times pass.
                        if (Integer.valueOf(goWork[i].substring(0, 2)) == Integer.valueOf(afterWork[i].substring(0, 2)) && Integer.valueOf(goWork[i].substring(3, 5)) > Integer.valueOf(afterWork[i].substring(3, 5))) {
                            if (i ==0){
                                ToastUtil.getInstance().showToastSimple("今天的上班时间不可晚于下班时间");
                            }else if(i==1) {
                                ToastUtil.getInstance().showToastSimple("明天的上班时间不可晚于下班时间");
                            }else if(i==2) {
                                ToastUtil.getInstance().showToastSimple("后天的上班时间不可晚于下班时间");
                            }else if(i==3) {
                                ToastUtil.getInstance().showToastSimple("大后天的上班时间不可晚于下班时间");
                            }
                            else {
                                ToastUtil.getInstance().showToastSimple("您有一天的上班时间晚于下班时间");
                            }
                            return;
                        }
                    }
                }
                // Reached only when all four days passed the checks.
                setMassagistTime();

                break;
        }
    }

}
