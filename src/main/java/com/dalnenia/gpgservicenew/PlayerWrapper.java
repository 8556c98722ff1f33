/*
 * Wraps a Play Games player so a B4A app can read its name, id, title, level and friend data, and
 * can load its profile or banner image into an ImageView. Every getter except IsInitialized
 * dereferences the wrapped player, so an instance made with the no-arg constructor must not be
 * read until it holds one. The two image loaders pick a URI, load it asynchronously through
 * ImageManager, and report the outcome as an event named from SignInManager's event prefix.
 */
package com.dalnenia.gpgservicenew;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;

import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.Player;

@BA.ShortName("GPGSPlayer")
public class PlayerWrapper {
	private Player _pl;
	/**
	 * FRIEND_STATUS_UNKNOWN and FRIEND_LIST_VISIBILITY_UNKNOWN below are the fallbacks that
	 * GetPlayerFriendStatus and GetFriendsListVisibilityStatus return when the player has no
	 * relationship info or current-player info.
	 */
	public static final int FRIEND_STATUS_FRIEND = 4;
	public static final int FRIEND_STATUS_NO_RELATIONSHIP = 0;
	public static final int FRIEND_STATUS_UNKNOWN = -1;
	public static final int FRIEND_LIST_VISIBILITY_VISIBLE = 1;
	public static final int FRIEND_LIST_VISIBILITY_REQUEST_REQUIRED = 2;
	public static final int FRIEND_LIST_VISIBILITY_FEATURE_UNAVAILABLE = 3;
	public static final int FRIEND_LIST_VISIBILITY_UNKNOWN = 0;
	public static final long TIMESTAMP_UNKNOWN = -1L;
	public static final long CURRENT_XP_UNKNOWN = -1L;
	
	public PlayerWrapper(Player player) {
		_pl = player;
	}
	
	public PlayerWrapper() {
		_pl = null;
	}
	
	public boolean IsInitialized() {
		return _pl != null;
	}
	
	public com.google.android.gms.games.Player getMainObject() {
		return _pl;
	}
	
	/**
	 * A missing URI comes back as an empty string rather than null, so the caller gets a string in
	 * both cases.
	 */
	public String GetBannerImageUri(boolean landscapeNotPortrait) {
		Uri bullu;
		if (landscapeNotPortrait)
			bullu = _pl.getBannerImageLandscapeUri();
		else
			bullu = _pl.getBannerImagePortraitUri();
		if (bullu != null)
			return bullu.toString();
		else
			return "";
	}
	
	/**
	 * Passing true selects the landscape banner and false the portrait one. With no URI the event
	 * fires at once with a null URI and false, and the ImageView is left unchanged.
	 */
	public void SetBannerImage(final BA ba, boolean landscapeNotPortrait, final ImageViewWrapper IV) {
		final Uri bullu;
		if (landscapeNotPortrait)
			bullu = _pl.getBannerImageLandscapeUri();
		else
			bullu = _pl.getBannerImagePortraitUri();
		if (bullu != null) {
			ImageManager im = ImageManager.create(ba.context);
			im.loadImage(new ImageManager.OnImageLoadedListener() {
				@Override
				public void onImageLoaded(Uri uri, Drawable drawable, boolean success) {
					// The ImageView is updated only on success, and the drawable is assumed to be
					// a BitmapDrawable. The event below fires on both success and failure, so the
					// app also learns when a load failed.
					if (success) {
						IV.setBitmap(((BitmapDrawable)drawable).getBitmap());
					}
					// The sender passed here is the anonymous listener, not this wrapper.
					ba.raiseEvent(this, SignInManager._eventName+"_playerbannerimageloaded", uri.toString(), success);
				}
			}, bullu);
		}
		else
			ba.raiseEvent(this, SignInManager._eventName+"_playerbannerimageloaded", null, false);
	}
	
	/**
	 * If getCurrentPlayerInfo returns null, the result is FRIEND_LIST_VISIBILITY_UNKNOWN (0) and
	 * no exception is thrown.
	 */
	public int GetFriendsListVisibilityStatus() {
		if (_pl.getCurrentPlayerInfo() != null)
			return _pl.getCurrentPlayerInfo().getFriendsListVisibilityStatus();
		else
			return FRIEND_LIST_VISIBILITY_UNKNOWN;
	}
	
	public String GetDisplayName() {
		return _pl.getDisplayName();
	}
	
	public String GetProfileImageUri(boolean hiRes) {
		Uri bullu;
		if (hiRes)
			bullu = _pl.getHiResImageUri();
		else
			bullu = _pl.getIconImageUri();
		if (bullu != null)
			return bullu.toString();
		else
			return "";
	}
	
	/**
	 * Works like SetBannerImage. Here true selects the hi-res image and false the icon, and the
	 * event suffix is _playerprofileimageloaded.
	 */
	public void SetProfileImage(final BA ba, boolean hiRes, final ImageViewWrapper IV) {
		final Uri bullu;
		if (hiRes)
			bullu = _pl.getHiResImageUri();
		else
			bullu = _pl.getIconImageUri();
		if (bullu != null) {
			ImageManager im = ImageManager.create(ba.context);
			im.loadImage(new ImageManager.OnImageLoadedListener() {
				@Override
				public void onImageLoaded(Uri uri, Drawable drawable, boolean success) {
					if (success) {
						IV.setBitmap(((BitmapDrawable)drawable).getBitmap());
					}
					ba.raiseEvent(this, SignInManager._eventName+"_playerprofileimageloaded", uri.toString(), success);
				}
			}, bullu);
		}
		else
			ba.raiseEvent(this, SignInManager._eventName+"_playerprofileimageloaded", null, false);
	}
	
	public PlayerLevelInfoWrapper GetLevelInfo() {
		// The level info is wrapped without a null check, so the returned wrapper holds whatever
		// the player reports.
		PlayerLevelInfoWrapper pliw = new PlayerLevelInfoWrapper(_pl.getLevelInfo());
		return pliw;
	}
	
	public String GetPlayerId() {
		return _pl.getPlayerId();
	}
	
	/**
	 * Missing relationship info yields FRIEND_STATUS_UNKNOWN (-1) instead of an exception.
	 */
	public int GetPlayerFriendStatus() {
		if (_pl.getRelationshipInfo() != null)
			return _pl.getRelationshipInfo().getFriendStatus();
		else
			return FRIEND_STATUS_UNKNOWN;
	}
	
	public long GetRetrievedTimestamp() {
		return _pl.getRetrievedTimestamp();
	}
	
	public String GetTitle() {
		return _pl.getTitle();
	}
	
	public boolean HasHiResImage() {
		return _pl.hasHiResImage();
	}
	
	public boolean HasIconImage() {
		return _pl.hasIconImage();
	}
}
