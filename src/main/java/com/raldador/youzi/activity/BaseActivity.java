package com.raldador.youzi.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the layout-id screens. onCreate runs initViewBefore (data, extras, window flags),
 * then sets the layout from getContentId, then initView (finds and wires the views).
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewBefore();
        setContentView(getContentId());
        initView();
    }

    public abstract int getContentId();

    public abstract void initViewBefore();

    public abstract void initView();

    /**
     * Hides the status bar. Called from initViewBefore, before the content is set.
     */
    public void setFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
