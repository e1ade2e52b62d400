/*
 * Holds one answer under a topic as a plain data holder: every field is private and reached only
 * through its matching getter and setter, with no checks or derived values. Flags, button states,
 * the answer type and the voice length are ints that read as 0 when never set, while the id, the
 * counts and the timestamp are Strings that stay null. The answer's author is carried as a nested
 * UserInfo object.
 */
package net.caldetia.pro.data.main.protocol;

/**
 * 羞于启齿话题 回答详情实体
 */
public class BlushAnswerInfo {

    private String id;
    private String uid;
    private String answer_content;
    /**
     * support is an int while agree_count below is a String, so the two counts are not
     * interchangeable; a caller comparing or summing them must parse the String first.
     */
    private int support;
    private String agree_count;
    private String add_time;
    private int report_flag;
    /**
     * comment_count is a String, so code that compares or adds to it must parse it and cope with
     * null.
     */
    private String comment_count;//评论的个数
    private int answer_type;//回答的类型
    /**
     * voice_time is an int, so an answer that never had it set reads as 0, not null; this class
     * fixes no unit for it.
     */
    private int voice_time;//语音回答的时间

    private String xcx_report_path;//举报的地址
    private String answer_content_text;
    private String xcx_id;
    private String xcx_path;
    private String xcx_type;
    private int vote_flag;
    /**
     * user_info stays null if its setter was never called, so code reading the author's fields
     * must check it first.
     */
    private UserInfo user_info;
    /**
     * del_btn and report_btn are stored exactly as given, with no range check; both read as 0
     * until set.
     */
    private int del_btn;
    private int report_btn;



    public int getReport_flag() {
        return report_flag;
    }

    public void setReport_flag(int report_flag) {
        this.report_flag = report_flag;
    }

    public String getXcx_report_path() {
        return xcx_report_path;
    }

    public void setXcx_report_path(String xcx_report_path) {
        this.xcx_report_path = xcx_report_path;
    }

    public String getXcx_id() {
        return xcx_id;
    }

    public void setXcx_id(String xcx_id) {
        this.xcx_id = xcx_id;
    }

    public String getXcx_type() {
        return xcx_type;
    }

    public void setXcx_type(String xcx_type) {
        this.xcx_type = xcx_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAnswer_content() {
        return answer_content;
    }

    public void setAnswer_content(String answer_content) {
        this.answer_content = answer_content;
    }

    public int getSupport() {
        return support;
    }

    public void setSupport(int support) {
        this.support = support;
    }

    public String getAgree_count() {
        return agree_count;
    }

    public void setAgree_count(String agree_count) {
        this.agree_count = agree_count;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public int getAnswer_type() {
        return answer_type;
    }

    public void setAnswer_type(int answer_type) {
        this.answer_type = answer_type;
    }

    public int getVoice_time() {
        return voice_time;
    }

    public void setVoice_time(int voice_time) {
        this.voice_time = voice_time;
    }

    public String getAnswer_content_text() {
        return answer_content_text;
    }

    public void setAnswer_content_text(String answer_content_text) {
        this.answer_content_text = answer_content_text;
    }

    public String getXcx_path() {
        return xcx_path;
    }

    public void setXcx_path(String xcx_path) {
        this.xcx_path = xcx_path;
    }

    public int getVote_flag() {
        return vote_flag;
    }

    public void setVote_flag(int vote_flag) {
        this.vote_flag = vote_flag;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    public int getDel_btn() {
        return del_btn;
    }

    public void setDel_btn(int del_btn) {
        this.del_btn = del_btn;
    }

    public int getReport_btn() {
        return report_btn;
    }

    public void setReport_btn(int report_btn) {
        this.report_btn = report_btn;
    }
}
