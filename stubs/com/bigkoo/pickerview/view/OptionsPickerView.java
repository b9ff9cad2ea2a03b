// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView, which Maven Central does
// not serve: the builder's layout with the wheels options1..options3 (found by id name); setPicker fills
// the first and hides the others; returnData hands the current indexes to the listener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options.context);
        mPickerOptions = options;
        initViews();
        initAnim();
        View layout = inflateLayout();
        wheel1 = findByName(layout, "options1");
        wheel2 = findByName(layout, "options2");
        wheel3 = findByName(layout, "options3");
        applyStyle(layout, wheel1, wheel2, wheel3);
    }

    public void setPicker(List<? extends T> options1Items) {
        List<String> texts = new ArrayList<>();
        if (options1Items != null) {
            for (T item : options1Items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                        : String.valueOf(item));
            }
        }
        wheel1.setItems(texts);
        wheel1.setCurrentItem(0);
        if (wheel2 != null) wheel2.setVisibility(View.GONE);
        if (wheel3 != null) wheel3.setVisibility(View.GONE);
    }

    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), 0, 0, null);
        }
    }
}
