/*
 * Tests the generated frames' calling surface and the event machinery. The tests build
 * ModuleMethods on a screen's frame with chosen selectors and call applyN. applyN picks matchN by
 * argument count; the frame checks the arguments and stores them in a CallContext, whose pc picks
 * the applyN that runs. A refused match throws WrongType instead. Other tests fire events at the
 * screens and check the results, toasts and finishing.
 */
package io.zaldatec.animetotop.NotePad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/* Jobs 12 and 13: the frames' calling surface and the event machinery under both screens. */
@RunWith(RobolectricTestRunner.class)
public class RuntimeTest {
    /* The frame that the screen made and hands its handlers to. */
    static ModuleBody frameOf(CreateNote screen) {
        return ((ModuleMethod) screen.lookupHandler("Save_Button", "Click")).module;
    }

    @Test
    public void aModuleMethodReachesItsTargetBySelector() throws Throwable {
        CreateNote screen = CreateNoteTest.start(null);
        ModuleBody frame = frameOf(screen);
        // One argument goes through match1 and then apply1; the frame's match must answer 0, or
        // refused throws.
        assertEquals(Boolean.TRUE, new ModuleMethod(frame, 6, null).applyN(CreateNote.Lit8));
        assertSame(screen.Save_Button, new ModuleMethod(frame, 4, null).applyN(CreateNote.Lit8));
        assertEquals("none", new ModuleMethod(frame, 4, null).applyN(Symbol.valueOf("Missing"), "none"));
        // Four arguments take the match4 and apply4 path, and Values.empty is what this call must
        // return.
        assertSame(Values.empty, new ModuleMethod(frame, 15, null).applyN(screen.Close_Button, "Click", Boolean.TRUE, new Object[0]));
        assertEquals(Boolean.TRUE, new ModuleMethod(frame, 14, null).applyN(screen.Close_Button, "Close_Button", "Click", new Object[0]));
        assertTrue(screen.isFinishing());
    }

    /**
     * NO_MATCH is -786432, which is -0xC0000, so its low 16 bits are 0. refused then names
     * position 0 and reads no argument.
     */
    @Test
    public void aWrongArgumentIsRefusedWithThePositionThatTheFrameNames() {
        CreateNote screen = CreateNoteTest.start(null);
        ModuleBody frame = frameOf(screen);
        // Refused by match: a string where a symbol is wanted, a string where the event arguments are.
        assertEquals(1, assertThrows(WrongType.class, () -> new ModuleMethod(frame, 6, null).applyN("Save_Button")).number);
        // refused keeps code & 0xffff as the position. So the frame's code for this call must
        // carry 4 in its low bits, for the "" passed where the event arguments go.
        assertEquals(4, assertThrows(WrongType.class,
                () -> new ModuleMethod(frame, 14, null).applyN(screen.Save_Button, "Save_Button", "Click", "")).number);
        // A selector with no target for that many arguments.
        assertEquals(0, assertThrows(WrongType.class, () -> new ModuleMethod(frame, 30, null).applyN("extra")).number);
    }

    @Test
    public void anEventReachesOnlyTheHandlerOfTheComponentThatFiredIt() {
        CreateNote screen = CreateNoteTest.start(null);
        // The component passed is Save_Button, but the name is Close_Button. dispatchEvent must
        // return false for that mismatch, so the close handler does not run.
        assertFalse(screen.dispatchEvent(screen.Save_Button, "Close_Button", "Click", new Object[0]));
        // fireEvent offers Click, with the text box as the component, to each name registered for
        // Click. None may claim it, so handled stays false.
        assertFalse(screen.fireEvent(screen.Title_TextBox, "Click"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aFailingHandlerIsReportedAndTheScreenGoesOn() throws Throwable {
        ReadNote screen = ReadNoteTest.start("Shopping");
        // Delete_Btn's Click bound to a handler that wants an argument: the call fails.
        ModuleBody frame = ((ModuleMethod) screen.lookupHandler("Close_Button", "Click")).module;
        // A refused call's WrongType message begins with String.valueOf(name), so naming this
        // method with Lit11 gives the text that the toast must start with.
        screen.addToFormEnvironment(ReadNote.Lit11, new ModuleMethod(frame, 13, ReadNote.Lit11));
        screen.Delete_Btn.getView().performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Delete_Btn$Click"));
        new ModuleMethod(frame, 13, null).applyN(new IllegalStateException("Note not found"));
        assertEquals("Note not found", ShadowToast.getTextOfLatestToast());
        // Neither failure finishes the screen, and the frame still answers the calls that follow.
        assertFalse(screen.isFinishing());
        assertSame(Values.empty, new ModuleMethod(frame, 15, null).applyN(screen.Close_Button, "Click", Boolean.FALSE, new Object[0]));
        assertEquals(Boolean.TRUE, new ModuleMethod(frame, 14, null).applyN(screen.Close_Button, "Close_Button", "Click", new Object[0]));
        assertTrue(screen.isFinishing());
    }
}
