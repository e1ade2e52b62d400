/*
 * Shows one tappable row that opens BlushWordActivity for the entry the host BlushReplyActivity is
 * handling. The id and title are read once from the host's launching intent when the view is
 * created. chooseType is read from the host only at tap time, so the choice current at that moment
 * is the one passed on.
 */
package net.caldetia.pro.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.HashMap;

import net.caldetia.pro.R;
import net.caldetia.pro.ui.base.fragment.BaseFragment;
import net.caldetia.pro.ui.main.activity.BlushReplyActivity;
import net.caldetia.pro.ui.main.activity.BlushWordActivity;
import net.caldetia.pro.utils.StartActivityUtil;

public class BlushWordFragment extends BaseFragment{

    private BlushReplyActivity mActivity;
    private LinearLayout mLl;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blush_word, null);
        mLl = view.findViewById(R.id.ll);
        initView();
        return view;
    }

    private void initView() {

        // Assumes the host is a BlushReplyActivity; any other host fails this cast.
        mActivity = (BlushReplyActivity) getActivity();
        String id = mActivity.getIntent().getStringExtra("id");
        String title = mActivity.getIntent().getStringExtra("title");

        mLl.setOnClickListener(v->{

            // Read inside the click handler rather than at setup, so a choice changed after the
            // view was created is still picked up.
            int chooseType = mActivity.getChooseType();
            HashMap<String,Object> map = new HashMap<>();
            map.put("title",title);
            map.put("id",id);
            map.put("chooseType",chooseType);

            StartActivityUtil.startActivity(mActivity, BlushWordActivity.class,map);
        });


    }
}
