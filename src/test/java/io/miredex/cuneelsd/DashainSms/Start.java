package io.miredex.cuneelsd.DashainSms;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: opens the Dashain screen as the phone does, prints what it shows, then taps each
 * button that -Dtap names and prints the SMS that the tap opens. Asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  @Test
  public void start() throws Exception {
    Dashain form = Robolectric.setupActivity(Dashain.class);
    System.out.println(form.getTitle());
    show(form.findViewById(android.R.id.content));
    for (String name : System.getProperty("tap", "").split(",")) {
      if (!name.isEmpty()) {
        ((View) Dashain.class.getField(name).get(form)).performClick();
        Intent sent = shadowOf(form).getNextStartedActivity();
        System.out.println("tap " + name + ": " + (sent == null ? "no SMS opened" : "SMS \"" + sent.getStringExtra("sms_body") + "\""));
      }
    }
  }

  static void show(View view) {
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        show(((ViewGroup) view).getChildAt(i));
      }
    } else {
      String text = view instanceof TextView ? ((TextView) view).getText().toString() : "[" + view.getClass().getSimpleName() + "]";
      System.out.println("  " + text + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
    }
  }
}
