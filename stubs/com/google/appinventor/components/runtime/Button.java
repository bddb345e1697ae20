// Stands in for App Inventor's Button: an Android button whose tap fires Click.
package com.google.appinventor.components.runtime;

public class Button extends android.widget.Button implements Component {
  public Button(Form container) {
    super(container);
    container.$add(this);
    setOnClickListener(view -> EventDispatcher.dispatchEvent(this, "Click"));
  }

  public String Text() {
    return getText().toString();
  }

  public void Text(String text) {
    setText(text);
  }
}
