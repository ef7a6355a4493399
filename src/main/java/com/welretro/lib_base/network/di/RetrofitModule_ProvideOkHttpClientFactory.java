/*
 * Gives Java callers static access to RetrofitModule's provideOkHttpClient, and the private
 * constructor stops the class from being instantiated.
 */
package com.welretro.lib_base.network.di;

import okhttp3.OkHttpClient;

/**
 * Provides the OkHttp client that RetrofitModule builds.
 */
public final class RetrofitModule_ProvideOkHttpClientFactory {
    private RetrofitModule_ProvideOkHttpClientFactory() {
    }

    public static OkHttpClient provideOkHttpClient() {
        return RetrofitModule.INSTANCE.provideOkHttpClient();
    }
}
