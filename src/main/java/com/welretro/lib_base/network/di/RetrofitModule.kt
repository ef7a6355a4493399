/*
 * Builds the app's OkHttp client and a Retrofit instance on top of it. provideOkHttpClient sets
 * timeouts, redirect and cookie handling and the interceptor chain, then hands the builder to
 * NBSOkHttp3Instrumentation. provideRetrofit derives from that client a copy that swaps each
 * request's gateway prefix. Every call makes a new cookie jar, so clients from separate calls
 * share no cookies.
 */
package com.welretro.lib_base.network.di

import android.util.Log
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation
import com.welretro.lib_base.network.config.LocalCookieJar
import com.welretro.lib_base.network.interceptor.AuthTokenInterceptor
import com.welretro.lib_base.network.interceptor.MD5SignatureInterceptor
import com.welretro.lib_base.network.interceptor.UserAgentInterceptor
import com.welretro.netswitch.DomainUrlManager
import com.brivitro.framework.zmas.base.net.interceptor.stetho.NetworkInterceptor
import com.brivitro.framework.zmas.base.net.interceptor.stetho.NetworkListener
import exceptionlog.ExceptionLogger
import java.util.concurrent.TimeUnit
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private const val TAG = "RetrofitManager"

@NBSInstrumented
object RetrofitModule {

    /**
     * BASIC writes only the request line and the response status line with timing and body size,
     * never headers or bodies.
     */
    private fun initLogInterceptor(): HttpLoggingInterceptor {
        val logInterceptor = HttpLoggingInterceptor {
            Log.d(TAG, "log: $it")
        }
        logInterceptor.setLevel(
            HttpLoggingInterceptor.Level.BASIC
        )
        return logInterceptor
    }

    private fun initTokenInterceptor(): AuthTokenInterceptor {
        return AuthTokenInterceptor()
    }


    fun provideOkHttpClient(): OkHttpClient {
        // callTimeout bounds the whole call, including connection retries; with redirects off, 3xx
        // responses reach the caller unchanged. Application interceptors run in the order added,
        // so the logger runs first outbound and last inbound.
        var builder = OkHttpClient.Builder()
            .callTimeout(10, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .followRedirects(false)
            .cookieJar(LocalCookieJar())
            .addInterceptor(initLogInterceptor()) // 日志拦截器
            .addInterceptor(UserAgentInterceptor())
            .addInterceptor(MD5SignatureInterceptor())
            .addInterceptor(initTokenInterceptor())
            .addInterceptor(ExceptionLogger())
            .eventListenerFactory(NetworkListener.get())
            .addNetworkInterceptor(NetworkInterceptor())
        if (builder is OkHttpClient.Builder) {
            // The client returned is the one built by builderInit from the configured builder.
            return NBSOkHttp3Instrumentation.builderInit(builder)
        }
        return builder.build()
    }

    fun provideRetrofit(
        client: OkHttpClient
    ): Retrofit {
        // Gson maps JSON bodies onto BaseResp and other models; the base URL is the line chosen by
        // the domain switch and must end with a slash. Each call goes to the line chosen at the
        // time of the call, so a switch takes effect from the next call on.
        val baseUrl = DomainUrlManager.getInstance().selectedUrl?.gatewayUrl ?: "https://gateway.example/"
        // The rewriting lambda is appended after the copied interceptors, so logging, user agent,
        // signature and token steps still see the URL built on baseUrl.
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client.newBuilder().addInterceptor { chain ->
                val line = DomainUrlManager.getInstance().selectedUrl?.gatewayUrl ?: baseUrl
                // With baseUrl A/ and line B/, A/user/info becomes B/user/info; a URL that lacks
                // baseUrl passes unchanged.
                chain.proceed(chain.request().newBuilder().url(chain.request().url.toString().replaceFirst(baseUrl, line)).build())
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit
    }
}
