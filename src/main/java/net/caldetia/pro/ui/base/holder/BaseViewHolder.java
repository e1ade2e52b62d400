/*
 * Generic RecyclerView holder that keeps its item's data binding with the model and position last
 * bound. Views passed to addClickListener forward clicks to the adapter's item-child listener.
 * setAdapter keeps the first non-null adapter it gets, and until then clicks do nothing.
 */
package net.caldetia.pro.ui.base.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import net.caldetia.pro.ui.base.adapter.BaseRecyclerViewAdapter;

public class BaseViewHolder<VB extends ViewDataBinding, Model> extends RecyclerView.ViewHolder {

    private BaseRecyclerViewAdapter<Model, VB> adapter = null;
    public Model model;
    public int position;
    public VB bindingView;

    public BaseViewHolder(VB viewBinding) {
        super(viewBinding.getRoot());
        bindingView = viewBinding;
    }

    public void bindHolder(Model model, int position) {
        this.model=model;
        this.position=position;

    }

    public BaseViewHolder addClickListener(View view){
        // The lambda reads position and model when the click happens, so it reports whatever
        // bindHolder stored last, not the values at wiring time.
        view.setOnClickListener(v-> {
                if (adapter != null && adapter.getmOnItemChildClickListener() != null) {
                    adapter.getmOnItemChildClickListener().onClick(v, position, model);
                }
        });



        return this;
    }



    public void setAdapter(BaseRecyclerViewAdapter<Model, VB> adapter) {
        if (this.adapter == null) this.adapter = adapter;
    }


}
