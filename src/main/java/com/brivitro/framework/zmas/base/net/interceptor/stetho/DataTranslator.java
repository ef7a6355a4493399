/*
 * Bridges reporter callbacks to the singleton pool. A request record is created first, and the
 * response and body steps look it up by the same request id to fill it in. The response step does
 * nothing when no record exists, so saveInspectorRequest must have run earlier for that id. The
 * body step drains the original stream and returns an in-memory replacement so the caller can
 * still read the body.
 */
package com.brivitro.framework.zmas.base.net.interceptor.stetho;

import com.brivitro.framework.zmas.base.net.interceptor.data.IDataPoolHandleImpl;
import com.brivitro.framework.zmas.base.net.interceptor.data.NetworkFeedBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

/**
 * 把拦截到的请求、响应写入数据缓存池
 */
public class DataTranslator {

    public void saveInspectorRequest(NetworkEventReporter.InspectorRequest request) {
        NetworkFeedBean bean = new NetworkFeedBean();
        bean.setRequestId(request.id());
        bean.setUrl(request.url());
        bean.setMethod(request.method());
        bean.setRequest(request.request());
        bean.setRequestHeadersMap(request.headers());
        bean.setCreateTime(System.currentTimeMillis());
        // Keyed by request id; a repeated id replaces the earlier record.
        IDataPoolHandleImpl.getInstance().addNetworkFeedData(request.id(), bean);
    }

    public void saveInspectorResponse(NetworkEventReporter.InspectorResponse response) {
        NetworkFeedBean bean = IDataPoolHandleImpl.getInstance().getNetworkFeedModel(response.requestId());
        // No record means this id was never saved or was already removed, so the response is
        // dropped.
        if (bean == null) {
            return;
        }
        bean.setStatus(response.statusCode());
        bean.setResponseHeadersMap(response.headers());
        // Both values are epoch milliseconds, so the difference is the time in ms between sending
        // the request and receiving the response.
        bean.setCostTime(response.receivedTime() - response.sentTime());
    }

    /**
     * 读出响应体并记录，返回一个可供后续读取的新流
     */
    public InputStream saveInterpretResponseStream(String requestId, String contentType, String contentEncoding, InputStream inputStream) {
        // The lookup happens before the null check; a missing record still lets the stream be
        // buffered and returned.
        NetworkFeedBean bean = IDataPoolHandleImpl.getInstance().getNetworkFeedModel(requestId);
        if (inputStream == null) {
            return null;
        }
        byte[] bytes;
        try {
            // Reads the whole body into memory and closes the original stream. On a read error,
            // null is returned, and the original stream has already been closed by readAll.
            bytes = readAll(inputStream);
        } catch (IOException e) {
            return null;
        }
        if (bean != null) {
            bean.setContentType(contentType);
            // Size is the raw byte count, still compressed if the body was gzip-encoded.
            bean.setSize(bytes.length);
            try {
                // Only gzip is unpacked for display; other encodings are kept as raw bytes read as
                // UTF-8. The returned stream always carries the original encoded bytes.
                byte[] plain = "gzip".equalsIgnoreCase(contentEncoding)
                        ? readAll(new GZIPInputStream(new ByteArrayInputStream(bytes))) : bytes;
                bean.setBody(new String(plain, StandardCharsets.UTF_8));
            } catch (IOException e) {
                // A corrupt gzip body leaves body null, but the raw bytes are still returned.
                bean.setBody(null);
            }
        }
        return new ByteArrayInputStream(bytes);
    }

    public NetworkFeedBean getLastNetRecord(String requestId) {
        return IDataPoolHandleImpl.getInstance().getNetworkFeedModel(requestId);
    }

    /**
     * Closes the input even when reading fails, so callers must not reuse it.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        try {
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }
}
