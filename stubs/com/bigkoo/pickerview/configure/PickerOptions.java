// Stand-in for Android-PickerView's com.bigkoo.pickerview.configure.PickerOptions, which Maven Central
// does not serve: the settings a builder collects for its picker view.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public final int type;
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    /** Where the picker's root view is added when shown; null means the activity's own decor view. */
    public ViewGroup decorView;
    /** Which time wheels show: year, month, day, hour, minute, second. */
    public boolean[] timeType = {true, true, true, false, false, false};
    public Calendar date;
    public int startYear = 1900;
    public int endYear = 2100;
    public String textContentCancel;
    public String textContentConfirm;
    public int textSizeTitle;
    public int textSizeContent;
    public Typeface typeface;
    public Integer textColorCenter;
    public Integer dividerColor;
    public float lineSpacingMultiplier;
    public int outSideColor = 0x60000000;
    public Integer bgColorTitle;
    public boolean cancelable = true;

    public PickerOptions(int type) {
        this.type = type;
    }
}
