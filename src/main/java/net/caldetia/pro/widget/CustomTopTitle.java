/*
 * Builds a horizontal row of tab titles, each inflated from one item layout that holds a title, an
 * underline and a badge, and tracks which title is selected. Each addTitle variant appends the
 * item's views to four parallel lists at the same index and tags the item with that index.
 * setPosistion, the badge methods and removePosition all address titles by that shared index.
 * Tapping an item notifies the listener, restyles the row and moves a linked ViewPager, while
 * setUpViewPager makes page swipes restyle the row as well. The four lists must keep the same
 * length and order, so items should be added and removed only through these methods.
 */
package net.caldetia.pro.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.caldetia.pro.R;
import net.caldetia.pro.utils.DimensUtil;

public class CustomTopTitle extends LinearLayout {

    /**
     * Set once in initCreate and used by every addTitle variant to inflate the item layout.
     */
    private Context mContext;

    /**
     * Inflated item roots in display order; an item's index here is also its tag and the position
     * handed to the listener.
     */
    private List<View> listViews = new ArrayList<>();
    /**
     * Underline view of each item, at the same index as listViews; its size bounds the positions
     * that setPosistion accepts.
     */
    private List<View> incleLine = new ArrayList<>();

    // 标题
    private List<TextView> tv_titles = new ArrayList<>();


    private ViewPager viewPager;

    /**
     * When true, setPosistion rewrites the selected title in bold and every other title in normal
     * weight; setBold changes it.
     */
    private boolean isBold = true;

    // 外部可监听该接口
    private CustomTopTitleListener mCustomTopTitleListener;

    /**
     * Badge view of each item, at the same index as listViews; the badge methods switch these
     * between VISIBLE and GONE.
     */
    private List<View> frame_view_badges = new ArrayList<>();

    public CustomTopTitle(Context context) {
        super(context);
        initCreate(context,null);
    }

    public CustomTopTitle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initCreate(context, attrs);
    }

    public CustomTopTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCreate(context, attrs);
    }

    /**
     * Shared by all constructors, and attrs is never read. Children are laid out side by side and
     * centered vertically.
     */
    private void initCreate(Context context, AttributeSet attrs){
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        mContext = context;
    }

    /**
     * 添加数据
     */
    public void addTitle(String title){
        // Inflating without a parent drops the layout params of the item's root, so the next line
        // supplies them. Width 0 with weight 1 gives every title an equal share of the row; for
        // example, four titles each get a quarter.
        View view = LayoutInflater.from(mContext).inflate(R.layout.cuetom_top_item,null);
        view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,1.0f));
        TextView titleTv = view.findViewById(R.id.top_title_tv);
        titleTv.setText(title);
        addView(view);
        listViews.add(view);
        incleLine.add(view.findViewById(R.id.line_view));

        tv_titles.add(titleTv);

        frame_view_badges.add(view.findViewById(R.id.frame_view_badge));

        // The tag is the index this item just took, for example 0 for the first title. The click
        // handler reads it back at click time, so removePosition can renumber it.
        view.setTag(listViews.size() - 1 );

        // On a tap the listener hears the index first, then the row is restyled, then the pager
        // moves. If setUpViewPager linked that pager and the page changes, onPageSelected runs
        // setPosistion again with the same index and reaches the same state.
        view.setOnClickListener(v -> {

            if(mCustomTopTitleListener != null){
                mCustomTopTitleListener.onSelection((Integer)v.getTag());
            }

            setPosistion((Integer)v.getTag());

            if(viewPager != null)
                viewPager.setCurrentItem((Integer)v.getTag());

        });

    }

    /**
     * List.get throws IndexOutOfBoundsException for a position below 0 or past the last title.
     */
    public View getView(int position){
        return listViews.get(position);
    }

    /**
     * 添加数据
     */
    public void addTitle(String title, int colorId){
        // Same as addTitle(String), except that the underline is painted with the color resource
        // colorId.
        View view = LayoutInflater.from(mContext).inflate(R.layout.cuetom_top_item,null);
        view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,1.0f));
        TextView titleTv = view.findViewById(R.id.top_title_tv);
        titleTv.setText(title);
        addView(view);
        listViews.add(view);

        View inclineView = view.findViewById(R.id.line_view);
        inclineView.setBackgroundColor(getResources().getColor(colorId));
        incleLine.add(inclineView);

        tv_titles.add(titleTv);
        frame_view_badges.add(view.findViewById(R.id.frame_view_badge));
        view.setTag(listViews.size() - 1 );

        view.setOnClickListener(v -> {

            if(mCustomTopTitleListener != null){
                mCustomTopTitleListener.onSelection((Integer)v.getTag());
            }

            setPosistion((Integer)v.getTag());

            if(viewPager != null)
                viewPager.setCurrentItem((Integer)v.getTag());

        });

    }


    /**
     * 添加数据
     */
    public void addTitle(String title, int colorId, int inclineWidth){
        View view = LayoutInflater.from(mContext).inflate(R.layout.cuetom_top_item,null);
        view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,1.0f));
        TextView titleTv = view.findViewById(R.id.top_title_tv);
        titleTv.setText(title);
        addView(view);
        listViews.add(view);

        View inclineView = view.findViewById(R.id.line_view);
        inclineView.setBackgroundColor(getResources().getColor(colorId));
        // inclineWidth is applied as pixels with no conversion, while the height is
        // DimensUtil.dp2px of 3.
        inclineView.getLayoutParams().width = inclineWidth;
        inclineView.getLayoutParams().height = DimensUtil.dp2px(inclineView.getContext(),3);
        incleLine.add(inclineView);

        tv_titles.add(titleTv);
        frame_view_badges.add(view.findViewById(R.id.frame_view_badge));
        view.setTag(listViews.size() - 1 );

        view.setOnClickListener(v -> {

            if(mCustomTopTitleListener != null){
                mCustomTopTitleListener.onSelection((Integer)v.getTag());
            }

            setPosistion((Integer)v.getTag());

            if(viewPager != null)
                viewPager.setCurrentItem((Integer)v.getTag());

        });

    }

    /**
     * 添加数据
     */
    public void addTitle(String title, int colorId, int widDp,int heightDp){
        View view = LayoutInflater.from(mContext).inflate(R.layout.cuetom_top_item,null);
        view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,1.0f));
        TextView titleTv = view.findViewById(R.id.top_title_tv);
        titleTv.setText(title);
        addView(view);
        listViews.add(view);

        View inclineView = view.findViewById(R.id.line_view);
        inclineView.setBackgroundColor(getResources().getColor(colorId));
        // Unlike the three-argument overload, both sizes are given in dp here and passed through
        // DimensUtil.dp2px.
        inclineView.getLayoutParams().width = DimensUtil.dp2px(inclineView.getContext(),widDp);
        inclineView.getLayoutParams().height = DimensUtil.dp2px(inclineView.getContext(),heightDp);
        incleLine.add(inclineView);

        tv_titles.add(titleTv);
        frame_view_badges.add(view.findViewById(R.id.frame_view_badge));

        view.setTag(listViews.size() - 1 );

        view.setOnClickListener(v -> {

            if(mCustomTopTitleListener != null){
                mCustomTopTitleListener.onSelection((Integer)v.getTag());
            }

            setPosistion((Integer)v.getTag());

            if(viewPager != null)
                viewPager.setCurrentItem((Integer)v.getTag());

        });

    }


    /**
     * Positions past the last title are ignored. Every underline is set INVISIBLE, which keeps its
     * space reserved. When isBold is true, every title is rebuilt from its plain string with a
     * full-length NORMAL span, which drops any earlier spans so that styles never pile up. Then
     * only the chosen underline is shown and its title gets a BOLD span. For example, with three
     * titles and position 1, underlines 0 and 2 stay hidden and only title 1 is bold.
     */
    public void setPosistion(int position){
        if(incleLine.size() - 1 >= position){
            for(int i = 0;i<incleLine.size();i++){
                incleLine.get(i).setVisibility(View.INVISIBLE);
                if(isBold){
                    SpannableString spannableString = new SpannableString(tv_titles.get(i).getText().toString());
                    StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
                    spannableString.setSpan(styleSpan,0,tv_titles.get(i).getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_titles.get(i).setText(spannableString);
                }
            }
            incleLine.get(position).setVisibility(VISIBLE);

            if(isBold){
                SpannableString spannableString = new SpannableString(tv_titles.get(position).getText().toString());
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(styleSpan,0,tv_titles.get(position).getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_titles.get(position).setText(spannableString);
            }
        }
    }

    /**
     * Same steps as setPosistion(int), plus text color. Every title is reset to the
     * setting_msg_center color, and the chosen one gets colorId. context supplies the resources
     * for both colors.
     */
    public void setPosistion(Context context,int position,int colorId){
        if(incleLine.size() - 1 >= position){
            for(int i = 0;i<incleLine.size();i++){
                incleLine.get(i).setVisibility(View.INVISIBLE);
                tv_titles.get(i).setTextColor(context.getResources().getColor(R.color.setting_msg_center));
                if(isBold){
                    SpannableString spannableString = new SpannableString(tv_titles.get(i).getText().toString());
                    StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
                    spannableString.setSpan(styleSpan,0,tv_titles.get(i).getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_titles.get(i).setText(spannableString);
                }
            }
            incleLine.get(position).setVisibility(VISIBLE);
            tv_titles.get(position).setTextColor(context.getResources().getColor(colorId));

            if(isBold){
                SpannableString spannableString = new SpannableString(tv_titles.get(position).getText().toString());
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(styleSpan,0,tv_titles.get(position).getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_titles.get(position).setText(spannableString);
            }
        }
    }

    /**
     * 关联ViewPager
     */
    public void setUpViewPager(ViewPager selectedViewPager) {
        // setOnPageChangeListener holds a single listener, so this replaces any listener the pager
        // already had. Only onPageSelected acts: it restyles the row whenever the pager selects a
        // new page, including after swipes that never touch this row.
        this.viewPager = selectedViewPager;
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setPosistion(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 关联ViewPager
     */
    public void setUpViewPager(Context context,ViewPager selectedViewPager,int colorId) {
        // Like setUpViewPager(ViewPager), but page changes go through the coloring setPosistion.
        // The listener captures context and colorId and uses them on every page change.
        this.viewPager = selectedViewPager;
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                setPosistion(context,position,colorId);
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Shows badges only at the given indexes. All badges are hidden first, then each listed index
     * that is within range is shown; for example, {0, 2} with three titles leaves badge 1 GONE.
     * Any exception, such as one from a null array or a negative index, is caught and printed,
     * which can leave the badges partly updated.
     */
    public void setBadgesViews(int [] indexs){
        try{
            for(int i = 0; i < frame_view_badges.size() ; i++){
                frame_view_badges.get(i).setVisibility(GONE);
            }

            for(int i = 0;i< indexs.length;i++){
                if(frame_view_badges.size() - 1 >= indexs[i]){
                    frame_view_badges.get(indexs[i]).setVisibility(VISIBLE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows one badge without touching the others; an index past the last title is ignored.
     */
    public void setBadgesView(int index){
        if(frame_view_badges.size() - 1 >= index){
            frame_view_badges.get(index).setVisibility(VISIBLE);
        }
    }


    /**
     * Hides one badge and leaves the others as they are; an index past the last title is ignored.
     */
    public void setBadgesViewGone(int index){
        if(frame_view_badges.size() - 1 >= index){
            frame_view_badges.get(index).setVisibility(GONE);
        }
    }

    public void setBadgesViewAllGone(){

        if(frame_view_badges != null){
            for(int i = 0; i < frame_view_badges.size() ; i++){
                frame_view_badges.get(i).setVisibility(GONE);
            }
        }

    }

    /**
     * 动态删除View
     * @param position  移除哪个位置
     */
    public void removePosition(int position){
        // The bound uses the child count, which matches the list sizes as long as children come
        // only from addTitle. The child and its entries in all four lists are removed at the same
        // index, so the lists stay aligned.
        if(getChildCount() - 1 >= position){
            removeViewAt(position);
            listViews.remove(position);
            incleLine.remove(position);
            tv_titles.remove(position);
            frame_view_badges.remove(position);
            // The titles after it move up one place, and their tags with them.
            for (int i = position; i < listViews.size(); i++) {
                // For example, removing position 1 from four titles gives the former items 2 and 3
                // the tags 1 and 2, so their taps report their new places.
                listViews.get(i).setTag(i);
            }
        }
    }


    /**
     * Empties the row and all four lists together; the listener, the linked ViewPager and isBold
     * are kept.
     */
    public void clearView(){
        removeAllViews();
        listViews.clear();
        incleLine.clear();
        tv_titles.clear();
        frame_view_badges.clear();
    }

    /**
     * Receives the tapped item's index before the row is restyled; page changes from the ViewPager
     * never call it.
     */
    public interface CustomTopTitleListener{
        void onSelection(int position);
    }

    public void setmCustomTopTitleListener(CustomTopTitleListener mCustomTopTitleListener) {
        this.mCustomTopTitleListener = mCustomTopTitleListener;
    }

    /**
     * Returns the list field itself, not a copy, so callers see later additions and removals and
     * can restyle titles directly.
     */
    public List<TextView> getTv_titles() {
        return tv_titles;
    }

    public void setBold(boolean bold) {
        isBold = bold;
    }

}
