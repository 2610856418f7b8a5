/*
 * Binds the views of one layout to typed public fields in a single pass, and forwards rebinds to
 * two lazily inflated stub layouts. The constructor fills a ten-slot array from the view tree,
 * wraps the two stubs in proxies and calls invalidateAll(), which marks the binding dirty and
 * requests a rebind. executeBindings() then clears the flag and runs the binding of each stub that
 * has been inflated.
 */
package com.ixlerel.dev465971.app701979.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.Space;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixlerel.dev465971.app701979.R;

public final class MusicControlsTabletBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view ID to its slot in the array filled by mapBindings; slots 0 and 1 are not
     * listed here, and the constructor reads the drawer and coordinator views from them.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.background_image, 2);
        viewsWithIds.put(R.id.app_bar, 3);
        viewsWithIds.put(R.id.music_controls, 4);
        viewsWithIds.put(R.id.bannerScrimStart, 5);
        viewsWithIds.put(R.id.bannerScrim, 6);
        viewsWithIds.put(R.id.bannerDivider, 7);
        viewsWithIds.put(R.id.bannerAdStaticContainer, 8);
        viewsWithIds.put(R.id.contentAdLayout, 9);
    }

    public final ViewStubProxy appBarStub;
    public final ImageView backgroundImage;
    public final FrameLayout bannerAdStaticContainer;
    public final View bannerDivider;
    public final View bannerScrim;
    public final Space bannerScrimStart;
    public final LinearLayout contentAdLayout;
    public final DrawerLayout drawerLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final ViewStubProxy musicControlsStub;

    /**
     * This starts nonzero, so hasPendingBindings() is true even before invalidateAll() runs;
     * only executeBindings() sets it to 0.
     */
    private long dirtyFlags = -1L;

    public MusicControlsTabletBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);

        // Slot 3 holds the app bar stub and slot 4 the music controls stub; each proxy is given
        // this binding as its container so the binding it makes on inflation is tied to this one.
        appBarStub = new ViewStubProxy((ViewStub) bindings[3]);
        appBarStub.setContainingBinding(this);
        backgroundImage = (ImageView) bindings[2];
        bannerAdStaticContainer = (FrameLayout) bindings[8];
        bannerDivider = (View) bindings[7];
        bannerScrim = (View) bindings[6];
        bannerScrimStart = (Space) bindings[5];
        contentAdLayout = (LinearLayout) bindings[9];
        drawerLayout = (DrawerLayout) bindings[0];
        // The root views' tags are cleared once mapping is done; the views stay reachable through
        // these fields.
        drawerLayout.setTag(null);
        coordinatorLayout = (CoordinatorLayout) bindings[1];
        coordinatorLayout.setTag(null);
        musicControlsStub = new ViewStubProxy((ViewStub) bindings[4]);
        musicControlsStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The super call registers 0 observable fields, so no change is ever reported and none
     * triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int state) {
        return false;
    }

    /**
     * No variables exist here; any id and value, null included, is accepted and nothing is stored.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // This is cleared under the lock before the stub work, so an invalidateAll() call made
            // meanwhile sets it back to 1 and hasPendingBindings() stays true.
            dirtyFlags = 0L;
        }

        // Run pending bindings of the inflated view stubs
        if (appBarStub.getBinding() != null) {
            executeBindingsOn(appBarStub.getBinding());
        }
        // A stub's binding stays null until that stub is inflated, so an uninflated stub is
        // skipped; the app bar runs before the music controls.
        if (musicControlsStub.getBinding() != null) {
            executeBindingsOn(musicControlsStub.getBinding());
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

}
