/*
 * One page of topics plus how many topics the user has joined; list is null if the response omits
 * it.
 */
package net.caldetia.pro.data.main.protocol;

import java.util.List;

/**
 * 话题列表的一页
 */
public class BlushBean {

    private int num;//我参与的话题数
    private List<BlushInfo> list;

    public int getNum() {
        return num;
    }

    public List<BlushInfo> getList() {
        return list;
    }
}
