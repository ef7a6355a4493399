/*
 * Builds Retrofit service proxies on one lazily created OkHttp client, configured from the public
 * fields: timeouts, extra headers, optional debug and log interceptors, caller interceptors, the
 * platform default trust store and a hostname check. Set the fields before the first createService
 * call, because the client is built then and reused. Only the headers map is read again on every
 * request, through HeaderInterceptor. Each createService call makes a fresh Retrofit with Gson
 * conversion against baseUrl and the shared client.
 */
package com.brivitro.framework.net;

import android.util.Log;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.io.IOException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 一体的、可定制化的Retrofit + OkHttp网络请求库，可配置Header、日志、超时时间等等
 *
 */
@NBSInstrumented
public class HttpServiceBuilder {
    public String baseUrl;
    public boolean debugMode;
    /**
     * One value sets the connect, read and write timeouts alike; e.g. 10 gives each phase up to 10
     * seconds.
     */
    public int timeoutSeconds = 10;
    /**
     * Built on the first createService call and reused afterwards; if a caller sets it beforehand,
     * none of the builder fields are applied.
     */
    public OkHttpClient client;
    /**
     * HeaderInterceptor reads this on every request, so entries added after the client exists
     * still take effect.
     */
    public HashMap<String, String> headers = new HashMap<>();
    /**
     * Added after the built-in header and logging interceptors, in list order, and read only when
     * the client is first built.
     */
    public List<Interceptor> interceptors = new ArrayList<>();
    public boolean logEnabled = false;//日志开关
    /**
     * Picks BODY over HEADERS level for the logEnabled logger.
     */
    public boolean logBody = true; //是否显示Body日志，默认显示
    /** Whether the client retries a request after a connection failure (RN network module sets it). */
    public boolean retryOnFailure = true;

    static {
        new HttpServiceBuilder();
    }

    public HttpServiceBuilder() {
    }

    public HttpServiceBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    //添加所有拦截器，包括StethoInterceptor
    public <T> T createService(Class<T> serviceInterface) {
        // Client setup runs once, so later changes to timeouts, flags or interceptors do not
        // affect an existing client.
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS);
            builder.readTimeout(timeoutSeconds, TimeUnit.SECONDS);
            builder.writeTimeout(timeoutSeconds, TimeUnit.SECONDS);
            // HeaderInterceptor goes first, so the loggers and caller interceptors added after it
            // see the extra headers.
            builder.addInterceptor(new HeaderInterceptor());
            // retryOnFailure replaces this value further down and decides the final setting.
            builder.retryOnConnectionFailure(false);
            // Debug mode adds a Stetho network interceptor and a BODY-level logger with the
            // library's default output; with logEnabled also set, each request is logged by both
            // loggers.
            if (debugMode) {
                builder.addNetworkInterceptor(new StethoInterceptor());
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(loggingInterceptor);
            }
            //配置日志的输出
            if (logEnabled) {
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        Log.d("Networking", message);
                    }
                });
                httpLoggingInterceptor.setLevel(logBody ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.HEADERS);
                builder.addInterceptor(httpLoggingInterceptor);
            }
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            SSLSocketFactory sslSocketFactory = null;
            X509TrustManager trustManager = null;
            try {
                // A null KeyStore makes the factory use the platform's default trust store, and
                // the first X509TrustManager found is kept for OkHttp.
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init((KeyStore) null);
                for (TrustManager tm : tmf.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        trustManager = (X509TrustManager) tm;
                        break;
                    }
                }
                // If no X509TrustManager exists or anything here throws, both stay null and the
                // client keeps OkHttp's default TLS setup.
                if (trustManager != null) {
                    SSLContext sc = SSLContext.getInstance("TLS");
                    sc.init(null, new TrustManager[]{trustManager}, null);
                    sslSocketFactory = sc.getSocketFactory();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            /* 设置主机名验证 */
            HostnameVerifier hostnameVerifier = new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            };

            builder.retryOnConnectionFailure(retryOnFailure);

            if (sslSocketFactory != null && trustManager != null) {
                builder.sslSocketFactory(sslSocketFactory, trustManager);
            }
            builder.hostnameVerifier(hostnameVerifier);
            client = NBSOkHttp3Instrumentation.builderInit(builder);
        }
        // Retrofit needs baseUrl set and, when it has a path, ending in a slash; each call builds
        // a new Retrofit, but all share one client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(serviceInterface);
    }

    /**
     * As an inner class it reads the outer headers map at request time rather than a copy taken at
     * build time.
     */
    public class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl httpUrl = request.url();
            // addHeader keeps any same-named header already on the request, so a caller-set
            // Content-Type ends up alongside this one rather than replaced.
            Request.Builder requestBuilder = request.newBuilder()
                    .addHeader("Content-Type", "application/json; charset=utf-8");
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
            // Method, body and URL are carried over unchanged, so only the headers differ from the
            // incoming request.
            request = requestBuilder
                    .method(request.method(), request.body())
                    .url(httpUrl)
                    .build();
            return chain.proceed(request);
        }
    }
}
