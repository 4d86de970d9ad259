// Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView): wheels for the date fields
// chosen by setType, kept within setRangDate; confirm reports the date.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /**
     * These are platform NumberPicker wheels, which stand in for the library's own wheel views.
     */
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final Calendar mDate = Calendar.getInstance();
    private final Calendar mStart;
    private final Calendar mEnd;

    public TimePickerView(PickerOptions options) {
        super(options);
        mStart = options.startDate != null ? options.startDate : year(1900);
        mEnd = options.endDate != null ? options.endDate : year(2100);
        if (options.date != null) mDate.setTimeInMillis(options.date.getTimeInMillis());
        clamp();
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) continue;
            String label = options.labels[i] == null ? "" : options.labels[i];
            NumberPicker wheel = addWheel(label);
            int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            if (!options.isCenterLabel) wheel.setFormatter(v -> v + label);
            int field = FIELDS[i];
            wheel.setOnValueChangedListener((p, o, n) -> {
                int day = mDate.get(Calendar.DAY_OF_MONTH);
                mDate.set(Calendar.DAY_OF_MONTH, 1);
                mDate.set(field, n - offset);
                if (field != Calendar.DAY_OF_MONTH) mDate.set(Calendar.DAY_OF_MONTH, Math.min(day, mDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
                clamp();
                refresh();
            });
            mWheels[i] = wheel;
        }
        refresh();
    }

    private static Calendar year(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, Calendar.JANUARY, 1, 0, 0, 0);
        return calendar;
    }

    private void clamp() {
        if (mDate.before(mStart)) mDate.setTimeInMillis(mStart.getTimeInMillis());
        if (mDate.after(mEnd)) mDate.setTimeInMillis(mEnd.getTimeInMillis());
    }

    /** Sets each wheel's range (the days of the month, the range's ends) and value from the date. */
    private void refresh() {
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = mWheels[i];
            if (wheel == null) continue;
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            boolean atStart = true, atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= mDate.get(FIELDS[j]) == mStart.get(FIELDS[j]);
                atEnd &= mDate.get(FIELDS[j]) == mEnd.get(FIELDS[j]);
            }
            int min = atStart ? mStart.get(field) : mDate.getActualMinimum(field);
            int max = atEnd ? mEnd.get(field) : mDate.getActualMaximum(field);
            wheel.setMinValue(min + offset);
            wheel.setMaxValue(max + offset);
            wheel.setValue(mDate.get(field) + offset);
        }
    }

    @Override
    protected void onConfirm(View v) {
        mOptions.timeSelectListener.onTimeSelect(mDate.getTime(), v);
    }
}
