/*
 * Holds the user profile that Gson parses from the sns/userinfo reply, filling fields whose names
 * match the JSON keys, so a renamed field would stay at its default value. Only getters exist.
 */
package net.caldetia.pro.wx;

/**
 * 微信用户信息（微信 sns/userinfo 接口返回），由 WXEntryActivity 以 RxBus "WXResponse" 发出
 */
public class WeChatInfo {

    private String openid;
    private String nickname;
    /**
     * 1 男，2 女，0 未知
     */
    private int sex;
    private String province;
    private String city;
    private String country;
    private String headimgurl;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }
}
