/*
 * Wraps a time picker that lets the user choose hours and minutes and hands the choice back as an
 * "HH:mm" string. The constructor builds the picker once, with a custom layout whose confirm and
 * cancel buttons drive it. getPvCustomTime sets the wheels from a time string and returns the
 * picker for the caller to show. A listener set through setmCustomTimePickerListener receives each
 * confirmed value.
 */
package net.caldetia.pro.utils;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.caldetia.pro.R;
import net.caldetia.pro.ui.base.activity.BaseActivity;

public class CustomTimePicker {
    private TimePickerView pvCustomTime;
    private BaseActivity activity;
    private CustomTimePickerListener mCustomTimePickerListener;
    public CustomTimePicker(BaseActivity activity) {
        this.activity=activity;
        initCustomTimePicker();

    }

    private void initCustomTimePicker() {

        /**
         * @description
         *
         * 系统Calendar的月份是从0开始的，调用Calendar的set方法设置时间时需注意。
         */
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Month 0 is January and month 11 is December, so the wheels span 1900-01-01 to
        // 2200-12-31.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2200, 11, 31);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(activity, (date, v) -> {//选中事件回调
            // If no listener is set, a confirmed choice is dropped. A choice of 9:05 reaches the
            // listener as "09:05".
            if (mCustomTimePickerListener!=null) {
                mCustomTimePickerListener.successData(getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setContentTextSize(18)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    final TextView pickerSuccess = v.findViewById(R.id.time_picker_success);
                    final TextView pickerCancle = v.findViewById(R.id.time_picker_cancle);
                    pickerSuccess.setOnClickListener(v1 -> {
                        // returnData fires the selection callback above, then dismiss closes the
                        // picker; cancel only dismisses, so no value is sent.
                        pvCustomTime.returnData();
                        pvCustomTime.dismiss();
                    });
                    pickerCancle.setOnClickListener(v12 -> {
                        pvCustomTime.dismiss();
                    });

                    WheelView wheelView = v.findViewById(R.id.month);
                    // INVISIBLE rather than GONE keeps the space of these wheels in the layout.
                    wheelView.setVisibility(View.INVISIBLE);
                    WheelView wheelView2 = v.findViewById(R.id.second);
                    wheelView2.setVisibility(View.INVISIBLE);

                })
                .setLabel("年","月","日","","","秒")
                .setLineSpacingMultiplier(2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(activity.getResources().getColor( R.color.setting_lin))
                .build();
    }
    private String getDate(Date date){//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);

    }
    private String getTime(Date date){//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Keeps only hour and minute in 24-hour form: 14:30 gives "14:30" and 9:05 gives "09:05".
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);

    }

    public TimePickerView getPvCustomTime(String time) {
        // 判断空
        String resultTime;
        // A null or empty time falls back to the current time. It is formatted as HH:mm so that it
        // goes through the same parse as a caller's value.
        if (time == null || time.equals("")) {
            resultTime = getTime(new Date());
        } else {
            resultTime = time;
        }
        // 格式化
        try {
            // If parsing fails, the stack trace is printed and the picker keeps the date it had
            // before; it is still returned.
            Calendar calendar = DateUtils.timeToCalendar2(resultTime);
            pvCustomTime.setDate(calendar);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return pvCustomTime;
    }

    public interface CustomTimePickerListener{
        void successData(String time);
    }
    /**
     * Replaces any earlier listener, so only one receives results.
     */
    public void setmCustomTimePickerListener(CustomTimePickerListener mCustomTimePickerListener) {
        this.mCustomTimePickerListener = mCustomTimePickerListener;
    }
}
