// Stand-in for the component runtime's button: a click fires Click.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;

public class Button implements Component
{
  private final android.widget.Button view;

  public Button(Component container) {
    view = new android.widget.Button(container.getView().getContext());
    // as wide as its text
    view.setMinWidth(0);
    view.setMinimumWidth(0);
    ((ViewGroup)container.getView()).addView(view);
    view.setOnClickListener(v -> EventDispatcher.dispatchEvent(this, "Click"));
  }

  @Override
  public View getView() {
    return view;
  }

  public void Text(String text) {
    view.setText(text);
  }

  public void BackgroundColor(int argb) {
    view.setBackgroundColor(argb);
  }
}
