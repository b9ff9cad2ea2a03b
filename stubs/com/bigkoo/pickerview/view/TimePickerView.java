// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView, which Maven Central does
// not serve: the builder's layout with the wheels year, month, day, hour, min, second (found by id name),
// shown as the builder's type says and set to its date (or now); returnData hands the picked Date to the
// listener. Years run from 1900 to 2100; the day wheel follows the year and month.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private final WheelView year;
    private final WheelView month;
    private final WheelView day;
    private final WheelView hour;
    private final WheelView minute;
    private final WheelView second;

    public TimePickerView(PickerOptions options) {
        super(options.context);
        mPickerOptions = options;
        initViews();
        initAnim();
        View layout = inflateLayout();
        year = findByName(layout, "year");
        month = findByName(layout, "month");
        day = findByName(layout, "day");
        hour = findByName(layout, "hour");
        minute = findByName(layout, "min");
        second = findByName(layout, "second");
        WheelView[] wheels = {year, month, day, hour, minute, second};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setVisibility(options.timeType[i] ? View.VISIBLE : View.GONE);
        }
        applyStyle(layout, wheels);

        year.setItems(numbers(options.startYear, options.endYear));
        month.setItems(numbers(1, 12));
        hour.setItems(numbers(0, 23));
        minute.setItems(numbers(0, 59));
        second.setItems(numbers(0, 59));
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        year.setCurrentItem(date.get(Calendar.YEAR) - options.startYear);
        month.setCurrentItem(date.get(Calendar.MONTH));
        updateDays();
        day.setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
        hour.setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        minute.setCurrentItem(date.get(Calendar.MINUTE));
        second.setCurrentItem(date.get(Calendar.SECOND));
        year.setOnItemSelectedListener(index -> updateDays());
        month.setOnItemSelectedListener(index -> updateDays());
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mPickerOptions.startYear + year.getCurrentItem(), month.getCurrentItem(), 1);
        day.setItems(numbers(1, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(String.valueOf(i));
        return list;
    }

    public void returnData() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mPickerOptions.startYear + year.getCurrentItem(), month.getCurrentItem(), day.getCurrentItem() + 1,
                hour.getCurrentItem(), minute.getCurrentItem(), second.getCurrentItem());
        Date date = c.getTime();
        // Passes null as the clicked view, where the library's TimePickerView passes the view
        // whose click confirmed the choice.
        if (mPickerOptions.timeSelectListener != null) mPickerOptions.timeSelectListener.onTimeSelect(date, null);
    }
}
