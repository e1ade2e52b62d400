package net.caldetia.pro.data.other.protocol;

/**
 * 认证状态
 */
public class StatusInfo {

    private int status;//-1 未认证，0 审核中，1 已通过，2 未通过

    public int getStatus() {
        return status;
    }
}
