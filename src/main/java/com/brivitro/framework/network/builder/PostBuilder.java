/*
 * Builds a POST request from form parameters plus any number of keyed file parts. execute passes
 * url, tag, params, headers, the file list and the single-request and cache settings to
 * PostRequest. Setters return the builder for chaining, and execute either delivers the result to
 * a Callback or returns the OkHttp Response synchronously.
 */
package com.brivitro.framework.network.builder;

import com.brivitro.framework.network.callback.Callback;
import com.brivitro.framework.network.request.PostRequest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class PostBuilder extends HttpRequestBuilder<PostBuilder> implements HasParamsable {
    /**
     * Starts empty and only grows, and is handed to PostRequest as is, so an empty list means a
     * request with no file parts.
     */
    private List<FileInput> files = new ArrayList<>();

    public PostBuilder addFile(String key, String filename, File file) {
        files.add(new FileInput(key, filename, file));
        return this;
    }

    @Override
    public void execute(Callback callback) {
        new PostRequest(url, tag, params, headers, files, isSingle, iSingleKey, cache).build(callback);
    }

    /**
     * Every map entry becomes a part under the same key, named by its map key. For example, key
     * "photo" with {"1.jpg": a} adds FileInput("photo", "1.jpg", a).
     */
    public PostBuilder files(String key, Map<String, File> files) {
        for (String filename : files.keySet()) {
            this.files.add(new FileInput(key, filename, files.get(filename)));
        }
        return this;
    }

    @Override
    public PostBuilder addParams(String key, Object val) {
        // Lazily creates an insertion-ordered map. A later params(Map) call replaces it and drops
        // values added here.
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }

    @Override
    public Response execute() throws IOException {
        return new PostRequest(url, tag, params, headers, files, isSingle, iSingleKey, cache).build();
    }

    @Override
    public PostBuilder params(Map<String, Object> params) {
        this.params = params;
        return this;
    }

    /**
     * Holds one file part. It is a separate type from FileBuilder.FileInput, so the two are not
     * interchangeable.
     */
    public static class FileInput {
        public String key;
        public String filename;
        public File file;

        public FileInput(String name, String filename, File file) {
            this.key = name;
            this.filename = filename;
            this.file = file;
        }

        @Override
        public String toString() {
            return "FileInput{" +
                    "key='" + key + '\'' +
                    ", filename='" + filename + '\'' +
                    ", file=" + file +
                    '}';
        }
    }
}
