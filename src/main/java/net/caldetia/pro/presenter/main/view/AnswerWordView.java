/*
 * Callbacks a presenter uses to hand its view the untyped word-post reply and an uploaded image's
 * info.
 */
package net.caldetia.pro.presenter.main.view;

import net.caldetia.pro.data.main.protocol.UploadImgInfo;
import net.caldetia.pro.presenter.base.view.BaseView;

public interface AnswerWordView extends BaseView {

    void postWordSuccess(Object postWordSuccess);

    void getSuccessFile(UploadImgInfo uploadImgInfo);
}
