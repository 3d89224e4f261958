/*
 * Stand-in for Kawa's gnu.expr.ModuleBody, written for the frames here: the Kawa builds that
 * Maven Central serves lack the matchN/applyN API that the frames override.
 */
package gnu.expr;

import gnu.mapping.CallContext;

/* A compiled module; its frame overrides the selectors that it handles. */
public abstract class ModuleBody {
    /* The code of a call that no frame handles: a bad call with no argument named. */
    public static final int NO_MATCH = -786432;

    public int match0(ModuleMethod method, CallContext callContext) {
        return NO_MATCH;
    }

    public int match1(ModuleMethod method, Object arg1, CallContext callContext) {
        return NO_MATCH;
    }

    public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext callContext) {
        return NO_MATCH;
    }

    public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext callContext) {
        return NO_MATCH;
    }

    public Object apply0(ModuleMethod method) throws Throwable {
        throw method.refused(NO_MATCH);
    }

    public Object apply1(ModuleMethod method, Object arg1) {
        throw method.refused(NO_MATCH, arg1);
    }

    public Object apply2(ModuleMethod method, Object arg1, Object arg2) {
        throw method.refused(NO_MATCH, arg1, arg2);
    }

    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) {
        throw method.refused(NO_MATCH, arg1, arg2, arg3, arg4);
    }
}
