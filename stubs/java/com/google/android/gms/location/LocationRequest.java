// Stand-in for Google Play services location's LocationRequest: an empty request from its builder.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = Priority.PRIORITY_HIGH_ACCURACY;

    private LocationRequest() {
    }

    public static final class Builder {
        public Builder(long intervalMillis) {
        }

        /**
         * Ignored here; the real builder stores the priority.
         */
        public Builder setPriority(int priority) {
            return this;
        }

        public LocationRequest build() {
            return new LocationRequest();
        }
    }
}
