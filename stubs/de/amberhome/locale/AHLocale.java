// Stand-in for the AHLocale library's AHLocale (de.amberhome.locale.AHLocale): wraps a java.util.Locale; Initialize takes the device's current locale.
package de.amberhome.locale;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.Locale;

public class AHLocale extends AbsObjectWrapper<Locale> {
    /** Takes the current default locale of the device. */
    public void Initialize() {
        setObject(Locale.getDefault());
    }

    /** The country code in upper case, e.g. "TW"; "" when the locale names no country. */
    public String getCountry() {
        return getObject().getCountry();
    }
}
