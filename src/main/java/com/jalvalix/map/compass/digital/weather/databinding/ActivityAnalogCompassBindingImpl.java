/*
 * Finds the views of activity_analog_compass once and runs an empty rebinding cycle. The static
 * table gives each view ID a slot in the array that mapBindings fills by walking the root, with
 * the root ConstraintLayout in slot 0. The constructor casts each slot into a base-class field.
 * The layout binds no variables, so the dirty flag only marks a pending rebind, and
 * executeBindings just clears it.
 */
package com.jalvalix.map.compass.digital.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvalix.map.compass.digital.weather.R;

public class ActivityAnalogCompassBindingImpl extends ActivityAnalogCompassBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 follow this order, and the array size given to mapBindings must cover the
        // highest slot plus the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.btnTheme, 2);
        sViewsWithIds.put(R.id.compass, 3);
        sViewsWithIds.put(R.id.degree, 4);
        sViewsWithIds.put(R.id.cvCompassAnalog1, 5);
        sViewsWithIds.put(R.id.cvCompassAnalog2, 6);
        sViewsWithIds.put(R.id.address, 7);
        sViewsWithIds.put(R.id.latLng, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAnalogCompassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0 and the eight IDs at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAnalogCompassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: address comes
        // first but sits in slot 7. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.jalvalix.map.compass.digital.weather.compass.views.CompassView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.jalvalix.map.compass.digital.weather.compass.views.Degree) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks bit 0 so that the first rebind is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any ID is reported as set and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so no change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
