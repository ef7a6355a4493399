/*
 * Retrofit endpoints for file upload: one fetches an upload token, the other posts multipart parts
 * to a given path, and both send an access token header.
 */
package app.upload;

import com.brivitro.filestorage.model.GenericResponse;
import com.brivitro.filestorage.model.UploadResult;
import com.brivitro.filestorage.model.UploadToken;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UploadApi {

    /**
     * 获取上传Token
     */
    @GET("GetWebUploadST")
    Call<UploadToken> getUploadToken(@Header("X-Access-Token") String accessToken, @Query("appid") String appid);

    /**
     * 上传文件。
     */
    @Multipart
    @POST("{path}")
    Call<GenericResponse<UploadResult>> uploadFile(
            @Path(value = "path") String path, @Header("X-Access-Token") String accessToken, @Part List<MultipartBody.Part> filePart);
}
