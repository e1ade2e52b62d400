/*
 * Retrofit interface that downloads a file from a caller-given URL; @Streaming leaves the body
 * unbuffered so large files can be written out in pieces.
 */
package net.caldetia.pro.data.file;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileApi {

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
