/*
 * Runs the Dashain screen under Robolectric. The tests check that it starts with its texts and a
 * visible banner, that a tap opens an SMS with the tapped greeting, and that the form's procedures
 * work when applied by name. They also check that a failing handler or a reported exception ends
 * in the runtime-error alert, which finishes the activity. Taps are real view clicks, so events
 * pass through the dispatcher into dispatchEvent, and an SMS is read as the next activity the form
 * started.
 */
package io.miredex.cuneelsd.DashainSms;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DashainTest {
  /**
   * Each test gets a fresh form that has already been through onCreate, so $define and Initialize
   * have run.
   */
  final Dashain form = Robolectric.setupActivity(Dashain.class);

  // Applies the form's procedure of that name through the frame.
  Object call(String name, Object... args) throws Throwable {
    // Looks the name up as a Symbol; an unbound name gives Boolean.FALSE, and its cast fails.
    return ((ModuleMethod) form.lookupInFormEnvironment(Symbol.valueOf(name))).applyN(args);
  }

  /**
   * Null when the form started nothing since the last read; otherwise the intent's data and body
   * joined by a space, e.g. "smsto: Happy Dashain!".
   */
  String sms() {
    Intent sent = shadowOf(form).getNextStartedActivity();
    return sent == null ? null : sent.getData() + " " + sent.getStringExtra("sms_body");
  }

  void assertAlert(String message) {
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Runtime Error", shadowOf(alert).getTitle());
    assertEquals(message, shadowOf(alert).getMessage());
    // Idling the main looper runs the work the click leaves pending before isFinishing is checked.
    alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(form.isFinishing());
  }

  @Test
  public void startShowsTheScreenAndTheLoadedBanner() {
    assertEquals("Dashain greetings", form.getTitle());
    assertEquals("Happy Dashain!", form.Label1.getText().toString());
    assertEquals("Longer wishes", form.Button16.Text());
    // Visible because Initialize loads the ad and the banner fires AdLoaded at once, undoing the
    // init thunk's hiding.
    assertEquals(View.VISIBLE, form.AdMob_Banner1.getVisibility());
  }

  @Test
  public void aTapSendsItsGreeting() {
    form.Button1.performClick();
    // The text is read back from the button, since the SMS carries whatever the button shows.
    assertEquals("smsto: " + form.Button1.Text(), sms());
    form.Button23.performClick();
    assertEquals("smsto: Happy Dashain!", sms());
    form.Button16.performClick();
    // Button16 has no Click handler, so its tap starts no activity.
    assertNull(sms());
  }

  @Test
  public void proceduresThroughTheFrame() throws Throwable {
    Symbol x = Symbol.valueOf("x");
    call("add-to-form-environment", x, 42);
    assertEquals(42, call("lookup-in-form-environment", x));
    assertEquals(Boolean.TRUE, call("is-bound-in-form-environment", x));
    // With one argument the lookup uses the Boolean.FALSE default; with two it uses the given
    // default.
    assertEquals(false, call("lookup-in-form-environment", Symbol.valueOf("y")));
    assertEquals("d", call("lookup-in-form-environment", Symbol.valueOf("y"), "d"));
    assertEquals(Boolean.FALSE, call("is-bound-in-form-environment", Symbol.valueOf("y")));
    call("add-to-global-var-environment", x, 7);
    assertEquals(7, form.globalVarEnvironment.get(x));

    Object handler = call("lookup-handler", "Button1", "Click");
    assertEquals(true, call("dispatchEvent", form.Button1, "Button1", "Click", new Object[0]));
    assertEquals("smsto: " + form.Button1.Text(), sms());
    // The name Button1 is bound to Button1, not Button2, so the identity check refuses the event.
    assertEquals(false, call("dispatchEvent", form.Button2, "Button1", "Click", new Object[0]));
    // A new event: Button16's taps go to Button1's handler.
    call("add-to-events", "Button16", "Click");
    call("add-to-form-environment", Symbol.valueOf("Button16$Click"), handler);
    form.Button16.performClick();
    assertEquals("smsto: " + form.Button1.Text(), sms());

    call("android-log-form", "hello");
    call("send-error", "bad");
    // Indexes 0 and 1 hold only if nothing else logged under the Dashain tag during this test.
    ShadowLog.LogItem info = ShadowLog.getLogsForTag("Dashain").get(0), error = ShadowLog.getLogsForTag("Dashain").get(1);
    assertEquals(Log.INFO + " hello", info.type + " " + info.msg);
    assertEquals(Log.ERROR + " bad", error.type + " " + error.msg);

    // A String is passed where a Symbol is expected, which gives WrongType naming argument 1.
    WrongType wrong = assertThrows(WrongType.class, () -> call("lookup-in-form-environment", "x"));
    assertTrue(wrong.getMessage(), wrong.getMessage().contains("#1 (x) to 'lookup-in-form-environment'"));
    // add-to-events takes two arguments, so a call with one is refused.
    assertThrows(IllegalArgumentException.class, () -> call("add-to-events", "Button1"));
  }

  @Test
  public void processExceptionShowsTheAlert() throws Throwable {
    call("process-exception", new RuntimeException("boom"));
    assertAlert("boom");
  }

  @Test
  public void aHandlerThatThrowsShowsTheAlert() throws Throwable {
    // A handler that refuses a call without arguments.
    call("add-to-form-environment", Symbol.valueOf("Button1$Click"), form.lookupInFormEnvironment(Symbol.valueOf("send-error")));
    // send-error takes one argument but the tap applies it with none, and dispatchEvent turns that
    // refusal into the alert.
    form.Button1.performClick();
    assertNull(sms());
    assertAlert("'send-error' takes no call with 0 arguments");
  }
}
