/*
 * Wraps a downloaded response body so that reading it reports progress to a FileDownloader
 * listener through ProgressSource, while length and media type come straight from the wrapped
 * body.
 */
package com.brivitro.framework.net;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public class ProgressResponseBody extends ResponseBody {
    public final ResponseBody upstream;
    public final FileDownloader.OnDownloadListener progressListener;
    public BufferedSource bufferedSource;


    public ProgressResponseBody(ResponseBody responseBody, FileDownloader.OnDownloadListener progressListener) {
        this.upstream = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public long contentLength() {
        return upstream.contentLength();
    }

    @Override
    public MediaType contentType() {
        return upstream.contentType();
    }

    //返回自定义source  以便监听读的情况
    @Override
    public BufferedSource source() {
        // Wrapped once and cached, so repeated source() calls share one ProgressSource and its
        // running byte count instead of restarting from zero.
        if (bufferedSource == null) {
            BufferedSource source = upstream.source();
            bufferedSource = Okio.buffer(new ProgressSource(ProgressResponseBody.this, source));
        }
        return bufferedSource;
    }
}
