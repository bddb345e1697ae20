// Stands in for Kawa's gnu.mapping.WrongType: a procedure given an argument of the wrong type.
package gnu.mapping;

public class WrongType extends RuntimeException {
  public WrongType(Throwable cause, String procname, int number, Object value) {
    super("Argument #" + number + " (" + value + ") to '" + procname + "' has the wrong type", cause);
  }
}
