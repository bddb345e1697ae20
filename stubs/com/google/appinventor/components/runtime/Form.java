// Stands in for App Inventor's Form: a screen whose components' views stand in a scrolling vertical list.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public abstract class Form extends Activity implements Component {
  private LinearLayout list;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    list = new LinearLayout(this);
    list.setOrientation(LinearLayout.VERTICAL);
    ScrollView scroll = new ScrollView(this);
    scroll.addView(list);
    setContentView(scroll);
    try {
      $define();
    } catch (Throwable e) {
      throw new RuntimeException(e);
    }
    // Initialize fires at once here; App Inventor's Form defers it until the screen is laid out.
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  public abstract void $define() throws Throwable;

  public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  void $add(View view) {
    list.addView(view);
  }

  public void Title(String title) {
    setTitle(title);
  }
}
