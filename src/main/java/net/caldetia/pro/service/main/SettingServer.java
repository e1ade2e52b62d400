/*
 * Settings calls. Logout needs only the url, while reading and saving settings take a parameter
 * map, and saving yields a String.
 */
package net.caldetia.pro.service.main;

import java.util.Map;

import net.caldetia.pro.data.main.protocol.SettingInfo;

import rx.Observable;

public interface SettingServer {

    Observable<Object> outLogin(String url);

    /**
     *  获取用户设置
     */
    Observable<SettingInfo> getSet(String url, Map<String, Object> map);

    Observable<String> getSaveSet(String url, Map<String, Object> map);

}
