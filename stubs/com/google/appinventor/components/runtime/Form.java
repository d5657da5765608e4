// Stand-in for the component runtime's form: a screen, an Activity whose onCreate lays out a
// column for its components and runs the screen's $define.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.function.IntConsumer;

public abstract class Form extends Activity implements Component, HandlesEventDispatching
{
  private static Form activeForm;

  private LinearLayout layout;
  /** Who gets the result of each request code. */
  private final ArrayList<IntConsumer> resultListeners = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    activeForm = this;
    try {
      $define();
    }
    catch (Throwable t) {
      throw new RuntimeException(t);
    }
  }

  /** Builds the screen's globals, components and handlers. */
  public abstract void $define() throws Throwable;

  /** The form last created. */
  public static Form getActiveForm() {
    return activeForm;
  }

  @Override
  public View getView() {
    return layout;
  }

  public void Title(String title) {
    setTitle(title);
  }

  /** A toast can show while the screen is not finishing. */
  public boolean toastAllowed() {
    return !isFinishing();
  }

  /** Runs the component's Initialize method, where it has one. */
  public void callInitialize(Object component) throws Throwable {
    for (Method method : component.getClass().getMethods()) {
      if (method.getName().equals("Initialize") && method.getParameterCount() == 0) {
        method.invoke(component);
      }
    }
  }

  /** The request code whose activity result goes to listener, as the result code. */
  public int registerForActivityResult(IntConsumer listener) {
    resultListeners.add(listener);
    return resultListeners.size() - 1;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // An unknown request code throws IndexOutOfBoundsException here. The App Inventor form skips
    // codes that have no listener.
    resultListeners.get(requestCode).accept(resultCode);
  }
}
