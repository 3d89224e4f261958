/*
 * Builds and runs a note-editing screen whose layout, handlers and event bindings are held as data
 * and wired up by $define. $define records each handler under a symbol named component$event,
 * queues component specs and design-property thunks, then creates each component, registers its
 * events and applies the queued properties, in that order. Each component is stored both in
 * formEnvironment and in the public field of the same name, so handlers use the fields while
 * static property thunks look components up by symbol through getActiveForm(). At run time
 * dispatchEvent turns a fired component and event name into the same component$event symbol and
 * calls the bound ModuleMethod. Notes are kept in TinyDB, keyed by their title, in the "Notes"
 * namespace.
 */
package io.zaldatec.animetotop.NotePad;

import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.AdMobInterstitial;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.TextBox;
import com.google.appinventor.components.runtime.TinyDB;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/* The screen that writes a note, or edits the one whose title is its start value. */
public class CreateNote extends Form {
    /**
     * Symbol.valueOf interns, so the handler names here equal what lookupHandler builds at run
     * time: component "CreateNote" plus event "Initialize" gives "CreateNote$Initialize", which is
     * Lit2.
     */
    static final Symbol Lit0 = Symbol.valueOf("CreateNote");
    static final Symbol Lit1 = Symbol.valueOf("Initialize");
    static final Symbol Lit2 = Symbol.valueOf("CreateNote$Initialize");
    static final Symbol Lit3 = Symbol.valueOf("BackPressed");
    static final Symbol Lit4 = Symbol.valueOf("CreateNote$BackPressed");
    static final Symbol Lit5 = Symbol.valueOf("Close_Button");
    static final Symbol Lit6 = Symbol.valueOf("Click");
    static final Symbol Lit7 = Symbol.valueOf("Close_Button$Click");
    static final Symbol Lit8 = Symbol.valueOf("Save_Button");
    static final Symbol Lit9 = Symbol.valueOf("Save_Button$Click");
    static final Symbol Lit10 = Symbol.valueOf("Title_TextBox");
    static final Symbol Lit11 = Symbol.valueOf("Note_TextBox");
    static final Symbol Lit12 = Symbol.valueOf("TinyDB1");
    static final Symbol Lit13 = Symbol.valueOf("AdMob_Interstitial1");
    static final Symbol Lit14 = Symbol.valueOf("AdFailedToShow");
    static final Symbol Lit15 = Symbol.valueOf("AdMob_Interstitial1$AdFailedToShow");
    static final Symbol Lit16 = Symbol.valueOf("AdClosed");
    static final Symbol Lit17 = Symbol.valueOf("AdMob_Interstitial1$AdClosed");

    /**
     * $define fills each component field by reflection with getClass().getField(name), which finds
     * only public fields. A field must therefore stay public and be spelled exactly as its
     * component symbol, or building stops with an exception.
     */
    public Button Close_Button;
    public Button Save_Button;
    public TextBox Title_TextBox;
    public TextBox Note_TextBox;
    public TinyDB TinyDB1;
    public AdMobInterstitial AdMob_Interstitial1;

    /**
     * This is the target of every ModuleMethod made in $define, and its $main link back to this
     * form is set before $define runs.
     */
    private final CreateNote$frame frame;
    /**
     * Maps symbols to the form itself, to handler methods and, once they are created, to each
     * component; looking up an unbound name returns Boolean.FALSE.
     */
    private final Map<Symbol, Object> formEnvironment = new HashMap<>();
    /**
     * This is filled from globalVars in $define; $define queues no globals here, so it stays
     * empty.
     */
    private final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
    /**
     * Pairs of component name and event name, registered only after every component exists.
     */
    private final List<Object[]> events = new ArrayList<>();
    /**
     * Four-slot records holding container symbol, component class, component symbol and init
     * thunk.
     */
    private final List<Object[]> components = new ArrayList<>();
    private final List<Object[]> globalVars = new ArrayList<>();
    /**
     * Property thunks run last, after events are registered, in the order they were added.
     */
    private final List<Object> formDoAfterCreation = new ArrayList<>();

    public CreateNote() {
        frame = new CreateNote$frame();
        frame.$main = this;
    }

    /* Lists the screen's handlers, events, components and design properties, then builds it. */
    public void $define() {
        // The form is bound under its own name first because every component record names Lit0 as
        // its container, and the creation loop looks that container up.
        addToFormEnvironment(Lit0, this);
        // Each handler is bound under its component$event symbol before its event pair is queued,
        // so dispatchEvent can find it as soon as the event is registered.
        addToFormEnvironment(Lit2, new ModuleMethod(frame, 24, Lit2));
        addToEvents(Lit0, Lit1);
        addToFormEnvironment(Lit4, new ModuleMethod(frame, 25, Lit4));
        addToEvents(Lit0, Lit3);
        addToFormEnvironment(Lit7, new ModuleMethod(frame, 30, Lit7));
        addToEvents(Lit5, Lit6);
        addToFormEnvironment(Lit9, new ModuleMethod(frame, 35, Lit9));
        addToEvents(Lit8, Lit6);
        addToFormEnvironment(Lit15, new ModuleMethod(frame, 54, Lit15));
        addToEvents(Lit13, Lit14);
        addToFormEnvironment(Lit17, new ModuleMethod(frame, 55, Lit17));
        addToEvents(Lit13, Lit16);
        // Each component's first design property is its init thunk; the rest follow creation.
        addToComponents(Lit0, TextBox.class, Lit10, new ModuleMethod(frame, 22, null));
        addToComponents(Lit0, TextBox.class, Lit11, new ModuleMethod(frame, 47, null));
        addToComponents(Lit0, Button.class, Lit8, new ModuleMethod(frame, 31, null));
        addToComponents(Lit0, Button.class, Lit5, new ModuleMethod(frame, 26, null));
        addToComponents(Lit0, TinyDB.class, Lit12, new ModuleMethod(frame, 20, null));
        addToComponents(Lit0, AdMobInterstitial.class, Lit13, new ModuleMethod(frame, 21, null));
        // These selectors run as property thunks in this order once all components and events
        // exist. A thunk whose component symbol was not yet bound would get Boolean.FALSE and fail
        // its cast.
        for (int selector : new int[] {17, 19, 23, 27, 28, 29, 32, 33, 34, 36, 37, 38, 39, 40, 41,
                42, 43, 44, 45, 46, 48, 49, 50, 51, 52, 53}) {
            addToFormDoAfterCreation(new ModuleMethod(frame, selector, null));
        }
        // Any exception in these steps stops the remaining ones, so a failing component leaves
        // later components, events and properties unset.
        try {
            for (Object[] var : globalVars) {
                // Each global's value thunk runs once here, before any component exists.
                addToGlobalVarEnvironment((Symbol) var[0], ((ModuleMethod) var[1]).applyN());
            }
            for (Object[] component : components) {
                // The container is resolved by symbol; with Lit0 bound to this form, every
                // component here is built with the form as its parent.
                Object container = lookupInFormEnvironment((Symbol) component[0]);
                // getConstructor(Form.class) requires a public constructor whose single parameter
                // is exactly Form; otherwise it throws and building stops.
                Object made = ((Class<?>) component[1]).getConstructor(Form.class).newInstance(container);
                // The component is bound before its init thunk runs, because property thunks reach
                // a component only through this environment.
                addToFormEnvironment((Symbol) component[2], made);
                // getField searches by the symbol's text, for example "Title_TextBox", and sets
                // that field on this instance.
                getClass().getField(component[2].toString()).set(this, made);
                ((ModuleMethod) component[3]).applyN();
            }
            // Events are registered only after the creation loop, so each named component already
            // exists in the environment.
            for (Object[] event : events) {
                // registerEvent takes plain strings, so the symbols are converted with toString.
                registerEvent(event[0].toString(), event[1].toString());
            }
            for (Object thunk : formDoAfterCreation) {
                ((ModuleMethod) thunk).applyN();
            }
        } catch (Throwable exception) {
            // The catch covers Throwable, so reflection errors and failing thunks alike end as a
            // logged error and a toast instead of propagating out of $define.
            processException(exception);
        }
    }

    /**
     * This handler is bound under Lit2 and runs on the screen's Initialize event. It fills the
     * boxes from the start value and preloads the ad that Save shows.
     */
    public Object CreateNote$Initialize() {
        // A start value is the title of a note to edit.
        String title = getStartValue();
        Title_TextBox.Text(title);
        // An empty start value means a new note, so the TinyDB lookup is skipped and the note box
        // starts blank. Otherwise, a title with no stored note also yields the "" default; for
        // example, start value "Shopping" with "Milk" stored fills the box with "Milk".
        Note_TextBox.Text(title.isEmpty() ? "" : TinyDB1.GetValue(title, ""));
        // Loading here gives Save_Button$Click an ad to show, and the screen then closes from the
        // AdClosed or AdFailedToShow handler.
        AdMob_Interstitial1.LoadAd();
        return Values.empty;
    }

    public Object CreateNote$BackPressed() {
        // Back, Close and both ad outcomes all end with finish() and store nothing.
        finish();
        return Values.empty;
    }

    public Object Close_Button$Click() {
        finish();
        return Values.empty;
    }

    public Object Save_Button$Click() {
        // The title is the storage key, so saving over an existing title replaces that note.
        // Renaming a note while editing stores a second note and leaves the old one under its old
        // title.
        TinyDB1.StoreValue(Title_TextBox.Text(), Note_TextBox.Text());
        // Save does not finish the screen itself; the screen closes only when one of the two ad
        // handlers below runs, and if neither fires it stays open.
        AdMob_Interstitial1.ShowInterstitialAd();
        return Values.empty;
    }

    /**
     * The message argument is ignored; finishing here means a save still ends the screen when the
     * ad cannot be shown.
     */
    public Object AdMob_Interstitial1$AdFailedToShow(Object message) {
        finish();
        return Values.empty;
    }

    public Object AdMob_Interstitial1$AdClosed() {
        finish();
        return Values.empty;
    }

    // Design properties: each thunk sets one property of the running screen or a component.

    public static Object lambda2() {
        // Like every property thunk here, this is static and acts on getActiveForm(), so it
        // reaches this screen's components only while this screen is the active form.
        getActiveForm().Title("Create Note");
        return Values.empty;
    }

    public static Object lambda3() {
        getActiveForm().BackgroundColor(0xFFFFFFFF);
        return Values.empty;
    }

    public static Object lambda4() {
        ((TinyDB) getActiveForm().lookupInFormEnvironment(Lit12)).Namespace("Notes");
        return Values.empty;
    }

    public static Object lambda5() {
        ((AdMobInterstitial) getActiveForm().lookupInFormEnvironment(Lit13)).AdUnitID("CreateNote-interstitial");
        return Values.empty;
    }

    public static Object lambda6() {
        ((TextBox) getActiveForm().lookupInFormEnvironment(Lit10)).Hint("Title");
        return Values.empty;
    }

    public static Object lambda7() {
        ((TextBox) getActiveForm().lookupInFormEnvironment(Lit10)).FontBold(true);
        return Values.empty;
    }

    public static Object lambda8() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit5)).Text("Close");
        return Values.empty;
    }

    public static Object lambda9() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit5)).BackgroundColor(0xFFF44336);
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
        ((Button) getActiveForm().lookupInFormEnvironment(Lit8)).Text("Save");
        return Values.empty;
    }

    public static Object lambda13() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit8)).BackgroundColor(0xFF4CAF50);
        return Values.empty;
    }

    public static Object lambda14() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit8)).TextColor(0xFFFFFFFF);
        return Values.empty;
    }

    public static Object lambda15() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit8)).FontSize(16);
        return Values.empty;
    }

    public static Object lambda16() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit5)).FontBold(true);
        return Values.empty;
    }

    public static Object lambda17() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit5)).Width(-1);
        return Values.empty;
    }

    public static Object lambda18() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit5)).Height(120);
        return Values.empty;
    }

    public static Object lambda19() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit8)).FontBold(true);
        return Values.empty;
    }

    public static Object lambda20() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit8)).Width(-1);
        return Values.empty;
    }

    public static Object lambda21() {
        ((Button) getActiveForm().lookupInFormEnvironment(Lit8)).Height(120);
        return Values.empty;
    }

    public static Object lambda22() {
        ((TextBox) getActiveForm().lookupInFormEnvironment(Lit10)).BackgroundColor(0xFFEEEEEE);
        return Values.empty;
    }

    public static Object lambda23() {
        ((TextBox) getActiveForm().lookupInFormEnvironment(Lit10)).TextColor(0xFF000000);
        return Values.empty;
    }

    public static Object lambda24() {
        ((TextBox) getActiveForm().lookupInFormEnvironment(Lit10)).FontSize(20);
        return Values.empty;
    }

    public static Object lambda25() {
        ((TextBox) getActiveForm().lookupInFormEnvironment(Lit10)).Width(-1);
        return Values.empty;
    }

    public static Object lambda26() {
        ((TextBox) getActiveForm().lookupInFormEnvironment(Lit10)).Height(140);
        return Values.empty;
    }

    public static Object lambda27() {
        ((TextBox) getActiveForm().lookupInFormEnvironment(Lit11)).Hint("Note");
        return Values.empty;
    }

    public static Object lambda28() {
        ((TextBox) getActiveForm().lookupInFormEnvironment(Lit11)).BackgroundColor(0xFFFFF9C4);
        return Values.empty;
    }

    public static Object lambda29() {
        ((TextBox) getActiveForm().lookupInFormEnvironment(Lit11)).TextColor(0xFF212121);
        return Values.empty;
    }

    public static Object lambda30() {
        ((TextBox) getActiveForm().lookupInFormEnvironment(Lit11)).FontSize(16);
        return Values.empty;
    }

    public static Object lambda31() {
        ((TextBox) getActiveForm().lookupInFormEnvironment(Lit11)).Width(-1);
        return Values.empty;
    }

    public static Object lambda32() {
        ((TextBox) getActiveForm().lookupInFormEnvironment(Lit11)).Height(600);
        return Values.empty;
    }

    public static Object lambda33() {
        ((TextBox) getActiveForm().lookupInFormEnvironment(Lit11)).MultiLine(true);
        return Values.empty;
    }

    // The form's own machinery, reached through selectors 1-16 of its frame.

    public Object getSimpleName(Object object) {
        // This gives the plain class name used in any-component handler keys, for example "Button"
        // for a Button.
        return object.getClass().getSimpleName();
    }

    public void androidLogForm(Object message) {
        // Logs at info level with the screen name as tag, the same tag sendError uses.
        Log.i("CreateNote", String.valueOf(message));
    }

    public void addToFormEnvironment(Symbol name, Object object) {
        formEnvironment.put(name, object);
    }

    /* Scheme's false stands for a name that is not bound. */
    public Object lookupInFormEnvironment(Symbol name) {
        // Callers compare the result with Boolean.FALSE by identity, as dispatchEvent does, so a
        // name bound to FALSE itself looks unbound; isBoundInFormEnvironment tells the two apart.
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        // A name bound to null returns null, not the default, because getOrDefault falls back only
        // when the key is absent.
        return formEnvironment.getOrDefault(name, defaultValue);
    }

    public boolean isBoundInFormEnvironment(Symbol name) {
        return formEnvironment.containsKey(name);
    }

    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        // Rebinding a name replaces its earlier value.
        globalVarEnvironment.put(name, object);
    }

    public void addToEvents(Object componentName, Object eventName) {
        // This only records the pair; nothing is registered until $define walks this list.
        events.add(new Object[] {componentName, eventName});
    }

    public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
        // The slot order is the order $define reads back: container, class, name, init thunk.
        components.add(new Object[] {containerName, componentType, componentName, initThunk});
    }

    public void addToGlobalVars(Object var, Object valueThunk) {
        // The thunk is applied later in $define, not when queued, and its result is bound under
        // var.
        globalVars.add(new Object[] {var, valueThunk});
    }

    public void addToFormDoAfterCreation(Object thunk) {
        formDoAfterCreation.add(thunk);
    }

    public void sendError(Object error) {
        // The error is logged under the screen's tag and also shown to the user as a long toast.
        Log.e("CreateNote", String.valueOf(error));
        Toast.makeText(this, String.valueOf(error), Toast.LENGTH_LONG).show();
    }

    public void processException(Object exception) {
        // A Throwable without a message is reported as the text "null", because String.valueOf
        // turns a null message into that word. A non-Throwable argument throws ClassCastException
        // here.
        sendError(((Throwable) exception).getMessage());
    }

    /* Runs the handler of the component bound under componentName, if it is the one that fired. */
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        // The identity check means only the exact instance bound under this name is handled. For
        // example, firing AdClosed on AdMob_Interstitial1 matches Lit13, builds
        // "AdMob_Interstitial1$AdClosed", runs that handler and returns true.
        if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component) {
            return false;
        }
        Object handler = lookupHandler(componentName, eventName);
        // A missing handler also returns false, which tells the caller the event went unhandled.
        if (handler == Boolean.FALSE) {
            return false;
        }
        try {
            ((ModuleMethod) handler).applyN(args);
        } catch (Throwable exception) {
            processException(exception);
        }
        // This returns true once a handler was found, even if the handler threw; the exception
        // goes to processException instead of the caller.
        return true;
    }

    /* Runs the any-component handler for the component's type, if one is bound. */
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        // The key has the form any$Type$event, for example "any$Button$Click". $define binds no
        // such name, so here the lookup yields FALSE unless something else binds one.
        Object handler = lookupInFormEnvironment(Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName));
        if (handler == Boolean.FALSE) {
            return;
        }
        // The component and the flag are placed before the event's own arguments, so one event
        // argument gives a three-slot array.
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
        // Concatenation rebuilds the handler symbols bound in $define: "Save_Button" and "Click"
        // give "Save_Button$Click", which is Lit9.
        return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
    }
}
