/*
 * Holds one process-wide Retrofit, built on the first request under a class lock so that
 * concurrent first calls share one instance. It uses the OkHttp client from HttpClientFactory,
 * Gson conversion to JsonObject, and the RxJava 3 call adapter that lets ApiService return
 * Observables.
 */
package app.network.client;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.common.AppConfig;

public class RetrofitProvider {
    /**
     * Once set, this instance is reused, and the base URL read at build time stays in effect until
     * the field is reset to null.
     */
    public static Retrofit retrofit;

    public static Retrofit getRetrofit() {

        synchronized (RetrofitProvider.class) {
            if (retrofit == null) {
                HttpClientFactory httpClientFactory = new HttpClientFactory();
                OkHttpClient.Builder builder = httpClientFactory.createClient();

                // The base URL is a setting. Relative @Url paths resolve against it.
                retrofit = new Retrofit.Builder()
                        .baseUrl(AppConfig.getBaseUrl())
                        .client(builder.build())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                        .build();
            }
            return retrofit;
        }
    }
}
