/*
 * Inflates three music-controls layouts under the app theme and builds each one's generated data
 * binding on its root view. check then verifies the same structure for all three. The drawer field
 * is the root itself, and the binding is stored as the root's tag. The coordinator sits directly
 * under the root with no tag, the remaining fields hold the views with the expected ids in order,
 * and the app bar is still an uninflated ViewStub.
 */
package com.ixlerel.dev465971.app701979;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import com.ixlerel.dev465971.app701979.databinding.MusicControlsBinding;
import com.ixlerel.dev465971.app701979.databinding.MusicControlsLandscapeBinding;
import com.ixlerel.dev465971.app701979.databinding.MusicControlsTabletBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MusicControlsBindingTest {

    private static View inflate(int layout) {
        Application app = RuntimeEnvironment.getApplication();
        // The layouts are inflated from the application context, so the app theme is set on it
        // first to give theme attributes their values.
        app.setTheme(R.style.AppTheme);
        // With a null parent the root view is returned detached from any hierarchy.
        return LayoutInflater.from(app).inflate(layout, null);
    }

    @Test
    public void eachBindingMapsItsLayoutViewsIntoItsFields() {
        View root = inflate(R.layout.music_controls);
        // A null DataBindingComponent is passed; check then asserts that the constructor tagged
        // the root with this binding.
        MusicControlsBinding binding = new MusicControlsBinding(null, root);
        check(binding, root, binding.drawerLayout, binding.coordinatorLayout, binding.backgroundImage, binding.bannerScrimStart,
                binding.bannerScrim, binding.bannerDivider, binding.bannerAdStaticContainer, binding.contentAdLayout);

        root = inflate(R.layout.music_controls_tablet);
        MusicControlsTabletBinding tablet = new MusicControlsTabletBinding(null, root);
        check(tablet, root, tablet.drawerLayout, tablet.coordinatorLayout, tablet.backgroundImage, tablet.bannerScrimStart,
                tablet.bannerScrim, tablet.bannerDivider, tablet.bannerAdStaticContainer, tablet.contentAdLayout);

        root = inflate(R.layout.music_controls_landscape);
        MusicControlsLandscapeBinding landscape = new MusicControlsLandscapeBinding(null, root);
        check(landscape, root, landscape.drawerLayout, landscape.coordinatorLayout, landscape.backgroundImage, landscape.bannerScrimStart,
                landscape.bannerScrim, landscape.bannerDivider, landscape.bannerAdStaticContainer, landscape.contentAdLayout);
    }

    /**
     * byId must list the fields in the same order as ids below. Extra entries are ignored, and a
     * shorter list throws ArrayIndexOutOfBoundsException.
     */
    private static void check(ViewDataBinding binding, View root, View drawer, View coordinator, View... byId) {
        assertSame(root, drawer);
        assertSame(binding, root.getTag());
        assertSame(root, coordinator.getParent());
        assertNull(coordinator.getTag());
        int[] ids = {R.id.background_image, R.id.bannerScrimStart, R.id.bannerScrim, R.id.bannerDivider,
                R.id.bannerAdStaticContainer, R.id.contentAdLayout};
        for (int i = 0; i < ids.length; i++)
            assertEquals(ids[i], byId[i].getId());
        // Compares exact classes rather than using instanceof, so an inflated app bar, or a
        // ViewStub subclass, fails the check.
        assertEquals(ViewStub.class, root.findViewById(R.id.app_bar).getClass());
    }
}
