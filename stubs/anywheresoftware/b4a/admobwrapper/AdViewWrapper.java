// Stand-in for B4A's AdMob library (anywheresoftware.b4a.admobwrapper.AdViewWrapper, with InterstitialAdWrapper and MobileAdsWrapper): no ad server in this build, so the banner stays empty and raises FailedToReceiveAd, and the interstitial is never ready.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<View> {
    /** The reason given with FailedToReceiveAd: AdMob's "no fill". */
    static final String NO_FILL = "No fill";

    private BA ba;
    private String eventName;
    private String adUnitId;

    /** The banner is an empty FrameLayout (the place an AdView takes). */
    public void Initialize(BA ba, String eventName, String adUnitId) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        this.adUnitId = adUnitId;
        setObject(new FrameLayout(ba.context));
    }

    /** No ad comes: FailedToReceiveAd is raised from the main thread, as an ad request's answer would be. */
    public void LoadAd() {
        BA.Log("AdView " + adUnitId + ": " + NO_FILL);
        ba.raiseEventFromUI(this, eventName + "_failedtoreceivead", NO_FILL);
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    public static class InterstitialAdWrapper {
        private BA ba;
        private String eventName;
        private String adUnitId;
        private boolean ready;

        public void Initialize(BA ba, String eventName, String adUnitId) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
            this.adUnitId = adUnitId;
            ready = false;
        }

        /** No ad comes: Ready is raised with False. */
        public void LoadAd(BA ba) {
            ready = false;
            BA.Log("InterstitialAd " + adUnitId + ": " + NO_FILL);
            this.ba.raiseEventFromUI(this, eventName + "_ready", false);
        }

        public boolean getReady() {
            return ready;
        }

        /** Only a loaded ad can be shown, and none ever loads. */
        public void Show(BA ba) {
            if (!ready)
                BA.Log("InterstitialAd " + adUnitId + ": no ad to show");
        }
    }

    public static class MobileAdsWrapper {
        /** The SDK is ready at once: MobileAds_Ready is raised from the main thread. Returns the sender to wait for. */
        public Object Initialize(BA ba) {
            ba.raiseEventFromUI(this, "mobileads_ready");
            return this;
        }
    }
}
