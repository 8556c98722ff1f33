// Stand-in for Firebase's FirebaseRemoteConfigValue (com.google.firebase.remoteconfig.FirebaseRemoteConfigValue): one parameter's value as text, read as each type, and where it came from (static, default or remote).
package com.google.firebase.remoteconfig;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * Holds one parameter's text and its source code; every reader returns the FirebaseRemoteConfig
 * default for a static source, and otherwise converts the text, trimmed for the boolean and number
 * readers, turning any parse failure into IllegalArgumentException.
 */
public class FirebaseRemoteConfigValue {
    static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private final String value;
    private final int source;

    FirebaseRemoteConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public String asString() {
        return source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC ? FirebaseRemoteConfig.DEFAULT_VALUE_FOR_STRING : value;
    }

    public boolean asBoolean() throws IllegalArgumentException {
        if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC)
            return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_BOOLEAN;
        String s = value.trim();
        if (TRUE.matcher(s).matches())
            return true;
        if (FALSE.matcher(s).matches())
            return false;
        throw new IllegalArgumentException("[Value: " + s + "] cannot be converted to a boolean.");
    }

    public long asLong() throws IllegalArgumentException {
        if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC)
            return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_LONG;
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
        }
    }

    public double asDouble() throws IllegalArgumentException {
        if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC)
            return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_DOUBLE;
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a double.", e);
        }
    }

    public byte[] asByteArray() {
        if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC)
            return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_BYTE_ARRAY;
        return value.getBytes(StandardCharsets.UTF_8);
    }

    public int getSource() {
        return source;
    }
}
