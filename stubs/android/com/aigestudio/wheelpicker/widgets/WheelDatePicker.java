// Stand-in for WheelPicker's WheelDatePicker (com.aigestudio.wheelpicker.widgets.WheelDatePicker): three framework NumberPickers.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/** Year, month (1-12) and day wheels; the day wheel follows the length of the chosen month. Starts on today. */
public class WheelDatePicker extends LinearLayout {
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        year = addWheel(context, 1000, 3000);
        month = addWheel(context, 1, 12);
        day = addWheel(context, 1, 31);
        Calendar today = Calendar.getInstance();
        year.setValue(today.get(Calendar.YEAR));
        month.setValue(today.get(Calendar.MONTH) + 1);
        updateDays();
        day.setValue(today.get(Calendar.DAY_OF_MONTH));
    }

    private NumberPicker addWheel(Context context, int min, int max) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setOnValueChangedListener((picker, oldValue, newValue) -> updateDays());
        addView(wheel, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        return wheel;
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public int getCurrentYear() {
        return year.getValue();
    }

    public int getCurrentMonth() {
        return month.getValue();
    }

    public int getCurrentDay() {
        return day.getValue();
    }

    public void setSelectedYear(int value) {
        year.setValue(value);
        updateDays();
    }

    public void setSelectedMonth(int value) {
        month.setValue(value);
        updateDays();
    }

    public void setSelectedDay(int value) {
        day.setValue(value);
    }
}
