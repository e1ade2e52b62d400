/*
 * Turns a BaseResp into an Observable for use with flatMap. A not-login code gives a
 * NotLoginException error, any other non-success code gives a BaseException, and success emits
 * getResult().
 */
package net.caldetia.pro.rx;

import net.caldetia.pro.common.ResultCode;
import net.caldetia.pro.data.base.protocol.BaseResp;

import rx.Observable;
import rx.functions.Func1;

public class BaseFunc<T> implements Func1<BaseResp<T>, Observable<T>> {
    @Override
    public Observable<T> call(BaseResp<T> tBaseResp) {
        // This is tested first so that a not-login code never falls into the generic BaseException
        // branch.
        if (tBaseResp.getCode() == ResultCode.NOTLOGINCODE) {
            return Observable.error(new NotLoginException(tBaseResp.getCode() + "",
                    tBaseResp.getMsg()));
        } else if (tBaseResp.getCode() != ResultCode.SUCCESS) {
            return Observable.error(new BaseException(tBaseResp.getCode() + "",
                    tBaseResp.getMsg()));
        } else {
            return Observable.just(tBaseResp.getResult());
        }
    }
}
