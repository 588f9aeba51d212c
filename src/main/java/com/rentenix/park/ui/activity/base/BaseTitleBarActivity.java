/*
 * Wraps every content layout in a shared frame. setContentView inflates the title-bar layout,
 * places the page's layout inside its content frame, and titles the bar from loadTitle.
 */
package com.rentenix.park.ui.activity.base;

import android.view.View;
import android.view.ViewGroup;

import com.rentenix.park.R;
import com.rentenix.park.ui.view.TitleBar;

/**
 * 带标题栏的Activity基类：标题栏在基类布局中，子类布局放在标题栏下方
 */
public abstract class BaseTitleBarActivity extends BaseActivity {

    protected TitleBar titleBar;

    @Override
    public void setContentView(int layoutResID) {
        View root = getLayoutInflater().inflate(R.layout.activity_base_title_bar, null);
        // Attaches the page layout to the content frame, so its layout params come from that
        // frame.
        getLayoutInflater().inflate(layoutResID, (ViewGroup) root.findViewById(R.id.fl_base_content), true);
        super.setContentView(root);
        titleBar = root.findViewById(R.id.titleBar);
        // loadTitle runs during setContentView, before initData, so it must not rely on state set
        // there.
        titleBar.setTitle(loadTitle());
    }

    /**
     * 标题，默认为空
     */
    protected String loadTitle() {
        return "";
    }
}
