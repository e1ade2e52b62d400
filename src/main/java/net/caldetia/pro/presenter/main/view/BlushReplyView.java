/*
 * Single callback that delivers an untyped upload reply to the view.
 */
package net.caldetia.pro.presenter.main.view;

import net.caldetia.pro.presenter.base.view.BaseView;

public interface BlushReplyView extends BaseView {

    void postUploadFilesMultipartBodys(Object uploadFiles);
}
