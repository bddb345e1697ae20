// Stands in for App Inventor's Texting: opens the phone's SMS app with its Message.
package com.google.appinventor.components.runtime;

import android.content.Intent;
import android.net.Uri;

public class Texting implements Component {
  private final Form form;
  private String message = "";

  public Texting(Form container) {
    form = container;
  }

  public void Message(String message) {
    this.message = message;
  }

  public void SendMessage() {
    form.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", message));
  }
}
