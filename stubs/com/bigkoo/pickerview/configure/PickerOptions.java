// Stand-in for Android-PickerView 4.1's PickerOptions: the settings a TimePickerBuilder collects for its
// TimePickerView.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int textSizeContent = 18;
    public boolean[] type = {true, true, true, false, false, false};
    public int layoutRes;
    public CustomListener customListener;
    public String[] labels = {"", "", "", "", "", ""};
    public float lineSpacingMultiplier = 1.6f;
    public int[] textXOffsets = new int[6];
    public boolean isCenterLabel = true;
    public int dividerColor = 0xFFd5d5d5;
}
