/*
 * Forwards withdrawal requests and withdrawal-record queries to the WithDraw Retrofit interface,
 * fetching an implementation from RetrofitFactory on each call and passing url and map through
 * untouched. withDraw posts the map as form fields, while getRecord sends it as query parameters.
 */
package net.caldetia.pro.data.other.respository;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.caldetia.pro.data.base.net.RetrofitFactory;
import net.caldetia.pro.data.base.protocol.BaseResp;
import net.caldetia.pro.data.other.api.WithDraw;
import net.caldetia.pro.data.other.protocol.RecordInfo;

import rx.Observable;

/**
 * 提现数据仓库
 */
public class WithDrawRepository {
    @Inject
    public WithDrawRepository() {
    }

    /**
     * 提现
     */
    public Observable<BaseResp<Object>> withDraw(
            String url, Map<String, Object> map){
        return RetrofitFactory.getInstance().create(WithDraw.class).withDraw(url,map);
    }

    /**
     * 获取提现记录
     */
    public Observable<BaseResp<List<RecordInfo>>> getRecord(
            String url, Map<String, Object> map){
        return RetrofitFactory.getInstance().create(WithDraw.class).getRecord(url,map);
    }
}
