/*
 * Carries the full detail of one topic: cover, HTML body, the two opposing stances with their
 * support percentages, and participant avatars. Its types differ from the list item BlushInfo: id
 * is a String while status and show_type are ints here, so values taken from a list item must be
 * converted before comparing.
 */
package net.caldetia.pro.data.main.protocol;

import java.util.List;

/**
 * 话题详情
 */
public class BlushDetailInfo {

    private String id;
    private String title;
    private String pic;
    private int status;//1 进行中，3 已参与，其他 已结束
    /**
     * Held as a String although it counts days, so any arithmetic needs parsing first.
     */
    private String end_time;//剩余天数
    private String add_time;
    private List<AvatarBean> user_infos;
    private int answer_count;
    private String content_text;//摘要
    private String content;//HTML 正文
    private String positive_title;
    private String against_title;
    private int show_type;
    private String positive_support_percent;
    private String against_support_percent;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public int getStatus() {
        return status;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public List<AvatarBean> getUser_infos() {
        return user_infos;
    }

    public int getAnswer_count() {
        return answer_count;
    }

    public String getContent_text() {
        return content_text;
    }

    public String getContent() {
        return content;
    }

    public String getPositive_title() {
        return positive_title;
    }

    public String getAgainst_title() {
        return against_title;
    }

    public int getShow_type() {
        return show_type;
    }

    public String getPositive_support_percent() {
        return positive_support_percent;
    }

    public String getAgainst_support_percent() {
        return against_support_percent;
    }

    /**
     * Same shape as BlushInfo.AvatarBean but a separate type, so the two avatar lists cannot be
     * assigned to each other.
     */
    public static class AvatarBean {
        private String avatar_file;

        public String getAvatar_file() {
            return avatar_file;
        }
    }
}
