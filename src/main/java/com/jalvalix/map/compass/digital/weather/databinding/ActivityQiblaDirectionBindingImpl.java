/*
 * Concrete qibla direction binding: the constructor maps the ConstraintLayout root and eight views
 * with ids into nine slots, passes them to the parent's fields, tags the root and requests a first
 * rebind. Invalidation sets the single dirty bit, and executeBindings clears it.
 */
package com.jalvalix.map.compass.digital.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvalix.map.compass.digital.weather.R;

/**
 * The layout declares no variables, so binding only maps views by id and clears the dirty flag.
 */
public class ActivityQiblaDirectionBindingImpl extends ActivityQiblaDirectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts in this layout.
        sIncludes = null;
        // Slot 0 is the root; the ids take 1 to 8 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.btnTheme, 2);
        sViewsWithIds.put(R.id.degree, 3);
        sViewsWithIds.put(R.id.compass, 4);
        sViewsWithIds.put(R.id.degreeOnCompass, 5);
        sViewsWithIds.put(R.id.address, 6);
        sViewsWithIds.put(R.id.latLng, 7);
        sViewsWithIds.put(R.id.banner_container, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityQiblaDirectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight ids, the highest being 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityQiblaDirectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields. Arguments go in field order, not slot order:
        // bannerContainer takes bindings[8], degree takes bindings[3] and degreeOnCompass takes
        // bindings[5].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.jalvalix.map.compass.digital.weather.compass.views.CompassView) bindings[4]
            , (com.jalvalix.map.compass.digital.weather.compass.views.Degree) bindings[3]
            , (com.jalvalix.map.compass.digital.weather.compass.views.Degree) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag ties this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit, 0x1, marks the whole binding as needing a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set, so pending work is reported until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so any change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate; resetting the flag ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
