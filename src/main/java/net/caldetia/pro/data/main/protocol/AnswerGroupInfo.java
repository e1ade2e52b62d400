/*
 * Holds the invitation response: how many questions were already answered and the pending
 * AnswerInfo items; list stays null if the response leaves it out.
 */
package net.caldetia.pro.data.main.protocol;

import java.util.List;

/**
 * 邀请回答列表：已回答数与待回答的邀请
 */
public class AnswerGroupInfo {

    private int answer_count;//已回答的问题数
    private List<AnswerInfo> list;

    public int getAnswer_count() {
        return answer_count;
    }

    public List<AnswerInfo> getList() {
        return list;
    }
}
