/*
 * Binds the user's answers in one of two layouts chosen by item type: type 1 renders the answer as
 * HTML rich text, and type 2 shows a voice answer with a progress bar and a play state. Both types
 * share the question title and expandable detail, which convert binds before setText or setAudio
 * fills the type-specific views. audioState and playTime are only read here, so the displayed
 * playback changes only when the item data changes and the row is rebound. Taps on the play-state
 * icon go to the StateChangeListen given to setStateChangeListen, and links inside the HTML open
 * in H5Activity.
 */
package net.caldetia.pro.ui.main.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

import me.wcy.htmltext.HtmlImageLoader;
import me.wcy.htmltext.HtmlText;
import me.wcy.htmltext.OnTagClickListener;

import net.caldetia.pro.R;
import net.caldetia.pro.common.MyApplication;
import net.caldetia.pro.data.main.protocol.MyAnswerInfo;
import net.caldetia.pro.ui.base.activity.BaseActivity;
import net.caldetia.pro.ui.base.activity.H5Activity;
import net.caldetia.pro.utils.DateUtils;
import net.caldetia.pro.utils.DimensUtil;
import net.caldetia.pro.utils.ImageUtils;
import net.caldetia.pro.utils.StartActivityUtil;
import net.caldetia.pro.widget.TextProgressbar;
import net.caldetia.pro.widget.richeditor.RichText;

public class MyAnswerAdapter extends BaseMultiItemQuickAdapter<MyAnswerInfo, BaseViewHolder> {

    /**
     * Null until setStateChangeListen is called; while it is null, the state icon's own click
     * listener does nothing.
     */
    public StateChangeListen mStateChangeListen;

    public MyAnswerAdapter(@Nullable List<MyAnswerInfo> data) {
        super(data);
        // Each MyAnswerInfo's getItemType must return one of these two keys to pick its layout.
        addItemType(1, R.layout.item_my_answer);
        addItemType(2,R.layout.item_my_answer_audio);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAnswerInfo item) {
        TextView title = helper.getView(R.id.title);
        ExpandableTextView question = helper.getView(R.id.ques_content);
        View line = helper.getView(R.id.line);
        // The divider is shown only on the first row.
        if (helper.getLayoutPosition() == 0){
            line.setVisibility(View.VISIBLE);
        }else {
            line.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getQuestion_content())){
            title.setText(item.getQuestion_content());
        }else {
            title.setText("");
        }
        if (!TextUtils.isEmpty(item.getQuestion_detail())){
            question.setText(item.getQuestion_detail(),helper.getAdapterPosition());
        }else {
            question.setText("");
        }

        // Any exception while binding the type-specific views is printed and swallowed, so the
        // already-bound title and question stay on screen. An item type other than 1 or 2 binds
        // only those shared views.
        try {
            switch (item.getItemType()){
                case 1:
                    helper.addOnClickListener(R.id.tv_delete);
                    helper.addOnClickListener(R.id.tv_share);
                    setText(helper,item);
                    break;
                case 2:
                    helper.addOnClickListener(R.id.ll_delete);
                    helper.addOnClickListener(R.id.ll_share);
                    helper.addOnClickListener(R.id.iv_state);
                    helper.addOnClickListener(R.id.iv_start);
                    setAudio(helper,item);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setAudio(final BaseViewHolder helper, MyAnswerInfo item) {
        TextProgressbar mTextProgressbar = helper.getView(R.id.item_textProgressbar);
        TextView tv_endTime = helper.getView(R.id.tv_end_time);
        final ImageView iv_state = helper.getView(R.id.iv_state);
        TextView tv_state = helper.getView(R.id.tv_state);
        TextView tv_star = helper.getView(R.id.tv_start);
        ImageView iv_star = helper.getView(R.id.iv_start);

        // A view keeps a single click listener, so this one, set after convert's
        // addOnClickListener for iv_state, replaces it. It passes the adapter position read at tap
        // time, not at bind time, to mStateChangeListen.
        iv_state.setOnClickListener(v -> {
            if (mStateChangeListen != null){
                mStateChangeListen.setStateChangeListener(iv_state,helper.getAdapterPosition());
            }
        });
        // The bar's maximum is the voice duration and its progress is the played time, so both
        // must use the same unit; the end label formats that same duration.
        mTextProgressbar.setMaxPrpgress(item.getVoice_time());
        tv_endTime.setText(DateUtils.timeFormat(item.getVoice_time()));
        mTextProgressbar.setProgressCus(item.getPlayTime());
        // A state of "1" shows the play icon with the start label. "2" shows the pause icon with
        // the start icon. Any other value, including null, shows the play icon with the resume
        // text "继续播放".
        if ("1".equals(item.getAudioState())){
            iv_state.setImageResource(R.mipmap.answer_bf);
            tv_state.setText("播放录音");
            tv_star.setVisibility(View.VISIBLE);
            iv_star.setVisibility(View.GONE);

        }else if ("2".equals(item.getAudioState())){
            iv_state.setImageResource(R.mipmap.answer_pause_icon);
            tv_state.setText("暂停播放");
            tv_star.setVisibility(View.GONE);
            iv_star.setVisibility(View.VISIBLE);

        }else {
            iv_state.setImageResource(R.mipmap.answer_bf);

            tv_state.setText("继续播放");
            tv_star.setVisibility(View.GONE);
            iv_star.setVisibility(View.VISIBLE);
        }
    }

    private void setText(BaseViewHolder helper, MyAnswerInfo item) {
        RichText answer_text = helper.getView(R.id.rich_text);
        // Empty content clears the view, so a recycled row does not keep the previous answer's
        // HTML.
        if (!TextUtils.isEmpty(item.getAnswer_content())){
            setHtml(answer_text,item.getAnswer_content());
        }else {
            answer_text.setText("");
        }

    }

    private void setHtml(TextView view, final String content) {
        view.setMovementMethod(LinkMovementMethod.getInstance());
        // HtmlText parses the answer, loads embedded images through the loader below, attaches the
        // click handlers and then renders into the view.
        final HtmlText htmlText = HtmlText.from(content);
        htmlText.setImageLoader(new HtmlImageLoader() {
            @Override
            public void loadImage(String url, final Callback callback) {

                // Glide delivers a Drawable, which is converted to a Bitmap because the HtmlText
                // callback takes one; a failed load is reported through onLoadFailed.
                Glide.with(mContext).load(url).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        Bitmap bitmap = ImageUtils.drawableToBitmap(drawable,mContext);
                        callback.onLoadComplete(bitmap);
                    }
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        callback.onLoadFailed();
                    }
                });
            }
            @Override
            public Drawable getDefaultDrawable() {
                return ContextCompat.getDrawable(mContext, R.drawable.hd_default_image);
            }

            @Override
            public Drawable getErrorDrawable() {
                return ContextCompat.getDrawable(mContext, R.drawable.hd_default_image);
            }

            @Override
            public int getMaxWidth() {
                // Images are limited to the screen width minus 56dp. For example, 1080px minus
                // 168px at 3x density gives 912px.
                return MyApplication.screenWidth - DimensUtil.dp2px(mContext, 56);
            }

            @Override
            public boolean fitWidth() {
                return false;
            }
        }).setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onImageClick(Context context, List<String> imageList, int position) {

            }

            @Override
            public void onLinkClick(Context context, String url) {
                HashMap<String,Object> map = new HashMap<>();
                if (!url.startsWith("http")){
                    url = "http://"+url;
                }
                map.put("url",url);
                map.put("title","超链接");
                // The click context must be a BaseActivity, or this cast throws.
                StartActivityUtil.startActivity((BaseActivity) context, H5Activity.class,map);
            }
        }).into(view);
    }

    public void setStateChangeListen(StateChangeListen stateChange){
        this.mStateChangeListen = stateChange;
    }
    /**
     * Receives the tapped state ImageView and its adapter position, which can be
     * RecyclerView.NO_POSITION while the row is being laid out again.
     */
    public interface StateChangeListen{
        void setStateChangeListener(ImageView mImageView, int position);
    }
}
