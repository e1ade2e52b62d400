/*
 * Carries the withdrawable balance, as a String, and a list of promotional activities, each an
 * image with a target link; activity is null if the response omits it.
 */
package net.caldetia.pro.data.main.protocol;

import java.util.List;

/**
 * 收益页
 */
public class ProfitInfo {

    private String available_amount;
    private List<Activities> activity;

    public String getAvailable_amount() {
        return available_amount;
    }

    public List<Activities> getActivity() {
        return activity;
    }

    public static class Activities {
        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
