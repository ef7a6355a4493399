/*
 * Builds a POST whose body is a single string with an optional media type. The chained setters
 * store both, and when either execute method runs they are handed to PostStringRequest along with
 * the shared url, headers, params and single-request and cache settings.
 */
package com.brivitro.framework.network.builder;

import com.brivitro.framework.network.callback.Callback;
import com.brivitro.framework.network.request.PostStringRequest;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Response;

public class PostStringBuilder extends HttpRequestBuilder<PostStringBuilder> {
    /**
     * Stays null until content() is called, and is passed to PostStringRequest unchanged, as is
     * mediaType.
     */
    private String content;
    private MediaType mediaType;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    @Override
    public void execute(Callback callback) {
        new PostStringRequest(url, tag, params, headers, content, mediaType, isSingle, iSingleKey, cache).build(callback);
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public Response execute() throws IOException {
        return new PostStringRequest(url, tag, params, headers, content, mediaType, isSingle, iSingleKey, cache).build();
    }
}
