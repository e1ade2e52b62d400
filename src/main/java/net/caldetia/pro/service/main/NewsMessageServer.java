package net.caldetia.pro.service.main;

import java.util.List;
import java.util.Map;

import net.caldetia.pro.data.main.protocol.SettingMessageInfo;

import rx.Observable;

/**
 * The notice list takes parameters, while mark-all-read needs only the url.
 */
public interface NewsMessageServer {

    /**
     *  获取消息列表
     */
    Observable<List<SettingMessageInfo>> getNoticeList(String url, Map<String, Object> map);

    /**
     *  全部标记已读
     */
    Observable<Object> getAllRead(String url);

}
