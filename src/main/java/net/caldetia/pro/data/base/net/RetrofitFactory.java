/*
 * Lazily builds one process-wide Retrofit instance on an OkHttp client that logs full bodies, adds
 * the stored user token as a "token" header, and uses 30-second timeouts. Responses go through
 * CustomGsonConverterFactory, and calls can return RxJava Observables. Callers get the factory
 * with getInstance and build API interfaces with create. resetRetrofit swaps the base URL for
 * services created afterwards.
 */
package net.caldetia.pro.data.base.net;

import android.support.annotation.NonNull;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import net.caldetia.pro.common.BaseConstant;
import net.caldetia.pro.data.base.net.convert.CustomGsonConverterFactory;
import net.caldetia.pro.utils.AppPrefsUtils;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitFactory {

    // TimeOut
    private static final int timeout = 30;
    /**
     * Volatile so the double-checked lock in getInstance never exposes a partially constructed
     * object to another thread.
     */
    private volatile static RetrofitFactory instance;
    /**
     * 自定义向Header添加头信息
     */
    private Interceptor interceptor = (chain) -> {
        // The token is read from preferences on every request, so a newly stored token takes
        // effect without rebuilding the client.
        Request newRequest = chain.request().newBuilder()
                .addHeader("token", AppPrefsUtils.getString(BaseConstant.APPUSERKEY))
                .build();
        return chain.proceed(newRequest);
    };

    /**
     * Field initialisers run in declaration order, so interceptor is already assigned when
     * initClient runs here; moving this above it would pass null into the client builder.
     */
    private Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BaseConstant.SERVER_ADDRESS)
            .addConverterFactory(CustomGsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(initClient())
            .build();

    private RetrofitFactory() {
    }

    /**
     * 更换请求路径URL
     */
    public void resetRetrofit(String baseUrl) {
        // newBuilder keeps the converters, call adapter and client. Only interfaces created after
        // this call use the new URL, because earlier proxies stay bound to the previous Retrofit.
        retrofit = retrofit.newBuilder()
                .baseUrl(baseUrl)
                .build();
    }

    /**
     * DCL with volatile : 实现单例模式
     */
    public static RetrofitFactory getInstance() {
        if (instance == null) {
            synchronized (RetrofitFactory.class) {
                if (instance == null) {
                    instance = new RetrofitFactory();
                }
            }
        }
        return instance;
    }

    @NonNull
    private OkHttpClient initClient() {
        // The logging interceptor is added before the token interceptor, so logged requests appear
        // without the token header that is added further down the chain.
        return new okhttp3.OkHttpClient.Builder()

                .retryOnConnectionFailure(true)
                .addInterceptor(initLogInterceptor())
                .addInterceptor(interceptor)

                .readTimeout(timeout, java.util.concurrent.TimeUnit.SECONDS)
                .connectTimeout(timeout, java.util.concurrent.TimeUnit.SECONDS)
                .writeTimeout(timeout, java.util.concurrent.TimeUnit.SECONDS)
                .build();
    }

    /**
     * 拦截器
     */

    private HttpLoggingInterceptor initLogInterceptor() {

        HttpLoggingInterceptor mHttpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs the request and response lines, headers and full bodies.
        mHttpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.i("httpInfo", "OkHttp====Message:" + message);
            }
        }).setLevel(mHttpLoggingInterceptor.getLevel());
        return mHttpLoggingInterceptor;
    }

    /**
     * 获取对应的Service
     *
     * @param service Service 的 class
     * @param <T>     Service 的类型
     * @return Service
     */
    public <T> T create(final Class<T> service) {
        // The proxy is bound to the Retrofit current at call time; see resetRetrofit.
        return retrofit.create(service);
    }

}
