/*
 * Builds an upload POST body from one file, a list of named files and the params. When only the
 * single file is given, that file becomes the raw body; otherwise everything goes into one
 * multipart form. If the callback is an UpLoadCallBack, wrapRequestBody wraps the body in
 * CountingRequestBody. That wrapper counts bytes as OkHttp writes them and posts each progress
 * step through ZNet's delivery executor.
 */
package com.brivitro.framework.network.request;

import com.brivitro.framework.network.ZNet;
import com.brivitro.framework.network.builder.FileBuilder;
import com.brivitro.framework.network.callback.Callback;
import com.brivitro.framework.network.callback.UpLoadCallBack;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Upload: one bare file as the body, or a multipart form of the params and the named files. An
 * {@link UpLoadCallBack} hears the progress on the main thread.
 */
public class PostFileRequest extends HttpRequest {
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");
    private final File file;
    private final List<FileBuilder.FileInput> files;
    private final MediaType mediaType;

    public PostFileRequest(String url, Object tag, Map<String, Object> params, Map<String, String> headers,
                           File file, List<FileBuilder.FileInput> files, MediaType mediaType,
                           boolean isSingle, ISingleKey iSingleKey, CacheType cache) {
        super(url, tag, params, headers, isSingle, iSingleKey, cache);
        this.file = file;
        this.files = files;
        // Every file part shares this one media type; octet-stream is used when no type is given.
        this.mediaType = mediaType != null ? mediaType : MEDIA_TYPE_STREAM;
    }

    @Override
    protected RequestBody buildRequestBody() {
        // The raw-body case applies only to a lone file. Example: a file together with params
        // {a=1} goes to the multipart branch instead.
        if (file != null && (files == null || files.isEmpty()) && (params == null || params.isEmpty())) {
            return RequestBody.create(file, mediaType);
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                // Null param values are dropped; other values are sent as their toString().
                if (param.getValue() != null) builder.addFormDataPart(param.getKey(), param.getValue().toString());
            }
        }
        if (file != null) {
            // The single file goes under the fixed field name "file", with the file's own name.
            builder.addFormDataPart("file", file.getName(), RequestBody.create(file, mediaType));
        }
        if (files != null) {
            for (FileBuilder.FileInput input : files) {
                // Each listed file keeps the key and filename from its FileInput, so repeated keys
                // produce repeated parts.
                builder.addFormDataPart(input.key, input.filename, RequestBody.create(input.file, mediaType));
            }
        }
        return builder.build();
    }

    @Override
    protected RequestBody wrapRequestBody(RequestBody requestBody, Callback callback) {
        // Any other callback, including the null passed by build(), gets the body unwrapped and so
        // reports no progress.
        if (callback instanceof UpLoadCallBack) {
            return new CountingRequestBody(requestBody, (UpLoadCallBack) callback);
        }
        return requestBody;
    }

    @Override
    protected Request buildRequest(Request.Builder builder, RequestBody requestBody) {
        return builder.post(requestBody).build();
    }

    /**
     * Passes the type and length through from the wrapped body and intercepts only the writing.
     */
    static class CountingRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final UpLoadCallBack callBack;

        CountingRequestBody(RequestBody delegate, UpLoadCallBack callBack) {
            this.delegate = delegate;
            this.callBack = callBack;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // If the delegate reports -1 for an unknown length, total is not positive and every
            // progress value stays 0.
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                // The counter starts at zero on each writeTo call, so a repeated write counts
                // again from the start.
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // Bytes are forwarded before they are counted, so a write that throws reports
                    // no progress for its bytes.
                    super.write(source, byteCount);
                    written += byteCount;
                    // Example: 512 of 2048 bytes written gives 0.25.
                    final float progress = total > 0 ? written * 1f / total : 0f;
                    // progress and total are final copies, so each posted task reports the step at
                    // which it was created.
                    ZNet.getInstance().getDelivery().execute(() -> callBack.onProgress(progress, total));
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            // The flush pushes the buffered tail through the counting sink; without it the last
            // bytes would not be written or counted.
            buffered.flush();
        }
    }
}
