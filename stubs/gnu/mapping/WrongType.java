/* Stand-in for Kawa's gnu.mapping.WrongType (see gnu.expr.ModuleBody for why). */
package gnu.mapping;

/* A procedure was called with an argument of the wrong type. */
public class WrongType extends RuntimeException {
    /* The position of the wrong argument, from 1; 0 when the call as a whole was refused. */
    public final int number;

    public WrongType(ClassCastException cause, String procname, int number, Object argValue) {
        super(procname + ": argument " + number + " has the wrong type: " + argValue, cause);
        this.number = number;
    }
}
