/*
 * Represents one entry in a user's content list and feeds a multi-type list through the
 * MultiItemEntity interface. The adapter asks getItemType for each entry, and that value is
 * derived only from show_type; every other field is stored and returned unchanged. The question
 * group (question_content, answer_count, focus_count and the nested Answer) and the group from
 * title to article_img sit side by side, and nothing here enforces which group is filled for a
 * given show_type.
 */
package net.caldetia.pro.data.main.protocol;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 用户的文章或者话题的实体
 */
public class UserContentInfo implements MultiItemEntity {

    private String id;
    /**
     * type is separate from show_type and plays no part in getItemType, so changing it does not
     * change which item layout is chosen.
     */
    private String type;
    private String show_type;//展示类型，决定列表ITEM类型
    private String add_time;
    private String question_content;//问题标题
    private String answer_count;//问题的回答个数
    private String focus_count;//问题的关注个数

    private String xcx_id;
    private String xcx_path;
    private String xcx_type;
    /**
     * last_answer stays null when no answer was supplied, so code reading its nested fields must
     * check it first.
     */
    private Answer last_answer;//最新的问题回答

    private UserInfo user_info;

    private String title;
    private String shell;
    private String comments;
    private String favorite_count;
    private String article_img;

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getQuestion_content() {
        return question_content;
    }

    public void setQuestion_content(String question_content) {
        this.question_content = question_content;
    }

    public String getAnswer_count() {
        return answer_count;
    }

    public void setAnswer_count(String answer_count) {
        this.answer_count = answer_count;
    }

    public String getFocus_count() {
        return focus_count;
    }

    public void setFocus_count(String focus_count) {
        this.focus_count = focus_count;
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

    public String getXcx_type() {
        return xcx_type;
    }

    public void setXcx_type(String xcx_type) {
        this.xcx_type = xcx_type;
    }

    public Answer getLast_answer() {
        return last_answer;
    }

    public void setLast_answer(Answer last_answer) {
        this.last_answer = last_answer;
    }

    /**
     * Answer is a static nested holder for the latest answer; it repeats user_info and the xcx
     * fields of the outer class but keeps its own copies, so the two sets can differ.
     */
    public static class Answer {
        private UserInfo user_info;
        private String xcx_id;
        private String xcx_path;
        private String xcx_type;
        private String show_content;

        public UserInfo getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfo user_info) {
            this.user_info = user_info;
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

        public String getXcx_type() {
            return xcx_type;
        }

        public void setXcx_type(String xcx_type) {
            this.xcx_type = xcx_type;
        }

        public String getShow_content() {
            return show_content;
        }

        public void setShow_content(String show_content) {
            this.show_content = show_content;
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShell() {
        return shell;
    }

    public void setShell(String shell) {
        this.shell = shell;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getFavorite_count() {
        return favorite_count;
    }

    public void setFavorite_count(String favorite_count) {
        this.favorite_count = favorite_count;
    }

    public String getArticle_img() {
        return article_img;
    }

    public void setArticle_img(String article_img) {
        this.article_img = article_img;
    }

    public String getShow_type() {
        return show_type;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }

    /**
     * Returns 1 when show_type is "1" and 2 when it is "2"; every other value falls back to 1. For
     * example "2" yields 2, while null, "" or "3" yield 1, so an unknown type is drawn as a
     * question item. Calling equals on the literal keeps a null show_type from throwing.
     */
    @Override
    public int getItemType() {
        if ("1".equals(show_type)){//问题类型的ITEM
            return 1;
        }else if("2".equals(show_type)){//文章类型的ITEM
            return 2;
        }
        // Reached for any show_type other than "1" or "2", including null.
        return 1;
    }
}
