/*
 * Summarises one topic in the list with its status, both stances, their vote counts and
 * percentages and some participant avatars. status and show_type are Strings, so their codes must
 * be compared as "1", "2" or "3", never as ints; a value missing from the response stays null.
 */
package net.caldetia.pro.data.main.protocol;

import java.util.List;

/**
 * 话题列表条目
 */
public class BlushInfo {

    private int id;
    private String title;
    private String status;//1 进行中，2 已结束，3 已参与
    private String show_type;//1 显示票数，2 显示百分比
    private String add_time;
    private String positive_title;
    private String against_title;
    private String positive_support_percent;
    private String against_support_percent;
    /**
     * Raw vote counts as ints next to the percentage Strings above; show_type chooses which of the
     * two pairs is shown.
     */
    private int positive_support;
    private int against_support;
    private List<AvatarBean> user_infos;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getShow_type() {
        return show_type;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getPositive_title() {
        return positive_title;
    }

    public String getAgainst_title() {
        return against_title;
    }

    public String getPositive_support_percent() {
        return positive_support_percent;
    }

    public String getAgainst_support_percent() {
        return against_support_percent;
    }

    public int getPositive_support() {
        return positive_support;
    }

    public int getAgainst_support() {
        return against_support;
    }

    public List<AvatarBean> getUser_infos() {
        return user_infos;
    }

    /**
     * Separate from BlushDetailInfo.AvatarBean despite the identical field.
     */
    public static class AvatarBean {
        private String avatar_file;

        public String getAvatar_file() {
            return avatar_file;
        }
    }
}
