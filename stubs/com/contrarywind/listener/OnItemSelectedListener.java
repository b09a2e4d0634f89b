// Stand-in for Android-PickerView (UI widget, not served): only the members this app calls.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
