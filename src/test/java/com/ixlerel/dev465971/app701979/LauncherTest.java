package com.ixlerel.dev465971.app701979;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void listsEveryScreen() {
        MainActivity launcher = Robolectric.setupActivity(MainActivity.class);
        assertEquals(launcher.getResources().getStringArray(R.array.launcher_titles).length, launcher.getListAdapter().getCount());
    }
}
