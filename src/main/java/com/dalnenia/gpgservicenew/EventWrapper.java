/*
 * Exposes one Play Games Event to the host as GPGSEvent. Each getter forwards to the held Event.
 * The icon methods are the exception: a missing icon URI becomes an empty string, or an immediate
 * failed-load event.
 */
package com.dalnenia.gpgservicenew;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;

import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.event.Event;

@BA.ShortName("GPGSEvent")
public class EventWrapper {
    /**
     * Null only when the no-argument constructor was used; no method reassigns it afterwards.
     */
    private Event _ev;

    public EventWrapper(Event ev){
        _ev = ev;
    }

    public EventWrapper(){
        _ev = null;
    }

    /**
     * This is the only method that does not dereference _ev, so check it first on an instance that
     * may come from the empty constructor.
     */
    public boolean IsInitialized(){
        if (_ev != null){
            return true;
        }
        else {
            return false;
        }
    }

    public String GetDescription(){
        return _ev.getDescription();
    }

    public String GetEventId(){
        return _ev.getEventId();
    }

    public String GetFormattedValue(){
        return _ev.getFormattedValue();
    }

    public String GetName(){
        return _ev.getName();
    }

    /**
     * Builds a new PlayerWrapper on every call, so two calls give two distinct wrapper objects.
     */
    public PlayerWrapper GetPlayer(){
        return new PlayerWrapper(_ev.getPlayer());
    }

    public long GetValue(){
        return _ev.getValue();
    }

    public boolean IsVisible(){
        return _ev.isVisible();
    }

    /**
     * Returns an empty string rather than null when the event has no icon.
     */
    public String GetIconImageUri(){
        if (_ev.getIconImageUri() != null) {
            return _ev.getIconImageUri().toString();
        } else {
            return "";
        }
    }

    /**
     * The load is asynchronous. The outcome arrives through the eventiconimageloaded event as the
     * URI string and a success flag, and the view gets a bitmap only when the flag is true.
     */
    public void SetIconImage(final BA ba, final ImageViewWrapper IV) {
        if (_ev.getIconImageUri() != null) {
            ImageManager imageManager = ImageManager.create(ba.context);
            imageManager.loadImage(new ImageManager.OnImageLoadedListener() {
                @Override
                public void onImageLoaded(Uri uri, Drawable drawable, boolean success) {
                    if (success) {
                        IV.setBitmap(((BitmapDrawable) drawable).getBitmap());
                    }
                    ba.raiseEvent(this, SignInManager._eventName + "_eventiconimageloaded", uri.toString(), success);
                }
            }, _ev.getIconImageUri());
        } else {
            // With no icon URI, the same event fires at once with a null URI and false, without
            // starting a load.
            ba.raiseEvent(this, SignInManager._eventName + "_eventiconimageloaded", null, false);
        }
    }
}
