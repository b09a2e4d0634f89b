// Stand-in for PagerBottomTabStrip's NavigationController (not served): only the members this app calls.
package me.majiajie.pagerbottomtabstrip;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/**
 * Tracks the selected tab of a PageNavigationView and reports taps to its listeners.
 */
public class NavigationController {
    private final PageNavigationView view;
    private final List<OnTabItemSelectedListener> listeners = new ArrayList<>();
    private int selected = 0;

    NavigationController(PageNavigationView view) {
        this.view = view;
        for (int i = 0; i < view.getChildCount(); i++) {
            final int index = i;
            view.getChildAt(i).setOnClickListener(v -> setSelect(index));
        }
        view.showSelected(selected);
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        listeners.add(listener);
    }

    /**
     * Selects tab index and tells the listeners: onSelected when it changes, onRepeat otherwise.
     */
    public void setSelect(int index) {
        int old = selected;
        selected = index;
        view.showSelected(index);
        for (OnTabItemSelectedListener listener : listeners) {
            if (index == old) {
                listener.onRepeat(index);
            } else {
                listener.onSelected(index, old);
            }
        }
    }
}
