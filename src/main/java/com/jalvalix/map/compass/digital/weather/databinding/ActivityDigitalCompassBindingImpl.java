/*
 * Maps the activity_digital_compass views into the base binding's fields once, at construction,
 * and keeps a rebinding cycle with nothing to bind. mapBindings walks the root and fills an array
 * using the ID-to-slot table, with slot 0 for the root ConstraintLayout. The constructor casts
 * each slot into its field. Because the layout has no variables or expressions, the dirty flag
 * only says whether a rebind is pending.
 */
package com.jalvalix.map.compass.digital.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvalix.map.compass.digital.weather.R;

public class ActivityDigitalCompassBindingImpl extends ActivityDigitalCompassBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 10: compassBg takes 3 and compass takes 4, the reverse of their field order.
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.btnTheme, 2);
        sViewsWithIds.put(R.id.compassBg, 3);
        sViewsWithIds.put(R.id.compass, 4);
        sViewsWithIds.put(R.id.degreeOnCompass, 5);
        sViewsWithIds.put(R.id.degree, 6);
        sViewsWithIds.put(R.id.cvCompassDigital1, 7);
        sViewsWithIds.put(R.id.cvCompassDigital2, 8);
        sViewsWithIds.put(R.id.address, 9);
        sViewsWithIds.put(R.id.latLng, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDigitalCompassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 plus ten IDs at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDigitalCompassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices are picked per parameter: degree reads slot 6 and degreeOnCompass reads
        // slot 5, so each Degree field gets the view with its own ID. The 0 means no observable
        // fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.jalvalix.map.compass.digital.weather.compass.views.CompassView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (com.jalvalix.map.compass.digital.weather.compass.views.Degree) bindings[6]
            , (com.jalvalix.map.compass.digital.weather.compass.views.Degree) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the layout tag on the root is cleared, setRootTag tags the root with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, as there is no variable to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings first runs, because invalidateAll sets
            // bit 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable ID without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does, as no view values depend on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
