/*
 * Base fragment that binds to a host which must be a BaseActivity, cast in onAttach. In onCreate,
 * which runs after attach, it reuses the host's Apis or builds its own and reads the saved
 * language. It calls initializeUi once its view exists and offers fragment adding with custom
 * animations. It drops its host and client references on detach.
 */
package com.zalbevik.app.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalbevik.app.R;
import com.zalbevik.app.contract.BaseListener;
import com.zalbevik.app.network.Apis;
import com.zalbevik.app.network.AppRetrofit;

import java.util.Objects;

public abstract class ParentFragment extends Fragment implements BaseListener {

    protected Apis mApis;
    protected BaseActivity mBaseActivity;
    private String fragmentTitle = "";
    protected boolean selected = false;
    /**
     * Stays "tm" when there is no host in onCreate to read the saved language from.
     */
    protected String currLanguage = "tm";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to its own client when the host has not assigned one yet.
        if (mBaseActivity != null && mBaseActivity.getmApis() == null) {
            mApis = new AppRetrofit(mBaseActivity).getApis();
            currLanguage = mBaseActivity.getmPreference().getLanguage();
        } else if (mBaseActivity != null) {
            mApis = mBaseActivity.getmApis();
            currLanguage = mBaseActivity.getmPreference().getLanguage();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Set before super so the host is available from here on; a host that is not a
        // BaseActivity throws ClassCastException.
        mBaseActivity = (BaseActivity) context;
        super.onAttach(context);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean select) {
        selected = select;
    }

    /**
     * Empty hook for subclasses; nothing here calls it.
     */
    public void onResumedFromBackstack() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on each view creation, so it is repeated if the view is rebuilt.
        initializeUi();
    }

    public void pushFragment(Fragment fragment, int containerId,
                             String tag) {
        pushFragment(fragment, containerId, tag, mBaseActivity.getSupportFragmentManager(),
                android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Uses the same animations for popping as for pushing.
     */
    public void pushFragment(Fragment fragment, int containerId,
                             String tag, FragmentManager fragmentManager, int enter, int exit) {
        pushFragment(fragment, containerId, tag, fragmentManager, enter, exit,
                enter, exit);
    }

    public void pushFragment(Fragment fragment, int containerId,
                             String tag, FragmentManager fragmentManager,
                             int enter, int exit, int popEnter, int popExit) {
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setCustomAnimations(enter, exit, popEnter, popExit);
            // Add, unlike the activity's replace, keeps the fragment below in place under the new
            // one. Committing with state loss avoids the exception after the state is saved, but
            // then the transaction may not survive a restore.
            ft.add(containerId, fragment, tag);
            ft.addToBackStack(tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            Log.e("PARENTFRAGMENT", Objects.requireNonNull(e.getMessage()));
        }
    }

    public String getFragmentTitle() {
        // Never returns null, even if a subclass sets a null title.
        return this.fragmentTitle == null ? "" : this.fragmentTitle;
    }

    protected void setFragmentTitle(String fragmentTitle) {
        this.fragmentTitle = fragmentTitle;
    }

    public void setupToolbar(Toolbar toolBar, String title) {
        toolBar.setTitle(title);
        toolBar.setNavigationIcon(R.drawable.chevron_left);
        // Delegates to the host's back handling, which in BaseActivity finishes the whole
        // activity.
        toolBar.setNavigationOnClickListener(v -> mBaseActivity.onBackPressed());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, the host is null, so the three-argument pushFragment and the toolbar
        // handler must not run.
        mBaseActivity = null;
        mApis = null;
    }
}
