/*
 * Routes calls that Kawa makes on procedure objects either to methods of the Dashain instance held
 * in $main or to its static lambda helpers, choosing the target by each ModuleMethod's integer
 * selector. Each argument count has a pair of methods. The matchN method checks argument types,
 * stores the arguments and the procedure in the CallContext, and returns 0 or a negative rejection
 * code. The applyN method casts the arguments and calls the target. A selector handled in one
 * method of a pair must also be handled in the other, and unknown selectors fall through to
 * ModuleBody.
 */
package io.miredex.cuneelsd.DashainSms;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Dashain$frame extends ModuleBody {
  /**
   * Instance that every non-static case forwards to; it must be set before any such selector is
   * applied, while the static lambdaN cases in apply0 never read it.
   */
  Dashain $main;

  /**
   * Handles one-argument procedures. A Symbol parameter is cast here, and a failed cast becomes a
   * WrongType naming the procedure and argument position 1; cases whose target returns nothing end
   * with break, so the method returns Values.empty.
   */
  @Override
  public Object apply1(ModuleMethod proc, Object arg1) {
    // The try lets checked exceptions from the targets leave this method, which declares none, by
    // passing them through rethrow$.
    try {
      switch (proc.selector) {
        // The argument is forwarded as given with no type test, and since nothing is returned the
        // case falls out to Values.empty.
        case 1: 
          $main.androidLogForm(arg1);
          break;
        // Selector 3 is also handled in apply2, so the same procedure accepts one or two arguments
        // and calls the matching lookupInFormEnvironment overload.
        case 3: {
          Symbol sym;
          try {
            sym = (Symbol) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
          }
          return $main.lookupInFormEnvironment(sym);
        }
        case 5: {
          Symbol sym;
          try {
            sym = (Symbol) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
          }
          // The primitive boolean is boxed into the shared Boolean constants so the caller always
          // receives an object result.
          return $main.isBoundInFormEnvironment(sym) ? Boolean.TRUE : Boolean.FALSE;
        }
        case 10: 
          $main.addToFormDoAfterCreation(arg1);
          break;
        case 11: 
          $main.sendError(arg1);
          break;
        case 12: 
          $main.processException(arg1);
          break;
        default:
          // Any selector not listed here goes to ModuleBody's default handling, including every
          // zero-, two- and four-argument one.
          return super.apply1(proc, arg1);
      }
    } catch (Throwable undeclared$) {
      // rethrow$ throws by itself, so this throw is never reached; it is written so that Java sees
      // the catch block cannot complete normally.
      throw rethrow$(undeclared$);
    }
    // Reached only after a break, that is, for the selectors whose target returns nothing.
    return Values.empty;
  }

  /**
   * Checks whether a one-argument call may go ahead without running it. On success it saves the
   * argument and procedure in the context, sets pc to the number of stored arguments and returns
   * 0.
   */
  @Override
  public int match1(ModuleMethod moduleMethod, Object arg, CallContext ctx) {
    switch (moduleMethod.selector) {
    case 1: 
      // Selectors 1, 10 and 11 accept any object, so no type test is made.
      ctx.value1 = arg;
      ctx.proc = moduleMethod;
      ctx.pc = 1;
      return 0;
    case 3: 
      if (arg instanceof Symbol) {
        ctx.value1 = arg;
        ctx.proc = moduleMethod;
        ctx.pc = 1;
        return 0;
      }
      // A negative code rejects the call. In this file these codes step by one with the position
      // of the failing argument, and -786431 marks the first argument.
      return -786431;
    case 5: 
      if (arg instanceof Symbol) {
        ctx.value1 = arg;
        ctx.proc = moduleMethod;
        ctx.pc = 1;
        return 0;
      }
      return -786431;
    case 10: 
      ctx.value1 = arg;
      ctx.proc = moduleMethod;
      ctx.pc = 1;
      return 0;
    case 11: 
      ctx.value1 = arg;
      ctx.proc = moduleMethod;
      ctx.pc = 1;
      return 0;
    case 12: 
      // Selector 12 admits only a Throwable here, and apply1 then forwards the argument as given.
      if (arg instanceof Throwable) {
        ctx.value1 = arg;
        ctx.proc = moduleMethod;
        ctx.pc = 1;
        return 0;
      }
      return -786431;
    default:
      return super.match1(moduleMethod, arg, ctx);
    }
  }

  /**
   * Handles two-argument procedures. Only the first argument is ever type-checked, as a Symbol for
   * selectors 2, 3 and 6, and arg2 is always forwarded untouched.
   */
  @Override
  public Object apply2(ModuleMethod proc, Object arg1, Object arg2) {
    try {
      switch (proc.selector) {
        case 2: {
          Symbol sym;
          try {
            sym = (Symbol) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 1, arg1);
          }
          $main.addToFormEnvironment(sym, arg2);
          break;
        }
        // Two-argument form of selector 3, paired with the one-argument case in apply1.
        case 3: {
          Symbol sym;
          try {
            sym = (Symbol) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
          }
          return $main.lookupInFormEnvironment(sym, arg2);
        }
        case 6: {
          Symbol sym;
          try {
            sym = (Symbol) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
          }
          $main.addToGlobalVarEnvironment(sym, arg2);
          break;
        }
        case 7: 
          $main.addToEvents(arg1, arg2);
          break;
        case 9: 
          $main.addToGlobalVars(arg1, arg2);
          break;
        case 14: 
          // lookupHandler's result is returned as is, unlike the cases that break and yield
          // Values.empty.
          return $main.lookupHandler(arg1, arg2);
        default:
          return super.apply2(proc, arg1, arg2);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
    return Values.empty;
  }

  /**
   * Mirrors apply2's type rules, so a call is rejected before dispatch when arg1 is not a Symbol
   * for selectors 2, 3 or 6.
   */
  @Override
  public int match2(ModuleMethod moduleMethod, Object arg1, Object arg2, CallContext ctx) {
    switch (moduleMethod.selector) {
    case 2: 
      if (arg1 instanceof Symbol) {
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = moduleMethod;
        // pc records that two arguments, value1 and value2, are stored.
        ctx.pc = 2;
        return 0;
      }
      return -786431;
    case 3: 
      if (arg1 instanceof Symbol) {
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = moduleMethod;
        ctx.pc = 2;
        return 0;
      }
      return -786431;
    case 6: 
      if (arg1 instanceof Symbol) {
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = moduleMethod;
        ctx.pc = 2;
        return 0;
      }
      return -786431;
    case 7: 
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = moduleMethod;
      ctx.pc = 2;
      return 0;
    case 9: 
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = moduleMethod;
      ctx.pc = 2;
      return 0;
    case 14: 
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = moduleMethod;
      ctx.pc = 2;
      return 0;
    default:
      return super.match2(moduleMethod, arg1, arg2, ctx);
    }
  }

  /**
   * Handles four-argument procedures. Selector 8 passes all four through, while selector 13 casts
   * to Component, String, String and Object[] in order, so the first bad argument is the one
   * reported, with its 1-based position.
   */
  @Override
  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) {
    try {
      switch (proc.selector) {
        case 8: 
          $main.addToComponents(arg1, arg2, arg3, arg4);
          break;
        case 13: {
          Component component;
          try {
            component = (Component) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 1, arg1);
          }
          String componentName;
          try {
            componentName = (String) arg2;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 2, arg2);
          }
          String eventName;
          try {
            eventName = (String) arg3;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 3, arg3);
          }
          Object[] args;
          try {
            args = (Object[]) arg4;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 4, arg4);
          }
          // The boolean from dispatchEvent comes back boxed as Boolean.TRUE or Boolean.FALSE.
          return $main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
        }
        default:
          return super.apply4(proc, arg1, arg2, arg3, arg4);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
    return Values.empty;
  }

  /**
   * Tests the four arguments of selector 13 one after another and stops at the first failure, so
   * its code tells which position was wrong. For example, a Component followed by an Integer as
   * arg2 gives -786430.
   */
  @Override
  public int match4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
    switch (moduleMethod.selector) {
    case 8: 
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.value3 = arg3;
      ctx.value4 = arg4;
      ctx.proc = moduleMethod;
      ctx.pc = 4;
      return 0;
    case 13: 
      if (arg1 instanceof Component) {
        // value1 is stored before the later tests run; on rejection the partly filled context is
        // left as is and proc is not set.
        ctx.value1 = arg1;
        if (arg2 instanceof String) {
          ctx.value2 = arg2;
          if (arg3 instanceof String) {
            ctx.value3 = arg3;
            if (arg4 instanceof Object[]) {
              ctx.value4 = arg4;
              ctx.proc = moduleMethod;
              ctx.pc = 4;
              return 0;
            }
            return -786428;
          }
          return -786429;
        }
        return -786430;
      }
      return -786431;
    default:
      return super.match4(moduleMethod, arg1, arg2, arg3, arg4, ctx);
    }
  }

  /**
   * Handles zero-argument procedures, selectors 15 to 102 inclusive. Unlike the other applyN
   * methods it declares Throwable, so exceptions from the targets propagate directly without
   * rethrow$.
   */
  @Override
  public Object apply0(ModuleMethod proc) throws Throwable {
    switch (proc.selector) {
      case 15: 
        // Static lambdaN helpers need no instance. The cases that call through $main, such as
        // $define, Dashain$Initialize and the Click and AdLoaded handlers, need it set.
        return Dashain.lambda2();
      case 16: 
        // $define returns nothing, so this is the only zero-argument case that breaks and yields
        // Values.empty.
        $main.$define();
        break;
      case 17: 
        return Dashain.lambda3();
      case 18: 
        return Dashain.lambda4();
      case 19: 
        return $main.Dashain$Initialize();
      case 20: 
        return Dashain.lambda5();
      case 21: 
        return Dashain.lambda6();
      case 22: 
        return Dashain.lambda7();
      case 23: 
        return Dashain.lambda8();
      case 24: 
        return Dashain.lambda9();
      case 25: 
        return Dashain.lambda10();
      case 26: 
        return Dashain.lambda11();
      case 27: 
        return Dashain.lambda12();
      case 28: 
        return Dashain.lambda13();
      case 29: 
        return Dashain.lambda14();
      case 30: 
        return $main.Button23$Click();
      case 31: 
        return Dashain.lambda15();
      case 32: 
        return Dashain.lambda16();
      case 33: 
        return $main.Button22$Click();
      case 34: 
        return Dashain.lambda17();
      case 35: 
        return Dashain.lambda18();
      case 36: 
        return $main.Button21$Click();
      case 37: 
        return Dashain.lambda19();
      case 38: 
        return Dashain.lambda20();
      case 39: 
        return $main.Button20$Click();
      case 40: 
        return Dashain.lambda21();
      case 41: 
        return Dashain.lambda22();
      case 42: 
        return $main.Button19$Click();
      case 43: 
        return Dashain.lambda23();
      case 44: 
        return Dashain.lambda24();
      case 45: 
        return $main.Button18$Click();
      case 46: 
        return Dashain.lambda25();
      case 47: 
        return Dashain.lambda26();
      case 48: 
        return $main.Button17$Click();
      case 49: 
        return Dashain.lambda27();
      case 50: 
        return Dashain.lambda28();
      case 51: 
        return Dashain.lambda29();
      case 52: 
        return Dashain.lambda30();
      case 53: 
        return $main.Button15$Click();
      case 54: 
        return Dashain.lambda31();
      case 55: 
        return Dashain.lambda32();
      case 56: 
        return $main.Button14$Click();
      case 57: 
        return Dashain.lambda33();
      case 58: 
        return Dashain.lambda34();
      case 59: 
        return $main.Button13$Click();
      case 60: 
        return Dashain.lambda35();
      case 61: 
        return Dashain.lambda36();
      case 62: 
        return $main.Button12$Click();
      case 63: 
        return Dashain.lambda37();
      case 64: 
        return Dashain.lambda38();
      case 65: 
        return $main.Button11$Click();
      case 66: 
        return Dashain.lambda39();
      case 67: 
        return Dashain.lambda40();
      case 68: 
        return $main.Button10$Click();
      case 69: 
        return Dashain.lambda41();
      case 70: 
        return Dashain.lambda42();
      case 71: 
        return $main.Button9$Click();
      case 72: 
        return Dashain.lambda43();
      case 73: 
        return Dashain.lambda44();
      case 74: 
        return $main.Button2$Click();
      case 75: 
        return Dashain.lambda45();
      case 76: 
        return Dashain.lambda46();
      case 77: 
        return $main.Button1$Click();
      case 78: 
        return Dashain.lambda47();
      case 79: 
        return Dashain.lambda48();
      case 80: 
        return $main.Button3$Click();
      case 81: 
        return Dashain.lambda49();
      case 82: 
        return Dashain.lambda50();
      case 83: 
        return $main.Button4$Click();
      case 84: 
        return Dashain.lambda51();
      case 85: 
        return Dashain.lambda52();
      case 86: 
        return $main.Button8$Click();
      case 87: 
        return Dashain.lambda53();
      case 88: 
        return Dashain.lambda54();
      case 89: 
        return $main.Button7$Click();
      case 90: 
        return Dashain.lambda55();
      case 91: 
        return Dashain.lambda56();
      case 92: 
        return $main.Button5$Click();
      case 93: 
        return Dashain.lambda57();
      case 94: 
        return Dashain.lambda58();
      case 95: 
        return $main.Button6$Click();
      case 96: 
        return Dashain.lambda59();
      case 97: 
        return Dashain.lambda60();
      case 98: 
        return Dashain.lambda61();
      case 99: 
        return Dashain.lambda62();
      case 100: 
        return $main.AdMob_Banner1$AdLoaded();
      case 101: 
        return Dashain.lambda63();
      case 102: 
        return Dashain.lambda64();
      default:
        return super.apply0(proc);
    }
    return Values.empty;
  }

  /**
   * Every selector from 15 to 102 is accepted without checks because there are no arguments to
   * test; each one also has a case in apply0.
   */
  @Override
  public int match0(ModuleMethod moduleMethod, CallContext ctx) {
    switch (moduleMethod.selector) {
    case 15: 
    case 16: 
    case 17: 
    case 18: 
    case 19: 
    case 20: 
    case 21: 
    case 22: 
    case 23: 
    case 24: 
    case 25: 
    case 26: 
    case 27: 
    case 28: 
    case 29: 
    case 30: 
    case 31: 
    case 32: 
    case 33: 
    case 34: 
    case 35: 
    case 36: 
    case 37: 
    case 38: 
    case 39: 
    case 40: 
    case 41: 
    case 42: 
    case 43: 
    case 44: 
    case 45: 
    case 46: 
    case 47: 
    case 48: 
    case 49: 
    case 50: 
    case 51: 
    case 52: 
    case 53: 
    case 54: 
    case 55: 
    case 56: 
    case 57: 
    case 58: 
    case 59: 
    case 60: 
    case 61: 
    case 62: 
    case 63: 
    case 64: 
    case 65: 
    case 66: 
    case 67: 
    case 68: 
    case 69: 
    case 70: 
    case 71: 
    case 72: 
    case 73: 
    case 74: 
    case 75: 
    case 76: 
    case 77: 
    case 78: 
    case 79: 
    case 80: 
    case 81: 
    case 82: 
    case 83: 
    case 84: 
    case 85: 
    case 86: 
    case 87: 
    case 88: 
    case 89: 
    case 90: 
    case 91: 
    case 92: 
    case 93: 
    case 94: 
    case 95: 
    case 96: 
    case 97: 
    case 98: 
    case 99: 
    case 100: 
    case 101: 
    case 102: 
      ctx.proc = moduleMethod;
      // pc 0 records that no argument values were stored in the context.
      ctx.pc = 0;
      return 0;
    default:
      return super.match0(moduleMethod, ctx);
    }
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at run time, so the original throwable is thrown
    // unchanged whatever its type, and the declared RuntimeException is never actually returned.
    throw (T) thrown;
  }
}
