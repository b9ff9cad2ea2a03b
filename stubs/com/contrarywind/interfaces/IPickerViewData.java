// Stand-in for Android-PickerView's com.contrarywind.interfaces.IPickerViewData, which Maven Central does
// not serve: an item that gives the text a wheel shows for it (other items show toString()).
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
