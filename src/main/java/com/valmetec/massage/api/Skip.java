/*
 * Centralises screen navigation for the app. Each method builds an explicit Intent for one
 * Activity, copies its arguments into extras under fixed keys, and starts the screen from the
 * caller. Callers reach the methods through getInstance, which returns one shared instance created
 * lazily by the nested Holder class; the class keeps no other state. Entity objects go through
 * AppContextHolder.toJson before being put, while ids and labels go in as given. A few methods use
 * startActivityForResult, so the calling Activity must handle the answer in onActivityResult under
 * the request code it supplied.
 */
package com.valmetec.massage.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valmetec.massage.entity.HomeMassagistListEntity;
import com.valmetec.massage.entity.MassagistUserEntity;
import com.valmetec.massage.ui.activitys.LoginActivity;
import com.valmetec.massage.ui.activitys.agent.AgentHomeActivity;
import com.valmetec.massage.ui.activitys.agent.AgentIncomeListActivity;
import com.valmetec.massage.ui.activitys.agent.AgentMassagistExamineListActivity;
import com.valmetec.massage.ui.activitys.agent.AgentOrderDetailsActivity;
import com.valmetec.massage.ui.activitys.agent.AgentOrderListActivity;
import com.valmetec.massage.ui.activitys.agent.AgentProjectSetActivity;
import com.valmetec.massage.ui.activitys.agent.AgentSetActivity;
import com.valmetec.massage.ui.activitys.agent.AgentSubordinateListActivity;
import com.valmetec.massage.ui.activitys.agent.MassagistExamineActivity;
import com.valmetec.massage.ui.activitys.map.AddressEditActivity;
import com.valmetec.massage.ui.activitys.map.AddressManagementActivity;
import com.valmetec.massage.ui.activitys.map.MapSelectActivity;
import com.valmetec.massage.ui.activitys.massagist.MassagistDataActivity;
import com.valmetec.massage.ui.activitys.massagist.MassagistHeadSetActivity;
import com.valmetec.massage.ui.activitys.massagist.MassagistHomeActivity;
import com.valmetec.massage.ui.activitys.massagist.MassagistInformationActivity;
import com.valmetec.massage.ui.activitys.massagist.MassagistOrderDetailsActivity;
import com.valmetec.massage.ui.activitys.massagist.MassagistOrderListActivity;
import com.valmetec.massage.ui.activitys.massagist.MassagistPetitionActivity;
import com.valmetec.massage.ui.activitys.massagist.MassagistPicManageActivity;
import com.valmetec.massage.ui.activitys.massagist.MassagistSignAgreeActivity;
import com.valmetec.massage.ui.activitys.massagist.MassagistTimeManageActivity;
import com.valmetec.massage.ui.activitys.massagist.WalletActivity;
import com.valmetec.massage.ui.activitys.user.AboutActivity;
import com.valmetec.massage.ui.activitys.user.MassageQualificationsActivity;
import com.valmetec.massage.ui.activitys.user.MassagistDetailsActivity;
import com.valmetec.massage.ui.activitys.user.MassagistListActivity;
import com.valmetec.massage.ui.activitys.user.ProjectDetailsActivity;
import com.valmetec.massage.ui.activitys.user.SelectProjectActivity;
import com.valmetec.massage.ui.activitys.user.UserAddOrderActivity;
import com.valmetec.massage.ui.activitys.user.UserHomeActivity;
import com.valmetec.massage.ui.activitys.user.UserOrderDetailsActivity;
import com.valmetec.massage.ui.activitys.web.WebViewActivity;
import com.valmetec.massage.ui.activitys.withdrawal.NameAddActivity;
import com.valmetec.massage.ui.activitys.withdrawal.WithdrawalActivity;

import app.common.AppContextHolder;

public class Skip {

    public static final String PACKAGE_URL_SCHEME = "package:";

    /**
     * Holder is initialised only on the first call here, and the JVM runs class initialisation
     * once under its own lock. Every caller therefore gets the same instance without explicit
     * synchronisation.
     */
    public static Skip getInstance() {
        return Holder.mInstance;
    }

    public static class Holder {
        /**
         * Created when Holder is first touched, not when Skip itself loads.
         */
        public static Skip mInstance = new Skip();
    }

    /**
     * 跳转到登录页面
     *
     * @param activity
     */
    public void toLoginActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // With SINGLE_TOP, if LoginActivity is already at the top of the task, that instance
        // receives the Intent through onNewIntent. Repeated calls while login is showing therefore
        // do not stack copies.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * 跳转到地图选址页面
     *
     * @param activity
     */
    public void toAMapSelect(Activity activity, int code) {
        Intent intent = new Intent(activity, MapSelectActivity.class);
        // The chosen location comes back to this activity's onActivityResult tagged with code. The
        // caller picks the code and must check for the same number there.
        activity.startActivityForResult(intent, code);
    }

    /*
     * 跳转web页面
     * */
    public void toWebViewActivity(Context activity, String flag, String url) {
        // Takes a plain Context rather than an Activity, so it can be called from places that hold
        // only a Context. flag and url are the only extras the web screen receives.
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    /**
     * 用户端首页
     *
     * @param activity
     */
    public void toUserHomeActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, UserHomeActivity.class);
        // type is carried as an int extra. The overload below sends no type extra at all.
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * 用户端首页
     *
     * @param activity
     */
    public void toUserHomeActivity(Activity activity) {
        activity.startActivity(new Intent(activity, UserHomeActivity.class));
    }

    /**
     * 技师列表
     *
     * @param activity
     */
    public void toMassagistListActivity(Activity activity, String jcid, String jccity, double mlongitude, double mlatitude) {
        // Coordinates go as double extras under lon and lat, and jccity is stored under city.
        Intent intent = new Intent(activity, MassagistListActivity.class);
        intent.putExtra("jcid", jcid);
        intent.putExtra("city", jccity);
        intent.putExtra("lon", mlongitude);
        intent.putExtra("lat", mlatitude);
        activity.startActivity(intent);
    }

    /**
     * 项目详情
     *
     * @param activity
     */
    public void toProjectDetailsActivity(Activity activity, String jccity, String jcid, double mlongitude, double mlatitude) {
        // Puts the same four extras as toMassagistListActivity, but the parameters come in the
        // order city then id. Passing arguments in the other method's order silently sends the id
        // under city.
        Intent intent = new Intent(activity, ProjectDetailsActivity.class);
        intent.putExtra("jcid", jcid);
        intent.putExtra("city", jccity);
        intent.putExtra("lon", mlongitude);
        intent.putExtra("lat", mlatitude);
        activity.startActivity(intent);
    }

    /**
     * 技师详情
     *
     * @param activity
     */
    public void toMassagistDetailsActivity(Activity activity, HomeMassagistListEntity.DataBean massageData, String phone, String jccity, String name,
                                           String juli, String guanzhu, String jieshou, String pj, String sex) {
        // Each argument lands under a differently named key: phone under massageId, juli under
        // distance, guanzhu under attention, jieshou under serve, pj under evaluate and sex under
        // pic. The receiving screen reads these keys, so renaming one side breaks the pairing.
        Intent intent = new Intent(activity, MassagistDetailsActivity.class);
        // The entity is turned into a String by AppContextHolder.toJson and has to be decoded the
        // same way by the details screen.
        intent.putExtra("massageData", AppContextHolder.toJson(massageData));
        intent.putExtra("massageId", phone);
        intent.putExtra("city", jccity);
        intent.putExtra("name", name);
        intent.putExtra("distance", juli);
        intent.putExtra("attention", guanzhu);
        intent.putExtra("serve", jieshou);
        intent.putExtra("evaluate", pj);
        intent.putExtra("pic", sex);
        activity.startActivity(intent);
    }

    /**
     * 技师资质
     *
     * @param activity
     */
    public void toMassageQualificationsActivity(Activity activity, String id, String pic) {
        Intent intent = new Intent(activity, MassageQualificationsActivity.class);
        // id is stored as massagistId and pic under city.
        intent.putExtra("massagistId", id);
        intent.putExtra("city", pic);
        activity.startActivity(intent);
    }

    /**
     * 选择项目
     *
     * @param activity
     */
    public void toSelectProjectActivity(Activity activity, HomeMassagistListEntity.DataBean dataBean, String massagechoicep) {
        Intent intent = new Intent(activity, SelectProjectActivity.class);
        // Uses the same massageData key and conversion as toMassagistDetailsActivity;
        // massagechoicep goes under city.
        intent.putExtra("massageData", AppContextHolder.toJson(dataBean));
        intent.putExtra("city", massagechoicep);
        activity.startActivity(intent);
    }

    /**
     * 用户订单详情
     *
     * @param activity
     */
    public void toUserOrderDetailsActivity(Activity activity, String cid) {
        Intent intent = new Intent(activity, UserOrderDetailsActivity.class);
        intent.putExtra("orderId", cid);
        activity.startActivity(intent);
    }

    /**
     * 用户下单
     *
     * @param activity
     */
    public void toUserAddOrderActivity(Activity activity, String fwid, String zntheme, String pic, String fwprice, String fwxy,
                                       int fwcount, String data) {
        Intent intent = new Intent(activity, UserAddOrderActivity.class);
        // Extras are filled positionally: fwid as project_id, zntheme as project_pic, pic as
        // project_title and fwprice as project_time.
        intent.putExtra("project_id", fwid);
        intent.putExtra("project_pic", zntheme);
        intent.putExtra("project_title", pic);
        intent.putExtra("project_time", fwprice);
        // fwxy is parsed here, so the price reaches the order screen as a Double. A null string
        // throws NullPointerException and a non-numeric one throws NumberFormatException before
        // any screen opens.
        intent.putExtra("project_price", Double.valueOf(fwxy));
        intent.putExtra("project_num", fwcount);
        // data is put as given under massgageData, unlike the methods that take an entity and
        // convert it themselves.
        intent.putExtra("massgageData", data);
        activity.startActivity(intent);
    }

    /************************************************代理商********************************************/
    /**
     * 代理商：：：首页
     *
     * @param activity
     */
    public void toAgentHomeActivity(Activity activity) {
        // Writes an error-level log entry on every call before the agent home opens.
        Log.e("获取个人信息接口回调", "跳转到代理商页面");
        Intent intent = new Intent(activity, AgentHomeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 代理商：：：收入明细
     *
     * @param activity
     */
    public void toAgentIncomeListActivity(Activity activity) {
        // Methods of this shape carry no extras and simply start the target from the caller.
        activity.startActivity(new Intent(activity, AgentIncomeListActivity.class));
    }

    /**
     * 代理商：：：订单管理
     *
     * @param activity
     */
    public void toAgentOrderListActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AgentOrderListActivity.class));
    }

    /**
     * 代理商：：：订单详情
     *
     * @param activity
     */
    public void toAgentOrderDetailsActivity(Activity activity, String orderId) {
        // Uses the same orderId key as the user and technician order detail screens.
        Intent intent = new Intent(activity, AgentOrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    /**
     * 代理商：：：项目管理
     *
     * @param activity
     */
    public void toAgentProjectSetActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AgentProjectSetActivity.class));
    }

    /**
     * 代理商：：：下级代理
     *
     * @param activity
     */
    public void toAgentSubordinateListActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AgentSubordinateListActivity.class));
    }

    /**
     * 代理商：：：设置
     *
     * @param activity
     */
    public void toAgentSetActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AgentSetActivity.class));
    }

    /**
     * 代理商：：：入驻审请
     * 列表
     *
     * @param activity
     */
    public void toAgentMassagistExamineListActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AgentMassagistExamineListActivity.class));
    }

    /**
     * 代理商：：：入驻审请
     * 详情
     *
     * @param activity
     */
    public void toMassagistExamineActivity(Activity activity, String examineId) {
        Intent intent = new Intent(activity, MassagistExamineActivity.class);
        // The examine id travels under the generic data key.
        intent.putExtra("data", examineId);
        activity.startActivity(intent);
    }

    /************************************************技师********************************************/
    /**
     * 技师端
     * 首页
     *
     * @param activity
     */
    public void toMassagistHomeActivity(Activity activity) {
        Intent intent = new Intent(activity, MassagistHomeActivity.class);
        // SINGLE_TOP keeps a home screen already on top from being duplicated; it receives the new
        // Intent instead.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * 技师端
     * 签署协议
     *
     * @param activity
     * @param requestCode
     */
    public void toMassagistSignAgreeActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MassagistSignAgreeActivity.class);
        // The outcome reaches the caller only through onActivityResult with requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    /*
     * 技师申请页面
     * */
    public void toMassagistPetitionActivity(Activity activity, String name, int sex) {
        Intent intent = new Intent(activity, MassagistPetitionActivity.class);
        // name is stored under phone, and sex is an int extra.
        intent.putExtra("phone", name);
        intent.putExtra("sex", sex);
        activity.startActivity(intent);
    }

    /**
     * Same as the three-argument form, plus the entity under data after conversion by
     * AppContextHolder.toJson, so the petition screen receives it alongside phone and sex.
     */
    public void toMassagistPetitionActivity(Activity activity, String name, int sex, MassagistUserEntity.DataBean dataBean) {
        Intent intent = new Intent(activity, MassagistPetitionActivity.class);
        intent.putExtra("phone", name);
        intent.putExtra("sex", sex);
        intent.putExtra("data", AppContextHolder.toJson(dataBean));
        activity.startActivity(intent);
    }

    /**
     * 技师端
     * 订单详情
     *
     * @param activity
     * @param orderId
     */
    public void toMassagistOrderDetailsActivity(Activity activity, String orderId) {
        Intent intent = new Intent(activity, MassagistOrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    /**
     * 技师端
     * 时间管理
     *
     * @param activity
     */
    public void toMassagistTimeManageActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MassagistTimeManageActivity.class));
    }

    /**
     * 技师端
     * 个人信息
     *
     * @param activity
     */
    public void toMassagistInformationActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MassagistInformationActivity.class));
    }

    /**
     * 技师端
     * 钱包管理
     *
     * @param activity
     */
    public void toWalletActivity(Activity activity) {
        activity.startActivity(new Intent(activity, WalletActivity.class));
    }

    /**
     * 技师端
     * 订单列表
     *
     * @param activity
     */
    public void toMassagistOrderListActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MassagistOrderListActivity.class));
    }

    /**
     * 技师端
     * 资料
     *
     * @param activity
     */
    public void toMassagistDataActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MassagistDataActivity.class));
    }

    /**
     * 技师端
     * 头像设置
     *
     * @param activity
     */
    public void toMassagistHeadSetActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MassagistHeadSetActivity.class));
    }

    /**
     * 技师端
     * 图片管理
     *
     * @param activity
     */
    public void toMassagistPicManageActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MassagistPicManageActivity.class));
    }

    /************************************************其他********************************************/
    /**
     * 关于我们
     *
     * @param activity
     */
    public void toAboutActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    /**
     * 地址管理
     *
     * @param activity
     */
    public void toAddressManagementActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AddressManagementActivity.class));
    }

    /**
     * 地址管理
     *
     * @param activity
     */
    public void toAddressManagementActivity(Activity activity, int flag) {
        Intent intent = new Intent(activity, AddressManagementActivity.class);
        // flag serves as both the code extra and the request code. The address screen can see
        // which request it is serving, and the caller matches the same number in onActivityResult.
        // The overload above starts the same screen without expecting a result.
        intent.putExtra("code", flag);
        activity.startActivityForResult(intent, flag);
    }

    /**
     * 地址编辑
     *
     * @param activity
     */
    public void toAddressEditActivity(Activity activity, int address, String data) {
        Intent intent = new Intent(activity, AddressEditActivity.class);
        // The int address goes under type and the string data under id.
        intent.putExtra("type", address);
        intent.putExtra("id", data);
        activity.startActivity(intent);
    }

    /**
     * 提现信息录入页
     *
     * @param activity
     */
    public void toNameAddActivity(Activity activity) {
        activity.startActivity(new Intent(activity, NameAddActivity.class));
    }

    /**
     * 提现页
     *
     * @param activity
     */
    public void toWithdrawalActivity(Activity activity) {
        activity.startActivity(new Intent(activity, WithdrawalActivity.class));
    }
}
