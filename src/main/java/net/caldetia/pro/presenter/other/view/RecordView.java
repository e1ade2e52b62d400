/*
 * View callback that receives the loaded list of RecordInfo entries, plus BaseView's error
 * handling.
 */
package net.caldetia.pro.presenter.other.view;

import java.util.List;

import net.caldetia.pro.data.other.protocol.RecordInfo;
import net.caldetia.pro.presenter.base.view.BaseView;

public interface RecordView extends BaseView {
    void recordSuccess(List<RecordInfo> model);
}
