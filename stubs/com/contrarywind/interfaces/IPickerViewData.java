// Stand-in for Android-PickerView's IPickerViewData: an option item that supplies its own text for the wheel.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
