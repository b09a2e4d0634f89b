// Stand-in for Android-PickerView (UI widget, not served): only the members this app calls.
// An item that gives the text a wheel shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
