// Stand-in for the component runtime's horizontal arrangement: holds its components in a row.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class HorizontalArrangement implements Component
{
  private final LinearLayout view;

  public HorizontalArrangement(Component container) {
    view = new LinearLayout(container.getView().getContext());
    ((ViewGroup)container.getView()).addView(view);
  }

  @Override
  public View getView() {
    return view;
  }
}
