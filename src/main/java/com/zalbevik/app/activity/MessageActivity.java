/*
 * Shows a message screen whose title and body come from the "title" and "description" intent
 * extras, with an accept button that acts like back.
 */
package com.zalbevik.app.activity;

import com.zalbevik.app.base.BaseActivity;
import com.zalbevik.app.databinding.ActivityMessageBinding;

public class MessageActivity extends BaseActivity {
    @Override
    public void initializeUi() {
        ActivityMessageBinding activityMessageBinding = ActivityMessageBinding.inflate(getLayoutInflater());
        setContentView(activityMessageBinding.getRoot());

        String title = getIntent().getStringExtra("title");
        String description = getIntent().getStringExtra("description");

        activityMessageBinding.messageTitleTv.setText(title);
        activityMessageBinding.messageBodyTv.setText(description);

        activityMessageBinding.acceptButton.setOnClickListener(v -> onBackPressed());
    }
}
