/*
 * Builds a greeting screen whose buttons each open the SMS app with their own text, and routes
 * procedure calls and events through a form environment keyed by Symbol. The constructor binds
 * each named procedure as a ModuleMethod over the frame. $define then queues each component with
 * its init thunk and binds and registers its event handler. It then creates the components by
 * reflection and runs the init thunks, the global-variable thunks and the after-creation thunks,
 * in that order. Taps reach dispatchEvent, which checks the component against the name it is bound
 * under and applies the handler bound as Component$Event.
 */
package io.miredex.cuneelsd.DashainSms;

import android.app.AlertDialog;
import android.util.Log;

import com.google.appinventor.components.runtime.AdMobBanner;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Texting;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;

/** The Dashain screen: a tap on a greeting opens the SMS app with it. Called through Dashain$frame. */
public class Dashain extends Form {
  // The running form, through which the static thunks reach the components.
  public static Dashain Dashain;

  // The form's own procedures by selector; selector 4 is not in use.
  static final String[] procedures = {null, "android-log-form", "add-to-form-environment",
      "lookup-in-form-environment", null, "is-bound-in-form-environment", "add-to-global-var-environment",
      "add-to-events", "add-to-components", "add-to-global-vars", "add-to-form-do-after-creation",
      "send-error", "process-exception", "dispatchEvent", "lookup-handler"};

  // The components in designer order: type, name, the selector of its init thunk and its event, if
  // any, whose handler's selector is the thunk's plus one.
  static final Object[][] components = {
      {"Label", "Label1", 18, null}, {"Label", "Label2", 21, null}, {"Label", "Label3", 23, null},
      {"Label", "Label4", 25, null}, {"Label", "Label5", 27, null}, {"Button", "Button23", 29, "Click"},
      {"Button", "Button22", 32, "Click"}, {"Button", "Button21", 35, "Click"},
      {"Button", "Button20", 38, "Click"}, {"Button", "Button19", 41, "Click"},
      {"Button", "Button18", 44, "Click"}, {"Button", "Button17", 47, "Click"},
      {"Button", "Button16", 50, null}, {"Button", "Button15", 52, "Click"},
      {"Button", "Button14", 55, "Click"}, {"Button", "Button13", 58, "Click"},
      {"Button", "Button12", 61, "Click"}, {"Button", "Button11", 64, "Click"},
      {"Button", "Button10", 67, "Click"}, {"Button", "Button9", 70, "Click"},
      {"Button", "Button2", 73, "Click"}, {"Button", "Button1", 76, "Click"},
      {"Button", "Button3", 79, "Click"}, {"Button", "Button4", 82, "Click"},
      {"Button", "Button8", 85, "Click"}, {"Button", "Button7", 88, "Click"},
      {"Button", "Button5", 91, "Click"}, {"Button", "Button6", 94, "Click"},
      {"Label", "Label6", 97, null}, {"AdMobBanner", "AdMob_Banner1", 99, "AdLoaded"},
      {"Texting", "Texting1", 102, null}};

  /**
   * The module of every ModuleMethod built here; those methods are told apart only by the selector
   * each one carries.
   */
  final Dashain$frame frame = new Dashain$frame();
  /**
   * Binds every name this form looks up: its procedures, the form itself, each component and each
   * Component$Event handler.
   */
  final HashMap<Symbol, Object> formEnvironment = new HashMap<>();
  /**
   * Filled only by the add-to-global-var-environment procedure and by the global-variable loop at
   * the end of $define.
   */
  final HashMap<Symbol, Object> globalVarEnvironment = new HashMap<>();
  /**
   * Entries {container symbol, type name, component symbol, init thunk}, kept in queue order,
   * which is the order $define constructs the components and runs their init thunks.
   */
  final ArrayList<Object[]> componentsToCreate = new ArrayList<>();
  /**
   * Entries {name symbol, thunk}; $define queues none itself, so only entries added through
   * add-to-global-vars before its loop get a value.
   */
  final ArrayList<Object[]> globalVarsToCreate = new ArrayList<>();
  /**
   * These thunks run last in $define, after every component exists and has had its init thunk run.
   */
  final ArrayList<Object> formDoAfterCreation = new ArrayList<>();

  /**
   * $define sets these by reflection from the component names, so each field must be public and
   * named exactly as in the components table.
   */
  public Label Label1, Label2, Label3, Label4, Label5, Label6;
  public Button Button1, Button2, Button3, Button4, Button5, Button6, Button7, Button8, Button9,
      Button10, Button11, Button12, Button13, Button14, Button15, Button16, Button17, Button18,
      Button19, Button20, Button21, Button22, Button23;
  public AdMobBanner AdMob_Banner1;
  public Texting Texting1;

  /**
   * Runs before $define, so all 13 named procedures are bound before any component is defined;
   * each procedure's selector is its index in procedures, e.g. "send-error" gets 11.
   */
  public Dashain() {
    frame.$main = this;
    for (int selector = 1; selector < procedures.length; selector++) {
      if (procedures[selector] != null) {
        Symbol name = Symbol.valueOf(procedures[selector]);
        addToFormEnvironment(name, new ModuleMethod(frame, selector, name));
      }
    }
  }

  public void androidLogForm(Object message) {
    Log.i("Dashain", String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object value) {
    formEnvironment.put(name, value);
  }

  /**
   * With no default given, an unbound name yields Boolean.FALSE, not null.
   */
  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  /**
   * containsKey decides, not a null check, so a name bound to null returns null rather than the
   * default.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    return formEnvironment.containsKey(name) ? formEnvironment.get(name) : defaultValue;
  }

  public boolean isBoundInFormEnvironment(Symbol name) {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    globalVarEnvironment.put(name, value);
  }

  /**
   * toString lets callers pass either Symbols or Strings; once registered, the dispatcher calls
   * dispatchEvent for this name and event.
   */
  public void addToEvents(Object componentName, Object eventName) {
    EventDispatcher.registerEventForDelegation(this, componentName.toString(), eventName.toString());
  }

  /**
   * Only queues the component; nothing is created until $define walks componentsToCreate.
   */
  public void addToComponents(Object container, Object type, Object name, Object thunk) {
    componentsToCreate.add(new Object[] {container, type, name, thunk});
  }

  public void addToGlobalVars(Object name, Object thunk) {
    globalVarsToCreate.add(new Object[] {name, thunk});
  }

  public void addToFormDoAfterCreation(Object thunk) {
    formDoAfterCreation.add(thunk);
  }

  public void sendError(Object error) {
    Log.e("Dashain", String.valueOf(error));
  }

  /**
   * The argument must be a Throwable; its message is logged as an error and shown in an alert
   * whose one button ends the activity.
   */
  public void processException(Object ex) {
    String message = ((Throwable) ex).getMessage();
    sendError(message);
    new AlertDialog.Builder(this).setTitle("Runtime Error").setMessage(message)
        .setNeutralButton("End Application", (dialog, which) -> finish()).show();
  }

  /**
   * The dispatcher offers an event once for each name registered for it, so returning false here
   * means "not this name" and leaves the event unhandled under it; e.g. Button2 offered under the
   * name Button1 fails the check because Button1 is bound to another object.
   */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    // Only the component bound under that name takes the event.
    if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component) {
      return false;
    }
    // Any failure in the handler is reported through processException and counts as not handled;
    // this includes the ClassCastException thrown when no handler is bound and the lookup yields
    // Boolean.FALSE.
    try {
      ((ModuleMethod) lookupHandler(componentName, eventName)).applyN(args);
      return true;
    } catch (Throwable e) {
      processException(e);
      return false;
    }
  }

  /**
   * Builds the name the handler is bound under, e.g. Button1 and Click give the symbol
   * Button1$Click.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  /**
   * Each step depends on the one before it: names and handlers are bound first, then every
   * component is created, then the thunks that use those components run.
   */
  @Override
  public void $define() throws Throwable {
    // Must come before the init thunks below, which reach every component through this static
    // field.
    Dashain = this;
    Symbol form = Symbol.valueOf("Dashain");
    // Bound so that each queued component can look up its container by the form's symbol.
    addToFormEnvironment(form, this);
    for (Object[] component : components) {
      // A handler's selector is the thunk's plus one, e.g. Button23 has thunk 29 and its Click
      // handler gets 30; rows with no event, like Button16, get no handler, so their taps reach
      // nothing.
      int thunk = (Integer) component[2];
      addToComponents(form, component[0], Symbol.valueOf((String) component[1]), new ModuleMethod(frame, thunk, null));
      if (component[3] != null) {
        addHandler((String) component[1], (String) component[3], thunk + 1);
      }
    }
    // Selector 19 lies in the gap the table leaves between Label1's thunk 18 and Label2's 21.
    addHandler("Dashain", "Initialize", 19);
    // Selector 15 is the first one after the last procedure index, 14.
    addToFormDoAfterCreation(new ModuleMethod(frame, 15, null));

    // Every component is built before any init thunk runs, so a thunk may refer to a component
    // that comes later in the list.
    for (Object[] component : componentsToCreate) {
      Object container = lookupInFormEnvironment((Symbol) component[0]);
      // The type name is resolved in Form's package, e.g. "Button" becomes
      // com.google.appinventor.components.runtime.Button, which must have a public constructor
      // taking a Form.
      Object created = Class.forName(Form.class.getPackage().getName() + "." + component[1])
          .getConstructor(Form.class).newInstance(container);
      addToFormEnvironment((Symbol) component[2], created);
      // A component with no public field of the same name makes getField throw, which aborts
      // $define.
      getClass().getField(component[2].toString()).set(this, created);
    }
    // Init thunks run in designer order, and each one sets a component's starting properties.
    for (Object[] component : componentsToCreate) {
      ((ModuleMethod) component[3]).applyN();
    }
    for (Object[] var : globalVarsToCreate) {
      // Each thunk's result becomes the value of its global variable.
      addToGlobalVarEnvironment((Symbol) var[0], ((ModuleMethod) var[1]).applyN());
    }
    for (Object thunk : formDoAfterCreation) {
      ((ModuleMethod) thunk).applyN();
    }
  }

  // Binds the handler procedure under Component$Event and registers the event.
  void addHandler(String componentName, String eventName, int selector) {
    Symbol name = Symbol.valueOf(componentName + "$" + eventName);
    // The procedure is given the same symbol it is bound under, so an error raised by it names
    // Component$Event.
    addToFormEnvironment(name, new ModuleMethod(frame, selector, name));
    addToEvents(componentName, eventName);
  }

  /**
   * The handler for the form's Initialize event. The banner's init thunk hides it, and it is shown
   * again only when AdLoaded fires.
   */
  public Object Dashain$Initialize() {
    AdMob_Banner1.LoadAd();
    return Values.empty;
  }

  public Object AdMob_Banner1$AdLoaded() {
    AdMob_Banner1.Visible(true);
    return Values.empty;
  }

  // Every greeting button sends its own text.
  Object send(Button button) {
    // Reads the button's text at tap time and overwrites the message that Texting1's init thunk
    // set, so each SMS carries the tapped greeting.
    Texting1.Message(button.Text());
    Texting1.SendMessage();
    return Values.empty;
  }

  /**
   * Button16 has no such method, matching its table row with no event.
   */
  public Object Button1$Click() { return send(Button1); }
  public Object Button2$Click() { return send(Button2); }
  public Object Button3$Click() { return send(Button3); }
  public Object Button4$Click() { return send(Button4); }
  public Object Button5$Click() { return send(Button5); }
  public Object Button6$Click() { return send(Button6); }
  public Object Button7$Click() { return send(Button7); }
  public Object Button8$Click() { return send(Button8); }
  public Object Button9$Click() { return send(Button9); }
  public Object Button10$Click() { return send(Button10); }
  public Object Button11$Click() { return send(Button11); }
  public Object Button12$Click() { return send(Button12); }
  public Object Button13$Click() { return send(Button13); }
  public Object Button14$Click() { return send(Button14); }
  public Object Button15$Click() { return send(Button15); }
  public Object Button17$Click() { return send(Button17); }
  public Object Button18$Click() { return send(Button18); }
  public Object Button19$Click() { return send(Button19); }
  public Object Button20$Click() { return send(Button20); }
  public Object Button21$Click() { return send(Button21); }
  public Object Button22$Click() { return send(Button22); }
  public Object Button23$Click() { return send(Button23); }

  /**
   * Both overloads return Values.empty, the result that every thunk and handler here gives back.
   */
  static Object text(Label label, String text) {
    label.Text(text);
    return Values.empty;
  }

  static Object text(Button button, String text) {
    button.Text(text);
    return Values.empty;
  }

  /**
   * Like every lambda here, it reads the static Dashain field, so it may run only after $define
   * has set that field.
   */
  static Object lambda2() {
    Dashain.Title("Dashain greetings");
    return Values.empty;
  }

  // Each pair: the first thunk, for a form built live, only calls the second, the init thunk.
  static Object lambda3() { return lambda4(); }
  static Object lambda4() { return text(Dashain.Label1, "Happy Dashain!"); }
  static Object lambda5() { return lambda6(); }
  static Object lambda6() { return text(Dashain.Label2, "Tap one to send it."); }
  static Object lambda7() { return lambda8(); }
  static Object lambda8() { return text(Dashain.Label3, "Edit it before sending."); }
  static Object lambda9() { return lambda10(); }
  static Object lambda10() { return text(Dashain.Label4, "Short wishes"); }
  static Object lambda11() { return lambda12(); }
  static Object lambda12() { return text(Dashain.Label5, "Pick one."); }
  static Object lambda13() { return lambda14(); }
  static Object lambda14() { return text(Dashain.Button23, "Happy Dashain!"); }
  static Object lambda15() { return lambda16(); }
  static Object lambda16() { return text(Dashain.Button22, "Happy Vijaya Dashami!"); }
  static Object lambda17() { return lambda18(); }
  static Object lambda18() { return text(Dashain.Button21, "May Durga bless you."); }
  static Object lambda19() { return lambda20(); }
  static Object lambda20() { return text(Dashain.Button20, "Joy and peace!"); }
  static Object lambda21() { return lambda22(); }
  static Object lambda22() { return text(Dashain.Button19, "Plenty to you!"); }
  static Object lambda23() { return lambda24(); }
  static Object lambda24() { return text(Dashain.Button18, "Enjoy the tika!"); }
  static Object lambda25() { return lambda26(); }
  static Object lambda26() { return text(Dashain.Button17, "Fly high!"); }
  static Object lambda27() { return lambda28(); }
  static Object lambda28() { return text(Dashain.Button16, "Longer wishes"); }
  static Object lambda29() { return lambda30(); }
  static Object lambda30() { return text(Dashain.Button15, "Health and happiness to you."); }
  static Object lambda31() { return lambda32(); }
  static Object lambda32() { return text(Dashain.Button14, "May good win over evil."); }
  static Object lambda33() { return lambda34(); }
  static Object lambda34() { return text(Dashain.Button13, "Warm wishes to your family."); }
  static Object lambda35() { return lambda36(); }
  static Object lambda36() { return text(Dashain.Button12, "Hopes higher than kites!"); }
  static Object lambda37() { return lambda38(); }
  static Object lambda38() { return text(Dashain.Button11, "A bright year to you."); }
  static Object lambda39() { return lambda40(); }
  static Object lambda40() { return text(Dashain.Button10, "Good food, good family!"); }
  static Object lambda41() { return lambda42(); }
  static Object lambda42() { return text(Dashain.Button9, "Stay safe all year."); }
  static Object lambda43() { return lambda44(); }
  static Object lambda44() { return text(Dashain.Button2, "Far away, close at heart."); }
  static Object lambda45() { return lambda46(); }
  static Object lambda46() { return text(Dashain.Button1, "May your wishes come true."); }
  static Object lambda47() { return lambda48(); }
  static Object lambda48() { return text(Dashain.Button3, "A tika of good wishes."); }
  static Object lambda49() { return lambda50(); }
  static Object lambda50() { return text(Dashain.Button4, "Every day a feast!"); }
  static Object lambda51() { return lambda52(); }
  static Object lambda52() { return text(Dashain.Button8, "Love and blessings."); }
  static Object lambda53() { return lambda54(); }
  static Object lambda54() { return text(Dashain.Button7, "Swing into happy days."); }
  static Object lambda55() { return lambda56(); }
  static Object lambda56() { return text(Dashain.Button5, "Success and peace."); }
  static Object lambda57() { return lambda58(); }
  static Object lambda58() { return text(Dashain.Button6, "A blessed Dashain!"); }
  static Object lambda59() { return lambda60(); }
  static Object lambda60() { return text(Dashain.Label6, "To all, with love."); }
  static Object lambda61() { return lambda62(); }

  static Object lambda62() {
    // Hidden until its ad has loaded.
    Dashain.AdMob_Banner1.Visible(false);
    return Values.empty;
  }

  static Object lambda63() { return lambda64(); }

  /**
   * Texting1's starting message, which send replaces before every SMS.
   */
  static Object lambda64() {
    Dashain.Texting1.Message("Happy Dashain!");
    return Values.empty;
  }
}
