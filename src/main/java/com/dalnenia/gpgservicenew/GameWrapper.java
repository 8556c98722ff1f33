/*
 * Exposes the metadata of one Play Games Game as GPGSGame. Scalar getters forward directly to the
 * held Game. Each of three image kinds (featured, hi-res, icon) has two members. One is a URI
 * getter that returns an empty string when the URI is absent. The other is a Set method that loads
 * the image asynchronously into a view and reports the outcome through its own event. The Game is
 * fixed at construction, and every method except IsInitialized dereferences it.
 */
package com.dalnenia.gpgservicenew;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;

import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.Game;

@BA.ShortName("GPGSGame")
public class GameWrapper {
    /**
     * Null only when the no-argument constructor was used; nothing replaces it later.
     */
    private Game _gm;

    public GameWrapper(Game g) {
        _gm = g;
    }

    public GameWrapper() {
        _gm = null;
    }

    /**
     * Check this before any other call on an instance that may come from the empty constructor,
     * since all the others read _gm.
     */
    public boolean IsInitialized() {
        if (_gm != null) {
            return true;
        } else {
            return false;
        }
    }

    public boolean AreSnapshotsEnabled() {
        return _gm.areSnapshotsEnabled();
    }

    public int GetAchievementTotalCount() {
        return _gm.getAchievementTotalCount();
    }

    public String GetApplicationId() {
        return _gm.getApplicationId();
    }

    public String GetDescription() {
        return _gm.getDescription();
    }

    public String GetDeveloperName() {
        return _gm.getDeveloperName();
    }

    public String GetDisplayName() {
        return _gm.getDisplayName();
    }

    /**
     * Returns an empty string rather than null when the game has no featured image.
     */
    public String GetFeaturedImageUri() {
        if (_gm.getFeaturedImageUri() != null) {
            return _gm.getFeaturedImageUri().toString();
        } else {
            return "";
        }
    }

    /**
     * Creates an ImageManager from the host context and loads the URI. The listener sets the
     * bitmap only when success is true, then raises gamefeaturedimageloaded with the URI string
     * and the flag.
     */
    public void SetFeaturedImage(final BA ba, final ImageViewWrapper imageView) {
        if (_gm.getFeaturedImageUri() != null) {
            ImageManager imageManager = ImageManager.create(ba.context);
            imageManager.loadImage(new ImageManager.OnImageLoadedListener() {
                @Override
                public void onImageLoaded(Uri uri, Drawable drawable, boolean success) {
                    if (success) {
                        // The drawable is cast to BitmapDrawable so its bitmap can be handed to
                        // the view.
                        imageView.setBitmap(((BitmapDrawable) drawable).getBitmap());
                    }
                    ba.raiseEvent(this, SignInManager._eventName + "_gamefeaturedimageloaded", uri.toString(), success);
                }
            }, _gm.getFeaturedImageUri());
        } else {
            // With no URI, the event fires at once with null and false, and no load is started.
            ba.raiseEvent(this, SignInManager._eventName + "_gamefeaturedimageloaded", null, false);
        }
    }

    /**
     * Same empty-string rule as the featured image, for the hi-res URI.
     */
    public String GetHiResImageUri() {
        if (_gm.getHiResImageUri() != null) {
            return _gm.getHiResImageUri().toString();
        } else {
            return "";
        }
    }

    /**
     * Same flow as SetFeaturedImage, but for the hi-res URI, and reported as gamehiresimageloaded.
     */
    public void SetHiResImage(final BA ba, final ImageViewWrapper imageView) {
        if (_gm.getHiResImageUri() != null) {
            ImageManager imageManager = ImageManager.create(ba.context);
            imageManager.loadImage(new ImageManager.OnImageLoadedListener() {
                @Override
                public void onImageLoaded(Uri uri, Drawable drawable, boolean success) {
                    if (success) {
                        imageView.setBitmap(((BitmapDrawable) drawable).getBitmap());
                    }
                    ba.raiseEvent(this, SignInManager._eventName + "_gamehiresimageloaded", uri.toString(), success);
                }
            }, _gm.getHiResImageUri());
        } else {
            ba.raiseEvent(this, SignInManager._eventName + "_gamehiresimageloaded", null, false);
        }
    }

    public String GetIconImageUri() {
        if (_gm.getIconImageUri() != null) {
            return _gm.getIconImageUri().toString();
        } else {
            return "";
        }
    }

    /**
     * Same flow again, for the icon URI, reported as gameiconimageloaded. EventWrapper's icon uses
     * a different event name, so handlers for the two stay separate.
     */
    public void SetIconImage(final BA ba, final ImageViewWrapper imageView) {
        if (_gm.getIconImageUri() != null) {
            ImageManager imageManager = ImageManager.create(ba.context);
            imageManager.loadImage(new ImageManager.OnImageLoadedListener() {
                @Override
                public void onImageLoaded(Uri uri, Drawable drawable, boolean success) {
                    if (success) {
                        imageView.setBitmap(((BitmapDrawable) drawable).getBitmap());
                    }
                    ba.raiseEvent(this, SignInManager._eventName + "_gameiconimageloaded", uri.toString(), success);
                }
            }, _gm.getIconImageUri());
        } else {
            ba.raiseEvent(this, SignInManager._eventName + "_gameiconimageloaded", null, false);
        }
    }

    public int GetLeaderboardCount() {
        return _gm.getLeaderboardCount();
    }

    public String GetPrimaryCategory() {
        return _gm.getPrimaryCategory();
    }

    public String GetSecondaryCategory() {
        return _gm.getSecondaryCategory();
    }

    /**
     * Returned exactly as the Game supplies it; no parsing into a colour value happens here.
     */
    public String GetThemeColor() {
        return _gm.getThemeColor();
    }

    public boolean HasGamepadSupport() {
        return _gm.hasGamepadSupport();
    }
}
