/*
 * Gives Java callers static access to RetrofitModule.provideRetrofit, on a client they supply,
 * such as one from the OkHttp client factory.
 */
package com.welretro.lib_base.network.di;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Provides the Retrofit instance that RetrofitModule builds on the given client.
 */
public final class RetrofitModule_ProvideRetrofitFactory {
    private RetrofitModule_ProvideRetrofitFactory() {
    }

    public static Retrofit provideRetrofit(OkHttpClient client) {
        return RetrofitModule.INSTANCE.provideRetrofit(client);
    }
}
