/*
 * Stand-in for App Inventor's Form (the component runtime is not served by any registry): a
 * screen. It lays out the components' views, runs the screen's $define, keeps the event
 * registry and fires the screen's own events.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import gnu.mapping.Symbol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Form extends Activity implements Component {
    /* The Intent extra that carries a screen's start value. */
    public static final String START_VALUE = "startValue";

    private static Form activeForm;

    /* The screen's views, top to bottom. */
    LinearLayout layout;

    /* The event registry: for each event, the names of the components registered for it. */
    private final Map<String, List<String>> registeredEvents = new HashMap<>();

    public static Form getActiveForm() {
        return activeForm;
    }

    public abstract void $define();

    public abstract Object lookupInFormEnvironment(Symbol name);

    public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

    public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeForm = this;
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        $define();
        fireEvent(this, "Initialize");
    }

    @Override
    public void onBackPressed() {
        // The screen leaves only where no handler takes the key.
        if (!fireEvent(this, "BackPressed")) {
            super.onBackPressed();
        }
    }

    public void registerEvent(String componentName, String eventName) {
        registeredEvents.computeIfAbsent(eventName, e -> new ArrayList<>()).add(componentName);
    }

    /* Hands an event to the handler of each component registered for it; true if one ran. */
    public boolean fireEvent(Component component, String eventName, Object... args) {
        boolean handled = false;
        for (String componentName : registeredEvents.getOrDefault(eventName, List.of())) {
            handled |= dispatchEvent(component, componentName, eventName, args);
        }
        dispatchGenericEvent(component, eventName, !handled, args);
        return handled;
    }

    /* The start value that the screen was opened with, or "" when none. */
    public String getStartValue() {
        String startValue = getIntent().getStringExtra(START_VALUE);
        return startValue == null ? "" : startValue;
    }

    public void openAnotherScreenWithStartValue(String screenName, String startValue) {
        String screenClass = getClass().getPackage().getName() + "." + screenName;
        startActivity(new Intent().setClassName(this, screenClass).putExtra(START_VALUE, startValue));
    }

    public void Title(String title) {
        setTitle(title);
    }

    public void BackgroundColor(int argb) {
        layout.setBackgroundColor(argb);
    }
}
