/*
 * Contract that yields an ad status as an Observable StatusInfo for a url and request parameters.
 */
package net.caldetia.pro.service.other;

import java.util.Map;

import net.caldetia.pro.data.other.protocol.StatusInfo;

import rx.Observable;

public interface AuthenticationServer {

    Observable<StatusInfo> getGetAdStatus(String url, Map<String, Object> params);

}
