/*
 * Loops on the same request in place within the OkHttp chain, counting attempts. A maxRetry of 2
 * allows three calls in all; 0 or less allows one.
 */
package com.brivitro.framework.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a request again, up to maxRetry more times, while it fails or is answered unsuccessfully.
 */
public class RetryIntercepter implements Interceptor {
    private final int maxRetry;

    public RetryIntercepter(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        int retryNum = 0;
        while (true) {
            try {
                Response response = chain.proceed(request);
                if (response.isSuccessful() || retryNum >= maxRetry) {
                    return response;
                }
                // The failed response is closed before the next try, so its connection is
                // released.
                response.close();
            } catch (IOException e) {
                // A cancelled call is not retried, and the last failure is thrown unchanged.
                if (retryNum >= maxRetry || chain.call().isCanceled()) {
                    throw e;
                }
            }
            retryNum++;
        }
    }
}
