/*
 * Shows every game of one plate passed as a Serializable extra, with the plate name as the title
 * and a GLLayout_Vertical_List_Unfixed built from the plate as the list.
 */
package com.raldador.youzi.activity;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.raldador.youzi.R;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.view.GLLayout_Vertical_List_Unfixed;

/**
 * 更多: every game of the plate of extra "plate", one per row.
 */
public class MoreInfoActivity extends BaseActivity {

    Plate plate;

    @Override
    public int getContentId() {
        return R.layout.activity_more_info;
    }

    @Override
    public void initViewBefore() {
        // A missing extra leaves plate null, and initView then throws when it reads the name.
        plate = (Plate) getIntent().getSerializableExtra("plate");
    }

    @Override
    public void initView() {
        findViewById(R.id.bt_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tvTitle)).setText(plate.getName());
        ((FrameLayout) findViewById(R.id.moreInfoContainer)).addView(new GLLayout_Vertical_List_Unfixed(this, plate));
    }
}
