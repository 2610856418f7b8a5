package com.ixlerel.dev465971.app701979;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

/**
 * Base of every screen: sets the screen's layout, the toolbar and Up navigation to the parent
 * screen named by {@link #getParentClassNamesArray()}.
 */
public abstract class AndromoActivity extends AppCompatActivity {

    /** Sets this screen's layout; called from {@link #onCreate(Bundle)}. */
    protected abstract void setContentView();

    protected abstract String getActivityTypeForAnalytics();

    protected abstract String getActivityTitleForAnalytics();

    /** Class names of the screens that Up may go back to, first reachable one wins. */
    public abstract String[] getParentClassNamesArray();

    protected abstract boolean isParentReachable();

    protected abstract boolean isDetailActivity();

    protected abstract boolean isToolbarEnabled();

    protected abstract boolean getHandleCustomWindowColor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (isToolbarEnabled() && toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null && isParentReachable())
                actionBar.setDisplayHomeAsUpEnabled(true);
            int color = ThemeUtils.getThemeColor(this);
            int darkColor = ThemeUtils.getThemeColor(this, R.attr.colorPrimaryDark);
            if (getHandleCustomWindowColor())
                getWindow().setStatusBarColor(darkColor);
            onToolbarSwatchReady(color, darkColor);
        }
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing())
                    onDelayedAdLoad();
            }
        });
    }

    /** Called once the toolbar is set up, with the theme's primary and dark primary colours. */
    protected void onToolbarSwatchReady(int vibrantColor, int darkVibrantColor) {
    }

    /** Called after the screen is shown, so ads can load without slowing its start. */
    public void onDelayedAdLoad() {
    }

    protected void setToolbarTitle(int titleId) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setTitle(titleId);
        else
            setTitle(titleId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && isParentReachable()) {
            int index = ThemeHelper.getParentIndex(this);
            if (index >= 0) {
                Intent intent = new Intent().setClassName(this, getParentClassNamesArray()[index]);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /** Tells whether a screen's parent can be opened. */
    public static class ActivityHelper {

        /**
         * True when a class named by the activity's parent array is an activity of this app. The
         * style names the navigation look; every style navigates the same way.
         */
        public boolean isParentReachable(AndromoActivity activity, String style) {
            return ThemeHelper.getParentIndex(activity) >= 0;
        }

        static boolean isActivity(Activity activity, String className) {
            try {
                activity.getPackageManager().getActivityInfo(new ComponentName(activity, className), 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }
}
