/*
 * Builds a single app screen on the App Inventor runtime: an image, five banner ad components and
 * a clock, plus the screen's own display properties. run either queues each part (components to
 * create, events to register, property thunks to apply) or, when the REPL flag is set, applies it
 * to the running form at once; $define then empties those queues in a fixed order. Events reach
 * handler procedures bound in formEnvironment under names such as Clock1$Timer, through
 * dispatchEvent. At start-up the first banner loads an ad, and each of the first four banners'
 * Error handlers asks the next banner to load. The clock's Timer handler opens Screen2, and
 * Screen1Frame routes Kawa procedure calls back into these instance methods by selector number.
 */
package io.zaldatec.nkleet.Microworkers_Login;

import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.MakeroidFBBannerAd;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Implements Runnable so the module body can be started through run(), which wraps
 * run(CallContext) with its own consumer handling.
 */
public class Screen1 extends Form implements Runnable {
  /**
   * Set to null at the start of run and to this only after run returns inside $define, so it stays
   * unset while the queues are being built.
   */
  public static Screen1 Screen1;
  /**
   * Zero-argument procedure that returns null; $define queues it under *the-null-value* so that
   * global always exists.
   */
  static ModuleMethod nullValueThunk;
  /**
   * Outside the REPL this thunk is wrapped in a Promise and queued; $define forces it after the
   * components exist, which applies the properties listed in screenPropertiesThunkBody.
   */
  static ModuleMethod screenPropertiesThunk;
  /**
   * Each component has a Repl thunk and a non-REPL thunk with identical bodies: run hands the Repl
   * one to addComponentWithinRepl and queues the other with the component, and $define calls the
   * queued one after creating the component.
   */
  static ModuleMethod image1PropertiesReplThunk;
  static ModuleMethod image1PropertiesThunk;
  /**
   * Banner thunks set only each banner's PlacementID, one pair per banner from 5 down to 1.
   */
  static ModuleMethod banner5PlacementReplThunk;
  static ModuleMethod banner5PlacementThunk;
  static ModuleMethod banner4PlacementReplThunk;
  static ModuleMethod banner4PlacementThunk;
  static ModuleMethod banner3PlacementReplThunk;
  static ModuleMethod banner3PlacementThunk;
  static ModuleMethod banner2PlacementReplThunk;
  static ModuleMethod banner2PlacementThunk;
  static ModuleMethod banner1PlacementReplThunk;
  static ModuleMethod banner1PlacementThunk;
  /**
   * Sets Clock1's TimerInterval and is queued with Clock1 in the same way as the banner placement
   * thunks.
   */
  static ModuleMethod clock1IntervalReplThunk;
  static ModuleMethod clock1IntervalThunk;
  /**
   * Symbols are interned in the static initializer, so they can serve as environment keys and be
   * compared by identity.
   */
  static final SimpleSymbol LOOKUP_HANDLER_SYMBOL;
  static final SimpleSymbol DISPATCH_GENERIC_EVENT_SYMBOL;
  static final SimpleSymbol DISPATCH_EVENT_SYMBOL;
  static final SimpleSymbol SEND_ERROR_SYMBOL;
  static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL;
  static final SimpleSymbol ADD_TO_GLOBAL_VARS_SYMBOL;
  static final SimpleSymbol ADD_TO_COMPONENTS_SYMBOL;
  static final SimpleSymbol ADD_TO_EVENTS_SYMBOL;
  static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL;
  static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL;
  static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL;
  static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT_SYMBOL;
  static final SimpleSymbol ANDROID_LOG_FORM_SYMBOL;
  static final SimpleSymbol GET_SIMPLE_NAME_SYMBOL;
  static final SimpleSymbol TIMER_SYMBOL;
  static final SimpleSymbol CLOCK1_TIMER_SYMBOL;
  static final SimpleSymbol TEXT_SYMBOL;
  /**
   * Source position passed to callYailPrimitive when Clock1$Timer opens another screen, so a
   * failure there can be reported against its location.
   */
  static final PairWithPosition OPEN_SCREEN_LOCATION;
  static final SimpleSymbol TIMER_ENABLED_SYMBOL;
  /**
   * Component class names stored as FStrings; $define passes each to Invoke.make to build the
   * object, and the _REPL copies hold the same text for the REPL path.
   */
  static final FString CLOCK_TYPE;
  static final IntNum TIMER_INTERVAL_VALUE;
  static final SimpleSymbol TIMER_INTERVAL_SYMBOL;
  static final SimpleSymbol CLOCK1_SYMBOL;
  static final FString CLOCK_TYPE_REPL;
  static final SimpleSymbol FACEBOOK_BANNER1_ERROR_SYMBOL;
  static final FString BANNER1_TYPE_REPL;
  static final FString BANNER1_TYPE;
  static final FString BANNER2_TYPE_REPL;
  static final SimpleSymbol FACEBOOK_BANNER2_SYMBOL;
  static final FString BANNER2_TYPE;
  static final SimpleSymbol FACEBOOK_BANNER2_ERROR_SYMBOL;
  static final FString BANNER3_TYPE_REPL;
  static final SimpleSymbol FACEBOOK_BANNER3_ERROR_SYMBOL;
  static final FString BANNER3_TYPE;
  static final SimpleSymbol FACEBOOK_BANNER3_SYMBOL;
  static final SimpleSymbol ERROR_SYMBOL;
  static final SimpleSymbol FACEBOOK_BANNER4_ERROR_SYMBOL;
  static final FString BANNER4_TYPE;
  static final SimpleSymbol FACEBOOK_BANNER4_SYMBOL;
  static final FString BANNER4_TYPE_REPL;
  static final FString BANNER5_TYPE;
  static final SimpleSymbol PLACEMENT_ID_SYMBOL;
  static final SimpleSymbol FACEBOOK_BANNER5_SYMBOL;
  static final FString BANNER5_TYPE_REPL;
  static final FString IMAGE_TYPE;
  static final SimpleSymbol PICTURE_SYMBOL;
  static final SimpleSymbol WIDTH_SYMBOL;
  /**
   * Used for both Height and Width of Image1.
   */
  static final IntNum NEG_TWO_VALUE;
  static final SimpleSymbol HEIGHT_SYMBOL;
  static final SimpleSymbol IMAGE1_SYMBOL;
  static final FString IMAGE_TYPE_REPL;
  static final SimpleSymbol INITIALIZE_SYMBOL;
  static final SimpleSymbol SCREEN1_INITIALIZE_SYMBOL;
  static final SimpleSymbol LOAD_AD_SYMBOL;
  static final SimpleSymbol FACEBOOK_BANNER1_SYMBOL;
  static final SimpleSymbol VERSION_NAME_SYMBOL;
  static final SimpleSymbol VERSION_CODE_SYMBOL;
  static final SimpleSymbol TITLE_VISIBLE_SYMBOL;
  /**
   * Shared by TitleBarFontTypeface and VersionCode, so changing it changes both properties.
   */
  static final IntNum NINE_VALUE;
  static final SimpleSymbol TITLE_BAR_FONT_TYPEFACE_SYMBOL;
  static final SimpleSymbol TITLE_SYMBOL;
  static final SimpleSymbol THEME_SYMBOL;
  static final SimpleSymbol SPLASH_ICON_SYMBOL;
  static final SimpleSymbol SPLASH_ENABLED_SYMBOL;
  static final SimpleSymbol SHOW_OPTIONS_MENU_SYMBOL;
  static final SimpleSymbol SCREEN_ORIENTATION_SYMBOL;
  static final IntNum PRIMARY_COLOR_VALUE;
  static final SimpleSymbol PRIMARY_COLOR_SYMBOL;
  static final SimpleSymbol KEEP_SCREEN_ON_SYMBOL;
  static final SimpleSymbol ICON_SYMBOL;
  static final SimpleSymbol BOOLEAN_SYMBOL;
  static final SimpleSymbol HIGH_QUALITY_SYMBOL;
  static final SimpleSymbol APP_NAME_SYMBOL;
  static final SimpleSymbol APP_ID_SYMBOL;
  static final IntNum ALIGN_VERTICAL_VALUE;
  static final SimpleSymbol ALIGN_VERTICAL_SYMBOL;
  static final IntNum ALIGN_HORIZONTAL_VALUE;
  static final SimpleSymbol ALIGN_HORIZONTAL_SYMBOL;
  static final SimpleSymbol NUMBER_SYMBOL;
  static final IntNum ABOUT_SCREEN_BG_COLOR_VALUE;
  static final SimpleSymbol ABOUT_SCREEN_BG_COLOR_SYMBOL;
  static final SimpleSymbol NULL_VALUE_SYMBOL;
  static final SimpleSymbol GET_MESSAGE_SYMBOL;
  static final SimpleSymbol SCREEN1_SYMBOL;
  public Boolean debugForm;
  /**
   * Component fields start as null in run and are filled by $define through SlotSet, using the
   * component symbol as the field name, so each field name must match its symbol text exactly.
   */
  public Clock Clock1;
  public MakeroidFBBannerAd Facebook_Banner1;
  public MakeroidFBBannerAd Facebook_Banner2;
  public MakeroidFBBannerAd Facebook_Banner3;
  public MakeroidFBBannerAd Facebook_Banner4;
  public MakeroidFBBannerAd Facebook_Banner5;
  public Image Image1;
  /**
   * Queues are built by prepending with cons, so they hold entries newest first until $define
   * reads them.
   */
  public LList componentsToCreate;
  public LList eventsToRegister;
  public LList formDoAfterCreation;
  /**
   * Maps symbols to component objects, to the form itself and to handler procedures;
   * dispatchEvent, lookupHandler and the container lookup in $define all read from it.
   */
  public Environment formEnvironment;
  public Symbol formNameSymbol;
  /**
   * Holds block-level global variables keyed by symbol, under the name Screen1-global-vars, built
   * from the screen symbol and a suffix.
   */
  public Environment globalVarEnvironment;
  public LList globalVarsToCreate;
  /**
   * Procedure objects that wrap the helper methods so Scheme code can call them; the selector
   * number of each one picks the matching case in Screen1Frame.
   */
  public final ModuleMethod addToComponentsProc;
  public final ModuleMethod addToEventsProc;
  public final ModuleMethod addToFormDoAfterCreationProc;
  public final ModuleMethod addToFormEnvironmentProc;
  public final ModuleMethod addToGlobalVarEnvironmentProc;
  public final ModuleMethod addToGlobalVarsProc;
  public final ModuleMethod androidLogFormProc;
  public final ModuleMethod defineProc;
  public final ModuleMethod dispatchEventProc;
  public final ModuleMethod dispatchGenericEventProc;
  public final ModuleMethod getSimpleNameProc;
  public final ModuleMethod isBoundInFormEnvironmentProc;
  public final ModuleMethod lookupHandlerProc;
  public final ModuleMethod lookupInFormEnvironmentProc;
  public final ModuleMethod processExceptionProc;
  public final ModuleMethod sendErrorProc;
  /**
   * Event handler procedures that run binds into formEnvironment under their full event names.
   */
  public final ModuleMethod Screen1$Initialize;
  public final ModuleMethod Facebook_Banner4$Error;
  public final ModuleMethod Facebook_Banner3$Error;
  public final ModuleMethod Facebook_Banner2$Error;
  public final ModuleMethod Facebook_Banner1$Error;
  public final ModuleMethod Clock1$Timer;

  /**
   * Queues or applies the whole screen description; $define's later steps only read what is queued
   * here, so this must run first. The REPL flag is tested before every step, and in the REPL
   * branches the results are written to the caller's consumer.
   */
  public final void run(CallContext context) {
    Consumer result = context.consumer;
    // Sets up the shared runtime module before any of its helpers are used below.
    runtime.$instance.run();
    debugForm = Boolean.FALSE;
    // formEnvironment takes its name from the screen symbol, Screen1.
    formEnvironment = Environment.make(misc.symbol$To$String(SCREEN1_SYMBOL));
    FString globalVarsName = strings.stringAppend(new Object[]{misc.symbol$To$String(SCREEN1_SYMBOL), "-global-vars"});
    globalVarEnvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    // Cleared so that nothing can reach an earlier form while the queues are rebuilt; $define
    // assigns this once run returns.
    Screen1 = null;
    formNameSymbol = SCREEN1_SYMBOL;
    // Every queue is reset on each run, so running again drops anything queued earlier.
    eventsToRegister = LList.Empty;
    componentsToCreate = LList.Empty;
    globalVarsToCreate = LList.Empty;
    formDoAfterCreation = LList.Empty;
    // Outside the REPL the screen properties are deferred as a Promise that $define forces after
    // components exist; in the REPL they are set on the current form straight away.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      addToFormDoAfterCreation(new Promise(screenPropertiesThunk));
    } else {
      // The REPL branch repeats screenPropertiesThunkBody step for step, so the two lists must be
      // changed together.
      runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, ABOUT_SCREEN_BG_COLOR_SYMBOL, ABOUT_SCREEN_BG_COLOR_VALUE, NUMBER_SYMBOL);
      runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, ALIGN_HORIZONTAL_SYMBOL, ALIGN_HORIZONTAL_VALUE, NUMBER_SYMBOL);
      runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, ALIGN_VERTICAL_SYMBOL, ALIGN_VERTICAL_VALUE, NUMBER_SYMBOL);
      runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, APP_ID_SYMBOL, "YOUR_APP_ID", TEXT_SYMBOL);
      runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, APP_NAME_SYMBOL, "Microworkers", TEXT_SYMBOL);
      runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, HIGH_QUALITY_SYMBOL, Boolean.TRUE, BOOLEAN_SYMBOL);
      runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, ICON_SYMBOL, "Icon_2.png", TEXT_SYMBOL);
      runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, KEEP_SCREEN_ON_SYMBOL, Boolean.TRUE, BOOLEAN_SYMBOL);
      runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, PRIMARY_COLOR_SYMBOL, PRIMARY_COLOR_VALUE, NUMBER_SYMBOL);
      runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, SCREEN_ORIENTATION_SYMBOL, "user", TEXT_SYMBOL);
      runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, SHOW_OPTIONS_MENU_SYMBOL, Boolean.FALSE, BOOLEAN_SYMBOL);
      runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, SPLASH_ENABLED_SYMBOL, Boolean.FALSE, BOOLEAN_SYMBOL);
      runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, SPLASH_ICON_SYMBOL, "Splash.png", TEXT_SYMBOL);
      runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, THEME_SYMBOL, "AppTheme.Light", TEXT_SYMBOL);
      runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, TITLE_SYMBOL, "Microworkers", TEXT_SYMBOL);
      runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, TITLE_BAR_FONT_TYPEFACE_SYMBOL, NINE_VALUE, NUMBER_SYMBOL);
      runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, TITLE_VISIBLE_SYMBOL, Boolean.FALSE, BOOLEAN_SYMBOL);
      runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, VERSION_CODE_SYMBOL, NINE_VALUE, NUMBER_SYMBOL);
      // Only the result of the last setter is written to the consumer.
      Values.writeValues(runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, VERSION_NAME_SYMBOL, "1", TEXT_SYMBOL), result);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      // The Initialize handler is bound under Screen1$Initialize, the name lookupHandler builds
      // for component Screen1 and event Initialize.
      addToFormEnvironment(SCREEN1_INITIALIZE_SYMBOL, Screen1$Initialize);
    } else {
      runtime.addToCurrentFormEnvironment(SCREEN1_INITIALIZE_SYMBOL, Screen1$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      // Outside the REPL the (component, event) pair is queued and registered in $define; inside
      // the REPL it is registered with the dispatcher at once for the current form.
      addToEvents(SCREEN1_SYMBOL, INITIALIZE_SYMBOL);
    } else {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen1", "Initialize");
    }
    // Each component block follows the same order: clear the field, queue or add the component
    // with its property thunk, then bind and register any handler it has.
    Image1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      addToComponents(SCREEN1_SYMBOL, IMAGE_TYPE, IMAGE1_SYMBOL, image1PropertiesThunk);
    } else {
      // In the REPL the component is added to the running form immediately, together with its Repl
      // property thunk.
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, IMAGE_TYPE_REPL, IMAGE1_SYMBOL, image1PropertiesReplThunk), result);
    }
    // Banners are queued 5 down to 1; after $define reverses the queue they are created in that
    // same order, after Image1 and before Clock1.
    Facebook_Banner5 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      // Banner 5 gets no Error handler below, so the fallback chain of banners ends with it.
      addToComponents(SCREEN1_SYMBOL, BANNER5_TYPE, FACEBOOK_BANNER5_SYMBOL, banner5PlacementThunk);
    } else {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, BANNER5_TYPE_REPL, FACEBOOK_BANNER5_SYMBOL, banner5PlacementReplThunk), result);
    }
    Facebook_Banner4 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      addToComponents(SCREEN1_SYMBOL, BANNER4_TYPE, FACEBOOK_BANNER4_SYMBOL, banner4PlacementThunk);
    } else {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, BANNER4_TYPE_REPL, FACEBOOK_BANNER4_SYMBOL, banner4PlacementReplThunk), result);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      // Banner 4's Error handler passes the work on to banner 5.
      addToFormEnvironment(FACEBOOK_BANNER4_ERROR_SYMBOL, Facebook_Banner4$Error);
    } else {
      runtime.addToCurrentFormEnvironment(FACEBOOK_BANNER4_ERROR_SYMBOL, Facebook_Banner4$Error);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      addToEvents(FACEBOOK_BANNER4_SYMBOL, ERROR_SYMBOL);
    } else {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Facebook_Banner4", "Error");
    }
    Facebook_Banner3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      addToComponents(SCREEN1_SYMBOL, BANNER3_TYPE, FACEBOOK_BANNER3_SYMBOL, banner3PlacementThunk);
    } else {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, BANNER3_TYPE_REPL, FACEBOOK_BANNER3_SYMBOL, banner3PlacementReplThunk), result);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      // Banner 3's Error handler passes the work on to banner 4.
      addToFormEnvironment(FACEBOOK_BANNER3_ERROR_SYMBOL, Facebook_Banner3$Error);
    } else {
      runtime.addToCurrentFormEnvironment(FACEBOOK_BANNER3_ERROR_SYMBOL, Facebook_Banner3$Error);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      addToEvents(FACEBOOK_BANNER3_SYMBOL, ERROR_SYMBOL);
    } else {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Facebook_Banner3", "Error");
    }
    Facebook_Banner2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      addToComponents(SCREEN1_SYMBOL, BANNER2_TYPE, FACEBOOK_BANNER2_SYMBOL, banner2PlacementThunk);
    } else {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, BANNER2_TYPE_REPL, FACEBOOK_BANNER2_SYMBOL, banner2PlacementReplThunk), result);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      // Banner 2's Error handler passes the work on to banner 3.
      addToFormEnvironment(FACEBOOK_BANNER2_ERROR_SYMBOL, Facebook_Banner2$Error);
    } else {
      runtime.addToCurrentFormEnvironment(FACEBOOK_BANNER2_ERROR_SYMBOL, Facebook_Banner2$Error);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      addToEvents(FACEBOOK_BANNER2_SYMBOL, ERROR_SYMBOL);
    } else {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Facebook_Banner2", "Error");
    }
    Facebook_Banner1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      addToComponents(SCREEN1_SYMBOL, BANNER1_TYPE, FACEBOOK_BANNER1_SYMBOL, banner1PlacementThunk);
    } else {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, BANNER1_TYPE_REPL, FACEBOOK_BANNER1_SYMBOL, banner1PlacementReplThunk), result);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      // Banner 1's Error handler passes the work on to banner 2; banner 1 itself is loaded by
      // Screen1$Initialize.
      addToFormEnvironment(FACEBOOK_BANNER1_ERROR_SYMBOL, Facebook_Banner1$Error);
    } else {
      runtime.addToCurrentFormEnvironment(FACEBOOK_BANNER1_ERROR_SYMBOL, Facebook_Banner1$Error);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      addToEvents(FACEBOOK_BANNER1_SYMBOL, ERROR_SYMBOL);
    } else {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Facebook_Banner1", "Error");
    }
    Clock1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      // Clock1 is queued last, so it is created and initialized after every banner.
      addToComponents(SCREEN1_SYMBOL, CLOCK_TYPE, CLOCK1_SYMBOL, clock1IntervalThunk);
    } else {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, CLOCK_TYPE_REPL, CLOCK1_SYMBOL, clock1IntervalReplThunk), result);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      addToFormEnvironment(CLOCK1_TIMER_SYMBOL, this.Clock1$Timer);
    } else {
      runtime.addToCurrentFormEnvironment(CLOCK1_TIMER_SYMBOL, this.Clock1$Timer);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      // Registering Timer for Clock1 is what lets dispatchEvent deliver the tick to Clock1$Timer.
      addToEvents(CLOCK1_SYMBOL, TIMER_SYMBOL);
    } else {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Clock1", "Timer");
    }
    // Completes the runtime setup once every registration for this screen is recorded.
    runtime.initRuntime();
  }

  /**
   * Sets each screen property through the runtime, converting each value to the stated type
   * (number, text or boolean), and returns the result of the last setter.
   */
  static Object screenPropertiesThunkBody() {
    runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, ABOUT_SCREEN_BG_COLOR_SYMBOL, ABOUT_SCREEN_BG_COLOR_VALUE, NUMBER_SYMBOL);
    runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, ALIGN_HORIZONTAL_SYMBOL, ALIGN_HORIZONTAL_VALUE, NUMBER_SYMBOL);
    runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, ALIGN_VERTICAL_SYMBOL, ALIGN_VERTICAL_VALUE, NUMBER_SYMBOL);
    runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, APP_ID_SYMBOL, "YOUR_APP_ID", TEXT_SYMBOL);
    runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, APP_NAME_SYMBOL, "Microworkers", TEXT_SYMBOL);
    runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, HIGH_QUALITY_SYMBOL, Boolean.TRUE, BOOLEAN_SYMBOL);
    runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, ICON_SYMBOL, "Icon_2.png", TEXT_SYMBOL);
    runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, KEEP_SCREEN_ON_SYMBOL, Boolean.TRUE, BOOLEAN_SYMBOL);
    runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, PRIMARY_COLOR_SYMBOL, PRIMARY_COLOR_VALUE, NUMBER_SYMBOL);
    runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, SCREEN_ORIENTATION_SYMBOL, "user", TEXT_SYMBOL);
    runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, SHOW_OPTIONS_MENU_SYMBOL, Boolean.FALSE, BOOLEAN_SYMBOL);
    runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, SPLASH_ENABLED_SYMBOL, Boolean.FALSE, BOOLEAN_SYMBOL);
    runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, SPLASH_ICON_SYMBOL, "Splash.png", TEXT_SYMBOL);
    runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, THEME_SYMBOL, "AppTheme.Light", TEXT_SYMBOL);
    runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, TITLE_SYMBOL, "Microworkers", TEXT_SYMBOL);
    // NINE_VALUE here and for VersionCode below is the same constant.
    runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, TITLE_BAR_FONT_TYPEFACE_SYMBOL, NINE_VALUE, NUMBER_SYMBOL);
    runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, TITLE_VISIBLE_SYMBOL, Boolean.FALSE, BOOLEAN_SYMBOL);
    runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, VERSION_CODE_SYMBOL, NINE_VALUE, NUMBER_SYMBOL);
    return runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, VERSION_NAME_SYMBOL, "1", TEXT_SYMBOL);
  }

  /**
   * Starts the ad chain: makes this the current form for the runtime, then asks Facebook_Banner1
   * to load an ad, passing empty argument and type lists.
   */
  public Object Screen1$Initialize() {
    runtime.setThisForm();
    return runtime.callComponentMethod(FACEBOOK_BANNER1_SYMBOL, LOAD_AD_SYMBOL, LList.Empty, LList.Empty);
  }

  /**
   * Image1 gets the same value for Height and Width and shows Splash.png; this body is identical
   * to the non-REPL thunk.
   */
  static Object image1PropertiesReplThunkBody() {
    runtime.setAndCoerceProperty$Ex(IMAGE1_SYMBOL, HEIGHT_SYMBOL, NEG_TWO_VALUE, NUMBER_SYMBOL);
    runtime.setAndCoerceProperty$Ex(IMAGE1_SYMBOL, WIDTH_SYMBOL, NEG_TWO_VALUE, NUMBER_SYMBOL);
    return runtime.setAndCoerceProperty$Ex(IMAGE1_SYMBOL, PICTURE_SYMBOL, "Splash.png", TEXT_SYMBOL);
  }

  static Object image1PropertiesThunkBody() {
    runtime.setAndCoerceProperty$Ex(IMAGE1_SYMBOL, HEIGHT_SYMBOL, NEG_TWO_VALUE, NUMBER_SYMBOL);
    runtime.setAndCoerceProperty$Ex(IMAGE1_SYMBOL, WIDTH_SYMBOL, NEG_TWO_VALUE, NUMBER_SYMBOL);
    return runtime.setAndCoerceProperty$Ex(IMAGE1_SYMBOL, PICTURE_SYMBOL, "Splash.png", TEXT_SYMBOL);
  }

  /**
   * Sets only banner 5's PlacementID text.
   */
  static Object banner5PlacementReplThunkBody() {
    return runtime.setAndCoerceProperty$Ex(FACEBOOK_BANNER5_SYMBOL, PLACEMENT_ID_SYMBOL, "YOUR_FB_PLACEMENT_ID_5", TEXT_SYMBOL);
  }

  static Object banner5PlacementThunkBody() {
    return runtime.setAndCoerceProperty$Ex(FACEBOOK_BANNER5_SYMBOL, PLACEMENT_ID_SYMBOL, "YOUR_FB_PLACEMENT_ID_5", TEXT_SYMBOL);
  }

  static Object banner4PlacementReplThunkBody() {
    return runtime.setAndCoerceProperty$Ex(FACEBOOK_BANNER4_SYMBOL, PLACEMENT_ID_SYMBOL, "YOUR_FB_PLACEMENT_ID_4", TEXT_SYMBOL);
  }

  static Object banner4PlacementThunkBody() {
    return runtime.setAndCoerceProperty$Ex(FACEBOOK_BANNER4_SYMBOL, PLACEMENT_ID_SYMBOL, "YOUR_FB_PLACEMENT_ID_4", TEXT_SYMBOL);
  }

  /**
   * Runs when banner 4 reports an error: the error data goes through sanitizeComponentData, the
   * form is made current, and banner 5 is asked to load. For example, if banners 1 to 4 each fail
   * in turn, banner 5 is the last one tried.
   */
  public Object Facebook_Banner4$Error(Object error) {
    runtime.sanitizeComponentData(error);
    runtime.setThisForm();
    return runtime.callComponentMethod(FACEBOOK_BANNER5_SYMBOL, LOAD_AD_SYMBOL, LList.Empty, LList.Empty);
  }

  static Object banner3PlacementReplThunkBody() {
    return runtime.setAndCoerceProperty$Ex(FACEBOOK_BANNER3_SYMBOL, PLACEMENT_ID_SYMBOL, "YOUR_FB_PLACEMENT_ID_3", TEXT_SYMBOL);
  }

  static Object banner3PlacementThunkBody() {
    return runtime.setAndCoerceProperty$Ex(FACEBOOK_BANNER3_SYMBOL, PLACEMENT_ID_SYMBOL, "YOUR_FB_PLACEMENT_ID_3", TEXT_SYMBOL);
  }

  /**
   * A failure on banner 3 hands the load over to banner 4.
   */
  public Object Facebook_Banner3$Error(Object error) {
    runtime.sanitizeComponentData(error);
    runtime.setThisForm();
    return runtime.callComponentMethod(FACEBOOK_BANNER4_SYMBOL, LOAD_AD_SYMBOL, LList.Empty, LList.Empty);
  }

  static Object banner2PlacementReplThunkBody() {
    return runtime.setAndCoerceProperty$Ex(FACEBOOK_BANNER2_SYMBOL, PLACEMENT_ID_SYMBOL, "YOUR_FB_PLACEMENT_ID_2", TEXT_SYMBOL);
  }

  static Object banner2PlacementThunkBody() {
    return runtime.setAndCoerceProperty$Ex(FACEBOOK_BANNER2_SYMBOL, PLACEMENT_ID_SYMBOL, "YOUR_FB_PLACEMENT_ID_2", TEXT_SYMBOL);
  }

  /**
   * A failure on banner 2 hands the load over to banner 3.
   */
  public Object Facebook_Banner2$Error(Object error) {
    runtime.sanitizeComponentData(error);
    runtime.setThisForm();
    return runtime.callComponentMethod(FACEBOOK_BANNER3_SYMBOL, LOAD_AD_SYMBOL, LList.Empty, LList.Empty);
  }

  static Object banner1PlacementReplThunkBody() {
    return runtime.setAndCoerceProperty$Ex(FACEBOOK_BANNER1_SYMBOL, PLACEMENT_ID_SYMBOL, "YOUR_FB_PLACEMENT_ID_1", TEXT_SYMBOL);
  }

  static Object banner1PlacementThunkBody() {
    return runtime.setAndCoerceProperty$Ex(FACEBOOK_BANNER1_SYMBOL, PLACEMENT_ID_SYMBOL, "YOUR_FB_PLACEMENT_ID_1", TEXT_SYMBOL);
  }

  /**
   * A failure on banner 1 hands the load over to banner 2; this is the first step after
   * Screen1$Initialize loads banner 1.
   */
  public Object Facebook_Banner1$Error(Object error) {
    runtime.sanitizeComponentData(error);
    runtime.setThisForm();
    return runtime.callComponentMethod(FACEBOOK_BANNER2_SYMBOL, LOAD_AD_SYMBOL, LList.Empty, LList.Empty);
  }

  /**
   * TimerInterval is 5000, which the Clock component reads as milliseconds, so Timer fires about
   * five seconds after the clock starts running.
   */
  static Object clock1IntervalReplThunkBody() {
    return runtime.setAndCoerceProperty$Ex(CLOCK1_SYMBOL, TIMER_INTERVAL_SYMBOL, TIMER_INTERVAL_VALUE, NUMBER_SYMBOL);
  }

  static Object clock1IntervalThunkBody() {
    return runtime.setAndCoerceProperty$Ex(CLOCK1_SYMBOL, TIMER_INTERVAL_SYMBOL, TIMER_INTERVAL_VALUE, NUMBER_SYMBOL);
  }

  /**
   * Turns the timer off before opening Screen2, so a later tick cannot open the screen a second
   * time; the open goes through callYailPrimitive with OPEN_SCREEN_LOCATION for error reporting.
   */
  public Object Clock1$Timer() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(CLOCK1_SYMBOL, TIMER_ENABLED_SYMBOL, Boolean.FALSE, BOOLEAN_SYMBOL);
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen2"), OPEN_SCREEN_LOCATION, "open another screen");
  }

  /**
   * Returns the simple name of the object's runtime class, for example Clock for Clock1;
   * dispatchGenericEvent builds any$ handler names from it. A null component throws
   * NullPointerException.
   */
  public String getSimpleName(Object component) {
    return component.getClass().getSimpleName();
  }

  /**
   * Receives every log message formatted in this class; the body is empty, so the messages are
   * dropped.
   */
  public void androidLogForm(Object message) {
  }

  /**
   * Puts under an existing symbol replace the earlier binding, so the last value bound wins.
   */
  public void addToFormEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, new Object[]{"Adding ~A to env ~A with value ~A", name, formEnvironment, value}));
    formEnvironment.put(name, value);
  }

  /**
   * Returns defaultValue when the environment has not been created yet or the symbol is unbound,
   * so calls made before run give the default instead of failing.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    return formEnvironment != null && formEnvironment.isBound(name) ? formEnvironment.get(name) : defaultValue;
  }

  /**
   * The default is Boolean.FALSE, so callers such as dispatchGenericEvent test the result against
   * FALSE rather than null.
   */
  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  /**
   * Does not check for a null environment, unlike lookupInFormEnvironment, so run must have
   * created formEnvironment before this is called.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return formEnvironment.isBound(name);
  }

  /**
   * Same as addToFormEnvironment but writes to globalVarEnvironment; a later value for the same
   * symbol replaces the earlier one.
   */
  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, new Object[]{"Adding ~A to env ~A with value ~A", name, globalVarEnvironment, value}));
    globalVarEnvironment.put(name, value);
  }

  /**
   * Prepends a (component . event) pair; $define registers the pairs in this newest-first order
   * without reversing them.
   */
  public void addToEvents(Object componentName, Object eventName) {
    eventsToRegister = lists.cons(lists.cons(componentName, eventName), eventsToRegister);
  }

  /**
   * Each entry is a four-element list (container, type, name, init thunk), which $define reads
   * back with car, cadr, caddr and cadddr.
   */
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    componentsToCreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), componentsToCreate);
  }

  /**
   * Each entry is (name, thunk); $define calls the thunk and stores what it returns under the
   * name.
   */
  public void addToGlobalVars(Object varName, Object valThunk) {
    globalVarsToCreate = lists.cons(LList.list2(varName, valThunk), globalVarsToCreate);
  }

  /**
   * The entries are forced in queue order, because $define reverses this list first.
   */
  public void addToFormDoAfterCreation(Object thunkValue) {
    formDoAfterCreation = lists.cons(thunkValue, formDoAfterCreation);
  }

  /**
   * Reports the error's text through RetValManager; a null value is sent as null.
   */
  public void sendError(Object errorValue) {
    RetValManager.sendError(errorValue == null ? null : errorValue.toString());
  }

  /**
   * Gets the exception's message by calling its getMessage member through Kawa's named-part
   * lookup. It then shows a runtime alert titled with the YailRuntimeError's error type, or
   * Runtime Error otherwise, with an End Application button.
   */
  public void processException(Object ex) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE_SYMBOL));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Delivers a component event to its handler and returns true only when the handler ran without
   * throwing. If the component name is unbound, the event is unregistered so it stops arriving. If
   * the name is bound to a different object than the sender, the event is ignored.
   */
  @Override
  public boolean dispatchEvent(Component componentObject, String componentName, String eventName, Object[] args) {
    boolean handled = false;
    if (!isBoundInFormEnvironment(misc.string$To$Symbol(componentName))) {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
    } else {
      // Identity check: only the exact object bound under that name can trigger the name's
      // handlers.
      if (lookupInFormEnvironment(misc.string$To$Symbol(componentName)) == componentObject) {
        // lookupHandler builds the full event name, so component Clock1 with event Timer finds the
        // procedure bound as Clock1$Timer.
        Object handler = lookupHandler(componentName, eventName);
        try {
          // The event arguments become a Scheme list; a Timer event with no arguments calls the
          // handler with an empty list.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        } catch (PermissionException e) {
          e.printStackTrace();
          if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
            processException(e);
          } else {
            PermissionDenied(componentObject, eventName, e.getPermissionNeeded());
          }
        } catch (Throwable e) {
          androidLogForm(e.getMessage());
          e.printStackTrace();
          processException(e);
        }
      }
    }
    return handled;
  }

  /**
   * Runs the catch-all handler for a component class, named any$<simple class name>$<event>; for a
   * Clock raising Timer that name is any$Clock$Timer. The handler gets the component, then
   * notAlreadyHandled as a Scheme boolean, then the event arguments.
   */
  @Override
  public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled, Object[] args) {
    Object handler = lookupInFormEnvironment(misc.string$To$Symbol(strings.stringAppend(new Object[]{"any$", getSimpleName(componentObject), "$", eventName})));
    // FALSE is the lookup default and means no catch-all handler is bound, so no call is made.
    if (handler != Boolean.FALSE) {
      try {
        Scheme.apply.apply2(handler, lists.cons(componentObject, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      } catch (PermissionException e) {
        e.printStackTrace();
        if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
          processException(e);
        } else {
          PermissionDenied(componentObject, eventName, e.getPermissionNeeded());
        }
      } catch (Throwable e) {
        androidLogForm(e.getMessage());
        e.printStackTrace();
        processException(e);
      }
    }
  }

  /**
   * Converts both names to strings, passing null through as null, and looks up the symbol for the
   * joined full event name.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
  }

  /**
   * Builds the live form in a set order: run fills the queues, and the form binds itself so
   * containers resolve. Events are then registered, components are created, stored in fields and
   * bound, and globals are evaluated. Deferred screen properties are forced and each component's
   * property thunk runs. Initialize is called last, so handlers see components that are fully
   * configured.
   */
  @Override
  public void $define() {
    try {
      // Makes Scheme the default language, so the generic apply and lookup calls below follow
      // Scheme rules.
      Language.setDefaults(Scheme.getInstance());
      try {
        // An Exception from run is reported, and the steps below still go on with whatever was
        // queued before the failure.
        run();
      } catch (Exception e) {
        androidLogForm(e.getMessage());
        processException(e);
      }
      // Binding the form itself lets the container name Screen1 in each component entry resolve to
      // this form.
      Screen1 = this;
      addToFormEnvironment(SCREEN1_SYMBOL, this);
      // Register generated events.
      LList events = eventsToRegister;
      // Walks the queue in its stored newest-first order and registers each (component, event)
      // pair with the dispatcher.
      while (events != LList.Empty) {
        Pair eventPair = (Pair) events;
        events = (LList) eventPair.getCdr();
        Object eventInfo = eventPair.getCar();
        EventDispatcher.registerEventForDelegation(this, lists.car.apply1(eventInfo) == null ? null : lists.car.apply1(eventInfo).toString(), lists.cdr.apply1(eventInfo) == null ? null : lists.cdr.apply1(eventInfo).toString());
      }
      try {
        // Create the components and bind them in the form environment.
        LList components = lists.reverse(componentsToCreate);
        // Queued after the component list is reversed but before globalVarsToCreate is read, so
        // *the-null-value* is still included in the globals pass below.
        addToGlobalVars(NULL_VALUE_SYMBOL, nullValueThunk);
        {
          LList remaining = components;
          while (remaining != LList.Empty) {
            Pair pair = (Pair) remaining;
            remaining = (LList) pair.getCdr();
            Object componentInfo = pair.getCar();
            Object componentName = lists.caddr.apply1(componentInfo);
            Object componentType = lists.cadr.apply1(componentInfo);
            Object containerName = lists.car.apply1(componentInfo);
            Symbol containerSymbol;
            try {
              containerSymbol = (Symbol) containerName;
            } catch (ClassCastException e) {
              // A container name that is not a symbol stops creation with a WrongType naming
              // lookup-in-form-environment.
              throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
            }
            Object componentContainer = lookupInFormEnvironment(containerSymbol);
            // Creates the component from its class name, with the container object as the
            // constructor argument; every entry queued here has Screen1 as its container.
            Object componentObject = Invoke.make.apply2(componentType, componentContainer);
            // Stores the new object in the public field named like the component symbol, for
            // example Clock1.
            SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
            Symbol componentSymbol;
            try {
              componentSymbol = (Symbol) componentName;
            } catch (ClassCastException e) {
              throw new WrongType(e, "add-to-form-environment", 0, componentName);
            }
            // Binding the component here is what lets dispatchEvent's identity check pass for
            // events that the component raises.
            addToFormEnvironment(componentSymbol, componentObject);
          }
        }
        // Create global variables for the variables for the blocks.
        LList globalVars = lists.reverse(globalVarsToCreate);
        {
          LList remaining = globalVars;
          while (remaining != LList.Empty) {
            Pair pair = (Pair) remaining;
            remaining = (LList) pair.getCdr();
            Object varValue = pair.getCar();
            Object varName = lists.car.apply1(varValue);
            Object valThunk = lists.cadr.apply1(varValue);
            Symbol varSymbol;
            try {
              varSymbol = (Symbol) varName;
            } catch (ClassCastException e) {
              throw new WrongType(e, "add-to-global-var-environment", 0, varName);
            }
            // The thunk runs now, so each global's value is computed once at creation; for
            // *the-null-value* that value is null.
            addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
          }
        }
        // Force the thunks queued to run after form creation.
        {
          // Forcing a Promise runs its thunk; outside the REPL this applies the screen properties
          // after the components exist and before their own property thunks run.
          LList remaining = lists.reverse(formDoAfterCreation);
          while (remaining != LList.Empty) {
            Pair pair = (Pair) remaining;
            remaining = (LList) pair.getCdr();
            misc.force(pair.getCar());
          }
        }
        // Run each component's property initializer.
        {
          LList remaining = components;
          while (remaining != LList.Empty) {
            Pair pair = (Pair) remaining;
            remaining = (LList) pair.getCdr();
            Object componentInfo = pair.getCar();
            Object initThunk = lists.cadddr.apply1(componentInfo);
            // FALSE would mean the entry has no property thunk; every entry queued by run does
            // supply one.
            if (initThunk != Boolean.FALSE) {
              Scheme.applyToArgs.apply1(initThunk);
            }
          }
        }
        // Call Initialize on each component in creation order.
        {
          LList remaining = components;
          while (remaining != LList.Empty) {
            Pair pair = (Pair) remaining;
            remaining = (LList) pair.getCdr();
            Object componentInfo = pair.getCar();
            Object componentName = lists.caddr.apply1(componentInfo);
            // Reads the component back from its field by name and passes it to the Form's
            // callInitialize.
            callInitialize(SlotGet.field.apply2(this, componentName));
          }
        }
      } catch (YailRuntimeError e) {
        processException(e);
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Joins the names of the given symbols and interns the result, so the symbols Clock1 and Timer
   * give the symbol Clock1Timer. Names are collected newest first with Pair.make and reversed in
   * place before string-append. A non-symbol argument raises WrongType for symbol->string, and a
   * non-string join result raises WrongType for string->symbol.
   */
  public static SimpleSymbol symbolAppend(Object[] args) {
    try {
      LList symbols = LList.makeList(args, 0);
      LList names = LList.Empty;
      Object remaining = symbols;
      while (remaining != LList.Empty) {
        Pair pair = (Pair) remaining;
        remaining = pair.getCdr();
        Object element = pair.getCar();
        Symbol symbol;
        try {
          symbol = (Symbol) element;
        } catch (ClassCastException e) {
          throw new WrongType(e, "symbol->string", 1, element);
        }
        names = Pair.make(misc.symbol$To$String(symbol), names);
      }
      Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
      CharSequence sequence;
      try {
        sequence = (CharSequence) joined;
      } catch (ClassCastException e) {
        throw new WrongType(e, "string->symbol", 1, joined);
      }
      return misc.string$To$Symbol(sequence);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Value thunk for *the-null-value*; selector 17 in Screen1Frame.
   */
  static Object nullValueThunkBody() {
    return null;
  }

  /**
   * Registers the module, creates one Screen1Frame that points back to this form, and wraps every
   * callable method in a ModuleMethod whose selector number the frame switches on. The last
   * argument packs the arity, with the maximum above the low 12 bits and the minimum in them. So
   * 4097 takes exactly one argument, 8193 one or two, 8194 exactly two, 16388 exactly four, and 0
   * none.
   */
  public Screen1() {
    ModuleInfo.register(this);
    Screen1Frame frame = new Screen1Frame();
    // Every instance case in the frame calls through form, so it is set before any procedure below
    // can be used.
    frame.form = this;
    getSimpleNameProc = new ModuleMethod(frame, 1, GET_SIMPLE_NAME_SYMBOL, 4097);
    androidLogFormProc = new ModuleMethod(frame, 2, ANDROID_LOG_FORM_SYMBOL, 4097);
    addToFormEnvironmentProc = new ModuleMethod(frame, 3, ADD_TO_FORM_ENVIRONMENT_SYMBOL, 8194);
    // An arity of one or two matches the two lookupInFormEnvironment overloads, which is why the
    // frame handles selector 4 in both match1 and match2.
    lookupInFormEnvironmentProc = new ModuleMethod(frame, 4, LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL, 8193);
    isBoundInFormEnvironmentProc = new ModuleMethod(frame, 6, IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL, 4097);
    addToGlobalVarEnvironmentProc = new ModuleMethod(frame, 7, ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL, 8194);
    addToEventsProc = new ModuleMethod(frame, 8, ADD_TO_EVENTS_SYMBOL, 8194);
    addToComponentsProc = new ModuleMethod(frame, 9, ADD_TO_COMPONENTS_SYMBOL, 16388);
    addToGlobalVarsProc = new ModuleMethod(frame, 10, ADD_TO_GLOBAL_VARS_SYMBOL, 8194);
    addToFormDoAfterCreationProc = new ModuleMethod(frame, 11, ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL, 4097);
    sendErrorProc = new ModuleMethod(frame, 12, SEND_ERROR_SYMBOL, 4097);
    processExceptionProc = new ModuleMethod(frame, 13, "process-exception", 4097);
    dispatchEventProc = new ModuleMethod(frame, 14, DISPATCH_EVENT_SYMBOL, 16388);
    dispatchGenericEventProc = new ModuleMethod(frame, 15, DISPATCH_GENERIC_EVENT_SYMBOL, 16388);
    lookupHandlerProc = new ModuleMethod(frame, 16, LOOKUP_HANDLER_SYMBOL, 8194);
    // Nameless zero-argument procedure; the frame's apply0 sends selector 17 to
    // nullValueThunkBody.
    nullValueThunk = new ModuleMethod(frame, 17, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime7627708777712713305.scm:615");
    defineProc = new ModuleMethod(frame, 18, "$define", 0);
    screenPropertiesThunk = new ModuleMethod(frame, 19, null, 0);
    Screen1$Initialize = new ModuleMethod(frame, 20, SCREEN1_INITIALIZE_SYMBOL, 0);
    image1PropertiesReplThunk = new ModuleMethod(frame, 21, null, 0);
    image1PropertiesThunk = new ModuleMethod(frame, 22, null, 0);
    banner5PlacementReplThunk = new ModuleMethod(frame, 23, null, 0);
    banner5PlacementThunk = new ModuleMethod(frame, 24, null, 0);
    banner4PlacementReplThunk = new ModuleMethod(frame, 25, null, 0);
    banner4PlacementThunk = new ModuleMethod(frame, 26, null, 0);
    // Each Error handler takes one argument, the error data, so its selector appears in match1 and
    // apply1 and not in the zero-argument tables.
    Facebook_Banner4$Error = new ModuleMethod(frame, 27, FACEBOOK_BANNER4_ERROR_SYMBOL, 4097);
    banner3PlacementReplThunk = new ModuleMethod(frame, 28, null, 0);
    banner3PlacementThunk = new ModuleMethod(frame, 29, null, 0);
    Facebook_Banner3$Error = new ModuleMethod(frame, 30, FACEBOOK_BANNER3_ERROR_SYMBOL, 4097);
    banner2PlacementReplThunk = new ModuleMethod(frame, 31, null, 0);
    banner2PlacementThunk = new ModuleMethod(frame, 32, null, 0);
    Facebook_Banner2$Error = new ModuleMethod(frame, 33, FACEBOOK_BANNER2_ERROR_SYMBOL, 4097);
    banner1PlacementReplThunk = new ModuleMethod(frame, 34, null, 0);
    banner1PlacementThunk = new ModuleMethod(frame, 35, null, 0);
    Facebook_Banner1$Error = new ModuleMethod(frame, 36, FACEBOOK_BANNER1_ERROR_SYMBOL, 4097);
    clock1IntervalReplThunk = new ModuleMethod(frame, 37, null, 0);
    clock1IntervalThunk = new ModuleMethod(frame, 38, null, 0);
    Clock1$Timer = new ModuleMethod(frame, 39, CLOCK1_TIMER_SYMBOL, 0);
  }

  /**
   * Runs the module body with its output thrown away: the caller's consumer is swapped for
   * VoidConsumer, so values written by the REPL branches go nowhere. ModuleBody.runCleanup then
   * receives the saved consumer together with any failure.
   */
  @Override
  public void run() {
    CallContext instance = CallContext.getInstance();
    Consumer consumer = instance.consumer;
    instance.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run(instance);
      failure = null;
    } catch (Throwable e) {
      failure = e;
    }
    ModuleBody.runCleanup(instance, failure, consumer);
  }

  static {
    // Each symbol is turned into its interned instance through readResolve, so it is identical to
    // any other symbol of the same name.
    try {
      LOOKUP_HANDLER_SYMBOL = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      DISPATCH_GENERIC_EVENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
      DISPATCH_EVENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      SEND_ERROR_SYMBOL = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      ADD_TO_GLOBAL_VARS_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      ADD_TO_COMPONENTS_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      ADD_TO_EVENTS_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      ADD_TO_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      ANDROID_LOG_FORM_SYMBOL = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      GET_SIMPLE_NAME_SYMBOL = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
      TIMER_SYMBOL = (SimpleSymbol) new SimpleSymbol("Timer").readResolve();
      CLOCK1_TIMER_SYMBOL = (SimpleSymbol) new SimpleSymbol("Clock1$Timer").readResolve();
      TEXT_SYMBOL = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      // Pairs the text symbol with a source file position, to be used in error reports from
      // opening Screen2.
      OPEN_SCREEN_LOCATION = PairWithPosition.make(TEXT_SYMBOL, LList.Empty, "/tmp/1602186058122_0.576687374256506-0/youngandroidproject/../src/io/zaldatec/exampledev/Microworkers_Login/Screen1.yail", 389258);
      TIMER_ENABLED_SYMBOL = (SimpleSymbol) new SimpleSymbol("TimerEnabled").readResolve();
      CLOCK_TYPE = new FString("com.google.appinventor.components.runtime.Clock");
      // Clock interval value, read by the Clock as milliseconds.
      TIMER_INTERVAL_VALUE = IntNum.make(5000);
      TIMER_INTERVAL_SYMBOL = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
      CLOCK1_SYMBOL = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();
      CLOCK_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Clock");
      FACEBOOK_BANNER1_ERROR_SYMBOL = (SimpleSymbol) new SimpleSymbol("Facebook_Banner1$Error").readResolve();
      BANNER1_TYPE_REPL = new FString("com.google.appinventor.components.runtime.MakeroidFBBannerAd");
      BANNER1_TYPE = new FString("com.google.appinventor.components.runtime.MakeroidFBBannerAd");
      BANNER2_TYPE_REPL = new FString("com.google.appinventor.components.runtime.MakeroidFBBannerAd");
      FACEBOOK_BANNER2_SYMBOL = (SimpleSymbol) new SimpleSymbol("Facebook_Banner2").readResolve();
      BANNER2_TYPE = new FString("com.google.appinventor.components.runtime.MakeroidFBBannerAd");
      FACEBOOK_BANNER2_ERROR_SYMBOL = (SimpleSymbol) new SimpleSymbol("Facebook_Banner2$Error").readResolve();
      BANNER3_TYPE_REPL = new FString("com.google.appinventor.components.runtime.MakeroidFBBannerAd");
      FACEBOOK_BANNER3_ERROR_SYMBOL = (SimpleSymbol) new SimpleSymbol("Facebook_Banner3$Error").readResolve();
      BANNER3_TYPE = new FString("com.google.appinventor.components.runtime.MakeroidFBBannerAd");
      FACEBOOK_BANNER3_SYMBOL = (SimpleSymbol) new SimpleSymbol("Facebook_Banner3").readResolve();
      ERROR_SYMBOL = (SimpleSymbol) new SimpleSymbol("Error").readResolve();
      FACEBOOK_BANNER4_ERROR_SYMBOL = (SimpleSymbol) new SimpleSymbol("Facebook_Banner4$Error").readResolve();
      BANNER4_TYPE = new FString("com.google.appinventor.components.runtime.MakeroidFBBannerAd");
      FACEBOOK_BANNER4_SYMBOL = (SimpleSymbol) new SimpleSymbol("Facebook_Banner4").readResolve();
      BANNER4_TYPE_REPL = new FString("com.google.appinventor.components.runtime.MakeroidFBBannerAd");
      BANNER5_TYPE = new FString("com.google.appinventor.components.runtime.MakeroidFBBannerAd");
      PLACEMENT_ID_SYMBOL = (SimpleSymbol) new SimpleSymbol("PlacementID").readResolve();
      FACEBOOK_BANNER5_SYMBOL = (SimpleSymbol) new SimpleSymbol("Facebook_Banner5").readResolve();
      BANNER5_TYPE_REPL = new FString("com.google.appinventor.components.runtime.MakeroidFBBannerAd");
      IMAGE_TYPE = new FString("com.google.appinventor.components.runtime.Image");
      PICTURE_SYMBOL = (SimpleSymbol) new SimpleSymbol("Picture").readResolve();
      WIDTH_SYMBOL = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      NEG_TWO_VALUE = IntNum.make(-2);
      HEIGHT_SYMBOL = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      IMAGE1_SYMBOL = (SimpleSymbol) new SimpleSymbol("Image1").readResolve();
      IMAGE_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Image");
      INITIALIZE_SYMBOL = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      SCREEN1_INITIALIZE_SYMBOL = (SimpleSymbol) new SimpleSymbol("Screen1$Initialize").readResolve();
      LOAD_AD_SYMBOL = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
      FACEBOOK_BANNER1_SYMBOL = (SimpleSymbol) new SimpleSymbol("Facebook_Banner1").readResolve();
      VERSION_NAME_SYMBOL = (SimpleSymbol) new SimpleSymbol("VersionName").readResolve();
      VERSION_CODE_SYMBOL = (SimpleSymbol) new SimpleSymbol("VersionCode").readResolve();
      TITLE_VISIBLE_SYMBOL = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      NINE_VALUE = IntNum.make(9);
      TITLE_BAR_FONT_TYPEFACE_SYMBOL = (SimpleSymbol) new SimpleSymbol("TitleBarFontTypeface").readResolve();
      TITLE_SYMBOL = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      THEME_SYMBOL = (SimpleSymbol) new SimpleSymbol("Theme").readResolve();
      SPLASH_ICON_SYMBOL = (SimpleSymbol) new SimpleSymbol("SplashIcon").readResolve();
      SPLASH_ENABLED_SYMBOL = (SimpleSymbol) new SimpleSymbol("SplashEnabled").readResolve();
      SHOW_OPTIONS_MENU_SYMBOL = (SimpleSymbol) new SimpleSymbol("ShowOptionsMenu").readResolve();
      SCREEN_ORIENTATION_SYMBOL = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
      // Two-word value: the unsigned low word with a zero high word.
      PRIMARY_COLOR_VALUE = IntNum.make(new int[]{-28680254, 0});
      PRIMARY_COLOR_SYMBOL = (SimpleSymbol) new SimpleSymbol("PrimaryColor").readResolve();
      KEEP_SCREEN_ON_SYMBOL = (SimpleSymbol) new SimpleSymbol("KeepScreenOn").readResolve();
      ICON_SYMBOL = (SimpleSymbol) new SimpleSymbol("Icon").readResolve();
      BOOLEAN_SYMBOL = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      HIGH_QUALITY_SYMBOL = (SimpleSymbol) new SimpleSymbol("HighQuality").readResolve();
      APP_NAME_SYMBOL = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      APP_ID_SYMBOL = (SimpleSymbol) new SimpleSymbol("AppId").readResolve();
      ALIGN_VERTICAL_VALUE = IntNum.make(2);
      ALIGN_VERTICAL_SYMBOL = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
      ALIGN_HORIZONTAL_VALUE = IntNum.make(3);
      ALIGN_HORIZONTAL_SYMBOL = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
      NUMBER_SYMBOL = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      // Uses the same two-word form as PRIMARY_COLOR_VALUE, an unsigned low word with a zero high
      // word.
      ABOUT_SCREEN_BG_COLOR_VALUE = IntNum.make(new int[]{-1, 0});
      ABOUT_SCREEN_BG_COLOR_SYMBOL = (SimpleSymbol) new SimpleSymbol("AboutScreenBackgroundColor").readResolve();
      // The name under which $define stores the null-value global.
      NULL_VALUE_SYMBOL = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      GET_MESSAGE_SYMBOL = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      SCREEN1_SYMBOL = (SimpleSymbol) new SimpleSymbol("Screen1").readResolve();
    } catch (Throwable undeclared) {
      // Any failure in static setup is rethrown unchecked, so loading the class fails.
      throw rethrow(undeclared);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The erased generic cast lets any Throwable, checked or not, leave methods that do not
    // declare it; the RuntimeException return type lets callers write throw rethrow(e), so that
    // path ends there.
    throw (T) thrown;
  }
}
