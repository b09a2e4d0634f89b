/*
 * Builds its whole view tree in code as two rows: a search row and a category row that scrolls
 * sideways. The search text opens SearchActivity and the VIP button opens VipActivity. The
 * constructor starts a network request, and its onNext fills the category row. Each category tap
 * passes the full list and the tapped index to ClassifyActivity. hideVip is public, so it can also
 * be called after construction, once the VIP state changes.
 */
package com.raldador.youzi.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldador.commercialization.bean.VipStateUtils;
import com.raldador.youzi.activity.ClassifyActivity;
import com.raldador.youzi.activity.SearchActivity;
import com.raldador.youzi.bean.GameClassify;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.http.subscribers.ProgressSubscriber;
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener;
import com.raldador.youzi.vip.VipActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Head of the recommend tab: a search box with a "免广告" (VIP) button, and a row of game
 * categories. A category opens ClassifyActivity on that category; the VIP button is hidden once
 * the user is VIP.
 */
public class GLLayout_SearchClassify extends LinearLayout {

    private final TextView vipButton;
    private final LinearLayout classifyRow;

    public GLLayout_SearchClassify(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Converts 12dp to pixels; for example, a density of 3 gives 36px side padding and 18px
        // top and bottom padding.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);

        LinearLayout searchRow = new LinearLayout(context);
        searchRow.setGravity(Gravity.CENTER_VERTICAL);
        TextView searchBox = new TextView(context);
        searchBox.setText("搜索游戏");
        searchBox.setTextColor(Color.GRAY);
        searchBox.setBackgroundColor(0xFFEEEEEE);
        searchBox.setPadding(padding, padding / 2, padding, padding / 2);
        searchBox.setOnClickListener(v -> context.startActivity(new Intent(context, SearchActivity.class)));
        // A width of 0 with weight 1 makes the search box take all the width the VIP button
        // leaves.
        searchRow.addView(searchBox, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        vipButton = new TextView(context);
        vipButton.setText("免广告");
        vipButton.setTextColor(0xFFE65100);
        vipButton.setPadding(padding, padding / 2, 0, padding / 2);
        vipButton.setOnClickListener(v -> context.startActivity(new Intent(context, VipActivity.class)));
        searchRow.addView(vipButton);
        // The VIP state is read only once, here; any later change needs an explicit hideVip call.
        if (VipStateUtils.INSTANCE.isVip()) {
            hideVip();
        }
        addView(searchRow);

        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        classifyRow = new LinearLayout(context);
        // Putting classifyRow inside a HorizontalScrollView lets a row of categories wider than
        // the screen scroll sideways instead of being cut off.
        scrollView.addView(classifyRow);
        addView(scrollView);
        // Runs last because onNext writes into classifyRow, which must already be assigned.
        getAllCategory();
    }

    private void getAllCategory() {
        HttpMethods.getInstance(1).getAllCategory(new ProgressSubscriber<>(getContext(), new SubscriberOnNextListener<List<GameClassify>>() {
            @Override
            public void onNext(List<GameClassify> classifyList) {
                // Clears the row before the null check, so a null response leaves it empty and a
                // repeated load does not duplicate items.
                classifyRow.removeAllViews();
                if (classifyList == null) {
                    return;
                }
                for (int i = 0; i < classifyList.size(); i++) {
                    final int position = i;
                    TextView item = new TextView(getContext());
                    item.setText(classifyList.get(i).getName());
                    item.setTextColor(Color.BLACK);
                    // These paddings are raw pixels, not dp; the 40px on the right is the only gap
                    // between categories.
                    item.setPadding(0, 16, 40, 16);
                    item.setOnClickListener(v -> {
                        Intent intent = new Intent(getContext(), ClassifyActivity.class);
                        // Copies the list into an ArrayList so the extra is Serializable whatever
                        // List type the response holds; each tap makes a new copy.
                        intent.putExtra("classifyList", (Serializable) new ArrayList<>(classifyList));
                        intent.putExtra("clickPosition", position);
                        getContext().startActivity(intent);
                    });
                    classifyRow.addView(item);
                }
            }
        }, false, false));
    }

    public void hideVip() {
        vipButton.setVisibility(GONE);
    }
}
