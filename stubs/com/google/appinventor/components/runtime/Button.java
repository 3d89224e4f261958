/* Stand-in for App Inventor's Button (see AndroidViewComponent): a tap fires Click. */
package com.google.appinventor.components.runtime;

public class Button extends AndroidViewComponent {
    public Button(Form container) {
        super(container, new android.widget.Button(container));
        view.setOnClickListener(v -> container.fireEvent(this, "Click"));
    }
}
