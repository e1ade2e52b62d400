// Stand-in for Android-PickerView 4.1's TimePickerView: a bottom dialog showing the app's custom layout, whose
// WheelViews (in layout order: year, month, day, hour, minute, second) are filled with the values of the range
// and shown or hidden by the type flags. returnData() reads the wheels and hands the date to the
// OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerOptions options;
    private final Dialog dialog;
    private final List<WheelView> wheels = new ArrayList<>();
    /** The value of each field that its wheel's first item stands for (Calendar months count from 0). */
    private final int[] firstValues;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout container = new FrameLayout(options.context);
        LayoutInflater.from(options.context).inflate(options.layoutRes, container, true);
        dialog.setContentView(container);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Wheels are matched to the year, month, day, hour, minute and second fields by the order
        // they appear in the inflated layout, whereas the library looks them up by its own fixed
        // view ids.
        collectWheels(container);

        int startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        firstValues = new int[]{startYear, 0, 1, 0, 0, 0};
        // Only the year wheel follows the range here. Months always run from 1 to 12 and days from
        // 1 to 31, whatever the month. A date that falls outside the range, or past the end of its
        // month, is pulled back only when returnData() reads the wheels, whereas the library
        // narrows the month and day wheels as the selection changes.
        int[][] ranges = {{startYear, endYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < wheels.size() && i < ranges.length; i++) {
            WheelView wheel = wheels.get(i);
            List<String> items = new ArrayList<>();
            for (int value = ranges[i][0]; value <= ranges[i][1]; value++) {
                items.add(i == 0 ? String.valueOf(value) : String.format(Locale.US, "%02d", value));
            }
            wheel.setItems(items);
            wheel.setLabel(options.labels[i], options.isCenterLabel);
            wheel.setTextSize(options.textSizeContent);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setTextXOffset(options.textXOffsets[i]);
            wheel.setDividerColor(options.dividerColor);
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
        if (options.customListener != null) {
            options.customListener.customLayout(container.getChildAt(0));
        }
    }

    private void collectWheels(View view) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWheels(group.getChildAt(i));
            }
        }
    }

    public void setDate(Calendar date) {
        for (int i = 0; i < wheels.size() && i < FIELDS.length; i++) {
            wheels.get(i).setCurrentItem(date.get(FIELDS[i]) - firstValues[i]);
        }
    }

    public void returnData() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        int[] values = firstValues.clone();
        for (int i = 0; i < wheels.size() && i < values.length; i++) {
            values[i] += wheels.get(i).getCurrentItem();
        }
        calendar.set(values[0], values[1], 1, values[3], values[4], values[5]);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(values[2], calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (options.startDate != null && calendar.before(options.startDate)) {
            calendar = (Calendar) options.startDate.clone();
        } else if (options.endDate != null && calendar.after(options.endDate)) {
            calendar = (Calendar) options.endDate.clone();
        }
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(calendar.getTime(), null);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
