/*
 * Serves as the row for both the income list and the withdrawal list. Every field is a String, so
 * status and type codes are compared as text, e.g. consume_type "2" marks a withdrawal and
 * consume_status "1" a success, and a missing field reads as null.
 */
package net.caldetia.pro.data.other.protocol;

/**
 * 收入 / 提现记录条目
 */
public class RecordInfo {

    private String true_name;
    private String user_name;
    private String amount;
    private String type_cn;//收入类型
    private String consume_status;//0 处理中，1 成功，2 失败
    private String consume_type;//2 提现，10 已退款
    private String add_time;

    public String getTrue_name() {
        return true_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getAmount() {
        return amount;
    }

    public String getType_cn() {
        return type_cn;
    }

    public String getConsume_status() {
        return consume_status;
    }

    public String getConsume_type() {
        return consume_type;
    }

    public String getAdd_time() {
        return add_time;
    }
}
