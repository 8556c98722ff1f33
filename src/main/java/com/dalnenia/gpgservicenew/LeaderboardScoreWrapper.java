package com.dalnenia.gpgservicenew;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;

import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.leaderboard.LeaderboardScore;

/**
 * Exposes a Play Games leaderboard score to B4A as GPGSLeaderboardScore. Every getter reads _lbs
 * directly, so on a wrapper made with the no-argument constructor each call throws a
 * NullPointerException; check IsInitialized first.
 */
@BA.ShortName("GPGSLeaderboardScore")
public class LeaderboardScoreWrapper {
    public static final int LEADERBOARD_RANK_UNKNOWN = -1;

    private LeaderboardScore _lbs;

    /**
     * Initializes the LeaderboardScoreWrapper with a LeaderboardScore value.
     *
     * @param score The LeaderboardScore value to wrap
     */
    public LeaderboardScoreWrapper(LeaderboardScore score) {
        _lbs = score;
    }

    /**
     * Leaves the wrapper uninitialized, and nothing here can set _lbs later.
     */
    public LeaderboardScoreWrapper() {
        _lbs = null;
    }

    public boolean IsInitialized() {
        if (_lbs != null)
            return true;
        else
            return false;
    }

    /**
     * The player's rank as a localized string suitable for user display.
     *
     * @return Returns the Display Rank
     */
    public String GetDisplayRank() {
        return _lbs.getDisplayRank();
    }

    /**
     * The display score as a localized string suitable for user display.
     *
     * @return Returns the Display Score
     */
    public String GetDisplayScore() {
        return _lbs.getDisplayScore();
    }

    /**
     * The player's rank. If this score is part of a set of scores that are not sorted (for example,
     * because they are sorted by social network relevance), the rank will be set to LEADERBOARD_RANK_UNKNOWN.
     *
     * @return Returns the Rank
     */
    public long GetRank() {
        return _lbs.getRank();
    }

    /**
     * The player's score, represented in a compact form. To get the score in a form suitable for
     * display, use GetDisplayScore().
     *
     * @return Returns the raw score
     */
    public long GetRawScore() {
        return _lbs.getRawScore();
    }

    /**
     * The user associated with this score.
     *
     * @return Returns the PlayerWrapper associated with this score
     */
    public PlayerWrapper GetScoreHolder() {
        // Builds a new PlayerWrapper on every call, so two calls return different objects for the
        // same holder.
        return new PlayerWrapper(_lbs.getScoreHolder());
    }

    /**
     * A second display name for the user associated with this score. This display name should
     * be displayed in situations where it is useful to distinguish the same player across
     * multiple leaderboards.
     *
     * @return The Display name for the user associated with this score
     */
    public String GetScoreHolderDisplayName() {
        return _lbs.getScoreHolderDisplayName();
    }

    /**
     * Returns the tag associated with this score.
     *
     * @return An (optional) tag associated with this score.
     */
    public String GetScoreTag() {
        return _lbs.getScoreTag();
    }

    /**
     * The time when this score was submitted.
     *
     * @return Returns the UTC representation of the Time (in milliseconds) when this score was submitted
     */
    public long GetTimestampMillis() {
        return _lbs.getTimestampMillis();
    }

    /**
     * Returns the image URI of the user associated with this score.
     *
     * @param hiRes If True, the HiRes Image URI will be obtained, else the Icon Image's URI will be obtained
     * @return Returns the image URI of the user associated with this score, or an empty string if there is none.
     */
    public String GetScoreHolderImageUri(boolean hiRes) {
        Uri uriToObtain = null;

        if (hiRes)
            uriToObtain = _lbs.getScoreHolderHiResImageUri();
        else
            uriToObtain = _lbs.getScoreHolderIconImageUri();

        // Returns an empty string rather than null, so B4A code can compare against "" without a
        // null check.
        if (uriToObtain != null)
            return uriToObtain.toString();
        else
            return "";
    }

    /**
     * Loads the image of the user associated with this score into an ImageView.<br/>
     * When loading finishes, or when there is no image, an event will be raised
     * of the format {@link SignInManager#_eventName}_playerprofileimageloaded(ImageURI As String, Success As Boolean).
     *
     * @param ba The BA Module
     * @param hiRes If TRUE, the HiRes Version of the image will be loaded, else the Icon Version will be loaded
     * @param IV The ImageView in which the image has to be loaded
     */
    public void SetScoreHolderImage(final BA ba, boolean hiRes, final ImageViewWrapper IV) {
        final Uri uriToObtain;

        if (hiRes)
            uriToObtain = _lbs.getScoreHolderHiResImageUri();
        else
            uriToObtain = _lbs.getScoreHolderIconImageUri();

        // Without a URI, the event fires at once with a null ImageURI and Success false. Handlers
        // must accept null here, even though GetScoreHolderImageUri returns "" in the same case.
        if (uriToObtain != null) {
            ImageManager im = ImageManager.create(ba.context);
            im.loadImage(new ImageManager.OnImageLoadedListener() {
                @Override
                public void onImageLoaded(Uri uri, Drawable drawable, boolean alreadyLoaded) {
                    // The bitmap is set only when alreadyLoaded is true. The same flag is passed
                    // as Success, so a false result leaves the ImageView unchanged.
                    if (alreadyLoaded == true) {
                        IV.setBitmap(((BitmapDrawable) drawable).getBitmap());
                    }
                    // The event name is read from SignInManager._eventName when the callback runs,
                    // not when loading starts.
                    ba.raiseEvent(this, SignInManager._eventName + "_playerprofileimageloaded", uri.toString(), alreadyLoaded);
                }
            }, uriToObtain);
        } else {
            ba.raiseEvent(this, SignInManager._eventName + "_playerprofileimageloaded", (String) null, false);
        }

    }
}
