/*
 * Contract for withdrawals: one call submits a withdrawal with an untyped result, the other emits
 * a list of RecordInfo records.
 */
package net.caldetia.pro.service.other;

import java.util.List;
import java.util.Map;

import net.caldetia.pro.data.other.protocol.RecordInfo;

import rx.Observable;

public interface WithDrawServer {

     Observable<Object> withDraw(String url, Map<String, Object> params);

    Observable<List<RecordInfo>> getRecord(String url, Map<String, Object> params);

}
