/*
 * Shows one stored note by title and lets the user close, edit or delete it, built from handler,
 * component and property tables that $define applies in order. Initialize reads the note from
 * TinyDB's "Notes" namespace and loads a Facebook interstitial that is shown as soon as it loads.
 * Deleting takes two taps: Delete_Btn reveals a hidden confirm button, and only that button clears
 * the note and leaves. Edit hands the title to CreateNote as its start value and finishes this
 * screen. Events reach the handlers through dispatchEvent, which maps a component and event name
 * to the symbol component$event.
 */
package io.zaldatec.animetotop.NotePad;

import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.FacebookInterstitial;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.TinyDB;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/* The screen that shows the note whose title is its start value, to edit or delete it. */
public class ReadNote extends Form {
    /**
     * Each handler symbol equals what lookupHandler builds: "Delete_Btn_copy" and "Click" give
     * Lit9, the confirm button's handler.
     */
    static final Symbol Lit0 = Symbol.valueOf("ReadNote");
    static final Symbol Lit1 = Symbol.valueOf("Initialize");
    static final Symbol Lit2 = Symbol.valueOf("ReadNote$Initialize");
    static final Symbol Lit3 = Symbol.valueOf("BackPressed");
    static final Symbol Lit4 = Symbol.valueOf("ReadNote$BackPressed");
    static final Symbol Lit5 = Symbol.valueOf("Close_Button");
    static final Symbol Lit6 = Symbol.valueOf("Click");
    static final Symbol Lit7 = Symbol.valueOf("Close_Button$Click");
    static final Symbol Lit8 = Symbol.valueOf("Delete_Btn_copy");
    static final Symbol Lit9 = Symbol.valueOf("Delete_Btn_copy$Click");
    static final Symbol Lit10 = Symbol.valueOf("Delete_Btn");
    static final Symbol Lit11 = Symbol.valueOf("Delete_Btn$Click");
    static final Symbol Lit12 = Symbol.valueOf("Edit_Button");
    static final Symbol Lit13 = Symbol.valueOf("Edit_Button$Click");
    static final Symbol Lit14 = Symbol.valueOf("Title_Label");
    static final Symbol Lit15 = Symbol.valueOf("Note_Label");
    static final Symbol Lit16 = Symbol.valueOf("TinyDB1");
    static final Symbol Lit17 = Symbol.valueOf("Facebook_Interstitial1");
    static final Symbol Lit18 = Symbol.valueOf("AdLoaded");
    static final Symbol Lit19 = Symbol.valueOf("Facebook_Interstitial1$AdLoaded");

    /**
     * These fields are public and named exactly as their component symbols because $define fills
     * them with getClass().getField(symbolText). Renaming only one side makes building fail.
     */
    public Label Title_Label;
    public Label Note_Label;
    public Button Close_Button;
    public Button Edit_Button;
    public Button Delete_Btn;
    public Button Delete_Btn_copy;
    public TinyDB TinyDB1;
    public FacebookInterstitial Facebook_Interstitial1;

    /**
     * This owns the handler and thunk ModuleMethods; the constructor points it back at this
     * screen.
     */
    private final ReadNote$frame frame;
    /**
     * The symbol table for the screen, its handlers and its components; absent names read as
     * Boolean.FALSE.
     */
    private final Map<Symbol, Object> formEnvironment = new HashMap<>();
    /**
     * Receives the values of queued globals; $define queues none, so it stays empty.
     */
    private final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
    /**
     * Component and event name pairs, registered only after every component is built.
     */
    private final List<Object[]> events = new ArrayList<>();
    /**
     * Records in the order container, class, name, init thunk.
     */
    private final List<Object[]> components = new ArrayList<>();
    private final List<Object[]> globalVars = new ArrayList<>();
    /**
     * Property thunks applied after creation and event registration, in insertion order.
     */
    private final List<Object> formDoAfterCreation = new ArrayList<>();

    public ReadNote() {
        frame = new ReadNote$frame();
        frame.$main = this;
    }

    /* Lists the screen's handlers, events, components and design properties, then builds it. */
    public void $define() {
        // The screen is bound under Lit0 first so the component loop can resolve every container,
        // and all of them are Lit0.
        addToFormEnvironment(Lit0, this);
        // Each handler is keyed by its component$event symbol, the same key dispatchEvent builds
        // when the event fires.
        addToFormEnvironment(Lit2, new ModuleMethod(frame, 24, Lit2));
        addToEvents(Lit0, Lit1);
        addToFormEnvironment(Lit4, new ModuleMethod(frame, 25, Lit4));
        addToEvents(Lit0, Lit3);
        addToFormEnvironment(Lit7, new ModuleMethod(frame, 30, Lit7));
        addToEvents(Lit5, Lit6);
        addToFormEnvironment(Lit9, new ModuleMethod(frame, 35, Lit9));
        addToEvents(Lit8, Lit6);
        addToFormEnvironment(Lit11, new ModuleMethod(frame, 40, Lit11));
        addToEvents(Lit10, Lit6);
        addToFormEnvironment(Lit13, new ModuleMethod(frame, 45, Lit13));
        addToEvents(Lit12, Lit6);
        // Only AdLoaded is bound for the ad, so the ad closing does not end this screen.
        addToFormEnvironment(Lit19, new ModuleMethod(frame, 64, Lit19));
        addToEvents(Lit17, Lit18);
        // Each component's first design property is its init thunk; the rest follow creation.
        addToComponents(Lit0, Label.class, Lit14, new ModuleMethod(frame, 22, null));
        addToComponents(Lit0, Label.class, Lit15, new ModuleMethod(frame, 61, null));
        addToComponents(Lit0, Button.class, Lit12, new ModuleMethod(frame, 41, null));
        addToComponents(Lit0, Button.class, Lit10, new ModuleMethod(frame, 36, null));
        // Delete_Btn_copy is created like the other buttons, and a later property thunk hides it.
        addToComponents(Lit0, Button.class, Lit8, new ModuleMethod(frame, 31, null));
        addToComponents(Lit0, Button.class, Lit5, new ModuleMethod(frame, 26, null));
        addToComponents(Lit0, TinyDB.class, Lit16, new ModuleMethod(frame, 20, null));
        addToComponents(Lit0, FacebookInterstitial.class, Lit17, new ModuleMethod(frame, 21, null));
        // There are thirty-two property thunks, run in this order after every component and event
        // is in place. An exception in any of them skips the rest.
        for (int selector : new int[] {17, 19, 23, 27, 28, 29, 32, 33, 34, 37, 38, 39, 42, 43, 44,
                46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 62, 63}) {
            addToFormDoAfterCreation(new ModuleMethod(frame, selector, null));
        }
        // One failure, such as a missing public field or a bad cast, ends building and is reported
        // as an error toast.
        try {
            for (Object[] var : globalVars) {
                addToGlobalVarEnvironment((Symbol) var[0], ((ModuleMethod) var[1]).applyN());
            }
            for (Object[] component : components) {
                // An unbound container symbol would give Boolean.FALSE here, which the Form
                // constructor parameter rejects.
                Object container = lookupInFormEnvironment((Symbol) component[0]);
                // This needs a public constructor whose single parameter is exactly Form.
                Object made = ((Class<?>) component[1]).getConstructor(Form.class).newInstance(container);
                addToFormEnvironment((Symbol) component[2], made);
                getClass().getField(component[2].toString()).set(this, made);
                ((ModuleMethod) component[3]).applyN();
            }
            for (Object[] event : events) {
                // Events are registered only after the creation loop, so each named component
                // already exists.
                registerEvent(event[0].toString(), event[1].toString());
            }
            for (Object thunk : formDoAfterCreation) {
                ((ModuleMethod) thunk).applyN();
            }
        } catch (Throwable exception) {
            // The error is shown to the user, and building does not resume.
            processException(exception);
        }
    }

    /**
     * Runs on the screen's Initialize event through the Lit2 binding.
     */
    public Object ReadNote$Initialize() {
        // The start value is the title of the note to show.
        String title = getStartValue();
        Title_Label.Text(title);
        // A title with no stored note shows an empty note through the "" default, and an empty
        // start value takes the same path. For example, start value "Shopping" with "Milk" stored
        // shows "Milk".
        Note_Label.Text(TinyDB1.GetValue(title, ""));
        // Once loading finishes, the AdLoaded handler shows the ad over this screen.
        Facebook_Interstitial1.LoadAd();
        return Values.empty;
    }

    public Object ReadNote$BackPressed() {
        // Back leaves without changing the stored note.
        finish();
        return Values.empty;
    }

    public Object Close_Button$Click() {
        finish();
        return Values.empty;
    }

    /**
     * This is the second delete step. The button is hidden until Delete_Btn is tapped, and it
     * clears the note and then closes the screen.
     */
    public Object Delete_Btn_copy$Click() {
        // The key is read back from Title_Label, so it is the start value Initialize put there.
        TinyDB1.ClearTag(Title_Label.Text());
        finish();
        return Values.empty;
    }

    public Object Delete_Btn$Click() {
        // Deleting waits for a second tap, on Delete_Btn_copy.
        Delete_Btn_copy.Visible(true);
        return Values.empty;
    }

    public Object Edit_Button$Click() {
        // The title becomes CreateNote's start value, which makes that screen load the note into
        // its boxes for editing.
        openAnotherScreenWithStartValue("CreateNote", Title_Label.Text());
        // This screen closes as the editor opens, so its labels, which still hold the pre-edit
        // text, are not returned to.
        finish();
        return Values.empty;
    }

    public Object Facebook_Interstitial1$AdLoaded() {
        // The ad is shown the moment it loads, and no handler finishes the screen afterwards.
        Facebook_Interstitial1.ShowAd();
        return Values.empty;
    }

    // Design properties: each thunk sets one property of the running screen or a component.

    public static Object lambda2() {
        // Property thunks are static and act through getActiveForm(), so they reach this screen's
        // components only while it is the active form.
        getActiveForm().Title("Read Note");
        return Values.empty;
    }

    public static Object lambda3() {
        getActiveForm().BackgroundColor(0xFFFFFFFF);
        return Values.empty;
    }

    public static Object lambda4() {
        ((TinyDB) getActiveForm().lookupInFormEnvironment(Lit16)).Namespace("Notes");
        return Values.empty;
    }

    public static Object lambda5() {
        ((FacebookInterstitial) getActiveForm().lookupInFormEnvironment(Lit17)).PlacementId("ReadNote-interstitial");
        return Values.empty;
    }

    public static Object lambda6() {
        ((Label) getActiveForm().lookupInFormEnvironment(Lit14)).FontSize(22);
        return Values.empty;
    }

    public static Object lambda7() {
        ((Label) getActiveForm().lookupInFormEnvironment(Lit14)).FontBold(true);
        return Values.empty;
    }

    public static Object lambda8() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit5)).Text("Close");
        return Values.empty;
    }

    public static Object lambda9() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit5)).BackgroundColor(0xFF9E9E9E);
        return Values.empty;
    }

    public static Object lambda10() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit5)).TextColor(0xFFFFFFFF);
        return Values.empty;
    }

    public static Object lambda11() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit5)).FontSize(16);
        return Values.empty;
    }

    public static Object lambda12() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit8)).Text("Confirm delete");
        return Values.empty;
    }

    public static Object lambda13() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit8)).BackgroundColor(0xFFB71C1C);
        return Values.empty;
    }

    public static Object lambda14() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit8)).TextColor(0xFFFFFFFF);
        return Values.empty;
    }

    public static Object lambda15() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit8)).Visible(false);
        return Values.empty;
    }

    public static Object lambda16() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit10)).Text("Delete");
        return Values.empty;
    }

    public static Object lambda17() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit10)).BackgroundColor(0xFFF44336);
        return Values.empty;
    }

    public static Object lambda18() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit10)).TextColor(0xFFFFFFFF);
        return Values.empty;
    }

    public static Object lambda19() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit10)).FontSize(16);
        return Values.empty;
    }

    public static Object lambda20() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit12)).Text("Edit");
        return Values.empty;
    }

    public static Object lambda21() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit12)).BackgroundColor(0xFF2196F3);
        return Values.empty;
    }

    public static Object lambda22() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit12)).TextColor(0xFFFFFFFF);
        return Values.empty;
    }

    public static Object lambda23() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit12)).FontSize(16);
        return Values.empty;
    }

    public static Object lambda24() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit5)).FontBold(true);
        return Values.empty;
    }

    public static Object lambda25() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit5)).Width(-1);
        return Values.empty;
    }

    public static Object lambda26() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit5)).Height(120);
        return Values.empty;
    }

    public static Object lambda27() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit8)).FontSize(16);
        return Values.empty;
    }

    public static Object lambda28() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit8)).FontBold(true);
        return Values.empty;
    }

    public static Object lambda29() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit8)).Width(-1);
        return Values.empty;
    }

    public static Object lambda30() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit8)).Height(120);
        return Values.empty;
    }

    public static Object lambda31() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit10)).FontBold(true);
        return Values.empty;
    }

    public static Object lambda32() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit10)).Width(-1);
        return Values.empty;
    }

    public static Object lambda33() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit10)).Height(120);
        return Values.empty;
    }

    public static Object lambda34() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit12)).FontBold(true);
        return Values.empty;
    }

    public static Object lambda35() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit12)).Width(-1);
        return Values.empty;
    }

    public static Object lambda36() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit12)).Height(120);
        return Values.empty;
    }

    public static Object lambda37() {
        ((Label) getActiveForm().lookupInFormEnvironment(Lit14)).TextColor(0xFF000000);
        return Values.empty;
    }

    public static Object lambda38() {
        ((Label) getActiveForm().lookupInFormEnvironment(Lit14)).Width(-1);
        return Values.empty;
    }

    public static Object lambda39() {
        ((Label) getActiveForm().lookupInFormEnvironment(Lit15)).TextColor(0xFF212121);
        return Values.empty;
    }

    public static Object lambda40() {
        ((Label) getActiveForm().lookupInFormEnvironment(Lit15)).FontSize(16);
        return Values.empty;
    }

    public static Object lambda41() {
        ((Label) getActiveForm().lookupInFormEnvironment(Lit15)).Width(-1);
        return Values.empty;
    }

    // The form's own machinery, reached through selectors 1-16 of its frame.

    public Object getSimpleName(Object object) {
        // Supplies the Type part of any$Type$event keys; a Label gives "Label".
        return object.getClass().getSimpleName();
    }

    public void androidLogForm(Object message) {
        // Logs at info level under the tag ReadNote.
        Log.i("ReadNote", String.valueOf(message));
    }

    public void addToFormEnvironment(Symbol name, Object object) {
        // A later binding of the same symbol overwrites the earlier one.
        formEnvironment.put(name, object);
    }

    /* Scheme's false stands for a name that is not bound. */
    public Object lookupInFormEnvironment(Symbol name) {
        // FALSE is the unbound marker, so a symbol deliberately bound to FALSE looks the same here
        // and needs isBoundInFormEnvironment to tell it apart.
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        // A key bound to null yields null rather than the default, because getOrDefault falls back
        // only for absent keys.
        return formEnvironment.getOrDefault(name, defaultValue);
    }

    public boolean isBoundInFormEnvironment(Symbol name) {
        return formEnvironment.containsKey(name);
    }

    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        globalVarEnvironment.put(name, object);
    }

    public void addToEvents(Object componentName, Object eventName) {
        // This only queues the pair; registration happens in $define after all components exist.
        events.add(new Object[] {componentName, eventName});
    }

    public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
        // The slot order must match what $define reads: container, class, name, init thunk.
        components.add(new Object[] {containerName, componentType, componentName, initThunk});
    }

    public void addToGlobalVars(Object var, Object valueThunk) {
        // The thunk is applied later in $define, and its result is bound under var.
        globalVars.add(new Object[] {var, valueThunk});
    }

    public void addToFormDoAfterCreation(Object thunk) {
        formDoAfterCreation.add(thunk);
    }

    public void sendError(Object error) {
        // Logs under ReadNote and shows the same text as a long toast.
        Log.e("ReadNote", String.valueOf(error));
        Toast.makeText(this, String.valueOf(error), Toast.LENGTH_LONG).show();
    }

    public void processException(Object exception) {
        // getMessage may be null, which String.valueOf turns into the text "null".
        sendError(((Throwable) exception).getMessage());
    }

    /* Runs the handler of the component bound under componentName, if it is the one that fired. */
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        // The method returns false when the firing component is not the instance bound under its
        // name. For a matching instance, a Delete_Btn Click builds "Delete_Btn$Click", which is
        // Lit11.
        if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component) {
            return false;
        }
        Object handler = lookupHandler(componentName, eventName);
        // An unbound handler also returns false, marking the event as unhandled.
        if (handler == Boolean.FALSE) {
            return false;
        }
        try {
            ((ModuleMethod) handler).applyN(args);
        } catch (Throwable exception) {
            processException(exception);
        }
        // A handler that throws still counts as handled: the error is reported and true is
        // returned.
        return true;
    }

    /* Runs the any-component handler for the component's type, if one is bound. */
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        // $define binds no any$ name, so unless one is added elsewhere this returns at once.
        Object handler = lookupInFormEnvironment(Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName));
        if (handler == Boolean.FALSE) {
            return;
        }
        // The array grows by two to hold the component and then the flag ahead of the event
        // arguments; no event arguments gives [component, flag].
        Object[] handlerArgs = new Object[args.length + 2];
        handlerArgs[0] = component;
        handlerArgs[1] = notAlreadyHandled;
        System.arraycopy(args, 0, handlerArgs, 2, args.length);
        try {
            ((ModuleMethod) handler).applyN(handlerArgs);
        } catch (Throwable exception) {
            processException(exception);
        }
    }

    public Object lookupHandler(Object componentName, Object eventName) {
        // This builds the same key $define bound: "Edit_Button" and "Click" give Lit13.
        return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
    }
}
