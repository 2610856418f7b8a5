/*
 * Builds TintableImageView from an attribute set holding only the tint attribute, inside a
 * launcher activity that supplies theme and resources. The tint is read back as the colour of the
 * resulting PorterDuffColorFilter. Tests cover a plain colour, a state list whose colour must
 * follow the view's drawable state, and setTint replacing or clearing the filter.
 */
package com.ixlerel.dev465971.app701979;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TintableImageViewTest {

    private final Activity activity = Robolectric.setupActivity(MainActivity.class);

    private TintableImageView inflate(String tint) {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.tint, tint).build();
        return new TintableImageView(activity, attrs);
    }

    /**
     * The filter is cast and read without a check, so a view with no filter fails with a
     * NullPointerException rather than yielding a colour.
     */
    private static int tint(TintableImageView view) {
        return ((PorterDuffColorFilter) view.getColorFilter()).getColor();
    }

    @Test
    public void takesItsTintFromXml() {
        assertEquals(Color.RED, tint(inflate("#FF0000")));

        TintableImageView view = inflate("@android:color/primary_text_dark");
        ColorStateList list = activity.getColorStateList(android.R.color.primary_text_dark);
        // The colour the list gives for the current drawable state. Disabling the view changes
        // that state, so the filter must be rebuilt with the disabled colour.
        int enabled = list.getColorForState(view.getDrawableState(), 0);
        assertEquals(enabled, tint(view));
        view.setEnabled(false);
        assertNotEquals(enabled, tint(view));
        assertEquals(list.getColorForState(view.getDrawableState(), 0), tint(view));
    }

    @Test
    public void setTintRecoloursAndNullClears() {
        TintableImageView view = inflate("#FF0000");
        view.setTint(ColorStateList.valueOf(Color.BLUE), PorterDuff.Mode.MULTIPLY);
        assertEquals(Color.BLUE, tint(view));
        assertEquals(PorterDuff.Mode.MULTIPLY, ((PorterDuffColorFilter) view.getColorFilter()).getMode());
        // A null list clears the filter whatever mode is passed.
        view.setTint(null, PorterDuff.Mode.SRC_IN);
        assertNull(view.getColorFilter());
    }
}
