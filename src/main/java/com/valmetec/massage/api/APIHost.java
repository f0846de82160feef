/*
 * Builds the app's HTTP calls as RxJava Observables, one method per endpoint, each taking the
 * endpoint URL and usually a parameter map. Most methods hand the request to an ApiClient helper
 * that already yields a JsonObject, then decode it with AppContextHolder's shared Gson into the
 * matching entity class. The login, post and two PUT methods instead assemble their own headers
 * and body and call client.service directly. They repeat the chain of UnknownHostMapper,
 * IoMainTransformer and ResponseMapper before the Gson step. The class has no instance fields, so
 * any instance behaves the same.
 */
package com.valmetec.massage.api;

import com.google.gson.JsonObject;
import com.valmetec.massage.entity.AddressDetailsEntity;
import com.valmetec.massage.entity.AddressListEntity;
import com.valmetec.massage.entity.AgentDataEntity;
import com.valmetec.massage.entity.AgentListEntity;
import com.valmetec.massage.entity.AgentMassagistListEntiey;
import com.valmetec.massage.entity.AppVersionEntity;
import com.valmetec.massage.entity.BindingEntity;
import com.valmetec.massage.entity.CosImgerEntity;
import com.valmetec.massage.entity.DataStringListEntity;
import com.valmetec.massage.entity.FareEntity;
import com.valmetec.massage.entity.HomeMassagistListEntity;
import com.valmetec.massage.entity.LoginEntity;
import com.valmetec.massage.entity.MassageQualificationsEntity;
import com.valmetec.massage.entity.MassagistData2Entity;
import com.valmetec.massage.entity.MassagistDataEntity;
import com.valmetec.massage.entity.MassagistExamineEntity;
import com.valmetec.massage.entity.MassagistUserEntity;
import com.valmetec.massage.entity.NameInformationEntity;
import com.valmetec.massage.entity.OrderDetailsEntity;
import com.valmetec.massage.entity.PayStartEntity;
import com.valmetec.massage.entity.ProjectDetailsEntity;
import com.valmetec.massage.entity.ProjectListEntity;
import com.valmetec.massage.entity.ProjectSetListEntity;
import com.valmetec.massage.entity.StringDataIntEntity;
import com.valmetec.massage.entity.UserInfoEntity;
import com.valmetec.massage.entity.UserOrderListEntity;
import com.valmetec.massage.entity.WithdrawalMoneryEntity;
import com.valmetec.massage.entity.WithdrawalRecordEntity;
import com.valmetec.massage.entity.ZfbPayEntity;
import com.valmetec.massage.entity.massagistIncomeListEntity;

import app.common.AppContextHolder;

import com.example.app.manager.UserManager;
import app.base.AppConstants;
import app.network.IoMainTransformer;
import app.network.UnknownHostMapper;
import app.network.client.ApiClient;
import app.network.client.ResponseMapper;
import app.user.BaseModel;
import app.user.Membership;
import com.example.app.util.PhoneUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class APIHost {
    /**
     * Replaced by each getHost call.
     */
    public static APIHost apiHost;

    /**
     * Returns a new instance on every call rather than reusing the stored one; because instances
     * carry no state, this makes no behavioural difference to callers.
     */
    public static APIHost getHost() {
        apiHost = new APIHost();
        return apiHost;
    }


    /**
     * 登录
     */
    public Observable<LoginEntity> postLogin(String url, Map<String, Object> paramaters) {
        // Login sends the sign header and the from header but no Authorization header. Headers,
        // the signature and the JSON body are all computed when this method runs, not when the
        // Observable is subscribed, so re-subscribing the same Observable resends the same sign.
        ApiClient client = ApiClient.getInstance();
        HashMap<String, Object> headers = new HashMap<>();
        headers.put("heiqingting-from", "android");
        headers.put("hqtSign", PhoneUtil.getHqtSign(AppConstants.SIGN_KEY));
        String json = AppContextHolder.toJson(paramaters);
        client.logRequest(url, paramaters);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // Order matters: UnknownHostMapper handles errors of the raw service call,
        // IoMainTransformer is composed next, and ResponseMapper then flat-maps each response into
        // the JsonObject the final map expects.
        return client.service.postBody(url, headers, body)
                .onErrorResumeNext(new UnknownHostMapper())
                .compose(new IoMainTransformer())
                .flatMap(new ResponseMapper())
                .map(new Function<JsonObject, LoginEntity>() {
                    @Override
                    public LoginEntity apply(JsonObject object) throws Exception {
                        // Gson leaves fields absent from the JSON at their Java defaults and
                        // ignores unknown fields; a parse exception thrown here reaches the
                        // subscriber as onError.
                        return AppContextHolder.getGson().fromJson(object, LoginEntity.class);
                    }
                });
    }

    /**
     * Delegates to fetchWithQuery; the whole JsonObject it emits is decoded, so
     * HomeMassagistListEntity has to mirror that object's top-level shape.
     */
    public Observable<HomeMassagistListEntity> getHomeMassagistList(String url, Map<String, Object> paramaters) {
        return ApiClient.getInstance().fetchWithQuery(url, paramaters)
                .map(new Function<JsonObject, HomeMassagistListEntity>() {
                    @Override
                    public HomeMassagistListEntity apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, HomeMassagistListEntity.class);
                    }
                });
    }

    /**
     * Same fetchWithQuery-then-decode pattern, decoded into ProjectListEntity.
     */
    public Observable<ProjectListEntity> getHomeProjectList(String url, Map<String, Object> paramaters) {
        return ApiClient.getInstance().fetchWithQuery(url, paramaters)
                .map(new Function<JsonObject, ProjectListEntity>() {
                    @Override
                    public ProjectListEntity apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, ProjectListEntity.class);
                    }
                });
    }

    /**
     * Identical request shape to getHomeProjectList; only the caller's URL and the target class
     * ProjectSetListEntity differ.
     */
    public Observable<ProjectSetListEntity> getProjectList(String url, Map<String, Object> paramaters) {
        return ApiClient.getInstance().fetchWithQuery(url, paramaters)
                .map(new Function<JsonObject, ProjectSetListEntity>() {
                    @Override
                    public ProjectSetListEntity apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, ProjectSetListEntity.class);
                    }
                });
    }

    /**
     * Unlike the surrounding readers, this one goes through postForm instead of fetchWithQuery.
     */
    public Observable<MassagistDataEntity> getMassagistData(String url, Map<String, Object> paramaters) {
        return ApiClient.getInstance().postForm(url, paramaters)
                .map(new Function<JsonObject, MassagistDataEntity>() {
                    @Override
                    public MassagistDataEntity apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, MassagistDataEntity.class);
                    }
                });
    }

    /**
     * Errors from fetchWithQuery pass through untouched, because map only transforms successful
     * emissions.
     */
    public Observable<FareEntity> getFare(String url, Map<String, Object> paramaters) {
        return ApiClient.getInstance().fetchWithQuery(url, paramaters)
                .map(new Function<JsonObject, FareEntity>() {
                    @Override
                    public FareEntity apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, FareEntity.class);
                    }
                });
    }

    /**
     * Decodes into PayStartEntity; any decode failure surfaces as onError rather than a null
     * entity.
     */
    public Observable<PayStartEntity> getPayStart(String url, Map<String, Object> paramaters) {
        return ApiClient.getInstance().fetchWithQuery(url, paramaters)
                .map(new Function<JsonObject, PayStartEntity>() {
                    @Override
                    public PayStartEntity apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, PayStartEntity.class);
                    }
                });
    }

    /**
     * This overload sends no parameters and uses getPlain; the map-taking overload further down
     * uses fetchWithQuery. Both decode into BaseModel.
     */
    public Observable<BaseModel> getWithToken(String url) {
        return ApiClient.getInstance().getPlain(url)
                .map(new Function<JsonObject, BaseModel>() {
                    @Override
                    public BaseModel apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, BaseModel.class);
                    }
                });
    }
    /**
     * 获取用户信息
     */
    public Observable<UserInfoEntity> getUserInfo(String url, Map<String, Object>paramaters) {
        // The caller's map is passed straight to fetchWithQuery; this method adds nothing to it.
        return ApiClient.getInstance().fetchWithQuery(url, paramaters)
                .map(new Function<JsonObject, UserInfoEntity>() {
                    @Override
                    public UserInfoEntity apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, UserInfoEntity.class);
                    }
                });
    }

    /**
     * The list is serialized by AppContextHolder.toJson before postRaw, so the request body is the
     * list's JSON form rather than an object.
     */
    public Observable<BaseModel> postJsonCommon(String url, List<String> list) {
        return ApiClient.getInstance().postRaw(url, AppContextHolder.toJson(list))
                .map(new Function<JsonObject, BaseModel>() {
                    @Override
                    public BaseModel apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, BaseModel.class);
                    }
                });
    }

    public Observable<BaseModel> putWithToken(String url, Map<String, Object> paramaters) {
        // Besides the sign and from headers, this sets an explicit Content-Type and an
        // Authorization value from getToken. The token is read when this method runs.
        ApiClient client = ApiClient.getInstance();
        HashMap<String, Object> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", UserManager.Holder.INSTANCE.getToken());
        headers.put("heiqingting-from", "android");
        headers.put("hqtSign", PhoneUtil.getHqtSign(AppConstants.SIGN_KEY));
        // The parameters go to putWithQuery as a map, not as a serialized body like putJson.
        return client.service.putWithQuery(headers, url, paramaters)
                .onErrorResumeNext(new UnknownHostMapper())
                .compose(new IoMainTransformer())
                .flatMap(new ResponseMapper())
                .map(new Function<JsonObject, BaseModel>() {
                    // Decoding runs downstream of IoMainTransformer, so it happens on whichever
                    // scheduler that transformer emits on.
                    @Override
                    public BaseModel apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, BaseModel.class);
                    }
                });
    }
    /**
     * 订单列表
     */
    public Observable<UserOrderListEntity> getOrderList(String url, Map<String, Object> paramaters) {
        // Uses the same fetchWithQuery path as the other list readers and decodes into
        // UserOrderListEntity.
        return ApiClient.getInstance().fetchWithQuery(url, paramaters)
                .map(new Function<JsonObject, UserOrderListEntity>() {
                    @Override
                    public UserOrderListEntity apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, UserOrderListEntity.class);
                    }
                });
    }
    /**
     * 订单详情
     */
    public Observable<OrderDetailsEntity> getOrderDetails(String url, Map<String, Object> paramaters) {
        // Decodes into OrderDetailsEntity from the JsonObject emitted by fetchWithQuery.
        return ApiClient.getInstance().fetchWithQuery(url, paramaters)
                .map(new Function<JsonObject, OrderDetailsEntity>() {
                    @Override
                    public OrderDetailsEntity apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, OrderDetailsEntity.class);
                    }
                });
    }

    /**
     * Map overload of postJsonCommon: the map is serialized to a JSON object string and sent
     * through postRaw. The list overload sends an array, and the String overload sends the text
     * unchanged.
     */
    public Observable<BaseModel> postJsonCommon(String url, Map<String, Object> paramaters) {
        return ApiClient.getInstance().postRaw(url, AppContextHolder.toJson(paramaters))
                .map(new Function<JsonObject, BaseModel>() {
                    @Override
                    public BaseModel apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, BaseModel.class);
                    }
                });
    }

    /**
     * Query-carrying overload of getWithToken; apart from the parameters it matches the
     * getPlain-based overload above.
     */
    public Observable<BaseModel> getWithToken(String url, Map<String, Object> paramaters) {
        return ApiClient.getInstance().fetchWithQuery(url, paramaters)
                .map(new Function<JsonObject, BaseModel>() {
                    @Override
                    public BaseModel apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, BaseModel.class);
                    }
                });
    }
    /**
     * 地址列表
     */
    public Observable<AddressListEntity> getAddressList(String url, Map<String, Object> paramaters) {
        // Decodes into AddressListEntity from the fetchWithQuery result.
        return ApiClient.getInstance().fetchWithQuery(url, paramaters)
                .map(new Function<JsonObject, AddressListEntity>() {
                    @Override
                    public AddressListEntity apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, AddressListEntity.class);
                    }
                });
    }

    public Observable<BaseModel> post(String url, Map<String, Object> paramaters) {
        // The headers carry only the sign, with no Authorization and no from header, unlike
        // postLogin and putJson.
        ApiClient client = ApiClient.getInstance();
        HashMap<String, Object> headers = new HashMap<>();
        headers.put("hqtSign", PhoneUtil.getHqtSign(AppConstants.SIGN_KEY));
        // Logging happens before the sign is added to the map, so the logged parameters do not
        // contain it.
        client.logRequest(url, paramaters);
        // the sign is sent both as a header and inside the body
        paramaters.put("hqtSign", PhoneUtil.getHqtSign(AppConstants.SIGN_KEY));
        // The caller's map has been modified at this point. A map reused for a later call already
        // holds the sign key, which that call then overwrites.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), AppContextHolder.toJson(paramaters));
        return client.service.postBody(url, headers, body)
                .onErrorResumeNext(new UnknownHostMapper())
                .compose(new IoMainTransformer())
                .flatMap(new ResponseMapper())
                .map(new Function<JsonObject, BaseModel>() {
                    @Override
                    public BaseModel apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, BaseModel.class);
                    }
                });
    }

    public Observable<BaseModel> putJson(String url, Map<String, Object> paramaters) {
        // Sends the Authorization token, from and sign headers but no explicit Content-Type
        // header; the media type comes only from the RequestBody.
        ApiClient client = ApiClient.getInstance();
        HashMap<String, Object> headers = new HashMap<>();
        headers.put("Authorization", UserManager.Holder.INSTANCE.getToken());
        headers.put("heiqingting-from", "android");
        headers.put("hqtSign", PhoneUtil.getHqtSign(AppConstants.SIGN_KEY));
        String json = AppContextHolder.toJson(paramaters);
        client.logRequest(url, paramaters);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // Uses putBody, while putWithToken uses putWithQuery.
        return client.service.putBody(url, headers, body)
                .onErrorResumeNext(new UnknownHostMapper())
                .compose(new IoMainTransformer())
                .flatMap(new ResponseMapper())
                .map(new Function<JsonObject, BaseModel>() {
                    @Override
                    public BaseModel apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, BaseModel.class);
                    }
                });
    }

    /**
     * 地址详情
     */
    public Observable<AddressDetailsEntity> getAddressDetails(String url, Map<String, Object> paramaters) {
        // Decodes into AddressDetailsEntity; the request goes through fetchWithQuery like the
        // address list.
        return ApiClient.getInstance().fetchWithQuery(url, paramaters)
                .map(new Function<JsonObject, AddressDetailsEntity>() {
                    @Override
                    public AddressDetailsEntity apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, AddressDetailsEntity.class);
                    }
                });
    }

    /**
     * The raw string is posted as is, with no serialization. The decode target is Membership while
     * the declared type is BaseModel, which compiles only because Membership is a BaseModel
     * subtype. Callers must cast to reach Membership fields.
     */
    public Observable<BaseModel> postJsonCommon(String url, String raw) {
        return ApiClient.getInstance().postRaw(url, raw)
                .map(new Function<JsonObject, Membership>() {
                    @Override
                    public Membership apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, Membership.class);
                    }
                });
    }
    /**
     * 字符串返回
     */
    public Observable<DataStringListEntity> getDataStringList(String url) {
        // Parameterless request through getPlain, decoded into DataStringListEntity.
        return ApiClient.getInstance().getPlain(url)
                .map(new Function<JsonObject, DataStringListEntity>() {
                    @Override
                    public DataStringListEntity apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, DataStringListEntity.class);
                    }
                });
    }

    public Observable<StringDataIntEntity> postJsonString(String url, Map<String, Object> paramaters) {
        // postJson receives the map itself, whereas the postJsonCommon overloads serialize it with
        // AppContextHolder.toJson and use postRaw.
        return ApiClient.getInstance().postJson(url, paramaters)
                .map(new Function<JsonObject, StringDataIntEntity>() {
                    @Override
                    public StringDataIntEntity apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, StringDataIntEntity.class);
                    }
                });
    }

    public Observable<BaseModel> postWithToken(String url, Map<String, Object> paramaters) {
        // Like the String overload of postJsonCommon, this decodes into Membership behind a
        // BaseModel return type. The request itself is a postForm call.
        return ApiClient.getInstance().postForm(url, paramaters)
                .map(new Function<JsonObject, Membership>() {
                    @Override
                    public Membership apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, Membership.class);
                    }
                });
    }
    /**
     * App更新检查
     */
    public Observable<AppVersionEntity> getAppVersion(String url) {
        // Parameterless getPlain request; the version data is only as complete as the fields
        // AppVersionEntity declares.
        return ApiClient.getInstance().getPlain(url)
                .map(new Function<JsonObject, AppVersionEntity>() {
                    @Override
                    public AppVersionEntity apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, AppVersionEntity.class);
                    }
                });
    }
    /**
     * 获取cos密钥
     */
    public Observable<CosImgerEntity> getCosSecretId(String url, Map<String, Object> paramaters) {
        // Decodes the fetchWithQuery result into CosImgerEntity; this method does no caching, so
        // each call issues a new request.
        return ApiClient.getInstance().fetchWithQuery(url, paramaters)
                .map(new Function<JsonObject, CosImgerEntity>() {
                    @Override
                    public CosImgerEntity apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, CosImgerEntity.class);
                    }
                });
    }

    public Observable<StringDataIntEntity> getStringData(String url, Map<String, Object> paramaters) {
        // Shares StringDataIntEntity with postJsonString but fetches through fetchWithQuery
        // instead of postJson.
        return ApiClient.getInstance().fetchWithQuery(url, paramaters)
                .map(new Function<JsonObject, StringDataIntEntity>() {
                    @Override
                    public StringDataIntEntity apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, StringDataIntEntity.class);
                    }
                });
    }

    public Observable<ProjectDetailsEntity> getProjectDetails(String url, Map<String, Object> paramaters) {
        // Decodes into ProjectDetailsEntity from the fetchWithQuery result.
        return ApiClient.getInstance().fetchWithQuery(url, paramaters)
                .map(new Function<JsonObject, ProjectDetailsEntity>() {
                    @Override
                    public ProjectDetailsEntity apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, ProjectDetailsEntity.class);
                    }
                });
    }


    /**
     * 查看入账信息
     */
    public Observable<massagistIncomeListEntity> getAccountprofit(String url, Map<String, Object> paramaters) {
        // The target class name starts lowercase and is used exactly as declared in its import.
        return ApiClient.getInstance().fetchWithQuery(url, paramaters)
                .map(new Function<JsonObject, massagistIncomeListEntity>() {
                    @Override
                    public massagistIncomeListEntity apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, massagistIncomeListEntity.class);
                    }
                });
    }

    public Observable<MassagistUserEntity> getMassagistUser(String url, Map<String, Object> paramaters) {
        // fetchWithQuery path, decoded into MassagistUserEntity.
        return ApiClient.getInstance().fetchWithQuery(url, paramaters)
                .map(new Function<JsonObject, MassagistUserEntity>() {
                    @Override
                    public MassagistUserEntity apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, MassagistUserEntity.class);
                    }
                });
    }

    public Observable<AgentDataEntity> getAgentData(String url, Map<String, Object> paramaters) {
        // fetchWithQuery path, decoded into AgentDataEntity.
        return ApiClient.getInstance().fetchWithQuery(url, paramaters)
                .map(new Function<JsonObject, AgentDataEntity>() {
                    @Override
                    public AgentDataEntity apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, AgentDataEntity.class);
                    }
                });
    }
    /**
     * 获取经纪人
     */
    public Observable<AgentListEntity> getAgentList(String url, Map<String, Object> paramaters) {
        // Decodes into AgentListEntity; an empty result still yields an entity as long as the JSON
        // object parses.
        return ApiClient.getInstance().fetchWithQuery(url, paramaters)
                .map(new Function<JsonObject, AgentListEntity>() {
                    @Override
                    public AgentListEntity apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, AgentListEntity.class);
                    }
                });
    }

    public Observable<AgentMassagistListEntiey> getAgentMassagistList(String url, Map<String, Object> paramaters) {
        // Decodes into AgentMassagistListEntiey, with the class name spelled as in its import.
        return ApiClient.getInstance().fetchWithQuery(url, paramaters)
                .map(new Function<JsonObject, AgentMassagistListEntiey>() {
                    @Override
                    public AgentMassagistListEntiey apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, AgentMassagistListEntiey.class);
                    }
                });
    }
    /**
     * 按摩师详情
     */
    public Observable<MassagistData2Entity> getDatas2(String url, Map<String, Object> paramaters) {
        // Decodes into MassagistData2Entity, a different class from the MassagistDataEntity that
        // getMassagistData returns via postForm.
        return ApiClient.getInstance().fetchWithQuery(url, paramaters)
                .map(new Function<JsonObject, MassagistData2Entity>() {
                    @Override
                    public MassagistData2Entity apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, MassagistData2Entity.class);
                    }
                });
    }
    /**
     * 获取资质信息
     */
    public Observable<MassageQualificationsEntity> getMassagistQualifications(String url, Map<String, Object> paramaters) {
        // fetchWithQuery path, decoded into MassageQualificationsEntity.
        return ApiClient.getInstance().fetchWithQuery(url, paramaters)
                .map(new Function<JsonObject, MassageQualificationsEntity>() {
                    @Override
                    public MassageQualificationsEntity apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, MassageQualificationsEntity.class);
                    }
                });
    }
    /**
     * 获取审核列表
     */
    public Observable<MassagistExamineEntity> getMassagistExamineList(String url, Map<String, Object> paramaters) {
        // fetchWithQuery path, decoded into MassagistExamineEntity.
        return ApiClient.getInstance().fetchWithQuery(url, paramaters)
                .map(new Function<JsonObject, MassagistExamineEntity>() {
                    @Override
                    public MassagistExamineEntity apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, MassagistExamineEntity.class);
                    }
                });
    }
    /**
     * 实名认证
     */
    public Observable<NameInformationEntity> getNameInformation(String url, Map<String, Object> paramaters) {
        // Despite the get prefix, this submits through postForm.
        return ApiClient.getInstance().postForm(url, paramaters)
                .map(new Function<JsonObject, NameInformationEntity>() {
                    @Override
                    public NameInformationEntity apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, NameInformationEntity.class);
                    }
                });
    }
    /**
     * 查看提现记录
     */
    public Observable<WithdrawalRecordEntity> getWithdrawalRecord(String url, Map<String, Object> paramaters) {
        // fetchWithQuery path, decoded into WithdrawalRecordEntity.
        return ApiClient.getInstance().fetchWithQuery(url, paramaters)
                .map(new Function<JsonObject, WithdrawalRecordEntity>() {
                    @Override
                    public WithdrawalRecordEntity apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, WithdrawalRecordEntity.class);
                    }
                });
    }

    public Observable<ZfbPayEntity> setZfbPay(String url, Map<String, Object> paramaters) {
        // Submits through postForm and decodes into ZfbPayEntity.
        return ApiClient.getInstance().postForm(url, paramaters)
                .map(new Function<JsonObject, ZfbPayEntity>() {
                    @Override
                    public ZfbPayEntity apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, ZfbPayEntity.class);
                    }
                });
    }
    /**
     * 正式提现
     */
    public Observable<WithdrawalMoneryEntity> getWithdrawalMonery(String url, Map<String, Object> paramaters) {
        // Also postForm despite the get prefix; a decode failure arrives as onError, not as an
        // empty entity.
        return ApiClient.getInstance().postForm(url, paramaters)
                .map(new Function<JsonObject, WithdrawalMoneryEntity>() {
                    @Override
                    public WithdrawalMoneryEntity apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, WithdrawalMoneryEntity.class);
                    }
                });
    }
    /**
     * 支付宝绑定
     */
    public Observable<BindingEntity> getZfbBinding(String url, Map<String, Object> paramaters) {
        // Submits through postForm and decodes into BindingEntity.
        return ApiClient.getInstance().postForm(url, paramaters)
                .map(new Function<JsonObject, BindingEntity>() {
                    @Override
                    public BindingEntity apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, BindingEntity.class);
                    }
                });
    }

    public Observable<BindingEntity> withdrawBind(String url, Map<String, Object> paramaters) {
        // Shares postForm and BindingEntity with getZfbBinding, so only the URL the caller passes
        // tells the two requests apart.
        return ApiClient.getInstance().postForm(url, paramaters)
                .map(new Function<JsonObject, BindingEntity>() {
                    @Override
                    public BindingEntity apply(JsonObject object) throws Exception {
                        return AppContextHolder.getGson().fromJson(object, BindingEntity.class);
                    }
                });
    }
}
