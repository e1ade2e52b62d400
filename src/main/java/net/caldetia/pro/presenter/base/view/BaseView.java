package net.caldetia.pro.presenter.base.view;

/**
 * MVP 基础 View：加载状态与错误回调
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    /**
     * @param code 服务端 errno 或本地错误码（见 BaseSubscriber）
     * @param msg  错误信息
     */
    void onError(String code, String msg);
}
