/*
 * Routes calls on Screen1's procedure objects back to the form, using the selector number each
 * ModuleMethod was given in the Screen1 constructor. The match methods check the arity and
 * argument types for a selector and store the arguments in the CallContext, and the apply methods
 * cast those arguments and call the matching Screen1 method. A non-zero match result rejects the
 * call, and selectors a method does not list fall through to ModuleBody's defaults. The form field
 * must be set before any call, since every instance case reads it.
 */
package io.zaldatec.nkleet.Microworkers_Login;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Screen1Frame extends ModuleBody {
    /**
     * Back-reference assigned by the Screen1 constructor right after it creates the frame.
     */
    Screen1 form;

    /**
     * Four-argument selectors: 9 (addToComponents) takes any values, 14 (dispatchEvent) checks all
     * four types, and 15 (dispatchGenericEvent) checks only the first two, because apply4 converts
     * the flag and casts the array itself.
     */
    @Override
    public int match4(ModuleMethod moduleMethod, Object object, Object object2, Object object3, Object object4, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 9:
                callContext.value1 = object;
                callContext.value2 = object2;
                callContext.value3 = object3;
                callContext.value4 = object4;
                callContext.proc = moduleMethod;
                // pc records how many arguments were stored, four here.
                callContext.pc = 4;
                return 0;
            case 14:
                if (!(object instanceof Component)) {
                    // Each failing position gets its own code, one higher per argument, so the
                    // caller can tell which argument was wrong; this code marks the first.
                    return -786431;
                }
                callContext.value1 = object;
                if (!(object2 instanceof String)) {
                    return -786430;
                }
                callContext.value2 = object2;
                if (!(object3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = object3;
                if (!(object4 instanceof Object[])) {
                    // Code for the fourth argument: the event arguments must arrive as an Object
                    // array.
                    return -786428;
                }
                callContext.value4 = object4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            // Selector 15 leaves the flag unchecked because any value is acceptable as a Scheme
            // boolean.
            case 15:
                if (!(object instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = object;
                if (!(object2 instanceof String)) {
                    return -786430;
                }
                callContext.value2 = object2;
                callContext.value3 = object3;
                callContext.value4 = object4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            default:
                return super.match4(moduleMethod, object, object2, object3, object4, callContext);
        }
    }

    /**
     * One-argument selectors: 4 and 6 require a Symbol, while 1, 2, 11 to 13 and the four banner
     * Error handlers take any object. Selectors 3 and 5 go to ModuleBody's default, since 3 needs
     * two arguments.
     */
    @Override
    public int match1(ModuleMethod moduleMethod, Object object, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 1:
            case 2:
                callContext.value1 = object;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 3:
            case 5:
            default:
                return super.match1(moduleMethod, object, callContext);
            case 4:
            case 6:
                // Both lookup-in-form-environment and is-bound-in-form-environment key the
                // environment by Symbol, so other values are refused here.
                if (!(object instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = object;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 11:
            case 12:
            case 13:
                callContext.value1 = object;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            // The banner Error handlers receive the single error argument of the event.
            case 27:
            case 30:
            case 33:
            case 36:
                callContext.value1 = object;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
        }
    }

    /**
     * Two-argument selectors: 3, 4 and 7 need a Symbol as the first argument, while 8
     * (addToEvents), 10 (addToGlobalVars) and 16 (lookupHandler) take any pair.
     */
    @Override
    public int match2(ModuleMethod moduleMethod, Object object, Object object2, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 3:
            case 4:
                if (!(object instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = object;
                callContext.value2 = object2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            // Selector 6 takes one argument and 5 has no method, so both go to ModuleBody's
            // default.
            case 5:
            case 6:
            default:
                return super.match2(moduleMethod, object, object2, callContext);
            case 7:
                if (!(object instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = object;
                callContext.value2 = object2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 8:
            case 10:
            case 16:
                callContext.value1 = object;
                callContext.value2 = object2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
        }
    }

    /**
     * Runs a matched one-argument call; procedures with no Scheme result return Values.empty, and
     * Java booleans are boxed as Boolean.TRUE or Boolean.FALSE.
     */
    @Override
    public Object apply1(ModuleMethod moduleMethod, Object object) {
        try {
            switch (moduleMethod.selector) {
                case 1:
                    return this.form.getSimpleName(object);
                case 2:
                    this.form.androidLogForm(object);
                    return Values.empty;
                case 3:
                case 5:
                default:
                    return super.apply1(moduleMethod, object);
                case 4: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) object;
                    } catch (ClassCastException e) {
                        // The cast is checked again here, so a wrong type still gives WrongType
                        // naming argument 1 when apply1 is reached without match1.
                        throw new WrongType(e, "lookup-in-form-environment", 1, object);
                    }
                    // The one-argument lookup returns FALSE for an unbound symbol.
                    return this.form.lookupInFormEnvironment(symbol);
                }
                case 6: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) object;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "is-bound-in-form-environment", 1, object);
                    }
                    // Converts the Java boolean into the Scheme booleans that callers test against
                    // FALSE.
                    return this.form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
                }
                case 11:
                    this.form.addToFormDoAfterCreation(object);
                    return Values.empty;
                case 12:
                    this.form.sendError(object);
                    return Values.empty;
                case 13:
                    this.form.processException(object);
                    return Values.empty;
                // Error events are routed to the banner handler with the same number: selectors
                // 27, 30, 33 and 36 stand for banners 4, 3, 2 and 1.
                case 27:
                    return this.form.Facebook_Banner4$Error(object);
                case 30:
                    return this.form.Facebook_Banner3$Error(object);
                case 33:
                    return this.form.Facebook_Banner2$Error(object);
                case 36:
                    return this.form.Facebook_Banner1$Error(object);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Two-argument calls: selector 4 here is the lookup with an explicit default, and 16 returns
     * whatever lookupHandler finds, FALSE when nothing is bound.
     */
    @Override
    public Object apply2(ModuleMethod moduleMethod, Object object, Object object2) {
        try {
            switch (moduleMethod.selector) {
                case 3: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) object;
                    } catch (ClassCastException e) {
                        // A non-symbol name raises WrongType naming add-to-form-environment and
                        // argument 1.
                        throw new WrongType(e, "add-to-form-environment", 1, object);
                    }
                    this.form.addToFormEnvironment(symbol, object2);
                    return Values.empty;
                }
                case 4: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) object;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, object);
                    }
                    return this.form.lookupInFormEnvironment(symbol, object2);
                }
                case 5:
                case 6:
                default:
                    return super.apply2(moduleMethod, object, object2);
                case 7: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) object;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 1, object);
                    }
                    // Stores the value in the globals environment, replacing any earlier value
                    // under that symbol.
                    this.form.addToGlobalVarEnvironment(symbol, object2);
                    return Values.empty;
                }
                case 8:
                    this.form.addToEvents(object, object2);
                    return Values.empty;
                case 10:
                    this.form.addToGlobalVars(object, object2);
                    return Values.empty;
                case 16:
                    return this.form.lookupHandler(object, object2);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Four-argument calls; each failed cast raises WrongType with the position of the failing
     * argument, from 1 to 4.
     */
    @Override
    public Object apply4(ModuleMethod moduleMethod, Object object, Object object2, Object object3, Object object4) {
        try {
            switch (moduleMethod.selector) {
                case 9:
                    this.form.addToComponents(object, object2, object3, object4);
                    return Values.empty;
                case 14: {
                    Component component;
                    try {
                        component = (Component) object;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 1, object);
                    }
                    String componentName;
                    try {
                        componentName = (String) object2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 2, object2);
                    }
                    String eventName;
                    try {
                        eventName = (String) object3;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 3, object3);
                    }
                    Object[] args;
                    try {
                        args = (Object[]) object4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 4, object4);
                    }
                    // dispatchEvent's Java boolean result becomes a Scheme boolean, TRUE only when
                    // the handler ran without throwing.
                    return this.form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
                }
                case 15: {
                    Component component;
                    try {
                        component = (Component) object;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 1, object);
                    }
                    String eventName;
                    try {
                        eventName = (String) object2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 2, object2);
                    }
                    // Scheme truth: only Boolean.FALSE counts as false, so any other value, null
                    // included, gives true.
                    boolean notAlreadyHandled = object3 != Boolean.FALSE;
                    Object[] args;
                    try {
                        args = (Object[]) object4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 4, object4);
                    }
                    // dispatchGenericEvent returns nothing, so the call yields Values.empty.
                    this.form.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                    return Values.empty;
                }
                default:
                    return super.apply4(moduleMethod, object, object2, object3, object4);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Zero-argument calls: the static property thunks of each component and the screen, the
     * null-value thunk, and the form's $define, Screen1$Initialize and Clock1$Timer. Throwable is
     * declared here, so no rethrow wrapper is needed.
     */
    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 17:
                return Screen1.nullValueThunkBody();
            case 18:
                // Running $define through this procedure builds the whole form as described in
                // Screen1.
                this.form.$define();
                return Values.empty;
            case 19:
                return Screen1.screenPropertiesThunkBody();
            case 20:
                return this.form.Screen1$Initialize();
            case 21:
                return Screen1.image1PropertiesReplThunkBody();
            case 22:
                return Screen1.image1PropertiesThunkBody();
            case 23:
                return Screen1.banner5PlacementReplThunkBody();
            case 24:
                return Screen1.banner5PlacementThunkBody();
            case 25:
                return Screen1.banner4PlacementReplThunkBody();
            case 26:
                return Screen1.banner4PlacementThunkBody();
            case 28:
                return Screen1.banner3PlacementReplThunkBody();
            case 29:
                return Screen1.banner3PlacementThunkBody();
            case 31:
                return Screen1.banner2PlacementReplThunkBody();
            case 32:
                return Screen1.banner2PlacementThunkBody();
            case 34:
                return Screen1.banner1PlacementReplThunkBody();
            case 35:
                return Screen1.banner1PlacementThunkBody();
            case 37:
                return Screen1.clock1IntervalReplThunkBody();
            case 38:
                return Screen1.clock1IntervalThunkBody();
            case 39:
                // The timer handler can throw, which the declared throws clause passes on to the
                // caller.
                return this.form.Clock1$Timer();
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * Accepts exactly the selectors that apply0 handles and stores no arguments; 27, 30, 33 and 36
     * are absent because those handlers take one argument.
     */
    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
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
            case 28:
            case 29:
            case 31:
            case 32:
            case 34:
            case 35:
            case 37:
            case 38:
            case 39:
                callContext.proc = moduleMethod;
                // pc 0 records that no arguments were stored.
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Same unchecked rethrow as in Screen1, used by the apply methods that do not declare
        // Throwable, so Kawa errors such as WrongType pass through unchanged.
        throw (T) thrown;
    }
}
