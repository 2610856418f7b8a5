/*
 * An ImageView that tints its image with a color filter taken from a ColorStateList, read from the
 * tint XML attribute at construction or passed to setTint. The filter color is looked up for the
 * view's current drawable state. drawableStateChanged applies it again when the state changes,
 * such as pressed or focused, so the tint follows the state. The filter mode defaults to SRC_IN.
 */
package com.ixlerel.dev465971.app701979;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TintableImageView extends ImageView {
    /**
     * Colors keyed by drawable state; while null, no tint filter is applied by this class.
     */
    private ColorStateList tintList;
    /**
     * Only the constructors (SRC_IN) and setTint assign this.
     */
    private PorterDuff.Mode tintMode;

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set before loadAttributes because that method ends in applyTint, which passes this mode
        // to setColorFilter.
        tintMode = PorterDuff.Mode.SRC_IN;
        loadAttributes(context, attrs, 0);
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tintMode = PorterDuff.Mode.SRC_IN;
        loadAttributes(context, attrs, defStyleAttr);
    }

    /**
     * When no state in the list matches the current drawable state, getColorForState returns the
     * fallback 0 and that color is used as the filter. A null list leaves any existing filter in
     * place.
     */
    private void applyTint() {
        if (this.tintList != null)
            setColorFilter(this.tintList.getColorForState(getDrawableState(), 0), this.tintMode);
    }

    /**
     * A null context skips attribute loading entirely. If a color resource cannot be found, the
     * typed array is still recycled and the tint stays as it was.
     */
    private void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context == null)
            return;
        TintTypedArray typedArray = null;
        try {
            typedArray = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.TintableImageView, defStyleAttr, 0);
            int resourceId = typedArray.getResourceId(R.styleable.TintableImageView_tint, 0);
            // A color resource reference takes precedence over an inline color value
            if (resourceId != 0) {
                this.tintList = AppCompatResources.getColorStateList(context, resourceId);
            } else {
                this.tintList = typedArray.getColorStateList(R.styleable.TintableImageView_tint);
            }
            typedArray.recycle();
            applyTint();
        } catch (Resources.NotFoundException e) {
            if (typedArray != null)
                typedArray.recycle();
            return;
        }
    }

    /**
     * Unlike applyTint, a null tint here removes any color filter. invalidate forces a redraw with
     * the new filter.
     */
    public final void setTint(ColorStateList tint, PorterDuff.Mode mode) {
        this.tintList = tint;
        this.tintMode = mode;
        if (this.tintList != null) {
            super.setColorFilter(this.tintList.getColorForState(getDrawableState(), 0), this.tintMode);
            invalidate();
            return;
        }
        super.clearColorFilter();
    }

    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // A stateless list gives the same color in every state, so only stateful lists need the
        // filter applied again.
        if ((this.tintList != null) && (this.tintList.isStateful()))
            applyTint();
    }
}
