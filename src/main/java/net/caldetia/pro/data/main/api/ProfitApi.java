/*
 * Retrofit declaration that fetches profit information from a caller-given URL, returned as
 * BaseResp<ProfitInfo> after the converter's errno check.
 */
package net.caldetia.pro.data.main.api;

import net.caldetia.pro.data.base.protocol.BaseResp;
import net.caldetia.pro.data.main.protocol.ProfitInfo;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

public interface ProfitApi {

    @GET
    Observable<BaseResp<ProfitInfo>> getProfitInfo(@Url String url);
}
