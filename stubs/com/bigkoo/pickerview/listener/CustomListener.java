// Stand-in for Android-PickerView (UI widget, not served): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the picker's own layout (setLayoutRes) once it is made, to bind its buttons. */
public interface CustomListener {

    void customLayout(View v);
}
