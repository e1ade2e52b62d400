/*
 * Binds consultation entries into list rows. Each row shows the requester's avatar, name,
 * description, price per minute, appointment time and a status line. The status line comes from
 * the single type string passed to the constructor, so every row in one adapter shows the same
 * status. Each item's isSpread flag decides whether the description shows 20 lines or 3 and
 * whether its attached files appear as tags. Tapping a tag opens image URLs in an image viewer and
 * any other URL in FileDisplayActivity, after encoding them with encodeUrl.
 */
package net.caldetia.pro.ui.main.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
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

public class ConsultListAdapter extends BaseQuickAdapter<ConsultationInfoBean,BaseViewHolder> {
    /**
     * Used only for the Glide avatar loads. The other calls use the mContext inherited from
     * BaseQuickAdapter.
     */
    private Context context;
    /**
     * Holds one consultation status for the whole list. It is read on every bind to choose the
     * state text.
     */
    private String type;
    public ConsultListAdapter(Context context, @Nullable List<ConsultationInfoBean> data,String type) {
        super(R.layout.item_fragment_list_consultation, data);
        this.context=context;
        this.type=type;
    }
    @Override
    public void convert(@NonNull BaseViewHolder helper, ConsultationInfoBean item) {
        CircleImageView head=helper.getView(R.id.head);
        TextView  name=helper.getView(R.id.name);
        TextView  desc=helper.getView(R.id.desc);
        TextView  state=helper.getView(R.id.state);
        TextView  tv_money=helper.getView(R.id.tv_money);
        TextView  btn_zk=helper.getView(R.id.btn_zk);
        TextView  time=helper.getView(R.id.time);
        LinearLayout datum=helper.getView(R.id.datum);
        LinearLayout ll_time=helper.getView(R.id.ll_time);
        TagFlowLayout fl=helper.getView(R.id.fl);
        // btn_zk and more are registered for child clicks, so the hosting screen gets the row
        // position when either is tapped.
        helper.addOnClickListener(R.id.btn_zk);
        helper.addOnClickListener(R.id.more);
        //1：将与您电话咨询  2：已拒绝  3：已取消  其他：已完成
        if ("1".equals(type)) {
            state.setText("将与您电话咨询");
        } else if ("2".equals(type)) {
            state.setText(Html.fromHtml("的电话咨询<font color='#ff391f'>您已拒绝！</font>"));
        } else if ("3".equals(type) ) {
            state.setText(Html.fromHtml("的电话咨询<font color='#ff391f'>已取消！</font>"));
        }else {
            state.setText(Html.fromHtml("的电话咨询<font color='#ff391f'>已完成！</font>"));
        }

        if (item != null) {
            // Rows are recycled, so an empty value clears what the row showed before.
            if (!TextUtils.isEmpty(item.getAvatar_file())) {
                // Clearing the Glide request before setting the default icon stops an earlier load
                // for this recycled view from overwriting the placeholder.
                Glide.with(context).load(item.getAvatar_file()).into(head);
            } else {
                Glide.with(context).clear(head);
                head.setImageResource(R.mipmap.ic_head_default);
            }
            if (!TextUtils.isEmpty(item.getTrue_name())) {
                name.setText(item.getTrue_name());
            } else if (!TextUtils.isEmpty(item.getUser_name())) {
                name.setText(item.getUser_name());
            } else {
                name.setText("");
            }

            if (!TextUtils.isEmpty(item.getContent())) {
                desc.setText(item.getContent());
            } else {
                desc.setText("");
            }
            if (!TextUtils.isEmpty(item.getConsult_price())) {
                tv_money.setText("¥"+item.getConsult_price()+"/分钟");
            } else {
                tv_money.setText("");
            }
            if (!TextUtils.isEmpty(item.getAppoint_time())) {
                ll_time.setVisibility(View.VISIBLE);
                time.setVisibility(View.VISIBLE);
                time.setText(item.getAppoint_time());
            } else {
                ll_time.setVisibility(View.GONE);
                time.setVisibility(View.GONE);
            }

            // The expanded state is read from the item. The button label, its right-hand icon and
            // the description's line limit all follow that one flag.
            if (item.isSpread()) {
                btn_zk.setText("收起内容");
                desc.setMaxLines(20);
                btn_zk.setCompoundDrawablesWithIntrinsicBounds(null,null,mContext.getResources().getDrawable(R.drawable.ic_consult_retract),null);
            } else {
                btn_zk.setText("展开内容");
                btn_zk.setCompoundDrawablesWithIntrinsicBounds(null,null,mContext.getResources().getDrawable(R.drawable.ic_consult_spread),null);
                desc.setMaxLines(3);
            }

            // Files are listed only when the item has at least one file and is expanded. Otherwise
            // both the file header and the tag layout are hidden.
            if (item.getFile_list() != null && item.getFile_list().size() > 0) {
                if (item.isSpread()) {
                    datum.setVisibility(View.VISIBLE);
                    fl.setVisibility(View.VISIBLE);
                    // A new TagAdapter is set on every bind. Its callbacks capture this item, so
                    // they always read this row's file list.
                    fl.removeAllViews();
                    fl.setAdapter(new TagAdapter<ConsultationInfoBean.File>(item.getFile_list()) {
                        @Override
                        public View getView(FlowLayout parent, int position, ConsultationInfoBean.File o) {
                            View view = LayoutInflater.from(mContext).inflate(R.layout.item_consult_wps, null);
                            TextView doc_name = view.findViewById(R.id.doc_name);
                            TextView doc_size = view.findViewById(R.id.doc_size);
                            // The file is read from the item's list by position. Because the view
                            // was just inflated, an empty name or size simply leaves the layout's
                            // default text.
                            ConsultationInfoBean.File file = item.getFile_list().get(position);
                            if (file != null) {
                                if (!TextUtils.isEmpty(file.getFile_name())) {
                                    doc_name.setText(file.getFile_name());
                                }
                                if (!TextUtils.isEmpty(file.getSize())) {
                                    doc_size.setText(file.getSize());
                                }
                            }
                            return view;
                        }
                    });

                    fl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            ConsultationInfoBean.File file = item.getFile_list().get(position);
                            if (file != null) {
                                // The URL is encoded before the extension check, so the check runs
                                // on the encoded string.
                                String url = encodeUrl(file.getUrl());

                                // The extension test is a case-sensitive substring match anywhere
                                // in the URL. For example, "a.png?x=1" opens as an image, while
                                // "A.PNG" goes to FileDisplayActivity.
                                if (url.contains(".jpg") || url.contains(".jpeg") || url.contains(".png") || url.contains(".gif")) {
                                    HashMap<String, Object> fileUrl = new HashMap<>();
                                    fileUrl.put("fileUrl", url);
                                    // This cast requires the adapter's context to be a
                                    // BaseActivity.
                                    StartActivityUtil.startActivity((BaseActivity) mContext, ShareDataDisplayImgActivity.class, fileUrl);
                                } else {
                                    FileDisplayActivity.show(mContext, url, file.getFile_name());
                                }
                            }

                            // Returning true marks the tag tap as handled.
                            return true;
                        }
                    });
                } else {
                    datum.setVisibility(View.GONE);
                    fl.setVisibility(View.GONE);
                }

            } else {
                datum.setVisibility(View.GONE);
                fl.setVisibility(View.GONE);
            }
        }
    }
    /**
     * 对url进行编码
     */
    public static String encodeUrl(String newName) {

        // Percent-encodes everything except letters, digits and the characters in the allow
        // string. For example, "a b.pdf" becomes "a%20b.pdf", while existing %-escapes, slashes
        // and query separators are left as they are.
        return Uri.encode(newName, "-![.:/,%?&=]");
    }
}
