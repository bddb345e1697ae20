// Stands in for Kawa's gnu.expr.ModuleBody: a frame's base, which matches and applies no procedure itself.
package gnu.expr;

import gnu.mapping.CallContext;

// A match answers -1 where the procedure takes no such count of arguments.
public abstract class ModuleBody {
  public Object apply0(ModuleMethod proc) throws Throwable {
    throw proc.refused(0);
  }

  public Object apply1(ModuleMethod proc, Object arg1) {
    throw proc.refused(1);
  }

  public Object apply2(ModuleMethod proc, Object arg1, Object arg2) {
    throw proc.refused(2);
  }

  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) {
    throw proc.refused(4);
  }

  public int match0(ModuleMethod proc, CallContext ctx) {
    return -1;
  }

  public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
    return -1;
  }

  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
    return -1;
  }

  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
    return -1;
  }
}
