/*
 * Describes one consultation order: the asker, question text, price, uploaded files and up to
 * three proposed appointment slots, plus the confirmed time once one exists. Server fields only
 * have getters; selectPosition and spread have setters so the list screen can keep its own state
 * on the bean, starting from 0 and false on every new instance.
 */
package net.caldetia.pro.data.main.protocol;

import java.util.List;

/**
 * 咨询订单。selectPosition 和 spread 只在本地使用（选中的预约时段、附件列表是否展开）
 */
public class ConsultationInfoBean {

    private String id;
    private String avatar_file;
    private String true_name;
    private String user_name;
    private String content;
    private String consult_price;
    private String appoint_time;//已确认的预约时间
    /**
     * Each proposed slot is a separate field rather than a list, so any of the three stays null if
     * the response omits it.
     */
    private AppointTime appoint_time1;
    private AppointTime appoint_time2;
    private AppointTime appoint_time3;
    private List<File> file_list;
    private int selectPosition;
    private boolean spread;

    public String getId() {
        return id;
    }

    public String getAvatar_file() {
        return avatar_file;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getContent() {
        return content;
    }

    public String getConsult_price() {
        return consult_price;
    }

    public String getAppoint_time() {
        return appoint_time;
    }

    public AppointTime getAppoint_time1() {
        return appoint_time1;
    }

    public AppointTime getAppoint_time2() {
        return appoint_time2;
    }

    public AppointTime getAppoint_time3() {
        return appoint_time3;
    }

    public List<File> getFile_list() {
        return file_list;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public boolean isSpread() {
        return spread;
    }

    public void setSpread(boolean spread) {
        this.spread = spread;
    }

    /**
     * 用户提供的一个预约时段，确认时提交 timestamp
     */
    public static class AppointTime {
        private String date;
        private String time;
        private String timestamp;

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }

    /**
     * Inside this class the name File means this nested type, not java.io.File, which would need
     * its full name here; size is a String, so it needs parsing before any arithmetic.
     */
    public static class File {
        private String file_name;
        private String size;
        private String url;

        public String getFile_name() {
            return file_name;
        }

        public String getSize() {
            return size;
        }

        public String getUrl() {
            return url;
        }
    }
}
