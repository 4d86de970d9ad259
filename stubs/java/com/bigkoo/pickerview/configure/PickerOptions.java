// Stand-in for com.bigkoo.pickerview.configure.PickerOptions (Android-PickerView): what a builder set.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public String textContentTitle = "";
    /** Kept only: the platform wheel has no divider colour setter. */
    public int dividerColor;
    public int textColorCenter = 0xFF2A2A2A;
    public int textSizeContent = 18;
    public boolean[] type = {true, true, true, false, false, false};
    public boolean cancelable = true;
    public boolean cyclic;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels = {"", "", "", "", "", ""};
    public boolean isCenterLabel = true;
    public boolean isDialog;
}
