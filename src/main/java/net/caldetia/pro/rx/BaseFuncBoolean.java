/*
 * Checks only a response's code and drops its data, returning an Observable so it can be used with
 * flatMap.
 */
package net.caldetia.pro.rx;

import net.caldetia.pro.common.ResultCode;
import net.caldetia.pro.data.base.protocol.BaseResp;

import rx.Observable;
import rx.functions.Func1;

/**
 * Boolean twin of BaseFunc: code 0 emits true, -1 becomes NotLoginException, and any other code
 * becomes BaseException.
 */
public class BaseFuncBoolean<T> implements Func1<BaseResp<T>, Observable<Boolean>> {
    @Override
    public Observable<Boolean> call(BaseResp<T> tBaseResp) {
        // The NOTLOGINCODE check must come first, since that code also differs from SUCCESS and
        // would otherwise become a plain BaseException.
        if (tBaseResp.getCode() == ResultCode.NOTLOGINCODE) {
            return Observable.error(new NotLoginException(tBaseResp.getCode() + "",
                    tBaseResp.getMsg()));
        } else if (tBaseResp.getCode() != ResultCode.SUCCESS) {
            return Observable.error(new BaseException(tBaseResp.getCode() + "",
                    tBaseResp.getMsg()));
        } else {
            // The data is ignored, so a success with null data still yields true.
            return Observable.just(true);
        }
    }
}
