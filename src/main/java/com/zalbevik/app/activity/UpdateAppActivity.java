package com.zalbevik.app.activity;

import android.content.Intent;
import android.net.Uri;

import com.zalbevik.app.R;
import com.zalbevik.app.base.BaseActivity;

/**
 * Shown when the server requires a newer version. The button opens this app's store page.
 */
public class UpdateAppActivity extends BaseActivity {
    @Override
    public void initializeUi() {
        setContentView(R.layout.activity_update_app);

        findViewById(R.id.update_app_btn).setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName()))));
    }
}
