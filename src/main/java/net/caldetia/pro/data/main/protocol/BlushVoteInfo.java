/*
 * Returns the outcome of toggling a like: ops tells which way it went, and num, a String, carries
 * the updated count.
 */
package net.caldetia.pro.data.main.protocol;

/**
 * 点赞结果
 */
public class BlushVoteInfo {

    private int ops;//1 已点赞，0 已取消
    private String num;//新的点赞数

    public int getOps() {
        return ops;
    }

    public String getNum() {
        return num;
    }
}
