package com.ixlerel.dev465971.app701979;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view that tints its drawable from a color state list and picks the color again when the
 * view's drawable state changes.
 */
public class TintableImageView extends ImageView {
    private ColorStateList tintList;
    private PorterDuff.Mode tintMode;

    public TintableImageView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        // SRC_IN keeps the drawable's alpha shape and replaces its colors with the tint color.
        tintMode = PorterDuff.Mode.SRC_IN;
        loadAttributes(paramContext, paramAttributeSet, 0);
    }

    public TintableImageView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        tintMode = PorterDuff.Mode.SRC_IN;
        loadAttributes(paramContext, paramAttributeSet, paramInt);
    }

    private void applyTint() {
        if (this.tintList != null)
            setColorFilter(this.tintList.getColorForState(getDrawableState(), 0), this.tintMode);
    }

    private void loadAttributes(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        // Without a context no attributes are read and the view stays untinted.
        if (paramContext == null)
            return;
        TintTypedArray localTypedArray = null;
        try {
            localTypedArray = TintTypedArray.obtainStyledAttributes(paramContext, paramAttributeSet, R.styleable.TintableImageView, paramInt, 0);
            // A value of 0 means the attribute holds no resource reference, so it is read as an
            // inline color or list instead.
            int i = localTypedArray.getResourceId(0, 0);
            // A color resource reference takes precedence over an inline color value
            if (i != 0) {
                this.tintList = AppCompatResources.getColorStateList(paramContext, i);
            } else {
                this.tintList = localTypedArray.getColorStateList(0);
            }
            localTypedArray.recycle();
            applyTint();
        } catch (Resources.NotFoundException localNotFoundException) {
            if (localTypedArray != null)
                localTypedArray.recycle();
            return;
        }
    }

    public final void setTint(ColorStateList paramColorStateList, PorterDuff.Mode paramMode) {
        // The mode is stored even when the list is null, so a later non-null list uses it.
        this.tintList = paramColorStateList;
        this.tintMode = paramMode;
        if (this.tintList != null) {
            super.setColorFilter(this.tintList.getColorForState(getDrawableState(), 0), this.tintMode);
            invalidate();
            return;
        }
        super.clearColorFilter();
    }

    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Only stateful lists can change color with the drawable state, so fixed tints are not
        // recomputed.
        if ((this.tintList != null) && (this.tintList.isStateful()))
            applyTint();
    }
}
