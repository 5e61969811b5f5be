package com.zalbevik.app.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.zalbevik.app.R;

/**
 * Base screen whose layout holds a toolbar with the id tool_bar, either as a Toolbar itself or as
 * an included layout that contains one. setupToolbar makes it the action bar.
 */
public abstract class BaseToolBarActivity extends BaseActivity {

    /**
     * Must run after setContentView. Afterwards getSupportActionBar() is non-null, shows title and a
     * back arrow, and the arrow acts as the back button.
     */
    public void setupToolbar(String title) {
        Toolbar toolbar = findToolbar(findViewById(R.id.tool_bar));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * An included toolbar layout takes the include's id on its root, which may wrap the Toolbar.
     */
    private Toolbar findToolbar(View view) {
        if (view instanceof Toolbar) return (Toolbar) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar toolbar = findToolbar(group.getChildAt(i));
                if (toolbar != null) return toolbar;
            }
        }
        return null;
    }
}
