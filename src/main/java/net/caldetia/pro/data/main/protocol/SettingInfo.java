/*
 * Stores six setting values as plain fields reached through getters and setters, with no
 * validation or conversion.
 */
package net.caldetia.pro.data.main.protocol;

public class SettingInfo {

    /**
     * is_order is an int here but a String in UserInfo and ConsultationInfo, so copying the value
     * between these classes needs an explicit conversion.
     */
    private int is_order;
    /**
     * The price is kept as a String, so no numeric format or rounding rule is applied when it is
     * set.
     */
    private String consult_price;
    private String best_time;
    private String attention;
    private String rules;
    private String about;

    public int getIs_order() {
        return is_order;
    }

    public void setIs_order(int is_order) {
        this.is_order = is_order;
    }

    public String getConsult_price() {
        return consult_price;
    }

    public void setConsult_price(String consult_price) {
        this.consult_price = consult_price;
    }

    public String getBest_time() {
        return best_time;
    }

    public void setBest_time(String best_time) {
        this.best_time = best_time;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }
}
