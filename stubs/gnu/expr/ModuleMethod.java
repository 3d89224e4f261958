/*
 * Stand-in for Kawa's gnu.expr.ModuleMethod (see ModuleBody for why): a procedure that a module
 * frame runs by its selector.
 */
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod {
    public final ModuleBody module;
    public final int selector;
    public final Object name;

    public ModuleMethod(ModuleBody module, int selector, Object name) {
        this.module = module;
        this.selector = selector;
        this.name = name;
    }

    /*
     * Calls the procedure: the frame's matchN checks the arguments and stores them in the
     * CallContext, which then runs the applyN that its pc names.
     */
    public Object applyN(Object... args) throws Throwable {
        CallContext callContext = new CallContext();
        int code;
        switch (args.length) {
            case 0:
                code = module.match0(this, callContext);
                break;
            case 1:
                code = module.match1(this, args[0], callContext);
                break;
            case 2:
                code = module.match2(this, args[0], args[1], callContext);
                break;
            case 4:
                code = module.match4(this, args[0], args[1], args[2], args[3], callContext);
                break;
            default:
                code = ModuleBody.NO_MATCH;
        }
        if (code != 0) {
            throw refused(code, args);
        }
        return callContext.runUntilValue();
    }

    /* The low bits of a match code name the refused argument, from 1; 0 names none. */
    WrongType refused(int code, Object... args) {
        int position = code & 0xffff;
        return new WrongType(null, String.valueOf(name), position, position > 0 ? args[position - 1] : null);
    }
}
