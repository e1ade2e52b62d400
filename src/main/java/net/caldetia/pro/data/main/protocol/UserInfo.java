/*
 * Describes a user through identity and profile text, follow and self flags, consultant details
 * such as price and satisfaction, link fields, and a list of category entries. Every field except
 * categorys is a String, so counts, years and yes-no style flags are compared as text and read as
 * null when never set. It implements Serializable, and BlushAnswerInfo and UserContentInfo embed
 * it as their user_info field. There is no logic beyond the getters and setters, so any value
 * passed to a setter is stored unchanged.
 */
package net.caldetia.pro.data.main.protocol;

import java.io.Serializable;
import java.util.List;

/**
 * 基础的用户信息
 */
public class UserInfo implements Serializable {
    private String uid;
    /**
     * is_consultant, is_follow and is_self are Strings rather than booleans, so checks must
     * compare text values and treat null as unset.
     */
    private String is_consultant;
    private String true_name;
    private String user_name;
    private String avatar_file;
    private String work_year;
    private String title;
    private String is_follow;
    private String is_self;

    private String xcx_id;
    private String xcx_path;
    private String xcx_type;
    /**
     * xcx_share_path and webpageUrl are separate from xcx_path, so setting one does not fill the
     * others.
     */
    private String xcx_share_path;
    private String webpageUrl;

    private String introduction;
    /**
     * persion_times, satisfaction and consult_price are Strings, so no numeric range or format
     * check happens when they are set, and arithmetic needs parsing first.
     */
    private String persion_times;
    private String satisfaction;
    private String consult_price;
    private String is_order;//是否提供直约
    private String fans_count;//粉丝的数量
    private String online_status;//在线状态

    private String company;
    /**
     * categorys stays null until set; the setter keeps the list reference it is given rather than
     * copying it.
     */
    private List<Categorys> categorys;


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getIs_consultant() {
        return is_consultant;
    }

    public void setIs_consultant(String is_consultant) {
        this.is_consultant = is_consultant;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAvatar_file() {
        return avatar_file;
    }

    public void setAvatar_file(String avatar_file) {
        this.avatar_file = avatar_file;
    }

    public String getWork_year() {
        return work_year;
    }

    public void setWork_year(String work_year) {
        this.work_year = work_year;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getIs_self() {
        return is_self;
    }

    public void setIs_self(String is_self) {
        this.is_self = is_self;
    }

    public String getXcx_id() {
        return xcx_id;
    }

    public void setXcx_id(String xcx_id) {
        this.xcx_id = xcx_id;
    }

    public String getXcx_path() {
        return xcx_path;
    }

    public void setXcx_path(String xcx_path) {
        this.xcx_path = xcx_path;
    }

    public String getXcx_share_path() {
        return xcx_share_path;
    }

    public void setXcx_share_path(String xcx_share_path) {
        this.xcx_share_path = xcx_share_path;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public void setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    public String getXcx_type() {
        return xcx_type;
    }

    public void setXcx_type(String xcx_type) {
        this.xcx_type = xcx_type;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getPersion_times() {
        return persion_times;
    }

    public void setPersion_times(String persion_times) {
        this.persion_times = persion_times;
    }

    public String getFans_count() {
        return fans_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public String getOnline_status() {
        return online_status;
    }

    public void setOnline_status(String online_status) {
        this.online_status = online_status;
    }

    public String getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(String satisfaction) {
        this.satisfaction = satisfaction;
    }

    public String getConsult_price() {
        return consult_price;
    }

    public void setConsult_price(String consult_price) {
        this.consult_price = consult_price;
    }

    public String getIs_order() {
        return is_order;
    }

    public void setIs_order(String is_order) {
        this.is_order = is_order;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * Returns the same list reference held in the field, so changes made through it change this
     * object's categories.
     */
    public List<Categorys> getCategorys() {
        return categorys;
    }

    public void setCategorys(List<Categorys> categorys) {
        this.categorys = categorys;
    }

    /**
     * Categorys is a static nested pair of an id and a title, each a String, used as the element
     * type of categorys.
     */
    public static class Categorys{
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
