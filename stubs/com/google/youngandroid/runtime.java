// Stand-in for the App Inventor YAIL runtime module, which no registry serves: only what Screen1
// and Screen1Frame call, written from how they call it.
package com.google.youngandroid;

import android.content.Intent;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import kawa.standard.Scheme;

/**
 * The runtime that a form's blocks call. Components are named by symbols, which are looked up in
 * the current form's environment (its formEnvironment field).
 */
public class runtime extends ModuleBody implements Runnable {
  public static final runtime $instance = new runtime();
  /**
   * Boolean.TRUE while a form is loaded live into a form that is already running.
   */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St;
  /**
   * The current form.
   */
  public static Object $Stthis$Mnform$St;
  /**
   * (open another screen name): starts the screen of that name in the current form's package.
   */
  public static final ModuleMethod open$Mnanother$Mnscreen = new ModuleMethod($instance, 1, "open-another-screen", 4097);
  private boolean ran;

  /**
   * Sets the module up, the first time only.
   */
  @Override
  public synchronized void run() {
    if (!ran) {
      ran = true;
      $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
  }

  public static void initRuntime() {
    setThisForm();
  }

  /**
   * Makes the active form the current one.
   */
  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  /**
   * Sets the component's property to the value, coerced by the type symbol.
   */
  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) {
    try {
      return Scheme.applyToArgs.apply2(GetNamedPart.getNamedPart.apply2(lookupComponent(component), property), coerce(value, type, property));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Calls the component's method with the arguments, coerced by their type symbols.
   */
  public static Object callComponentMethod(Object component, Object method, Object args, Object types) {
    try {
      return Scheme.apply.apply2(GetNamedPart.getNamedPart.apply2(lookupComponent(component), method), coerceArgs(args, types, method));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Applies a primitive procedure to the arguments, coerced by their type symbols.
   */
  public static Object callYailPrimitive(Object procedure, Object args, Object types, Object name) throws Throwable {
    return Scheme.apply.apply2(procedure, coerceArgs(args, types, name));
  }

  /**
   * Gives event data as the blocks use it: text as a string, other values unchanged.
   */
  public static Object sanitizeComponentData(Object data) {
    return data instanceof CharSequence ? data.toString() : data;
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object value) {
    currentFormEnvironment().put(name, value);
  }

  /**
   * Creates a component in the current form while it runs: sets the form's field of that name,
   * binds the name in its environment, then runs the component's property thunk.
   */
  public static Object addComponentWithinRepl(Object containerName, Object componentType, Object componentName, Object initThunk) {
    try {
      Object component = Invoke.make.apply2(componentType, lookupComponent(containerName));
      SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, componentName, component);
      addToCurrentFormEnvironment((Symbol) componentName, component);
      return Scheme.applyToArgs.apply1(initThunk);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
    if (proc.selector != 1) {
      return super.applyN(proc, args);
    }
    Form form = (Form) $Stthis$Mnform$St;
    String formClass = form.getClass().getName();
    Class<?> screen;
    try {
      screen = Class.forName(formClass.substring(0, formClass.lastIndexOf('.') + 1) + args[0]);
    } catch (ClassNotFoundException e) {
      throw new YailRuntimeError("There is no screen named " + args[0], "Runtime Error");
    }
    form.startActivity(new Intent(form, screen));
    return Values.empty;
  }

  private static Environment currentFormEnvironment() {
    try {
      return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, "formEnvironment");
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * A symbol names a component in the current form; any other value is the component itself.
   */
  private static Object lookupComponent(Object component) {
    return component instanceof Symbol ? currentFormEnvironment().get((Symbol) component) : component;
  }

  private static LList coerceArgs(Object args, Object types, Object name) {
    Object[] values = ((LList) args).toArray();
    Object[] typeSymbols = ((LList) types).toArray();
    for (int i = 0; i < values.length; i++) {
      values[i] = coerce(values[i], typeSymbols[i], name);
    }
    return LList.makeList(values, 0);
  }

  /**
   * The value as the type symbol asks: a number, a string for text, or a boolean. A value that can't
   * be one is a YailRuntimeError.
   */
  private static Object coerce(Object value, Object type, Object name) {
    switch (type.toString()) {
      case "number":
        // Only a Number passes here, unlike App Inventor's runtime, which converts text that reads
        // as a number, such as "5", rather than refusing it.
        if (value instanceof Number) {
          return value;
        }
        break;
      case "text":
        if (value != null) {
          return value.toString();
        }
        break;
      case "boolean":
        if (value instanceof Boolean) {
          return value;
        }
        break;
      default:
        return value;
    }
    throw new YailRuntimeError(name + " expects a " + type + ", not " + value, "Runtime Error");
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
