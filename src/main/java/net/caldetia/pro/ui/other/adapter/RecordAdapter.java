/*
 * Binds each RecordInfo to one row of the item_fragment_with_draw layout, in one of two styles
 * chosen by the type string fixed at construction. Type "1" shows a name, a "+"-prefixed amount
 * and the record's type label. Any other type hides the name and shows a status badge and
 * description derived from consume_status, with an icon on the description. Both styles then set
 * the time, clearing any view whose value is empty so a recycled row keeps nothing from an earlier
 * record.
 */
package net.caldetia.pro.ui.other.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.caldetia.pro.R;
import net.caldetia.pro.data.other.protocol.RecordInfo;

public class RecordAdapter extends BaseQuickAdapter<RecordInfo,BaseViewHolder> {
    /**
     * Used only to load the drawable placed beside the description, so it must be able to reach
     * resources for as long as rows are bound.
     */
    private Context context;
    /**
     * Compared with "1" on every bind; a null or any other value selects the status-badge style.
     */
    private String type;

    public RecordAdapter(Context context, @Nullable List<RecordInfo> data, String type) {
        // Every row uses the same layout, so both styles rely on that layout holding all five
        // views and switch between them by visibility alone.
        super(R.layout.item_fragment_with_draw,data);
        this.context = context;
        this.type = type;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RecordInfo item) {
        TextView name = helper.getView(R.id.name);
        TextView desc = helper.getView(R.id.desc);
        TextView amount = helper.getView(R.id.amount);
        TextView time = helper.getView(R.id.time);
        TextView recode = helper.getView(R.id.record);

        if ("1".equals(type)){
            recode.setVisibility(View.GONE);
            name.setVisibility(View.VISIBLE);
            // The true name is preferred over the user name. If both are empty the name view is
            // cleared, as are the amount and time when empty, so a recycled row shows none of an
            // earlier record.
            if (!TextUtils.isEmpty(item.getTrue_name())){
                name.setText(item.getTrue_name());
            }else if (!TextUtils.isEmpty(item.getUser_name())){
                name.setText(item.getUser_name());
            }else {
                name.setText("");
            }
            if (!TextUtils.isEmpty(item.getAmount())){
                // A plus sign marks income, so an amount of "12.50" shows as "+12.50"; the
                // status-badge style shows the bare amount.
                amount.setText("+"+item.getAmount());
            }else {
                amount.setText("");
            }
            // The description gets a leading space before the type label, and is overwritten on
            // every bind in this style.
            desc.setText(" "+item.getType_cn());
        }else {
            name.setVisibility(View.GONE);
            recode.setVisibility(View.VISIBLE);
            // Status "0" gives the processing text in blue, "1" the success text in green and "2"
            // the failure text in red. A failed row's badge text also depends on consume_type: "2"
            // gives the failure text and "10" the full-refund text.
            if ("0".equals(item.getConsume_status())){
                desc.setText("申请提现处理中");
                recode.setText("处理中");
                recode.setTextColor(Color.parseColor("#3881ea"));
            }else if ("1".equals(item.getConsume_status())){
                desc.setText("申请提现成功");
                recode.setText("提现成功");
                recode.setTextColor(Color.parseColor("#3c9500"));
            }else if ("2".equals(item.getConsume_status())){
                desc.setText("申请提现失败");
                if ("2".equals(item.getConsume_type())){
                    recode.setText("提现失败");
                }else if ("10".equals(item.getConsume_type())){
                    recode.setText("已全额退款");
                }
                recode.setTextColor(Color.parseColor("#f03e46"));
            }
            // The icon sits at the end (right) of the description and is set on every status-badge
            // row. The type "1" branch never clears it, so a recycled row keeps the icon it had.
            desc.setCompoundDrawablesWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.drawable.ic_record_zfb),null);
            if (!TextUtils.isEmpty(item.getAmount())){
                amount.setText(item.getAmount());
            }else {
                amount.setText("");
            }
        }
        // Shared by both styles, and runs after either branch.
        if (!TextUtils.isEmpty(item.getAdd_time())){
            time.setText(item.getAdd_time());
        }else {
            time.setText("");
        }

    }
}
