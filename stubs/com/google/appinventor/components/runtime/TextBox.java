/* Stand-in for App Inventor's TextBox (see AndroidViewComponent): a box to type in, one line unless MultiLine. */
package com.google.appinventor.components.runtime;

import android.widget.EditText;

public class TextBox extends AndroidViewComponent {
    public TextBox(Form container) {
        super(container, new EditText(container));
        view.setSingleLine(true);
    }

    public void Hint(String hint) {
        view.setHint(hint);
    }

    public void MultiLine(boolean multiLine) {
        view.setSingleLine(!multiLine);
    }
}
