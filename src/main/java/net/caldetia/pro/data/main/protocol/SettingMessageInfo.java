/*
 * Holds one notice in the message list. Besides read_flag and action_type it carries many optional
 * fields, such as order number, amounts, appointment time and the advisor; all of those are
 * objects, so a field the response leaves out reads as null, while the two ints read as 0.
 */
package net.caldetia.pro.data.main.protocol;

/**
 * 通知消息条目，action_type 决定显示的文字
 */
public class SettingMessageInfo {

    /**
     * An int, so a missing flag reads 0, which is not the read value 1.
     */
    private int read_flag;//1 已读
    private int action_type;
    private String add_time;
    private String true_name;
    private String user_name;
    private String title;
    private UserInfo advisor_info;
    private String consult_no;
    private String pay_money;
    private String sy;//剩余金额
    private String content;
    private String amount;
    private String consult_minutes;
    private String appoint_time;
    private String remark;
    /**
     * The xcx fields are all Strings here, while UserInfoBean holds xcx_type as an int, so copying
     * between the two needs conversion.
     */
    private String xcx_id;
    private String xcx_path;
    private String xcx_type;

    public int getRead_flag() {
        return read_flag;
    }

    public int getAction_type() {
        return action_type;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getTitle() {
        return title;
    }

    public UserInfo getAdvisor_info() {
        return advisor_info;
    }

    public String getConsult_no() {
        return consult_no;
    }

    public String getPay_money() {
        return pay_money;
    }

    public String getSy() {
        return sy;
    }

    public String getContent() {
        return content;
    }

    public String getAmount() {
        return amount;
    }

    public String getConsult_minutes() {
        return consult_minutes;
    }

    public String getAppoint_time() {
        return appoint_time;
    }

    public String getRemark() {
        return remark;
    }

    public String getXcx_id() {
        return xcx_id;
    }

    public String getXcx_path() {
        return xcx_path;
    }

    public String getXcx_type() {
        return xcx_type;
    }
}
