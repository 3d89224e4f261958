/*
 * Routes calls from the Kawa runtime to the ReadNote form held in $main, choosing the target by
 * the ModuleMethod's selector number. There is a matchN and applyN pair for zero, one, two and
 * four arguments. matchN checks the argument types and stores the arguments and the method in the
 * CallContext. It returns 0 when the call is accepted, or a negative code for the first argument
 * that fails. applyN then casts the arguments and calls the matching ReadNote member, static
 * lambdaN or instance method. Selectors a pair does not know are passed to the ModuleBody
 * superclass.
 */
package io.zaldatec.animetotop.NotePad;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

// Dispatches the form's module methods, by selector, to the ReadNote instance.
public class ReadNote$frame extends ModuleBody {
    /**
     * Form instance used by every instance-level selector (18, 24, 25, 30, 35, 40, 45, 64 and all
     * of apply1, apply2 and apply4); the static lambdaN selectors never read it, so only those
     * instance selectors depend on it being set first.
     */
    ReadNote $main;


    /**
     * Runs a zero-argument selector in the range 17–64, returning the callee's value as is; unlike
     * the other applyN methods it declares Throwable and lets exceptions escape without rethrow.
     */
    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // The selector, not the method name, picks the target, so these case numbers must stay in
        // step with match0 and with whatever creates the ModuleMethods.
        switch (moduleMethod.selector) {
            case 17:
                return ReadNote.lambda2();
            case 18:
                // $define produces no value, so Values.empty stands in as the Scheme "no result".
                this.$main.$define();
                return Values.empty;
            case 19:
                return ReadNote.lambda3();
            case 20:
                return ReadNote.lambda4();
            case 21:
                return ReadNote.lambda5();
            case 22:
                return ReadNote.lambda6();
            case 23:
                return ReadNote.lambda7();
            case 24:
                // Event handlers on the form are instance methods and go through $main, while the
                // lambdaN bodies are static and need no instance.
                return this.$main.ReadNote$Initialize();
            case 25:
                return this.$main.ReadNote$BackPressed();
            case 26:
                return ReadNote.lambda8();
            case 27:
                return ReadNote.lambda9();
            case 28:
                return ReadNote.lambda10();
            case 29:
                return ReadNote.lambda11();
            case 30:
                return this.$main.Close_Button$Click();
            case 31:
                return ReadNote.lambda12();
            case 32:
                return ReadNote.lambda13();
            case 33:
                return ReadNote.lambda14();
            case 34:
                return ReadNote.lambda15();
            case 35:
                return this.$main.Delete_Btn_copy$Click();
            case 36:
                return ReadNote.lambda16();
            case 37:
                return ReadNote.lambda17();
            case 38:
                return ReadNote.lambda18();
            case 39:
                return ReadNote.lambda19();
            case 40:
                return this.$main.Delete_Btn$Click();
            case 41:
                return ReadNote.lambda20();
            case 42:
                return ReadNote.lambda21();
            case 43:
                return ReadNote.lambda22();
            case 44:
                return ReadNote.lambda23();
            case 45:
                return this.$main.Edit_Button$Click();
            case 46:
                return ReadNote.lambda24();
            case 47:
                return ReadNote.lambda25();
            case 48:
                return ReadNote.lambda26();
            case 49:
                return ReadNote.lambda27();
            case 50:
                return ReadNote.lambda28();
            case 51:
                return ReadNote.lambda29();
            case 52:
                return ReadNote.lambda30();
            case 53:
                return ReadNote.lambda31();
            case 54:
                return ReadNote.lambda32();
            case 55:
                return ReadNote.lambda33();
            case 56:
                return ReadNote.lambda34();
            case 57:
                return ReadNote.lambda35();
            case 58:
                return ReadNote.lambda36();
            case 59:
                return ReadNote.lambda37();
            case 60:
                return ReadNote.lambda38();
            case 61:
                return ReadNote.lambda39();
            case 62:
                return ReadNote.lambda40();
            case 63:
                return ReadNote.lambda41();
            case 64:
                return this.$main.Facebook_Interstitial1$AdLoaded();
            // Anything outside 17–64 is left to ModuleBody.apply0.
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * Accepts every selector from 17 to 64 with no checks, since there are no arguments to test;
     * pc = 0 records the argument count and proc the method to run. For example, selector 30 sets
     * pc 0 and proc and returns 0, and apply0 then calls Close_Button$Click.
     */
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 17:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 18:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 19:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 20:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 21:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 22:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 23:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 24:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 25:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 26:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 27:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 28:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 29:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 30:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 31:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 32:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 33:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 34:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 35:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 36:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 37:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 38:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 39:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 40:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 41:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 42:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 43:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 44:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 45:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 46:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 47:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 48:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 49:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 50:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 51:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 52:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 53:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 54:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 55:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 56:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 57:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 58:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 59:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 60:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 61:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 62:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 63:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            case 64:
                callContext.pc = 0;
                callContext.proc = moduleMethod;
                return 0;
            // A selector that apply0 handles but is missing here would be judged by super.match0
            // instead of being accepted.
            default:
                return super.match0(moduleMethod, callContext);
        }
    }

    /**
     * Runs a two-argument selector. Selectors 3, 4 and 7 need a Symbol as the first argument,
     * while 8, 10 and 16 pass both values through untyped.
     */
    public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) {
        // Every exception from the casts or the callees, WrongType included, reaches the outer
        // catch and leaves through rethrow.
        try {
            Symbol symbol;
            switch (moduleMethod.selector) {
                case 3:
                    try {
                        // match2 has already rejected non-Symbols, so this cast fails only when
                        // apply2 is called without a prior match2.
                        symbol = (Symbol) obj;
                    } catch (ClassCastException e) {
                        // WrongType names the Scheme-side procedure and the 1-based position of
                        // the bad argument, so the error points at the caller's argument rather
                        // than at Java.
                        throw new WrongType(e, "add-to-form-environment", 1, obj);
                    }
                    // The add operations return nothing, so Values.empty is handed back to the
                    // caller.
                    this.$main.addToFormEnvironment(symbol, obj2);
                    return Values.empty;
                case 4:
                    try {
                        symbol = (Symbol) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, obj);
                    }
                    // Two-argument form of the lookup; the one-argument form is selector 4 in
                    // apply1, and here the second argument is passed along to ReadNote.
                    return this.$main.lookupInFormEnvironment(symbol, obj2);
                case 7:
                    try {
                        symbol = (Symbol) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 1, obj);
                    }
                    this.$main.addToGlobalVarEnvironment(symbol, obj2);
                    return Values.empty;
                case 8:
                    // Selectors 8 and 10 take any two objects; type checks, if any, are up to
                    // ReadNote.
                    this.$main.addToEvents(obj, obj2);
                    return Values.empty;
                case 10:
                    this.$main.addToGlobalVars(obj, obj2);
                    return Values.empty;
                case 16:
                    // The handler lookup's result is returned to the caller unchanged.
                    return this.$main.lookupHandler(obj, obj2);
                default:
                    return super.apply2(moduleMethod, obj, obj2);
            }
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions pass without apply2 declaring them.
            throw rethrow(thrown);
        }
    }

    /**
     * Selector 3 skips the switch, and 4 and 7 break out of it. All three then fall to the shared
     * Symbol check below. Selectors 8, 10 and 16 accept any pair, and others go to super.match2.
     */
    public int match2(ModuleMethod moduleMethod, Object obj, Object obj2, CallContext callContext) {
        if (moduleMethod.selector != 3) {
            switch (moduleMethod.selector) {
                case 4:
                    break;
                case 7:
                    break;
                case 8:
                    // pc = 2 records two arguments, kept in value1 and value2 for the apply step.
                    callContext.pc = 2;
                    callContext.proc = moduleMethod;
                    callContext.value2 = obj2;
                    callContext.value1 = obj;
                    return 0;
                case 10:
                    callContext.pc = 2;
                    callContext.proc = moduleMethod;
                    callContext.value2 = obj2;
                    callContext.value1 = obj;
                    return 0;
                case 16:
                    callContext.pc = 2;
                    callContext.proc = moduleMethod;
                    callContext.value2 = obj2;
                    callContext.value1 = obj;
                    return 0;
                default:
                    return super.match2(moduleMethod, obj, obj2, callContext);
            }
        }
        // Shared check for selectors 3, 4 and 7. For example, selector 7 with a String first
        // argument returns -786431 and leaves the CallContext untouched.
        if (!(obj instanceof Symbol)) {
            return -786431;
        }
        callContext.pc = 2;
        callContext.proc = moduleMethod;
        callContext.value2 = obj2;
        callContext.value1 = obj;
        return 0;
    }

    /**
     * Runs a four-argument selector. Selector 9 passes its values through unchecked, 14 casts all
     * four, and 15 casts all but the third.
     */
    public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) {
        try {
            Component component;
            switch (moduleMethod.selector) {
                case 9:
                    // addToComponents receives the four arguments in their original order with no
                    // conversion.
                    this.$main.addToComponents(obj, obj2, obj3, obj4);
                    return Values.empty;
                case 14: {
                    try {
                        // In Java a cast lets null through, so a null here would pass; match4's
                        // instanceof tests are what reject null.
                        component = (Component) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 1, obj);
                    }
                    String componentName;
                    try {
                        componentName = (String) obj2;
                    } catch (ClassCastException e) {
                        // Position 2 in the WrongType matches the second Scheme argument; 1 to 4
                        // follow the argument order.
                        throw new WrongType(e, "dispatchEvent", 2, obj2);
                    }
                    String eventName;
                    try {
                        eventName = (String) obj3;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 3, obj3);
                    }
                    Object[] args;
                    try {
                        args = (Object[]) obj4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 4, obj4);
                    }
                    // The Java boolean is boxed into the shared Boolean constants for the Scheme
                    // side.
                    return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
                }
                case 15: {
                    try {
                        component = (Component) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 1, obj);
                    }
                    String eventName;
                    try {
                        eventName = (String) obj2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 2, obj2);
                    }
                    // Scheme truth: only Boolean.FALSE is false. For example, obj3 = Boolean.FALSE
                    // gives false, while null, 0 or "" all give true.
                    boolean notAlreadyHandled = obj3 != Boolean.FALSE;
                    Object[] args;
                    try {
                        args = (Object[]) obj4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 4, obj4);
                    }
                    // dispatchGenericEvent returns nothing useful here, so the caller gets
                    // Values.empty.
                    this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                    return Values.empty;
                }
                default:
                    return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
            }
        } catch (Throwable thrown) {
            // Same pass-through as apply2, so any Throwable keeps its original type.
            throw rethrow(thrown);
        }
    }

    /**
     * Selector 9 skips the switch and is accepted with any four values. Selectors 14 and 15 test
     * their arguments in order, storing each one before testing the next.
     */
    public int match4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4, CallContext callContext) {
        if (moduleMethod.selector != 9) {
            switch (moduleMethod.selector) {
                case 14:
                    // The failure code rises by one per position, -786431 for the first argument
                    // up to -786428 for the fourth. For example, selector 14 with (component,
                    // "Button1", 5, args) sets value1 and value2 and then returns -786429.
                    if (!(obj instanceof Component)) {
                        return -786431;
                    }
                    callContext.value1 = obj;
                    // Values stored before a failed check stay in the CallContext; only a return
                    // of 0 means the context is ready for apply4.
                    if (!(obj2 instanceof String)) {
                        return -786430;
                    }
                    callContext.value2 = obj2;
                    if (!(obj3 instanceof String)) {
                        return -786429;
                    }
                    callContext.value3 = obj3;
                    if (!(obj4 instanceof Object[])) {
                        return -786428;
                    }
                    callContext.value4 = obj4;
                    // pc is set only after all four checks pass, together with proc.
                    callContext.pc = 4;
                    callContext.proc = moduleMethod;
                    return 0;
                case 15:
                    if (!(obj instanceof Component)) {
                        return -786431;
                    }
                    callContext.value1 = obj;
                    if (!(obj2 instanceof String)) {
                        return -786430;
                    }
                    callContext.value2 = obj2;
                    // The flag is taken as any value by apply4, so it is not checked.
                    callContext.value3 = obj3;
                    // The array check for selector 15 comes last because the third argument was
                    // stored without a test.
                    if (obj4 instanceof Object[]) {
                        callContext.value4 = obj4;
                        callContext.pc = 4;
                        callContext.proc = moduleMethod;
                        return 0;
                    }
                    return -786428;
                default:
                    return super.match4(moduleMethod, obj, obj2, obj3, obj4, callContext);
            }
        }
        // Reached only by selector 9, which has no type requirements on any argument.
        callContext.value4 = obj4;
        callContext.value3 = obj3;
        callContext.value2 = obj2;
        callContext.value1 = obj;
        callContext.pc = 4;
        callContext.proc = moduleMethod;
        return 0;
    }

    /**
     * Runs a one-argument selector. Selectors 4 and 6 cast to Symbol, and selector 6 turns the
     * boolean into Boolean.TRUE or FALSE. The others pass the value as Object.
     */
    public Object apply1(ModuleMethod moduleMethod, Object obj) {
        try {
            Symbol symbol;
            switch (moduleMethod.selector) {
                case 1:
                    // getSimpleName's result is returned as is; 2, 11, 12 and 13 return
                    // Values.empty instead.
                    return this.$main.getSimpleName(obj);
                case 2:
                    this.$main.androidLogForm(obj);
                    return Values.empty;
                case 4:
                    try {
                        symbol = (Symbol) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, obj);
                    }
                    // One-argument lookup, paired with the two-argument form under the same
                    // selector in apply2.
                    return this.$main.lookupInFormEnvironment(symbol);
                case 6:
                    try {
                        symbol = (Symbol) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "is-bound-in-form-environment", 1, obj);
                    }
                    return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
                case 11:
                    this.$main.addToFormDoAfterCreation(obj);
                    return Values.empty;
                case 12:
                    this.$main.sendError(obj);
                    return Values.empty;
                case 13:
                    // No cast here: match1 only lets a Throwable through for selector 13, but
                    // apply1 itself does not check.
                    this.$main.processException(obj);
                    return Values.empty;
                default:
                    return super.apply1(moduleMethod, obj);
            }
        } catch (Throwable thrown) {
            // Errors from the form, such as those raised inside sendError or processException,
            // leave through rethrow unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Selectors 1, 2, 11 and 12 accept any value, and 4 and 6 share a Symbol test by falling
     * through. Selector 13 breaks out of the switch to the Throwable test below. Anything else
     * goes to super.match1.
     */
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 1:
                callContext.pc = 1;
                callContext.proc = moduleMethod;
                callContext.value1 = obj;
                return 0;
            case 2:
                callContext.pc = 1;
                callContext.proc = moduleMethod;
                callContext.value1 = obj;
                return 0;
            case 4:
            case 6:
                // For example, selector 6 given a String returns -786431 before pc, proc or value1
                // are set.
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.pc = 1;
                callContext.proc = moduleMethod;
                callContext.value1 = obj;
                return 0;
            case 11:
                callContext.pc = 1;
                callContext.proc = moduleMethod;
                callContext.value1 = obj;
                return 0;
            case 12:
                callContext.pc = 1;
                callContext.proc = moduleMethod;
                callContext.value1 = obj;
                return 0;
            case 13:
                break;
            default:
                return super.match1(moduleMethod, obj, callContext);
        }
        // Only selector 13 reaches this point, and it requires a Throwable.
        if (!(obj instanceof Throwable)) {
            return -786431;
        }
        callContext.pc = 1;
        callContext.proc = moduleMethod;
        callContext.value1 = obj;
        return 0;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails and the original throwable
        // propagates unchanged. At each throw rethrow(...) call, Java infers T as
        // RuntimeException, which spares the caller from declaring checked exceptions, and the
        // RuntimeException return type lets the caller write throw.
        throw (T) thrown;
    }
}
