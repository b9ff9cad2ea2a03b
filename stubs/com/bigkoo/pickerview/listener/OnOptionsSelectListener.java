// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.OnOptionsSelectListener, which Maven
// Central does not serve: gets the indexes picked in the three option wheels.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
