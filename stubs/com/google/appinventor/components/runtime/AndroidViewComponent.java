/*
 * Stand-in for App Inventor's visible components (the component runtime is not served by any
 * registry): each shows a TextView on its screen, and these are the properties they share.
 */
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

public abstract class AndroidViewComponent implements Component {
    protected final TextView view;

    protected AndroidViewComponent(Form container, TextView view) {
        this.view = view;
        container.layout.addView(view);
    }

    public TextView getView() {
        return view;
    }

    public String Text() {
        return view.getText().toString();
    }

    public void Text(String text) {
        view.setText(text);
    }

    public void BackgroundColor(int argb) {
        view.setBackgroundColor(argb);
    }

    public void TextColor(int argb) {
        view.setTextColor(argb);
    }

    public void FontSize(float size) {
        view.setTextSize(size);
    }

    public void FontBold(boolean bold) {
        view.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void Width(int pixels) {
        view.getLayoutParams().width = pixels;
    }

    public void Height(int pixels) {
        view.getLayoutParams().height = pixels;
    }

    public void Visible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
