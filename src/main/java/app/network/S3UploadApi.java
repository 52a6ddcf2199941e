/*
 * Uploads a file to an S3-style bucket as a signed multipart form: the caller supplies each policy
 * field as a RequestBody, and the file as a separate part.
 */
package app.network;

import retrofit2.Response;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import kotlin.coroutines.Continuation;

import com.talnofen.vanillapp.model.BaseResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface S3UploadApi {
    /**
     * The leading slash resolves to the root of the base URL's host. Parameter order sets part
     * order, which keeps the file last, after the policy fields.
     */
    @Multipart
    @POST("/")
    Object uploadFile(@Part("acl") RequestBody acl, @Part("key") RequestBody key, @Part("X-Amz-Credential") RequestBody x_amz_credential, @Part("X-Amz-Algorithm") RequestBody x_amz_algorithm, @Part("X-Amz-Date") RequestBody x_amz_date, @Part("Policy") RequestBody policy, @Part("X-Amz-Signature") RequestBody x_amz_signature, @Part("Content-Type") RequestBody content_type, @Part MultipartBody.Part file, Continuation<? super Response<BaseResponse>> continuation);
}
