/*
 * Holds the login result: token, user id, consultant and verification status, chat account and
 * sharing fields. It is serialized as a whole, so the nested HxAccount must also be Serializable;
 * otherwise writing a bean with a non-null hx_account would throw NotSerializableException.
 */
package net.caldetia.pro.data.other.protocol;

import java.io.Serializable;

/**
 * 登录结果，整体序列化保存在偏好设置中
 */
public class UserInfoBean implements Serializable {

    private String token;
    private String uid;
    private int is_consultant;
    private HxAccount hx_account;//客服聊天账号
    private int status;//认证状态：-1 未认证，0 审核中，1 已通过，2 未通过
    private String xcx_id;
    private String xcx_path;
    private int xcx_type;

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public int getIs_consultant() {
        return is_consultant;
    }

    public HxAccount getHx_account() {
        return hx_account;
    }

    public int getStatus() {
        return status;
    }

    public String getXcx_id() {
        return xcx_id;
    }

    public String getXcx_path() {
        return xcx_path;
    }

    /**
     * An int here but a String in SettingMessageInfo and MyAnswerInfo.
     */
    public int getXcx_type() {
        return xcx_type;
    }

    public static class HxAccount implements Serializable {
        private String username;
        private String password;

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }
    }
}
