// Stand-in for PagerBottomTabStrip's PageNavigationView (not served): only the members this app calls.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

/**
 * A bottom strip of equal-width tabs (icon above title). material() collects the tabs, build()
 * shows them with the first selected and returns the NavigationController.
 */
public class PageNavigationView extends LinearLayout {

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public MaterialBuilder material() {
        return new MaterialBuilder();
    }

    public class MaterialBuilder {
        private MaterialBuilder() {
            removeAllViews();
        }

        public MaterialBuilder addItem(@DrawableRes int drawable, String title) {
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0);
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            return this;
        }

        public NavigationController build() {
            return new NavigationController(PageNavigationView.this);
        }
    }

    void showSelected(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == index);
            tab.setTextColor(i == index ? Color.parseColor("#FF6D00") : Color.parseColor("#757575"));
        }
    }
}
