/*
 * View contract for a detail screen. A presenter delivers the detail record, the vote result, the
 * untyped report and delete replies, and a list of answers through these callbacks, alongside the
 * BaseView methods.
 */
package net.caldetia.pro.presenter.main.view;

import java.util.List;

import net.caldetia.pro.data.main.protocol.BlushAnswerInfo;
import net.caldetia.pro.data.main.protocol.BlushDetailInfo;
import net.caldetia.pro.data.main.protocol.BlushVoteInfo;
import net.caldetia.pro.presenter.base.view.BaseView;

public interface BlushDetailView extends BaseView {

    void getBlushDetail(BlushDetailInfo blushDetailInfo);

    void voteAnswer(BlushVoteInfo voteSuccess);

    void checkReport(Object report);

    void delAnswer(Object delAnswer);

    void getBlushAnswerSuccess(List<BlushAnswerInfo> blushAnswerInfos);
}
