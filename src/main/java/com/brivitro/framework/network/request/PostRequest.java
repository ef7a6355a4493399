/*
 * Builds a form POST. With no files, the non-null params become a URL-encoded form body. With at
 * least one file, the params become multipart text parts, followed by one octet-stream part per
 * file. buildRequest always posts the body it is given.
 */
package com.brivitro.framework.network.request;

import com.brivitro.framework.network.builder.PostBuilder;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Form POST: the params as form fields, or a multipart form when files are added.
 */
public class PostRequest extends HttpRequest {
    private final List<PostBuilder.FileInput> files;

    public PostRequest(String url, Object tag, Map<String, Object> params, Map<String, String> headers,
                       List<PostBuilder.FileInput> files, boolean isSingle, ISingleKey iSingleKey, CacheType cache) {
        super(url, tag, params, headers, isSingle, iSingleKey, cache);
        this.files = files;
    }

    @Override
    protected RequestBody buildRequestBody() {
        // An empty file list counts as no files, so the body is URL-encoded rather than multipart.
        if (files == null || files.isEmpty()) {
            FormBody.Builder builder = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    // Params with a null value are skipped; other values are sent as their
                    // toString().
                    if (param.getValue() != null) builder.add(param.getKey(), param.getValue().toString());
                }
            }
            // With null or empty params this is an empty form, and it is still posted.
            return builder.build();
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                if (param.getValue() != null) builder.addFormDataPart(param.getKey(), param.getValue().toString());
            }
        }
        for (PostBuilder.FileInput input : files) {
            // Each file part is typed octet-stream whatever its content; its key and filename come
            // from PostBuilder.FileInput.
            builder.addFormDataPart(input.key, input.filename,
                    RequestBody.create(input.file, MediaType.parse("application/octet-stream")));
        }
        return builder.build();
    }

    @Override
    protected Request buildRequest(Request.Builder builder, RequestBody requestBody) {
        return builder.post(requestBody).build();
    }
}
