/*
 * Turns an HTTP response body into the requested type after checking the server envelope. The
 * whole body is read into a string, logged, and parsed once as BaseResp to read errno. A code of
 * -1 raises NotLoginException, and any other non-zero code raises BaseException carrying the code
 * as a string and the message. Only code 0 goes on to a second parse with the type's Gson adapter.
 */
package net.caldetia.pro.data.base.net.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.orhanobut.logger.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import net.caldetia.pro.common.ResultCode;
import net.caldetia.pro.data.base.protocol.BaseResp;
import net.caldetia.pro.rx.BaseException;
import net.caldetia.pro.rx.NotLoginException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import retrofit2.Converter;

final class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public T convert(ResponseBody value) throws IOException {

        // string() consumes the body stream, so the text is kept and re-read from memory below
        // instead.
        String responseValue = value.string();

        Logger.i(responseValue);

        // Parsed as a raw BaseResp only to read errno and err; the untyped rsm is discarded.
        BaseResp httpResult =  gson.fromJson(responseValue, BaseResp.class);
        if (httpResult.getCode() == ResultCode.NOTLOGINCODE){
            value.close();
            throw new NotLoginException(httpResult.getCode()+"", httpResult.getMsg());
        } else if (httpResult.getCode() != ResultCode.SUCCESS) {
            value.close();
            throw new BaseException(httpResult.getCode()+"", httpResult.getMsg());
        }
        MediaType mediaType = value.contentType();
        Charset charset;

        if (mediaType != null) {
            // string() decoded with this same rule (the Content-Type charset, else UTF-8), so
            // re-encoding here round-trips the text to identical bytes.
            charset = mediaType.charset(Util.UTF_8);
        } else {
            charset = Util.UTF_8;
        }
        ByteArrayInputStream bis = new ByteArrayInputStream(responseValue.getBytes(charset));
        InputStreamReader reader = new InputStreamReader(bis, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            // The finally block closes the body whether the adapter read succeeds or throws.
            return adapter.read(jsonReader);
        } finally {
            value.close();
        }
    }
}
