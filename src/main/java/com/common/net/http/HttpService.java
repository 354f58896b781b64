package com.common.net.http;

import d.g_2;

import java.util.List;
import java.util.Map;

import okhttp3.ad;
import okhttp3.af;
import okhttp3.y;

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
  Call<af> get(@Url String url);

  @GET
  g_2<af> get(@Url String url, @QueryMap Map<String, String> request);

  @PUT
  g_2<af> put(@Url String url, @QueryMap Map<String, String> request);

  @DELETE
  g_2<af> delete(@Url String url, @QueryMap Map<String, String> request);

  @FormUrlEncoded
  @POST
  g_2<af> post(@Url String url, @FieldMap Map<String, String> paramMap);

  @FormUrlEncoded
  @POST()
  g_2<af> postForm(@Url String url, @FieldMap Map<String, Object> paramMap);

  @POST
  g_2<af> postBody(@Url String url, @Body Object request);

  @POST
  g_2<af> postString(@Url String url, @Body ad route);

  @POST
  @Multipart
  g_2<af> uploadFile(@Url String url, @Part("description") ad description, @Part("files") y.b_2 file);

  /**
   * This overload sends a list of parts. The next one sends named parts from a map.
   */
  @POST
  @Multipart
  g_2<af> uploadFiles(@Url String url, @Part List<y.b_2> url2);

  @POST
  @Multipart
  g_2<af> uploadFiles(@Url String url, @PartMap Map<String, ad> params);

  /**
   * The part name embeds a filename, so the upload is sent as image.jpg.
   */
  @POST
  @Multipart
  g_2<af> uploadImage(@Url String url, @Part("image\"; filename=\"image.jpg") ad image);


  @Streaming
  @GET()
  g_2<af> downloadFile(@Header("RANGE") String start, @Url String fileUrl);

}
