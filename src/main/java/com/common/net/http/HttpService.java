/*
 * Retrofit interface for generic HTTP calls. Every method takes its target through @Url, so one
 * service instance can reach any path, and an absolute URL overrides the base URL. All methods
 * except the first get return an RxJava Observable of the raw ResponseBody, which callers parse
 * themselves. The first get returns a Call instead.
 */
package com.common.net.http;

import rx.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface HttpService {

  @GET
  Call<ResponseBody> get(@Url String url);

  @GET
  Observable<ResponseBody> get(@Url String url, @QueryMap Map<String, String> request);

  @PUT
  Observable<ResponseBody> put(@Url String url, @QueryMap Map<String, String> request);

  @DELETE
  Observable<ResponseBody> delete(@Url String url, @QueryMap Map<String, String> request);

  @FormUrlEncoded
  @POST
  Observable<ResponseBody> post(@Url String url, @FieldMap Map<String, String> paramMap);

  @FormUrlEncoded
  @POST()
  Observable<ResponseBody> postForm(@Url String url, @FieldMap Map<String, Object> paramMap);

  @POST
  Observable<ResponseBody> postBody(@Url String url, @Body Object request);

  @POST
  Observable<ResponseBody> postString(@Url String url, @Body RequestBody route);

  @POST
  @Multipart
  Observable<ResponseBody> uploadFile(@Url String url, @Part("description") RequestBody description, @Part MultipartBody.Part file);

  @POST
  @Multipart
  Observable<ResponseBody> uploadFiles(@Url String url, @Part List<MultipartBody.Part> url2);

  @POST
  @Multipart
  Observable<ResponseBody> uploadFiles(@Url String url, @PartMap Map<String, RequestBody> params);

  @POST
  @Multipart
  Observable<ResponseBody> uploadImage(@Url String url, @Part("image\"; filename=\"image.jpg") RequestBody image);


  @Streaming
  @GET()
  Observable<ResponseBody> downloadFile(@Header("RANGE") String start, @Url String fileUrl);

}
