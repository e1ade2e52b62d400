/*
 * Binds consultation request rows. Each row shows the requester's avatar, name, message,
 * per-minute price, up to three proposed appointment slots and the attached files. convert reads
 * one ConsultationInfoBean for each recycled row and resets every field, so values from an earlier
 * item do not remain. The slot chosen by the bean's selectPosition is highlighted through
 * setSelected and setText's colors. Taps on the three slots and on the refuse and confirm buttons
 * go to the adapter's child-click callback, while a tap on a file tag opens an image viewer or a
 * file viewer with a URL escaped by encodeUrl.
 */
package net.caldetia.pro.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;

import net.caldetia.pro.R;
import net.caldetia.pro.data.main.protocol.ConsultationInfoBean;
import net.caldetia.pro.ui.base.activity.BaseActivity;
import net.caldetia.pro.ui.main.activity.FileDisplayActivity;
import net.caldetia.pro.ui.other.ShareDataDisplayImgActivity;
import net.caldetia.pro.utils.StartActivityUtil;
import net.caldetia.pro.widget.CircleImageView;

public class ConsultationFAdapter extends BaseQuickAdapter<ConsultationInfoBean, BaseViewHolder> {

    /**
     * Used only for the Glide avatar load; the file tags and their click handling use the base
     * adapter's mContext instead.
     */
    private Context context;

    public ConsultationFAdapter(Context context, @Nullable List<ConsultationInfoBean> data) {
        super(R.layout.item_fragment_consultation, data);
        this.context = context;
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, ConsultationInfoBean info) {

        CircleImageView head = helper.getView(R.id.head);
        TextView name = helper.getView(R.id.name);
        TextView desc = helper.getView(R.id.desc);
        TextView tv_money = helper.getView(R.id.tv_money);

        TextView month1 = helper.getView(R.id.month1);
        TextView hour1 = helper.getView(R.id.hour1);

        TextView month2 = helper.getView(R.id.month2);
        TextView hour2 = helper.getView(R.id.hour2);

        TextView month3 = helper.getView(R.id.month3);
        TextView hour3 = helper.getView(R.id.hour3);

        LinearLayout ll_time1 = helper.getView(R.id.ll_time1);
        LinearLayout ll_time2 = helper.getView(R.id.ll_time2);
        LinearLayout ll_time3 = helper.getView(R.id.ll_time3);
        LinearLayout ll_datum = helper.getView(R.id.datum);
        TagFlowLayout fl = helper.getView(R.id.fl);
        // These ids are registered on every bind so taps reach the BaseQuickAdapter child-click
        // callback; nothing in this adapter changes selectPosition, so the highlight moves only
        // when the item data changes and the row is rebound.
        helper.addOnClickListener(R.id.ll_time1);
        helper.addOnClickListener(R.id.ll_time2);
        helper.addOnClickListener(R.id.ll_time3);
        helper.addOnClickListener(R.id.refuse);
        helper.addOnClickListener(R.id.confirm);
        // A null item leaves the recycled row showing whatever it held before.
        if (info != null){
            // Rows are recycled, so an empty value clears what the row showed before.
            if (!TextUtils.isEmpty(info.getAvatar_file())){
                Glide.with(context).load(info.getAvatar_file()).into(head);
            } else {
                Glide.with(context).clear(head);
                head.setImageResource(R.mipmap.ic_head_default);
            }
            // The name falls back from the true name to the user name, then to empty.
            if (!TextUtils.isEmpty(info.getTrue_name())){
                name.setText(info.getTrue_name());
            } else if (!TextUtils.isEmpty(info.getUser_name())){
                name.setText(info.getUser_name());
            } else {
                name.setText("");
            }
            if (!TextUtils.isEmpty(info.getContent())){
                desc.setText(info.getContent());
            } else {
                desc.setText("");
            }
            if (!TextUtils.isEmpty(info.getConsult_price())){
                // For example, a price of "30" is shown as "¥30/分钟", a per-minute rate.
                tv_money.setText("¥"+info.getConsult_price()+"/分钟");
            } else {
                tv_money.setText("");
            }
            // All six slot texts are cleared first, so a slot whose bean is null, or whose date or
            // time is empty, shows blank rather than the previous row's value.
            month1.setText("");
            hour1.setText("");
            month2.setText("");
            hour2.setText("");
            month3.setText("");
            hour3.setText("");
            if (info.getAppoint_time1()!=null){
                if (!TextUtils.isEmpty(info.getAppoint_time1().getDate())){
                    month1.setText(info.getAppoint_time1().getDate());
                }
                if (!TextUtils.isEmpty(info.getAppoint_time1().getTime())){
                    hour1.setText(info.getAppoint_time1().getTime());
                }
            }
            if (info.getAppoint_time2()!=null){
                if (!TextUtils.isEmpty(info.getAppoint_time2().getDate())){
                    month2.setText(info.getAppoint_time2().getDate());
                }
                if (!TextUtils.isEmpty(info.getAppoint_time2().getTime())){
                    hour2.setText(info.getAppoint_time2().getTime());
                }
            }
            if (info.getAppoint_time3()!=null){
                if (!TextUtils.isEmpty(info.getAppoint_time3().getDate())){
                    month3.setText(info.getAppoint_time3().getDate());
                }
                if (!TextUtils.isEmpty(info.getAppoint_time3().getTime())){
                    hour3.setText(info.getAppoint_time3().getTime());
                }
            }
            // A selectPosition of 0, 1 or 2 marks exactly one slot layout selected and turns its
            // two texts white.
            if (info.getSelectPosition() == 0){
                ll_time1.setSelected(true);
                ll_time2.setSelected(false);
                ll_time3.setSelected(false);
                setText(hour1,month1,true);
                setText(hour2,month2,false);
                setText(hour3,month3,false);
            }else if (info.getSelectPosition() == 1){
                ll_time1.setSelected(false);
                ll_time2.setSelected(true);
                ll_time3.setSelected(false);
                setText(hour1,month1,false);
                setText(hour2,month2,true);
                setText(hour3,month3,false);
            }else if (info.getSelectPosition() == 2){
                ll_time1.setSelected(false);
                ll_time3.setSelected(true);
                ll_time2.setSelected(false);
                setText(hour1,month1,false);
                setText(hour2,month2,false);
                setText(hour3,month3,true);
            }else {
                ll_time1.setSelected(false);
                ll_time2.setSelected(false);
                ll_time3.setSelected(false);
                setText(hour1,month1,false);
                setText(hour2,month2,false);
                setText(hour3,month3,false);
            }
            // The attachment header and tag list are hidden when the file list is null or empty;
            // otherwise a new TagAdapter is set on every bind.
            if (info.getFile_list()!=null && info.getFile_list().size()>0){
                ll_datum.setVisibility(View.VISIBLE);
                fl.setVisibility(View.VISIBLE);
                fl.setAdapter(new TagAdapter<ConsultationInfoBean.File>(info.getFile_list()) {
                    @Override
                    public View getView(FlowLayout parent, int position, ConsultationInfoBean.File item) {
                        LayoutInflater mInflater = LayoutInflater.from(mContext);
                        // Each tag inflates a new view with no parent, so a name or size left
                        // unset keeps the layout's own text rather than a recycled value.
                        View view = mInflater.inflate(R.layout.item_consult_wps,null);
                        TextView docName = view.findViewById(R.id.doc_name);
                        TextView docSize = view.findViewById(R.id.doc_size);
                        // Looks up the same element that is passed in as item, using the list and
                        // the position.
                        ConsultationInfoBean.File bean = info.getFile_list().get(position);
                        if (bean != null){
                            if (!TextUtils.isEmpty(bean.getFile_name())){
                                docName.setText(bean.getFile_name());
                            }
                            if (!TextUtils.isEmpty(bean.getSize())){
                                docSize.setText(bean.getSize());
                            }
                        }
                        return view;
                    }
                });
                fl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        ConsultationInfoBean.File bean = info.getFile_list().get(position);
                        if (bean != null){
                            // The URL is escaped before both the type check and the launch, so
                            // both target activities receive the encoded form.
                            String s = encodeUrl(bean.getUrl());
                            // The image check is a case-sensitive substring match anywhere in the
                            // URL. ".../a.png" opens the image viewer under the key "fileUrl",
                            // while ".../A.PNG" or any other file goes to FileDisplayActivity
                            // together with the file name.
                            if (s.contains(".jpg") || s.contains(".jpeg") || s.contains(".png") || s.contains(".gif")){
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("fileUrl", s);
                                // mContext must be a BaseActivity here, or the cast throws.
                                StartActivityUtil.startActivity((BaseActivity)mContext, ShareDataDisplayImgActivity.class, map);
                            }else {
                                FileDisplayActivity.show(mContext,s,bean.getFile_name());
                            }
                        }

                        // Returning true marks the tap as handled.
                        return true;
                    }
                });
            }else {
                ll_datum.setVisibility(View.GONE);
                fl.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 设置字体颜色
     */
    private void setText(TextView hour, TextView month, boolean select){
        // Both texts of one slot always get the same color: white when selected, grey otherwise.
        int color;
        if (select){
            color = Color.parseColor("#ffffff");
        }else {
            color = Color.parseColor("#8790a4");
        }
        hour.setTextColor(color);
        month.setTextColor(color);

    }


    /**
     * 解决中文_下划线_空格等url 不能正常显示 编码url
     */
    public static String encodeUrl(String url) {
        // Uri.encode already leaves letters, digits and _-!.~'()* unchanged. This extra set also
        // keeps URL structure characters such as :/?&= and % as they are, so mainly spaces and
        // non-ASCII text such as Chinese become UTF-8 percent escapes. For example, "a b.pdf"
        // becomes "a%20b.pdf", and an existing "%20" is not encoded a second time.
        String markStr = "-![.:/,%?&=]";
        return Uri.encode(url, markStr);
    }
}
