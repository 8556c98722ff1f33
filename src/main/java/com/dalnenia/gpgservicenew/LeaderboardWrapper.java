package com.dalnenia.gpgservicenew;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;

/**
 * Exposes a leaderboard to B4A as GPGSLeaderboard. Every getter dereferences _lb, so a wrapper
 * built without a Leaderboard throws on use; check IsInitialized first.
 */
@BA.ShortName("GPGSLeaderboard")
public class LeaderboardWrapper {

    /**
     * Identifies the LeaderboardScoreOrder where smallerIsBetter returns true.
     *
     * @see LeaderboardWrapper#GetScoreOrder()
     */
    public static final int SCORE_ORDER_SMALLER_IS_BETTER = 0;

    /**
     * Identifies the LeaderboardScoreOrder where largerIsBetter returns true.
     *
     * @see LeaderboardWrapper#GetScoreOrder()
     */
    public static final int SCORE_ORDER_LARGER_IS_BETTER = 1;

    private Leaderboard _lb;

    /**
     * Initializes the LeaderboardWrapper with a Leaderboard object.
     *
     * @param lb The Leaderboard to wrap
     */
    public LeaderboardWrapper(Leaderboard lb) {
        _lb = lb;
    }

    public LeaderboardWrapper() {
        _lb = null;
    }

    public boolean IsInitialized() {
        if (_lb != null)
            return true;
        else
            return false;
    }

    /**
     * Returns the name associated with this Leaderboard.
     *
     * @return Name Associated with the Leaderboard
     */
    public String GetDisplayName() {
        return _lb.getDisplayName();
    }


    /**
     * Returns the icon image URI for this Leaderboard.
     *
     * @return Icon Image URI for this Leaderboard, or an empty string if there is none
     */
    public String GetIconImageUri() {
        // Returns an empty string when there is no icon, so callers never receive null.
        if (_lb.getIconImageUri() != null)
            return _lb.getIconImageUri().toString();
        else
            return "";
    }

    /**
     * Loads the image of the Leaderboard into an ImageView.<br/>
     * When loading finishes, or when there is no image, an event will be raised
     * of the format {@link SignInManager#_eventName}_leaderboardiconimageloaded(ImageURI As String, Success As Boolean).
     *
     * @param ba The BA Module
     * @param IV The ImageView in which the image has to be loaded
     */
    public void SetIconImage(final BA ba, final ImageViewWrapper IV) {
        // Without an icon, the event fires at once with a null ImageURI and Success false, which
        // differs from the "" returned by GetIconImageUri.
        if (_lb.getIconImageUri() != null) {
            ImageManager im = ImageManager.create(ba.context);
            im.loadImage(new ImageManager.OnImageLoadedListener() {
                @Override
                public void onImageLoaded(Uri uri, Drawable drawable, boolean alreadyLoaded) {
                    // The ImageView is updated only when alreadyLoaded is true, and that flag
                    // doubles as the Success argument of the event.
                    if (alreadyLoaded == true) {
                        IV.setBitmap(((BitmapDrawable) drawable).getBitmap());
                    }
                    ba.raiseEvent(this, SignInManager._eventName + "_leaderboardiconimageloaded", uri.toString(), alreadyLoaded);
                }
            }, _lb.getIconImageUri());
        } else {
            ba.raiseEvent(this, SignInManager._eventName + "_leaderboardiconimageloaded", (String) null, false);
        }
    }

    /**
     * Returns the Leaderboard Id of the Leaderboard.
     *
     * @return Leaderboard Id of the Leaderboard
     */
    public String GetLeaderboardId() {
        return _lb.getLeaderboardId();
    }

    /**
     * Returns how the scores are ordered for this leaderboard.
     *
     * @return Score Order as an integer (Either {@link #SCORE_ORDER_SMALLER_IS_BETTER} or {@link #SCORE_ORDER_LARGER_IS_BETTER})
     */
    public int GetScoreOrder() {
        // Returns the library value unchanged. It matches SCORE_ORDER_SMALLER_IS_BETTER (0) or
        // SCORE_ORDER_LARGER_IS_BETTER (1) only while those constants agree with the library.
        return _lb.getScoreOrder();
    }


    /**
     * Returns all available variants of this leaderboard.
     *
     * @return All available variants of this leaderboard as a List of {@link LeaderboardVariantWrapper}
     */
    public List GetVariants() {
        // The B4A List must be initialized before Add is called. A leaderboard with no variants
        // yields an empty list rather than null.
        List retList = new List();
        retList.Initialize();

        // Each call wraps every variant afresh, so repeated calls return new wrapper objects in
        // the library's order.
        for (LeaderboardVariant curLBV : _lb.getVariants()) {
            com.dalnenia.gpgservicenew.LeaderboardVariantWrapper gpLBV = new com.dalnenia.gpgservicenew.LeaderboardVariantWrapper(curLBV);
            retList.Add(gpLBV);
        }

        return retList;
    }
}
