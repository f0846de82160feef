/*
 * Builds authenticated requests to the endpoints of ApiService. Each request method makes a fresh
 * header map with the user token, a client-origin marker and a computed hqtSign value, then calls
 * the matching service method. A host lookup failure is turned into a friendlier
 * UnknownHostException, IoMainTransformer switches threads, and ResponseMapper passes on only
 * responses whose code counts as success. The service is created per ApiClient instance from the
 * shared Retrofit that RetrofitProvider builds.
 */
package app.network.client;

import android.net.Uri;
import android.util.Log;

import com.google.gson.JsonObject;

import app.common.AppContextHolder;

import com.example.app.manager.UserManager;

import com.example.app.util.PhoneUtil;

import app.base.AppConstants;

import app.network.ApiService;
import app.network.IoMainTransformer;
import app.network.UnknownHostMapper;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/*
 * @desc 请求类
 */

public class ApiClient {
    public static ApiClient instance;

    /**
     * Creates the shared instance lazily on the first call; later calls return the same object.
     * The constructor is public, so other instances can still exist alongside it.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Creating the service makes RetrofitProvider build its Retrofit if none exists yet, which
     * reads AppConfig.getBaseUrl at this moment.
     */
    public ApiClient() {
        service = RetrofitProvider.getRetrofit().create(ApiService.class);
    }

    public ApiService service;

    /**
     * Sends params as query parameters on a GET; the map is passed to the QueryMap as is.
     */
    public Observable<JsonObject> fetchWithQuery(String url, Map<String, Object> params){

        Map<String, Object> headers=new HashMap<>();
        headers.put("Authorization", UserManager.Holder.INSTANCE.getToken());
        headers.put("heiqingting-from","android");
        headers.put("hqtSign",PhoneUtil.getHqtSign(AppConstants.AppContent));
        // The UnknownHost mapping is applied before the thread switch, so it sees the raw
        // transport error. ResponseMapper runs after observeOn, so its broadcasts and
        // AppConfig.lastCode updates happen on the main thread.
        return service.getWithQuery(headers,url,params).onErrorResumeNext(new UnknownHostMapper())
                .compose(new IoMainTransformer())
                .flatMap(new ResponseMapper());

    }

    public Observable<JsonObject> postJson(String url, Map<String, Object> params) {
        Map<String, Object> headers=new HashMap<>();
        headers.put("Authorization", UserManager.Holder.INSTANCE.getToken());
        headers.put("heiqingting-from","android");
        headers.put("hqtSign",PhoneUtil.getHqtSign(AppConstants.AppContent));
        // Serialises the whole params map with the app's shared JSON converter and sends it as an
        // application/json body. The request URL stays as given and does not carry the params.
        String json = AppContextHolder.toJson(params);
        String fullUrl = buildUrl(url, params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                json);

        return service.postBody(url,headers, body).onErrorResumeNext(new UnknownHostMapper())
                .compose(new IoMainTransformer())
                .flatMap(new ResponseMapper());
    }

    /**
     * Unlike the other methods, this writes hqtSign into the caller's params map, so a caller that
     * reuses the map afterwards will see the extra entry.
     */
    public Observable<JsonObject> postForm(String url, Map<String, Object> params) {
        Map<String, Object> headers=new HashMap<>();
        headers.put("Authorization", UserManager.Holder.INSTANCE.getToken());
        headers.put("heiqingting-from","android");
        headers.put("hqtSign",PhoneUtil.getHqtSign(AppConstants.AppContent));
        String raw = buildUrl(url, params);
        // the sign is sent both as a header and as a form field
        params.put("hqtSign",PhoneUtil.getHqtSign(AppConstants.AppContent));
        return service.postForm(headers,url,params).onErrorResumeNext(new UnknownHostMapper())
                .compose(new IoMainTransformer())
                .flatMap(new ResponseMapper());
    }

    /**
     * For callers that already hold the JSON text; the string is sent as the body unchanged.
     */
    public Observable<JsonObject> postRaw(String url, String paramsJson) {
        Map<String, Object> headers=new HashMap<>();
        headers.put("Authorization", UserManager.Holder.INSTANCE.getToken());
        headers.put("heiqingting-from","android");
        headers.put("hqtSign", PhoneUtil.getHqtSign(AppConstants.AppContent));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                paramsJson);


        return service.postBody(url,headers, body).onErrorResumeNext(new UnknownHostMapper())
                .compose(new IoMainTransformer())
                .flatMap(new ResponseMapper());
    }


    /**
     * Appends a '?' and then each entry as key=value followed by '&', in the map's iteration
     * order. Null values are written as the text null, and neither keys nor values are
     * URL-encoded. Example: raw "a/b" with {x=1, y=null} gives "a/b?x=1&y=null".
     */
    public final String buildUrl(String raw, Map<String, Object> requestContent) {
        Uri uri = Uri.parse(raw);
        Uri.Builder builder = uri.buildUpon();
        StringBuilder sb = new StringBuilder();
        sb.append(raw + "?");
        for (Map.Entry<String, Object> entry : requestContent.entrySet()) {
            if (entry != null) {
                if (entry.getValue() != null) {
                    sb.append(entry.getKey() + "=");
                    sb.append(entry.getValue());
                    sb.append("&");
                } else {
                    sb.append(entry.getKey());
                    sb.append("=");
                    sb.append("null");
                    sb.append("&");
                }
            }
        }
        // Drops the last character. That is the trailing '&' after the final pair, or the '?'
        // itself when the map is empty, so an empty map returns raw unchanged.
        sb = sb.delete(sb.length() - 1, sb.length());
        return sb.substring(0, sb.length());
    }

    public void logRequest(String url, Map<String, Object> params) {
        Log.d("ApiClient", url + " " + params);
    }

    /**
     * Sends a GET with no query map, so any parameters must already be part of baseUrl.
     */
    public Observable<JsonObject> getPlain(final String baseUrl ) {
        Map<String, Object> headers=new HashMap<>();
        headers.put("Authorization", UserManager.Holder.INSTANCE.getToken());
        headers.put("heiqingting-from","android");
        headers.put("hqtSign",PhoneUtil.getHqtSign(AppConstants.AppContent));

        return service.getPlain(headers,baseUrl).onErrorResumeNext(new UnknownHostMapper())
                .compose(new IoMainTransformer())
                .flatMap(new ResponseMapper());
    }

}
