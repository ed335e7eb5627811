/*
 * Fetches addresses given at call time, returning the raw Retrofit Response so callers check the
 * status and must read and close the body.
 */
package com.fenmero.rice.data.net.service;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import kotlin.coroutines.Continuation;


public interface SService {

    @Streaming
    @GET
    public Object downloadFile(@Url String fileUrl, Continuation<? super Response<ResponseBody>> continuation);

    @GET
   public Object getByUrl(@Url String url, Continuation<? super Response<ResponseBody>> continuation);

}
