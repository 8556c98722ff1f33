/*
 * Exposes one Play Games Achievement to B4A. Most methods forward to the held Achievement, so
 * apart from IsInitialized they need one; a wrapper built with the no-argument constructor throws
 * NullPointerException on them. The two image setters load a URI asynchronously through
 * ImageManager, put the bitmap on the given ImageView when loading succeeds, and raise an event
 * with SignInManager's prefix either way. URI getters return "" instead of null.
 */
package com.dalnenia.gpgservicenew;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;

import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.achievement.Achievement;

@BA.ShortName("GPGSAchievement")
public class AchievementWrapper {

    private Achievement _ach = null;

    public AchievementWrapper(Achievement ach) {_ach = ach;}

    public AchievementWrapper() {_ach = null;}

    public static final int STATE_HIDDEN = Achievement.STATE_HIDDEN;
    public static final int STATE_REVEALED = Achievement.STATE_REVEALED;
    public static final int STATE_UNLOCKED = Achievement.STATE_UNLOCKED;

    public static final int TYPE_INCREMENTAL = Achievement.TYPE_INCREMENTAL;
    public static final int TYPE_STANDARD = Achievement.TYPE_STANDARD;

    /**
     * True only when an Achievement was passed to the constructor.
     */
    public boolean IsInitialized() {
        if (_ach != null)
            return true;
        else
            return false;
    }

    public String GetAchievementId() { return _ach.getAchievementId(); }

    public int GetCurrentSteps() {return _ach.getCurrentSteps();}

    public String GetDescription() { return _ach.getDescription(); }

    public String GetFormattedCurrentSteps() { return _ach.getFormattedCurrentSteps();}

    public String GetFormattedTotalSteps() { return _ach.getFormattedTotalSteps();}

    public long GetLastUpdatedTimestamp() { return _ach.getLastUpdatedTimestamp();}

    public String GetName() { return _ach.getName();}

    /**
     * Returns a new PlayerWrapper on each call.
     */
    public PlayerWrapper GetPlayer() { return new PlayerWrapper(_ach.getPlayer());}

    /**
     * An empty string, not null, signals that there is no revealed image.
     */
    public String GetRevealedImageUri() {
        if (_ach.getRevealedImageUri() != null)
            return _ach.getRevealedImageUri().toString();
        else
            return "";
    }

    /**
     * The event "<prefix>_revealedimageloaded" has two arguments: the URI string and whether
     * loading succeeded. The bitmap is set only on success.
     */
    public void SetRevealedImage(final BA ba, final ImageViewWrapper IV) {
        if (_ach.getRevealedImageUri() != null) {
            ImageManager imageManager = ImageManager.create(ba.context);
            imageManager.loadImage(new ImageManager.OnImageLoadedListener() {
                @Override
                public void onImageLoaded(Uri uri, Drawable drawable, boolean b) {
                    // The flag is checked before the drawable is used, so the ImageView keeps its
                    // old image when loading fails.
                    if(b) {
                        BitmapDrawable bDrawable = (BitmapDrawable) drawable;
                        Bitmap bitmap = bDrawable.getBitmap();
                        IV.setBitmap(bitmap);
                    }
                    ba.raiseEvent(this, SignInManager._eventName + "_revealedimageloaded", uri.toString(), b);
                }
            }, _ach.getRevealedImageUri());
        } else {
            // With no URI, the event fires at once with a null URI and false, so B4A code gets one
            // event per call on either path.
            ba.raiseEvent(this, SignInManager._eventName + "_revealedimageloaded", null, false);
        }
    }

    public int GetState() { return _ach.getState();}

    public int GetTotalSteps() { return _ach.getTotalSteps();}

    public int GetType() { return _ach.getType();}

    /**
     * Returns "" when there is no unlocked image URI.
     */
    public String GetUnlockedImageUri() {
        if (_ach.getUnlockedImageUri() != null)
            return _ach.getUnlockedImageUri().toString();
        else
            return "";
    }

    /**
     * Works like SetRevealedImage but uses the unlocked image URI and raises
     * "<prefix>_unlockedimageloaded".
     */
    public void SetUnlockedImage(final BA ba, final ImageViewWrapper IV) {
        if (_ach.getUnlockedImageUri() != null) {
            ImageManager imageManager = ImageManager.create(ba.context);
            imageManager.loadImage(new ImageManager.OnImageLoadedListener() {
                @Override
                public void onImageLoaded(Uri uri, Drawable drawable, boolean b) {
                    if(b) {
                        BitmapDrawable bDrawable = (BitmapDrawable) drawable;
                        Bitmap bitmap = bDrawable.getBitmap();
                        IV.setBitmap(bitmap);
                    }
                    ba.raiseEvent(this, SignInManager._eventName + "_unlockedimageloaded", uri.toString(), b);
                }
            }, _ach.getUnlockedImageUri());
        } else {
            ba.raiseEvent(this, SignInManager._eventName + "_unlockedimageloaded", null, false);
        }
    }

    public long GetXpValue() { return _ach.getXpValue();}
}
