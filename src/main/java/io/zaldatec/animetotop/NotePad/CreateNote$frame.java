/*
 * Dispatches Kawa procedure calls by the ModuleMethod selector number, either to instance methods
 * of the CreateNote form held in $main or to static lambda methods on CreateNote. Each argument
 * count from zero to four has a pair of methods. matchN checks argument types, stores the
 * arguments in the CallContext and reports a match. applyN casts the arguments and makes the call.
 * Within a pair the type checks and the casts must stay in step for every selector. Selectors a
 * pair does not list go to the ModuleBody superclass. Failed casts become WrongType errors that
 * name the procedure and the argument position, and other throwables leave through rethrow
 * unchanged.
 */
package io.zaldatec.animetotop.NotePad;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/* Routes Kawa module method calls, by selector, to the CreateNote form. */
public class CreateNote$frame extends ModuleBody {
    /**
     * Form instance behind every selector that calls an instance method. This file never assigns
     * it, so it must be set before any such selector runs. While it is null, those calls throw
     * NullPointerException, which the apply methods pass on through rethrow. Selectors that call
     * static CreateNote lambdas do not touch it.
     */
    CreateNote $main;

    /**
     * Handles the four-argument selectors 9, 14 and 15. Every other selector goes to the
     * superclass.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4) {
        try {
            switch (moduleMethod.selector) {
                // Selector 9 hands all four values on without casting them, so this case never
                // raises WrongType.
                case 9:
                    this.$main.addToComponents(arg1, arg2, arg3, arg4);
                    return Values.empty;
                case 14:
                    // Each cast has its own try, so a failure reports the exact argument position.
                    // For example, an Integer as arg3 fails the cast below and is reported by the
                    // catch for position 3. The WrongType from an inner catch is not a
                    // ClassCastException, so the outer catch blocks let it pass.
                    try {
                        Component component = (Component) arg1;
                        try {
                            String componentName = (String) arg2;
                            try {
                                String eventName = (String) arg3;
                                try {
                                    Object[] args = (Object[]) arg4;
                                    // The boolean result is boxed as the shared Boolean.TRUE or
                                    // Boolean.FALSE object, because apply4 must return an Object.
                                    if (this.$main.dispatchEvent(component, componentName, eventName, args)) {
                                        return Boolean.TRUE;
                                    }
                                    return Boolean.FALSE;
                                } catch (ClassCastException e) {
                                    throw new WrongType(e, "dispatchEvent", 4, arg4);
                                }
                            } catch (ClassCastException e) {
                                throw new WrongType(e, "dispatchEvent", 3, arg3);
                            }
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "dispatchEvent", 2, arg2);
                        }
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 1, arg1);
                    }
                case 15:
                    try {
                        Component component = (Component) arg1;
                        try {
                            String eventName = (String) arg2;
                            try {
                                // This is an identity test against the Boolean.FALSE instance.
                                // Every other value, null included, becomes true, which keeps the
                                // Scheme rule that only false counts as false.
                                boolean notAlreadyHandled = arg3 != Boolean.FALSE;
                                try {
                                    // The Object[] cast happens inline in the call, so a wrong
                                    // fourth argument is reported as position 4 through the catch
                                    // just below.
                                    this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, (Object[]) arg4);
                                    return Values.empty;
                                } catch (ClassCastException e) {
                                    throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
                                }
                            } catch (ClassCastException e) {
                                throw new WrongType(e, "dispatchGenericEvent", 3, arg3);
                            }
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
                        }
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
                    }
                // Unlisted selectors go to ModuleBody, which decides how an unknown four-argument
                // call behaves.
                default:
                    return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Checks whether a four-argument call fits the selector before apply4 runs. It returns 0 on
     * success, or a negative code that differs for each failing argument position.
     */
    @Override // gnu.expr.ModuleBody
    public int match4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4, CallContext callContext) {
        switch (moduleMethod.selector) {
            // Selector 9 accepts any four values, matching apply4, which does not cast them.
            case 9:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.value3 = arg3;
                callContext.value4 = arg4;
                callContext.proc = moduleMethod;
                // pc is set to the number of stored arguments, 4 here, in the same way each match
                // method sets it to its own argument count.
                callContext.pc = 4;
                // A result of 0 signals a match, after the arguments and the procedure are stored
                // in the context.
                return 0;
            case 14:
                // The checks run from the first argument to the last and stop at the first
                // failure. Values already stored in the context stay there when a later check
                // fails.
                if (!(arg1 instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                if (!(arg2 instanceof String)) {
                    return -786430;
                }
                callContext.value2 = arg2;
                if (!(arg3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = arg3;
                // This is the same Object[] test that apply4 relies on when it casts arg4 for
                // selector 14.
                if (!(arg4 instanceof Object[])) {
                    return -786428;
                }
                callContext.value4 = arg4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 15:
                // Selector 15 checks the same types as selector 14 for arguments 1, 2 and 4.
                if (!(arg1 instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                if (!(arg2 instanceof String)) {
                    return -786430;
                }
                callContext.value2 = arg2;
                // The third argument is a flag that apply4 takes as any value, so it is stored
                // without a type check.
                callContext.value3 = arg3;
                if (!(arg4 instanceof Object[])) {
                    return -786428;
                }
                callContext.value4 = arg4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            default:
                return super.match4(moduleMethod, arg1, arg2, arg3, arg4, callContext);
        }
    }

    /**
     * Handles the two-argument selectors. Selectors 3, 4 and 7 cast the first argument to Symbol,
     * and 8, 10 and 16 pass both values through uncast.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply2(ModuleMethod moduleMethod, Object arg1, Object arg2) {
        try {
            switch (moduleMethod.selector) {
                case 3:
                    try {
                        // Only the first argument is cast, so the stored value may be any object,
                        // null included.
                        this.$main.addToFormEnvironment((Symbol) arg1, arg2);
                        return Values.empty;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 1, arg1);
                    }
                // Selector 4 also appears in apply1. The one-argument and two-argument calls reach
                // different lookupInFormEnvironment overloads under the same selector.
                case 4:
                    try {
                        return this.$main.lookupInFormEnvironment((Symbol) arg1, arg2);
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                    }
                case 7:
                    try {
                        this.$main.addToGlobalVarEnvironment((Symbol) arg1, arg2);
                        return Values.empty;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                    }
                // Selectors 8 and 10 pass both arguments on as plain Objects and return
                // Values.empty, which stands for no result.
                case 8:
                    this.$main.addToEvents(arg1, arg2);
                    return Values.empty;
                case 10:
                    this.$main.addToGlobalVars(arg1, arg2);
                    return Values.empty;
                case 16:
                    // Returns whatever lookupHandler yields, unchanged.
                    return this.$main.lookupHandler(arg1, arg2);
                default:
                    return super.apply2(moduleMethod, arg1, arg2);
            }
        } catch (Throwable thrown) {
            // As in apply4, the original throwable propagates unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Two-argument counterpart of match4. Only selectors 3, 4 and 7 check a type, and only the
     * first argument must be a Symbol.
     */
    @Override // gnu.expr.ModuleBody
    public int match2(ModuleMethod moduleMethod, Object arg1, Object arg2, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 3:
                // This test mirrors the Symbol cast in apply2, so a call that matches here cannot
                // fail that cast.
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 4:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 7:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            // Selectors 8, 10 and 16 accept any pair of values, just as apply2 casts neither
            // argument for them.
            case 8:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 10:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 16:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            default:
                return super.match2(moduleMethod, arg1, arg2, callContext);
        }
    }

    /**
     * Handles the one-argument selectors. The default label sits in the middle of the switch, but
     * Java matches case labels by value, so cases 4 through 54 after it are still reached.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply1(ModuleMethod moduleMethod, Object arg1) {
        try {
            switch (moduleMethod.selector) {
                case 1:
                    // The result of getSimpleName is returned as is.
                    return this.$main.getSimpleName(arg1);
                case 2:
                    this.$main.androidLogForm(arg1);
                    return Values.empty;
                default:
                    return super.apply1(moduleMethod, arg1);
                case 4:
                    try {
                        return this.$main.lookupInFormEnvironment((Symbol) arg1);
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                    }
                case 6:
                    try {
                        // Boxes the boolean as the shared Boolean constants, as apply4 does for
                        // selector 14.
                        if (this.$main.isBoundInFormEnvironment((Symbol) arg1)) {
                            return Boolean.TRUE;
                        }
                        return Boolean.FALSE;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
                    }
                case 11:
                    // Selectors 11, 12 and 13 pass arg1 uncast and return Values.empty.
                    this.$main.addToFormDoAfterCreation(arg1);
                    return Values.empty;
                case 12:
                    this.$main.sendError(arg1);
                    return Values.empty;
                case 13:
                    // apply1 does no Throwable cast here, so the only type check for this selector
                    // is the one in match1. A direct apply1 call skips it.
                    this.$main.processException(arg1);
                    return Values.empty;
                case 54:
                    // Selector 54 is an event handler whose return value is passed back to the
                    // caller.
                    return this.$main.AdMob_Interstitial1$AdFailedToShow(arg1);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * One-argument counterpart of match4. Selectors 4, 6 and 13 check a type, and the others
     * accept any value.
     */
    @Override // gnu.expr.ModuleBody
    public int match1(ModuleMethod moduleMethod, Object arg1, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 1:
                callContext.value1 = arg1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 2:
                callContext.value1 = arg1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            // As in apply1, the cases that follow this default are still matched by value.
            default:
                return super.match1(moduleMethod, arg1, callContext);
            case 4:
                // Selectors 4 and 6 require a Symbol, mirroring the casts in apply1.
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 6:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 11:
                callContext.value1 = arg1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 12:
                callContext.value1 = arg1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            // Selector 13 rejects anything that is not a Throwable before apply1 runs.
            case 13:
                if (!(arg1 instanceof Throwable)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            // Selector 54 accepts any value, matching apply1, which passes it on uncast.
            case 54:
                callContext.value1 = arg1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
        }
    }

    /**
     * Handles the zero-argument selectors 17 to 55, except 54. Unlike the other apply methods, it
     * has no try block and declares Throwable, so exceptions leave without rethrow.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 17:
                // Static lambdas such as this one do not use $main and can run while it is still
                // unset.
                return CreateNote.lambda2();
            case 18:
                // Selector 18 runs the form's $define and returns Values.empty, not a result.
                this.$main.$define();
                return Values.empty;
            case 19:
                return CreateNote.lambda3();
            case 20:
                return CreateNote.lambda4();
            case 21:
                return CreateNote.lambda5();
            case 22:
                return CreateNote.lambda6();
            case 23:
                return CreateNote.lambda7();
            case 24:
                // Selectors 24, 25, 30, 35 and 55 call instance methods on $main, so they need the
                // field set.
                return this.$main.CreateNote$Initialize();
            case 25:
                return this.$main.CreateNote$BackPressed();
            case 26:
                return CreateNote.lambda8();
            case 27:
                return CreateNote.lambda9();
            case 28:
                return CreateNote.lambda10();
            case 29:
                return CreateNote.lambda11();
            case 30:
                return this.$main.Close_Button$Click();
            case 31:
                return CreateNote.lambda12();
            case 32:
                return CreateNote.lambda13();
            case 33:
                return CreateNote.lambda14();
            case 34:
                return CreateNote.lambda15();
            case 35:
                return this.$main.Save_Button$Click();
            case 36:
                return CreateNote.lambda16();
            case 37:
                return CreateNote.lambda17();
            case 38:
                return CreateNote.lambda18();
            case 39:
                return CreateNote.lambda19();
            case 40:
                return CreateNote.lambda20();
            case 41:
                return CreateNote.lambda21();
            case 42:
                return CreateNote.lambda22();
            case 43:
                return CreateNote.lambda23();
            case 44:
                return CreateNote.lambda24();
            case 45:
                return CreateNote.lambda25();
            case 46:
                return CreateNote.lambda26();
            case 47:
                return CreateNote.lambda27();
            case 48:
                return CreateNote.lambda28();
            case 49:
                return CreateNote.lambda29();
            case 50:
                return CreateNote.lambda30();
            case 51:
                return CreateNote.lambda31();
            case 52:
                return CreateNote.lambda32();
            case 53:
                return CreateNote.lambda33();
            // This default comes before case 55, but 55 is still matched by value.
            default:
                return super.apply0(moduleMethod);
            case 55:
                return this.$main.AdMob_Interstitial1$AdClosed();
        }
    }

    /**
     * Accepts a zero-argument call for each of the selectors 17 to 53 and for 55. It stores only
     * the procedure and sets pc to 0. Selector 54 is missing here because it takes one argument,
     * so a call to it with none falls through to the superclass.
     */
    @Override // gnu.expr.ModuleBody
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 17:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 18:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 19:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 20:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 21:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 22:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 23:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 24:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 25:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 26:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 27:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 28:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 29:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 30:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 31:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 32:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 33:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 34:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 35:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 36:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 37:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 38:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 39:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 40:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 41:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 42:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 43:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 44:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 45:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 46:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 47:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 48:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 49:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 50:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 51:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 52:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 53:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            // Zero-argument calls whose selector is not listed here are left to the ModuleBody
            // check.
            default:
                return super.match0(moduleMethod, callContext);
            case 55:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
        }
    }

    /* Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so no cast happens and the original
        // throwable is thrown as is. The RuntimeException return type lets callers write throw
        // rethrow(thrown), which satisfies the compiler's reachability check.
        throw (T) thrown;
    }
}
