/* Stand-in for Kawa's gnu.mapping.Values (see gnu.expr.ModuleBody for why). */
package gnu.mapping;

/* The result of a procedure that returns nothing. */
public class Values {
    public static final Values empty = new Values();
}
