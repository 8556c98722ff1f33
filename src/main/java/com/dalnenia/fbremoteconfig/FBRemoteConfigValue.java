package com.dalnenia.fbremoteconfig;

import anywheresoftware.b4a.BA;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

/**
 * Wraps one FirebaseRemoteConfigValue, as returned by FBRemoteConfig.GetValue and held in the Map
 * of GetAll. AsBoolean, AsDouble and AsLong throw IllegalArgumentException when the value cannot
 * be read as that type. Getters throw NullPointerException when it is uninitialized.
 */
@BA.ShortName("FirebaseRemoteConfigValue")
public class FBRemoteConfigValue {
    private FirebaseRemoteConfigValue _value;

    public FBRemoteConfigValue(FirebaseRemoteConfigValue value) {
        _value = value;
    }

    public FBRemoteConfigValue() {
        _value = null;
    }

    public boolean IsInitialized() {
        return _value != null;
    }

    public boolean AsBoolean() {
        return _value.asBoolean();
    }

    public byte[] AsByteArray() {
        return _value.asByteArray();
    }

    public double AsDouble() {
        return _value.asDouble();
    }

    public long AsLong() {
        return _value.asLong();
    }

    public String AsString() {
        return _value.asString();
    }

    /**
     * One of the FBRemoteConfig VALUE_SOURCE_ values: static, default or remote.
     */
    public int GetSource() {
        return _value.getSource();
    }
}
