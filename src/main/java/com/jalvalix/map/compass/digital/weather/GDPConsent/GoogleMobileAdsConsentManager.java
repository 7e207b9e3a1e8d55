package com.jalvalix.map.compass.digital.weather.GDPConsent;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Process-wide helper that gathers consent through the User Messaging Platform before ads are
 * requested.
 */
public class GoogleMobileAdsConsentManager {
    /**
     * Created once, on the first getInstance call; contexts passed to later calls are ignored.
     */
    private static GoogleMobileAdsConsentManager instance;
    private final ConsentInformation consentInformation;

    private GoogleMobileAdsConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static GoogleMobileAdsConsentManager getInstance(Context context) {
        // Main thread only, like AdRequestProvider.
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager(context);
        }
        return instance;
    }

    /**
     * Gets the form error, or null when consent was gathered without one.
     */
    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }

    /**
     * Reads the stored consent state, so on a later launch it can already be true before
     * gatherConsent completes.
     */
    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    /**
     * True only for REQUIRED; NOT_REQUIRED and UNKNOWN both give false, so the privacy entry stays
     * hidden until an update has run.
     */
    public boolean isPrivacyOptionsRequired() {
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    /**
     * Updates the consent info, then shows the consent form if one is required; the listener gets
     * the first error met, or null.
     */
    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        // Default parameters, with no debug geography or under-age tag.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        // The form step runs only after a successful update; an update failure goes straight to
        // the listener and no form is shown.
        consentInformation.requestConsentInfoUpdate(activity, params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                        listener::consentGatheringComplete),
                listener::consentGatheringComplete);
    }
}
