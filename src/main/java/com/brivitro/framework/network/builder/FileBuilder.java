/*
 * Collects a URL, headers, form parameters, one standalone file with its media type, and any
 * number of keyed file parts, then hands them all to a PostFileRequest. Setters return the same
 * builder so calls chain, and nothing is sent until one of the two execute methods runs. Both take
 * the same arguments and differ only in whether the result goes to a Callback or the OkHttp
 * Response is returned.
 */
package com.brivitro.framework.network.builder;

import com.brivitro.framework.network.callback.Callback;
import com.brivitro.framework.network.request.PostFileRequest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Response;

public class FileBuilder extends HttpRequestBuilder<FileBuilder> implements HasParamsable {
    private MediaType mediaType;
    /**
     * The single file is passed to PostFileRequest on its own, separate from the keyed parts held
     * in files.
     */
    private File file;
    private List<FileInput> files = new ArrayList<>();

    public FileBuilder addFile(String key, String filename, File file) {
        files.add(new FileInput(key, filename, file));
        return this;
    }

    @Override
    public void execute(Callback callback) {
        new PostFileRequest(url, tag, params, headers, file, files, mediaType, isSingle, iSingleKey, cache).build(callback);
    }

    public FileBuilder file(File file) {
        this.file = file;
        return this;
    }

    /**
     * Adds one part per map entry, all sharing key, with the map key used as the file name. For
     * example, key "img" with {"a.png": f1, "b.png": f2} adds two parts under img, in the map's
     * iteration order.
     */
    public FileBuilder files(String key, Map<String, File> fileMap) {
        for (String filename : fileMap.keySet()) {
            files.add(new FileInput(key, filename, fileMap.get(filename)));
        }
        return this;
    }

    public FileBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public FileBuilder addParams(String key, Object val) {
        // The map is created lazily as a LinkedHashMap so parameters keep insertion order. A later
        // params(Map) call replaces the whole map rather than merging into it.
        if (params == null) {
            params = new LinkedHashMap<String, Object>();
        }
        params.put(key, val);
        return this;
    }

    @Override
    public Response execute() throws IOException {
        // Unlike GetBuilder, params are not appended to the URL here; the map goes to
        // PostFileRequest unchanged.
        return new PostFileRequest(url, tag, params, headers, file, files, mediaType, isSingle, iSingleKey, cache).build();
    }

    @Override
    public FileBuilder params(Map<String, Object> params) {
        this.params = params;
        return this;
    }

    /**
     * Value holder for one keyed file part; the constructor's first argument becomes key.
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
