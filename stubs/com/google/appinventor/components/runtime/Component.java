// Stand-in for the component runtime's component: a part of a screen, shown by its view (none for
// a component that is not visible); a container's view holds its components' views.
package com.google.appinventor.components.runtime;

import android.view.View;

public interface Component
{
  View getView();
}
