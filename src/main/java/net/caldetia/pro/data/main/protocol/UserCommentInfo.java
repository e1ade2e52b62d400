/*
 * One user review; satisfaction arrives as a String such as "4.5", so it must be parsed, e.g. to
 * 4.5f, before it can drive a numeric rating.
 */
package net.caldetia.pro.data.main.protocol;

/**
 * 用户评价条目
 */
public class UserCommentInfo {

    private UserInfo user_info;
    private String evaluation;
    private String satisfaction;//评分，如 4.5

    public UserInfo getUser_info() {
        return user_info;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public String getSatisfaction() {
        return satisfaction;
    }
}
