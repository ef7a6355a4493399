/*
 * Stand-in for the maker's file storage SDK (not in the tree): uploads a file to the storage
 * server's "tuxi.file.upload" method as JSON (the bytes in Base64) on a background thread. The
 * server's address is the bound environment's; the system property "filestorage.url" points it at
 * another host (runs and tests point it at the gateway stub on this machine).
 */
package com.brivitro.filestorage.http;

import com.brivitro.filestorage.model.GenericResponse;
import com.brivitro.filestorage.model.UploadRequest;
import com.brivitro.filestorage.model.UploadResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class HttpRepository {
    public enum Environment {
        PRODUCTION("https://file-storage.example/"),
        TEST("https://file-storage-test.example/");

        final String baseUrl;

        Environment(String baseUrl) {
            this.baseUrl = baseUrl;
        }
    }

    private static final HttpRepository INSTANCE = new HttpRepository();
    private static volatile Environment environment = Environment.PRODUCTION;

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private HttpRepository() {
    }

    public static void bindEnvironment(Environment env) {
        environment = env;
    }

    public static HttpRepository getInstance() {
        return INSTANCE;
    }

    public void uploadFile(String appId, String bucket, UploadRequest request, FileUploadCallback callback) {
        executor.execute(() -> {
            try {
                byte[] bytes = Files.readAllBytes(request.file.toPath());
                JsonObject body = new JsonObject();
                body.addProperty("token", request.token);
                body.addProperty("bucket", bucket);
                body.addProperty("filename", request.filename);
                body.addProperty("isPrivate", request.isPrivate);
                body.addProperty("expires", request.expires);
                body.addProperty("content", Base64.getEncoder().encodeToString(bytes));
                String base = System.getProperty("filestorage.url", environment.baseUrl);
                Request http = new Request.Builder().url(base + "tuxi.file.upload")
                        .post(RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8")))
                        .build();
                try (Response response = client.newCall(http).execute()) {
                    callback.onProgressChange(bytes.length, bytes.length);
                    GenericResponse<UploadResult> answer = new Gson().fromJson(response.body().string(),
                            new TypeToken<GenericResponse<UploadResult>>() { }.getType());
                    if (answer == null || !answer.status) {
                        callback.onFailure(new IllegalStateException(answer == null ? "no answer" : answer.message));
                    } else {
                        callback.onSuccess(answer);
                    }
                }
            } catch (Exception e) {
                callback.onFailure(e);
            }
        });
    }
}
