package net.caldetia.pro.ui.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.trello.rxlifecycle.components.support.RxFragment;

import net.caldetia.pro.utils.RxBus;

import rx.Observable;

public class BaseFragment extends RxFragment {
    protected Context mContext;
    private Observable<Boolean> booleanObservable;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Subscribes to the "netErrorF" bus topic once the activity exists, and only once while
        // the fragment lives, though its view may be created again. Every emitted Boolean calls
        // setVisiError, whatever its value.
        if (booleanObservable == null) {
            booleanObservable = RxBus.getInstance().register("netErrorF", Boolean.class);
            booleanObservable.subscribe(o -> setVisiError());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated. The field is cleared afterwards.
        RxBus.getInstance().unregister("netErrorF", booleanObservable);
        booleanObservable = null;
    }

    protected void setVisiError() {
    }
}
