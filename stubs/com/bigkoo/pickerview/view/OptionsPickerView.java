// Stand-in for Android-PickerView (UI widget, not served): only the members this app calls.
// Up to three linked wheels (ids options1..3 in a given layout): the second lists the children of the
// first's choice, the third those of the second's.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options, "options1", "options2", "options3");
        if (wheels[0] != null) {
            wheels[0].setOnItemSelectedListener(index -> linkSecond());
        }
        if (wheels[1] != null) {
            wheels[1].setOnItemSelectedListener(index -> linkThird());
        }
        bindCustomLayout();
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        if (wheels[0] != null) {
            wheels[0].setItems(options1Items);
        }
        linkSecond();
    }

    private void linkSecond() {
        int first = currentItem(0);
        if (wheels[1] != null) {
            // When a first choice has no child list, or the lists are null, the second wheel is
            // left empty here.
            wheels[1].setItems(options2Items == null || first >= options2Items.size()
                    ? Collections.emptyList() : options2Items.get(first));
            if (options.restoreItem) {
                wheels[1].setCurrentItem(0);
            }
        }
        linkThird();
    }

    private void linkThird() {
        int first = currentItem(0);
        int second = currentItem(1);
        if (wheels[2] != null) {
            wheels[2].setItems(options3Items == null || first >= options3Items.size()
                    || second >= options3Items.get(first).size()
                    ? Collections.emptyList() : options3Items.get(first).get(second));
            if (options.restoreItem) {
                wheels[2].setCurrentItem(0);
            }
        }
    }

    @Override
    public void returnData() {
        // Unlike the library, which skips this call when no select listener is set, this stub
        // calls it unchecked, so a missing listener throws a NullPointerException.
        options.optionsSelectListener.onOptionsSelect(currentItem(0), currentItem(1), currentItem(2), contentView);
    }
}
