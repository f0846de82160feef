/*
 * Declares the Retrofit endpoints that ApiClient calls. Every method takes its URL at call time
 * through @Url, which may be absolute or relative to the base URL. It also takes a header map and
 * then either form fields, query parameters or a prebuilt RequestBody. Each method returns an
 * Observable of the raw Gson JsonObject, so checking the server's status and code fields is left
 * to ResponseMapper.
 */
package app.network;

import com.google.gson.JsonObject;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {
    @FormUrlEncoded
    @POST
    Observable<JsonObject> postForm(@HeaderMap Map<String, Object> headers, @Url String url, @FieldMap Map<String, Object> body);
    //    application/json post请求

    @POST
    Observable<JsonObject> postBody(@Url String url, @HeaderMap Map<String, Object> headers, @Body RequestBody body);

    @GET
    Observable<JsonObject> getWithQuery(@HeaderMap Map<String, Object> headers, @Url String url,@QueryMap Map<String, Object> body);

    @GET
    Observable<JsonObject> getPlain(@HeaderMap Map<String, Object> headers, @Url String url);



    /**
     * Sends a prebuilt body, such as JSON, on a PUT.
     */
    @PUT
    Observable<JsonObject> putBody(@Url String url,@HeaderMap Map<String, Object> headers, @Body RequestBody body);

    /**
     * Sends the map as query parameters on a PUT that has no body.
     */
    @PUT
    Observable<JsonObject> putWithQuery(@HeaderMap Map<String, Object> headers, @Url String url, @QueryMap Map<String, Object> body);
}
