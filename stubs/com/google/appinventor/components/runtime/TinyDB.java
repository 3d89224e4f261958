/*
 * Stand-in for App Inventor's TinyDB (the component runtime is not served by any registry):
 * text values stored by tag in the SharedPreferences file that its namespace names.
 */
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.content.SharedPreferences;

public class TinyDB implements Component {
    private final Form container;
    private SharedPreferences preferences;

    public TinyDB(Form container) {
        this.container = container;
        Namespace("TinyDB1");
    }

    public void Namespace(String namespace) {
        preferences = container.getSharedPreferences(namespace, Context.MODE_PRIVATE);
    }

    public void StoreValue(String tag, String value) {
        preferences.edit().putString(tag, value).commit();
    }

    public String GetValue(String tag, String valueIfTagNotThere) {
        return preferences.getString(tag, valueIfTagNotThere);
    }

    public void ClearTag(String tag) {
        preferences.edit().remove(tag).commit();
    }
}
