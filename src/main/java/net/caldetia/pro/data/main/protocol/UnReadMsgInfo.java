/*
 * Carries the unread notice count, which reads 0 when the response omits it.
 */
package net.caldetia.pro.data.main.protocol;

/**
 * 未读消息数
 */
public class UnReadMsgInfo {

    private int unread;

    public int getUnread() {
        return unread;
    }
}
