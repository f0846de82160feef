/*
 * Configures an OkHttp builder with 120-second connect, write and read timeouts. It sets a
 * connection pool that keeps up to 5 idle connections for 8 seconds and adds a BASIC-level logging
 * interceptor. RetrofitProvider calls createClient when it first builds Retrofit and builds the
 * client from the returned builder.
 */
package app.network.client;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/*
 * @desc 请求工厂类
 */

public class HttpClientFactory {
    /**
     * The builder is a field, so calling createClient twice on one factory adds a second logging
     * interceptor to the same builder.
     */
    public OkHttpClient.Builder builder = new OkHttpClient.Builder();

    public OkHttpClient.Builder createClient() {
        //创建OKhttpClient
        builder.connectTimeout(120L, TimeUnit.SECONDS);
        builder.writeTimeout(120L, TimeUnit.SECONDS);
        builder.readTimeout(120L, TimeUnit.SECONDS);
        builder.connectionPool(new ConnectionPool(5, 8L, TimeUnit.SECONDS));

        HttpLoggingInterceptor.Level type = HttpLoggingInterceptor.Level.BASIC;
        // The logger discards every message, so the interceptor produces no visible output even at
        // BASIC level.
        HttpLoggingInterceptor.Logger logger = new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
            }
        };
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(logger);
        interceptor.setLevel(type);
        builder.addInterceptor(interceptor);

        return builder;
    }
}
