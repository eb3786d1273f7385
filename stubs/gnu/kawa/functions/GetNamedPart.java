// Stand-in for Kawa 1.x's gnu.kawa.functions.GetNamedPart, which no registry serves: only what
// Screen1 and Screen1Frame call, written from how they call it.
package gnu.kawa.functions;

import gnu.mapping.Procedure;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * (object:name): the named method of an object, as a procedure.
 */
public class GetNamedPart {
  /**
   * Given an object and a method name, gives a procedure that calls the object's public method of
   * that name which takes as many arguments as it is given. A number passed to a primitive
   * parameter is converted to that parameter's type.
   */
  public static final Procedure getNamedPart = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      Object target = args[0];
      String name = args[1].toString();
      return new Procedure() {
        @Override
        public Object applyN(Object[] methodArgs) throws Throwable {
          // The first method with this name and count wins, whatever its parameter types; Kawa
          // chooses among overloads by argument types.
          for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == methodArgs.length) {
              Object[] values = methodArgs.clone();
              for (int i = 0; i < values.length; i++) {
                values[i] = convert(values[i], method.getParameterTypes()[i]);
              }
              try {
                return method.invoke(target, values);
              } catch (InvocationTargetException e) {
                throw e.getCause();
              }
            }
          }
          throw new NoSuchMethodException(target.getClass().getName() + "." + name + " of " + methodArgs.length + " arguments");
        }
      };
    }
  };

  private static Object convert(Object value, Class<?> type) {
    if (!(value instanceof Number)) {
      return value;
    } else if (type == int.class) {
      return ((Number) value).intValue();
    } else if (type == long.class) {
      return ((Number) value).longValue();
    } else if (type == float.class) {
      return ((Number) value).floatValue();
    }
    return type == double.class ? (Object) ((Number) value).doubleValue() : value;
  }
}
