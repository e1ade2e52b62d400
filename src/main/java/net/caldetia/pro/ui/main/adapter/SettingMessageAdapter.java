/*
 * Binds each SettingMessageInfo in a list to the setting_msg_item row. Each row gets an icon
 * chosen by the read flag, the add time as its title, and a centre line whose Chinese text comes
 * from a template picked by the item's action_type. The base adapter calls convert for every row
 * it binds, and the view holder may be a recycled one, so each path writes both the icon and the
 * centre text. Each template is built from the sender's display name, titles, order numbers,
 * amounts or times, and is handed to ColorTextView.setTextColorEnd along with a part of that text
 * and a color resource.
 */
package net.caldetia.pro.ui.main.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.caldetia.pro.R;
import net.caldetia.pro.data.main.protocol.SettingMessageInfo;
import net.caldetia.pro.widget.ColorTextView;

public class SettingMessageAdapter extends BaseQuickAdapter<SettingMessageInfo,BaseViewHolder> {
    public SettingMessageAdapter(@Nullable List<SettingMessageInfo> data) {
        super(R.layout.setting_msg_item, data);
    }

    /**
     * Row ids are the adapter position itself, so an item's id changes when items before it are
     * inserted or removed: position 3 reports id 3 whatever message sits there.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingMessageInfo item) {

        // Only a read_flag of exactly 1 selects setting_msg_unselect, and 0 or any other value
        // selects setting_msg_select. Both branches set the image, so a recycled row never keeps
        // the previous item's icon.
        if(item.getRead_flag()==1){
            helper.setImageResource(R.id.image_msg_dian, R.mipmap.setting_msg_unselect);
        }else{
            helper.setImageResource(R.id.image_msg_dian, R.mipmap.setting_msg_select);
        }

        // The title view shows add_time exactly as the item holds it, with no formatting.
        helper.setText(R.id.msg_tv_title,item.getAdd_time());


        ColorTextView tv_center=helper.getView(R.id.msg_tv_center);

        String userName;
        // The display name prefers true_name. TextUtils.isEmpty treats null and an empty string
        // alike, so either one falls back to user_name.
        if(TextUtils.isEmpty(item.getTrue_name())){
            userName=item.getUser_name();
        }else{
            userName=item.getTrue_name();
        }

        // An unlisted action_type clears msg_tv_center, so a reused view shows no other message.
        switch (item.getAction_type()) {

            // Question and article templates pass the title as the part that goes with
            // common_blue, while the full sentence stays the first argument.
            case 105:
                tv_center.setTextColorEnd(userName+"评论了你在问题"+item.getTitle() + "中的回复",item.getTitle(), R.color.common_blue);
                break;

            case 101:
                // Here the part passed is the whole sentence, paired with setting_msg_center.
                tv_center.setTextColorEnd(userName+"关注了您",userName+"关注了您", R.color.setting_msg_center);
                break;

            case 111:
                tv_center.setTextColorEnd(userName+"删除了你在问题"+item.getTitle() + "中的回复",item.getTitle(), R.color.common_blue);
                break;


            case 102:
                tv_center.setTextColorEnd(userName+"回复了问题" + item.getTitle(),item.getTitle(), R.color.common_blue);
                break;


            case 104:
                tv_center.setTextColorEnd(userName+"邀请您回答：" + item.getTitle(),item.getTitle(), R.color.common_blue);
                break;


            case 107:
                tv_center.setTextColorEnd(userName+"赞同了你在问题中"+item.getTitle() + "中的回复",item.getTitle(), R.color.common_blue);
                break;


            case 1119:
                tv_center.setTextColorEnd(userName+"赞了你对文章"+item.getTitle()+"的评论",item.getTitle(), R.color.common_blue);
                break;

            case 117:
                tv_center.setTextColorEnd(userName+"评论了文章"+item.getTitle(),item.getTitle(), R.color.common_blue);
                break;


            case 119:
                tv_center.setTextColorEnd(userName+"赞了你的文章"+item.getTitle(),item.getTitle(), R.color.common_blue);
                break;

            case 118:
                tv_center.setTextColorEnd(userName+"在文章"+item.getTitle()+"评论中回复了你",item.getTitle(), R.color.common_blue);
                break;






            case 143:
                // This uses the array form, with three parts listed in the same order as three
                // colors: consult_no with common_blue, then both money values, each with a 元
                // suffix, with common_red. For example, pay_money 30 and sy 70 give the parts
                // "30元" and "70元". This case and cases 147, 149, 146, 148, 151, 150 and 153 call
                // getAdvisor_info(), so a null advisor info throws NullPointerException while the
                // row binds.
                tv_center.setTextColorEnd("您咨询顾问" + item.getAdvisor_info().getTrue_name() + "的订单" + item.getConsult_no() + "已结束，共消费" + item.getPay_money() + "元，剩余资金" + item.getSy() + "元已解冻",new String[]{item.getConsult_no(),item.getPay_money()+"元",item.getSy()+"元"},new int[]{R.color.common_blue,R.color.common_red,R.color.common_red} );
                break;

            case 100:
                // Types 100 and 145 show the item's content as it arrives, with the whole text as
                // the part and setting_msg_center as the color.
                tv_center.setTextColorEnd(item.getContent(),item.getContent(), R.color.setting_msg_center);
                break;

            case 144:
                // The content is shown as it arrives, but the part passed is the amount with 元
                // appended, paired with common_red. An amount of 12 gives "12元".
                tv_center.setTextColorEnd(item.getContent(),item.getAmount()+"元", R.color.common_red);
                break;

            case 145:
                tv_center.setTextColorEnd(item.getContent(),item.getContent(), R.color.setting_msg_center);
                break;

            case 147:
                tv_center.setTextColorEnd("顾问"+item.getAdvisor_info().getTrue_name()+"无法提供该类咨询，拒绝了您的订单"+item.getConsult_no()+"，您可以试试其它顾问顾问哦！",item.getConsult_no(), R.color.common_blue);
                break;

            case 149:
                tv_center.setTextColorEnd("顾问"+item.getAdvisor_info().getTrue_name()+"无法提供该类咨询，取消了您的订单"+item.getConsult_no()+"，冻结的资金已解除，您可以试试其它顾问哦！",item.getConsult_no(), R.color.common_blue);
                break;

            case 146:
                tv_center.setTextColorEnd("顾问"+item.getAdvisor_info().getTrue_name()+"由于时间无法安排，拒绝了您的订单"+item.getConsult_no()+"，您可以稍后再试或选择其它顾问顾问哦！",item.getConsult_no(), R.color.common_blue);
                break;

            case 148:
                tv_center.setTextColorEnd("顾问"+item.getAdvisor_info().getTrue_name()+"由于时间无法安排，暂时取消了您的订单"+item.getConsult_no()+"，冻结的资金已解除，您可以稍后再试或选择其它顾问哦！",item.getConsult_no(), R.color.common_blue);
                break;

            case 151:
                tv_center.setTextColorEnd("您向顾问"+item.getAdvisor_info().getTrue_name()+"发起了咨询预约，订单号"+item.getConsult_no()+"，我们将冻结您"+item.getConsult_minutes()+"分钟的咨询费",item.getConsult_no(), R.color.common_blue);
                break;

            case 150:
                tv_center.setTextColorEnd("您成功预约了顾问"+item.getAdvisor_info().getTrue_name()+"，订单号"+item.getConsult_no()+"，咨询服务开始时间："+item.getAppoint_time(),item.getConsult_no(), R.color.common_blue);
                break;

            case 153:
                tv_center.setTextColorEnd("由于顾问"+item.getAdvisor_info().getTrue_name()+"未接听，本次咨询订单"+item.getConsult_no()+"未完成，我们客服人员将介入处理，并对顾问相应进行严肃处理",item.getConsult_no(), R.color.common_blue);
                break;

            case 156:
                // Unlike the other order templates, this one names the user through userName and
                // never reads advisor_info.
                tv_center.setTextColorEnd("由于用户"+userName+"未接听，本次咨询订单"+item.getConsult_no()+"未完成，我们客服人员将介入处理",item.getConsult_no(), R.color.common_blue);
                break;

            case 152:
                tv_center.setTextColorEnd("由于电话未接通，该咨询服务不产生费用，订单号"+item.getConsult_no()+"，您可以重新咨询顾问",item.getConsult_no(), R.color.common_blue);
                break;

            case 154:
                tv_center.setTextColorEnd("由于您未接听电话，本次咨询订单"+item.getConsult_no()+"未完成，请认真对待您的客户预约，我们客服人员将介入处理",item.getConsult_no(), R.color.common_blue);
                break;

            case 155:
                tv_center.setTextColorEnd("由于您本次咨询未接听，冻结的"+item.getConsult_minutes()+"分钟金额将不返还，如有问题请联系客服人员","", R.color.setting_msg_center);
                break;

            case 202:
                // The withdrawal templates also put add_time inside the sentence, so the time
                // appears in both the title view and the centre line. The amount plus 元 is paired
                // with common_red.
                tv_center.setTextColorEnd("您在"+item.getAdd_time()+"提现失败，由于"+item.getRemark()+"原因退款"+item.getAmount()+"元",item.getAmount()+"元", R.color.common_red);
                break;

            case 201:
                tv_center.setTextColorEnd("您在"+item.getAdd_time()+"成功提现"+item.getAmount()+"元",item.getAmount()+"元", R.color.common_red);
                break;

            default:
                tv_center.setText("");
                break;
        }


    }
}
