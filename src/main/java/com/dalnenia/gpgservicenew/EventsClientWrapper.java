/*
 * Wraps a Play Games EventsClient. Increment forwards straight to the client. Load and LoadByIds
 * run as tasks and both report through the one eventsloaded event. A successful load replaces the
 * stored buffer and reports its count with status 0. A failure reports count 0 with a status code
 * and leaves any earlier buffer in place. GetEventFromBuffer and GetEventsBuffer read that stored
 * buffer, so they return null until a load has succeeded.
 */
package com.dalnenia.gpgservicenew;

import anywheresoftware.b4a.BA;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.EventsClient;
import com.google.android.gms.games.event.Event;
import com.google.android.gms.games.event.EventBuffer;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Each instance holds its own client and its own loaded buffer.
 */
@BA.ShortName("GPGSEventsClient")
public class EventsClientWrapper {
    private EventsClient _ec;
    /**
     * Written only by a success callback; each successful load overwrites the previous buffer.
     */
    private AbstractDataBufferWrapper _buffer;

    public EventsClientWrapper(EventsClient ec){
        _ec = ec;
    }

    public EventsClientWrapper(){
        _ec = null;
    }

    public boolean IsInitialized(){
        if (_ec != null){
            return true;
        }
        else {
            return false;
        }
    }

    public void Increment(String eventId, int incrementBy){
        _ec.increment(eventId, incrementBy);
    }

    /**
     * The result is not returned. Callers wait for eventsloaded, and forceReload is passed to the
     * client unchanged.
     */
    public void Load(final BA ba, boolean forceReload){
        _ec.load(forceReload).addOnSuccessListener(new OnSuccessListener<AnnotatedData<EventBuffer>>() {
            @Override
            public void onSuccess(AnnotatedData<EventBuffer> eventBufferAnnotatedData) {
                _buffer = new AbstractDataBufferWrapper(eventBufferAnnotatedData.get());
                // Arguments are count, then status. A successful load of no events gives (0, 0),
                // while a failure gives (0, code), so handlers must test the status rather than
                // the count.
                ba.raiseEvent(this, SignInManager._eventName + "_eventsloaded", _buffer.GetCount(), 0);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // CommonStatusCodes.ERROR is kept as the code when the failure is not an
                // ApiException. That exception's message is logged instead.
                int code = CommonStatusCodes.ERROR;
                if (e instanceof ApiException) {
                    code = ((ApiException) e).getStatusCode();

                } else {
                    BA.Log(e.getMessage());
                }
                ba.raiseEvent(this, SignInManager._eventName + "_eventsloaded", 0, code);
            }
        });
    }

    /**
     * Same flow as Load, limited to the given IDs. Both methods raise the same event name, so a
     * handler cannot tell which call produced a result.
     */
    public void LoadByIds(final BA ba, boolean forceReload, String[] eventIds){
        _ec.loadByIds(forceReload, eventIds).addOnSuccessListener(new OnSuccessListener<AnnotatedData<EventBuffer>>() {
            @Override
            public void onSuccess(AnnotatedData<EventBuffer> eventBufferAnnotatedData) {
                _buffer = new AbstractDataBufferWrapper(eventBufferAnnotatedData.get());
                ba.raiseEvent(this, SignInManager._eventName + "_eventsloaded", _buffer.GetCount(), 0);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                int code = CommonStatusCodes.ERROR;
                if (e instanceof ApiException) {
                    code = ((ApiException) e).getStatusCode();

                } else {
                    BA.Log(e.getMessage());
                }
                ba.raiseEvent(this, SignInManager._eventName + "_eventsloaded", 0, code);
            }
        });
    }
    
    /**
     * Index is passed unchanged to the buffer's Get. The item is cast to Event and wrapped anew on
     * each call.
     */
    public EventWrapper GetEventFromBuffer(int Index) {
        if (_buffer != null) {
            return new EventWrapper((Event) _buffer.Get(Index));
        }
        return null;
    }
    
    /**
     * Returns the stored wrapper itself. A later successful load replaces the field, but a
     * reference taken earlier still points to the old buffer.
     */
    public AbstractDataBufferWrapper GetEventsBuffer() {
        if (_buffer != null) {
            return _buffer;
        }
        return null;
    }
}
