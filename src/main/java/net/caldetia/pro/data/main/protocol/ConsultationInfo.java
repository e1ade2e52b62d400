/*
 * Wraps a list of ConsultationInfoBean entries together with a count and two String status values;
 * it only stores what its setters receive.
 */
package net.caldetia.pro.data.main.protocol;

import java.util.List;

public class ConsultationInfo {
    /**
     * count is set independently of list, so nothing keeps it equal to list.size(); list itself
     * stays null until set.
     */
    private int count;
    private String is_order;
    private String online_status;//咨询状态
    private List<ConsultationInfoBean> list;

    public List<ConsultationInfoBean> getList() {
        return list;
    }

    public void setList(List<ConsultationInfoBean> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getIs_order() {
        return is_order;
    }

    public void setIs_order(String is_order) {
        this.is_order = is_order;
    }

    public String getOnline_status() {
        return online_status;
    }

    public void setOnline_status(String online_status) {
        this.online_status = online_status;
    }

}
