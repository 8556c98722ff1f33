/*
 * Holds a Play Games data buffer for B4A, and a wrapper with no buffer acts as empty: the count is
 * 0, and Get and GetObject return null. Release frees the buffer and clears the reference, so
 * calling it again does nothing and later reads see the empty state.
 */
package com.dalnenia.gpgservicenew;

import anywheresoftware.b4a.BA;

import com.google.android.gms.common.data.AbstractDataBuffer;

@BA.ShortName("GPGSAbstractDataBuffer")
public class AbstractDataBufferWrapper {
    /**
     * The buffer held by this wrapper; Release on this instance releases it.
     */
    private AbstractDataBuffer<?> _buffer = null;

    public AbstractDataBufferWrapper(AbstractDataBuffer<?> buffer){
        _buffer = buffer;
    }

    public AbstractDataBufferWrapper() {_buffer = null;}

    public void Release() {
        if(_buffer != null)
            _buffer.release();
        _buffer = null;
    }

    public int GetCount() {
        if(_buffer != null)
            return _buffer.getCount();
        else
            return 0;
    }

    /**
     * The index is not checked here; the buffer decides what an out-of-range index does.
     */
    public Object Get(int index) {
        if(_buffer != null)
            return _buffer.get(index);
        else
            return null;
    }

    public Object GetObject() {
        if(_buffer != null)
            return _buffer;
        else
            return null;
    }
}
