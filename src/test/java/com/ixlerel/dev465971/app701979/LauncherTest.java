/*
 * Checks the round trip from the launcher to a screen and back. The launcher list has one entry
 * per configured class name, and picking the web page screen's entry starts that activity. The
 * screen opened from that intent shows the Up button. Choosing Up starts the launcher again and
 * finishes the screen.
 */
package com.ixlerel.dev465971.app701979;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void pickingAnEntryOpensItsScreenAndUpReturnsToTheLauncher() {
        MainActivity launcher = Robolectric.setupActivity(MainActivity.class);
        String[] classes = launcher.getResources().getStringArray(R.array.launcher_classes);
        // List order follows the launcher_classes array, so the class name's index in that array
        // is also the list position whose label is checked.
        assertEquals(classes.length, launcher.getListAdapter().getCount());
        int position = Arrays.asList(classes).indexOf("Website_1594732247_977499f111");
        assertEquals(launcher.getString(R.string.Website_1594732247_977499f111_activity_title), launcher.getListAdapter().getItem(position));

        shadowOf(launcher.getListView()).performItemClick(position);
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Website_1594732247_977499f111.class.getName(), opened.getComponent().getClassName());

        // The screen is built from the very intent the launcher sent, so it receives the same
        // extras as a real launch.
        Website_1594732247_977499f111 screen = Robolectric.buildActivity(Website_1594732247_977499f111.class, opened).setup().get();
        assertTrue((screen.getSupportActionBar().getDisplayOptions() & android.support.v7.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // A RoboMenuItem with android.R.id.home plays the part of the action bar's Up button;
        // onOptionsItemSelected must report it handled.
        MenuItem up = new RoboMenuItem(android.R.id.home);
        assertTrue(screen.onOptionsItemSelected(up));
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
