/*
 * Starts CreateNote under Robolectric with or without a start value, then checks its design, the
 * note it loads, what Save writes and which paths finish the screen. The note store is seeded and
 * read directly as the SharedPreferences file "Notes", the namespace the screen's TinyDB is given.
 */
package io.zaldatec.animetotop.NotePad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.appinventor.components.runtime.Form;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/* Jobs 1-5: CreateNote started as Android starts it and driven through its views. */
@RunWith(RobolectricTestRunner.class)
public class CreateNoteTest {
    /**
     * This is the same store the screen's TinyDB uses, so a test can seed a note or confirm one
     * was saved.
     */
    static SharedPreferences notes() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Notes", Context.MODE_PRIVATE);
    }

    static CreateNote start(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateNote.class);
        // Leaving the extra out gives the screen no start value, which is the new-note case.
        if (title != null) {
            intent.putExtra(Form.START_VALUE, title);
        }
        // setup() drives the activity through create, start and resume, so the screen is built and
        // initialized before a test touches it.
        return Robolectric.buildActivity(CreateNote.class, intent).setup().get();
    }

    @Test
    public void startsEmptyWithItsDesignAndRequestsAnAd() {
        CreateNote screen = start(null);
        assertEquals("Create Note", screen.getTitle().toString());
        assertEquals("Title", screen.Title_TextBox.getView().getHint().toString());
        assertEquals("Save", screen.Save_Button.getView().getText().toString());
        assertEquals("", screen.Title_TextBox.getView().getText().toString());
        assertEquals("", screen.Note_TextBox.getView().getText().toString());
        // The first AdMobInterstitial log line shows LoadAd ran with the unit ID set by a property
        // thunk.
        assertEquals("LoadAd CreateNote-interstitial", ShadowLog.getLogsForTag("AdMobInterstitial").get(0).msg);
    }

    @Test
    public void loadsTheNoteNamedByItsStartValueForEditing() {
        // commit writes synchronously, so the note exists before the screen reads it.
        notes().edit().putString("Shopping", "Milk").commit();
        CreateNote screen = start("Shopping");
        assertEquals("Shopping", screen.Title_TextBox.getView().getText().toString());
        assertEquals("Milk", screen.Note_TextBox.getView().getText().toString());
    }

    @Test
    public void saveStoresTheNoteAndShowsTheAd() {
        CreateNote screen = start(null);
        screen.Title_TextBox.getView().setText("Shopping");
        screen.Note_TextBox.getView().setText("Milk\nBread");
        screen.Save_Button.getView().performClick();
        assertEquals("Milk\nBread", notes().getString("Shopping", null));
        // The loaded ad closes at once, and with it the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theScreenClosesWhenTheAdClosesOrFailsToShow() {
        CreateNote closed = start(null);
        assertTrue(closed.fireEvent(closed.AdMob_Interstitial1, "AdClosed"));
        assertTrue(closed.isFinishing());
        // A fresh screen is started for the second case because the first is already finishing;
        // that case passes the failure message as its one argument.
        CreateNote failed = start(null);
        assertTrue(failed.fireEvent(failed.AdMob_Interstitial1, "AdFailedToShow", "No fill"));
        assertTrue(failed.isFinishing());
    }

    @Test
    public void closeLeavesWithoutSaving() {
        CreateNote screen = start(null);
        screen.Title_TextBox.getView().setText("Draft");
        screen.Close_Button.getView().performClick();
        assertTrue(screen.isFinishing());
        // Nothing stored under the typed title shows that Close skipped the save.
        assertNull(notes().getString("Draft", null));
    }

    @Test
    public void theBackKeyCloses() {
        CreateNote screen = start(null);
        assertFalse(screen.isFinishing());
        // This goes through the BackPressed handler, which calls finish.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
