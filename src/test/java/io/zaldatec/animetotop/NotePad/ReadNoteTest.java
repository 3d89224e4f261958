/*
 * Drives the ReadNote screen under Robolectric and checks what it shows and does. Before each test
 * a note titled "Shopping" holding "Milk" is written into the store that CreateNoteTest.notes()
 * returns. start opens the screen with a title as its start value. Each test then clicks the stub
 * components' views and checks the labels, the ad log, the next started Intent, the stored note
 * and whether the screen is finishing.
 */
package io.zaldatec.animetotop.NotePad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.appinventor.components.runtime.Form;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/* Jobs 6-11: ReadNote started with a note's title and driven through its views. */
@RunWith(RobolectricTestRunner.class)
public class ReadNoteTest {
    @Before
    public void storeANote() {
        // commit writes at once, so the note is stored before any test builds the screen.
        CreateNoteTest.notes().edit().putString("Shopping", "Milk").commit();
    }

    static ReadNote start(String title) {
        // Form.getStartValue reads this extra, and setup() runs onCreate. onCreate lays out the
        // views, runs $define and fires Initialize, so the returned screen is ready to read.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadNote.class).putExtra(Form.START_VALUE, title);
        return Robolectric.buildActivity(ReadNote.class, intent).setup().get();
    }

    @Test
    public void showsTheTitleAndTextOfTheNote() {
        ReadNote screen = start("Shopping");
        assertEquals("Shopping", screen.Title_Label.getView().getText().toString());
        assertEquals("Milk", screen.Note_Label.getView().getText().toString());
        assertEquals(View.GONE, screen.Delete_Btn_copy.getView().getVisibility());
        // A second screen, opened with a title that has no stored note, must leave the note label
        // empty.
        assertEquals("", start("Unknown").Note_Label.getView().getText().toString());
    }

    @Test
    public void theLoadedAdIsShown() {
        start("Shopping");
        // The stub LoadAd fires AdLoaded at once, and ShowAd only logs "ShowAd " plus its
        // placement id. So this first log entry proves the ad was shown during startup, with no
        // further input.
        assertEquals("ShowAd ReadNote-interstitial", ShadowLog.getLogsForTag("FacebookInterstitial").get(0).msg);
    }

    @Test
    public void editOpensCreateNoteWithTheTitleAndCloses() {
        ReadNote screen = start("Shopping");
        screen.Edit_Button.getView().performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CreateNote.class.getName(), next.getComponent().getClassName());
        assertEquals("Shopping", next.getStringExtra(Form.START_VALUE));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deleteAsksToConfirmFirst() {
        ReadNote screen = start("Shopping");
        screen.Delete_Btn.getView().performClick();
        // The first click only reveals the confirm button; the note must still be stored and the
        // screen still open.
        assertEquals(View.VISIBLE, screen.Delete_Btn_copy.getView().getVisibility());
        assertEquals("Milk", CreateNoteTest.notes().getString("Shopping", null));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void confirmingDeletesTheNoteAndCloses() {
        ReadNote screen = start("Shopping");
        screen.Delete_Btn.getView().performClick();
        screen.Delete_Btn_copy.getView().performClick();
        assertNull(CreateNoteTest.notes().getString("Shopping", null));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closeAndTheBackKeyClose() {
        ReadNote closed = start("Shopping");
        closed.Close_Button.getView().performClick();
        assertTrue(closed.isFinishing());
        ReadNote backed = start("Shopping");
        // Form.onBackPressed fires BackPressed first and leaves through super.onBackPressed only
        // if no handler took the key. Either way the screen must end up finishing.
        backed.onBackPressed();
        assertTrue(backed.isFinishing());
    }
}
