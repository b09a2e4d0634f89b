package com.raldador.youzi.http.api;

import com.raldador.youzi.http.HttpResult;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;

/**
 * The server's two forms of call: a form POST to the method's name, answered with the envelope,
 * and a plain GET of a file.
 */
public interface ApiService {
    @FormUrlEncoded
    @POST("{method}")
    Observable<HttpResult> post(@Path("method") String method, @FieldMap Map<String, String> fields);

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
