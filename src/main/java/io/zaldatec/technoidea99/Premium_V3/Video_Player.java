/*
 * Defines the screen, which is built in two passes. run(CallContext) records the global
 * p$playLink, the Initialize event and five components. In the REPL it hands them to the runtime
 * at once; otherwise it queues them in three lists. $define then calls run, replays the queues to
 * create components, evaluate globals and apply properties, and calls each component's Initialize.
 * The constructor ties each ModuleMethod to Video_Player$frame by a selector number that the
 * frame's match and apply cases must agree with. At run time, dispatchEvent maps a component event
 * to the handler bound as "component$event", and Initialize passes the start value to p$playLink.
 */
package io.zaldatec.technoidea99.Premium_V3;

import com.cynolia.ExoVPlayer.ExoVPlayer;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.TinyDB;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Screen "Video_Player" on the App Inventor runtime, run through Kawa, in the form of Mxplay. It
 * hosts the ExoVPlayer extension. Initialize shows item 1 of the start value in Name and hands item
 * 3, the link, to the global procedure p$playLink, which checks Premium before it plays.
 */
public class Video_Player extends Form implements Runnable {
    /**
     * Cleared at the start of run and set to this screen in $define once run has finished.
     */
    public static Video_Player Video_Player;
    /**
     * $define queues this as the thunk for the global *the-null-value*, whose value is then the
     * Java null that nullValueThunkBody returns.
     */
    static ModuleMethod nullValueThunk = null;
    static ModuleMethod lambda$Fn1 = null;
    static ModuleMethod lambda$Fn2 = null;
    static ModuleMethod lambda$Fn3 = null;
    static ModuleMethod lambda$Fn4 = null;
    static ModuleMethod lambda$Fn5 = null;
    /**
     * Type symbols used as coercion targets when setting properties and as argument type lists for
     * primitives and component methods.
     */
    static final SimpleSymbol textType;
    static final SimpleSymbol anyType;
    static final SimpleSymbol componentType;
    static final SimpleSymbol booleanType;
    static final SimpleSymbol numberType;
    static final SimpleSymbol listType;
    /**
     * Literals that Video_Player$frame0 and Video_Player$frame1 read by these names.
     */
    static final SimpleSymbol Lit5;
    static final SimpleSymbol Lit22;
    static final SimpleSymbol Lit24;
    static final SimpleSymbol Lit25;
    /**
     * The number 0 as a Kawa integer.
     */
    static final IntNum Lit34;
    static final SimpleSymbol Lit80;
    static final Pair Lit71, Lit72, Lit73, Lit74, Lit75, Lit76, Lit81, Lit82;
    static final Pair Lit94, Lit95, Lit96, Lit97, Lit98, Lit99, Lit100, Lit101;
    static final SimpleSymbol formName;
    static final SimpleSymbol initializeEvent;
    static final SimpleSymbol initializeEventName;
    static final SimpleSymbol procedureGlobal;
    static final SimpleSymbol playerArrangementName;
    static final SimpleSymbol exoPlayerName;
    static final SimpleSymbol notifier1Name;
    static final SimpleSymbol width;
    static final SimpleSymbol height;
    static final SimpleSymbol title;
    static final SimpleSymbol showAlertMethod;
    static final SimpleSymbol addMethod;
    static final SimpleSymbol setUrlMethod;
    static final SimpleSymbol playMethod;
    static final SimpleSymbol symbolNullValue;
    static final SimpleSymbol getMessageSymbol;
    static final IntNum one;
    static final IntNum three;
    /**
     * Sizes are given as Kawa integers because setAndCoerceProperty$Ex coerces them to the number
     * type.
     */
    static final IntNum fillParent;
    static final IntNum playerHeight;
    static final Pair selectItemArgs;
    static final Pair showAlertArgs;
    static final Pair addArgs;
    static final Pair setUrlArgs;
    /**
     * Set to FALSE in run, before anything else is recorded.
     */
    public Boolean $Stdebug$Mnform$St;
    /**
     * Field names must match the component name symbols, because $define sets them by name.
     */
    public ExoVPlayer ExoVPlayer1;
    public Label Name;
    public Notifier Notifier1;
    public HorizontalArrangement Player_Arrangement;
    public TinyDB TinyDB1;
    /**
     * Component entries that run queues outside the REPL. Each entry is prepended, so $define
     * reverses the list to get the order in which the entries were added.
     */
    public LList components$Mnto$Mncreate;
    /**
     * Pairs of component name and event name, newest first; $define walks them without reversing.
     */
    public LList events$Mnto$Mnregister;
    /**
     * Pairs of global name and value thunk, newest first; $define reverses them before evaluating.
     */
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Maps symbols to this form, its components and its handlers, and is also the source of
     * dispatchEvent's lookups.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    public Environment global$Mnvar$Mnenvironment;
    /**
     * Selector 7 of the frame, bound under initializeEventName so that dispatchEvent finds it as
     * "Video_Player$Initialize".
     */
    public final ModuleMethod Video_Player$Initialize;

    static {
        // readResolve answers the interned symbol for the name, so these symbols compare by
        // identity with the same names interned anywhere else in the runtime.
        textType = (SimpleSymbol) new SimpleSymbol("text").readResolve();
        anyType = (SimpleSymbol) new SimpleSymbol("any").readResolve();
        componentType = (SimpleSymbol) new SimpleSymbol("component").readResolve();
        booleanType = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
        numberType = (SimpleSymbol) new SimpleSymbol("number").readResolve();
        listType = (SimpleSymbol) new SimpleSymbol("list").readResolve();
        Lit5 = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
        // Lit22 also serves as the Label's component name in run and in Initialize.
        Lit22 = (SimpleSymbol) new SimpleSymbol("Name").readResolve();
        Lit24 = (SimpleSymbol) new SimpleSymbol("TinyDB1").readResolve();
        Lit25 = (SimpleSymbol) new SimpleSymbol("GetValue").readResolve();
        Lit34 = IntNum.make(0);
        Lit80 = (SimpleSymbol) new SimpleSymbol("link").readResolve();
        // One type per argument: join takes three texts, GetValue a tag and a default, = two
        // values, contains a text and a piece.
        Lit71 = LList.list3(textType, textType, textType);
        Lit72 = LList.list2(textType, anyType);
        Lit73 = LList.list2(anyType, anyType);
        Lit74 = LList.list3(textType, textType, textType);
        Lit75 = LList.list2(textType, anyType);
        Lit76 = LList.list2(anyType, anyType);
        Lit81 = LList.list2(textType, textType);
        Lit82 = LList.list2(textType, textType);
        Lit94 = LList.list3(textType, textType, textType);
        Lit95 = LList.list2(textType, anyType);
        Lit96 = LList.list2(anyType, anyType);
        Lit97 = LList.list3(textType, textType, textType);
        Lit98 = LList.list2(textType, anyType);
        Lit99 = LList.list2(anyType, anyType);
        Lit100 = LList.list2(textType, textType);
        Lit101 = LList.list2(textType, textType);
        formName = (SimpleSymbol) new SimpleSymbol("Video_Player").readResolve();
        initializeEvent = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
        initializeEventName = (SimpleSymbol) new SimpleSymbol("Video_Player$Initialize").readResolve();
        procedureGlobal = (SimpleSymbol) new SimpleSymbol("p$playLink").readResolve();
        playerArrangementName = (SimpleSymbol) new SimpleSymbol("Player_Arrangement").readResolve();
        exoPlayerName = (SimpleSymbol) new SimpleSymbol("ExoVPlayer1").readResolve();
        notifier1Name = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
        width = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
        height = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
        title = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
        showAlertMethod = (SimpleSymbol) new SimpleSymbol("ShowAlert").readResolve();
        addMethod = (SimpleSymbol) new SimpleSymbol("Add").readResolve();
        setUrlMethod = (SimpleSymbol) new SimpleSymbol("SetUrl").readResolve();
        playMethod = (SimpleSymbol) new SimpleSymbol("Play").readResolve();
        symbolNullValue = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
        getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
        one = IntNum.make(1);
        three = IntNum.make(3);
        fillParent = IntNum.make(-2);
        // -1000 - N is N percent: the player takes 35 percent of the screen height.
        playerHeight = IntNum.make(-1035);
        // "select list item" takes a list and then a number, so the start value comes before the
        // index.
        selectItemArgs = LList.list2(listType, numberType);
        showAlertArgs = LList.list1(textType);
        addArgs = LList.list1(componentType);
        // SetUrl takes a text and three booleans, matching the four values that play passes.
        setUrlArgs = LList.list4(textType, booleanType, booleanType, booleanType);
    }

    /**
     * Records the globals, components and handlers as Mxplay's run does: at once in the REPL arm,
     * queued for $define otherwise. The procedure p$playLink has a body in each arm; frame0 is the
     * REPL arm's closure and frame1 the compiled arm's.
     */
    public final void run(CallContext context) throws Throwable {
        // Values from the REPL arm are written here; the no-argument run swaps in a consumer that
        // discards them.
        Consumer result = context.consumer;
        // Runs the runtime module's own setup before this screen uses its state.
        runtime.$instance.run();
        $Stdebug$Mnform$St = Boolean.FALSE;
        form$Mnenvironment = Environment.make(misc.symbol$To$String(formName));
        FString globalVarEnvironmentName = strings.stringAppend(new Object[]{misc.symbol$To$String(formName), "-global-vars"});
        global$Mnvar$Mnenvironment = Environment.make(globalVarEnvironmentName.toString());
        // Cleared so that nothing can see this screen as built until $define sets it again.
        Video_Player = null;
        form$Mnname$Mnsymbol = formName;
        events$Mnto$Mnregister = LList.Empty;
        components$Mnto$Mncreate = LList.Empty;
        global$Mnvars$Mnto$Mncreate = LList.Empty;
        // Any value other than Boolean.FALSE counts as running in the REPL.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // The REPL binds lambda$Fn1 (selector 2, lambda1) as the procedure itself, while the
            // compiled arm queues lambda$Fn2 (selector 3, lambda2) as a thunk. When $define
            // applies that thunk, it returns lambda$Fn3 (selector 4, lambda3), and that value
            // becomes p$playLink.
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(procedureGlobal, lambda$Fn1), result);
        } else {
            addToGlobalVars(procedureGlobal, lambda$Fn2);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // The compiled arm sets the title later, in $define, once the components exist.
            Values.writeValues(runtime.setAndCoerceProperty$Ex(formName, title, "Video_Player", textType), result);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(initializeEventName, Video_Player$Initialize);
            // In the REPL the event is registered now; otherwise the pair is queued, and $define
            // registers it after the form is bound.
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Video_Player",
                    "Initialize");
        } else {
            addToFormEnvironment(initializeEventName, Video_Player$Initialize);
            addToEvents(formName, initializeEvent);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addComponentWithinRepl(formName, "com.google.appinventor.components.runtime.Label", Lit22, Boolean.FALSE);
            // Only the arrangement has a property thunk: lambda$Fn4 (selector 5, lambda4) in the
            // REPL and lambda$Fn5 (selector 6, lambda5) in the compiled arm. The other components
            // pass FALSE, which $define skips.
            runtime.addComponentWithinRepl(formName, "com.google.appinventor.components.runtime.HorizontalArrangement", playerArrangementName, lambda$Fn4);
            runtime.addComponentWithinRepl(formName, "com.cynolia.ExoVPlayer.ExoVPlayer", exoPlayerName, Boolean.FALSE);
            runtime.addComponentWithinRepl(formName, "com.google.appinventor.components.runtime.TinyDB", Lit24, Boolean.FALSE);
            // Only the last call's value goes to the consumer.
            Values.writeValues(runtime.addComponentWithinRepl(formName, "com.google.appinventor.components.runtime.Notifier", notifier1Name, Boolean.FALSE), result);
        } else {
            addToComponents(formName, "com.google.appinventor.components.runtime.Label", Lit22, Boolean.FALSE);
            addToComponents(formName, "com.google.appinventor.components.runtime.HorizontalArrangement", playerArrangementName, lambda$Fn5);
            addToComponents(formName, "com.cynolia.ExoVPlayer.ExoVPlayer", exoPlayerName, Boolean.FALSE);
            addToComponents(formName, "com.google.appinventor.components.runtime.TinyDB", Lit24, Boolean.FALSE);
            addToComponents(formName, "com.google.appinventor.components.runtime.Notifier", notifier1Name, Boolean.FALSE);
        }
        runtime.initRuntime();
    }

    /**
     * p$playLink in the REPL arm. Nothing plays unless a Premium value other than 0 is stored under
     * "<Name>/Premium"; past that, only an .mp4 or .mkv link is added to the screen and played.
     */
    static Object lambda1(Object link) throws Throwable {
        // The closure holds the link for the two tests used below.
        Video_Player$frame0 closure = new Video_Player$frame0();
        closure.$link = link;
        // If either premium check answers anything other than FALSE, the alert is shown and its
        // result returned, so play is never reached.
        if (Video_Player$frame0.premiumFileCheck1() != Boolean.FALSE || Video_Player$frame0.premiumFileCheck2() != Boolean.FALSE) {
            return runtime.callComponentMethod(notifier1Name, showAlertMethod, LList.list1("This Movie Needs Premium"), showAlertArgs);
        }
        // The two closures are combined as an or of delayed tests, and the link plays only if the
        // combination answers something other than FALSE.
        if (runtime.process$Mnor$Mndelayed.apply2(closure.lambda$Fn17, closure.lambda$Fn18) != Boolean.FALSE) {
            return play(link);
        }
        return Values.empty;
    }

    static Object lambda2() {
        // In the compiled arm this is the global's value thunk: $define applies it once, and the
        // ModuleMethod it answers is what p$playLink is bound to.
        return lambda$Fn3;
    }

    /**
     * p$playLink in the compiled arm; the same steps as lambda1, change both together.
     */
    static Object lambda3(Object link) throws Throwable {
        Video_Player$frame1 closure = new Video_Player$frame1();
        closure.$link = link;
        if (Video_Player$frame1.premiumFileCheck3() != Boolean.FALSE || Video_Player$frame1.premiumFileCheck4() != Boolean.FALSE) {
            return runtime.callComponentMethod(notifier1Name, showAlertMethod, LList.list1("This Movie Needs Premium"), showAlertArgs);
        }
        if (runtime.process$Mnor$Mndelayed.apply2(closure.lambda$Fn23, closure.lambda$Fn24) != Boolean.FALSE) {
            return play(link);
        }
        return Values.empty;
    }

    static Object play(Object link) {
        // The player is first placed in Player_Arrangement, looked up in the form environment,
        // then given the URL, and only then told to play. Calling Play before SetUrl would have no
        // link to play.
        runtime.callComponentMethod(exoPlayerName, addMethod, LList.list1(runtime.lookupInCurrentFormEnvironment(playerArrangementName)), addArgs);
        // The link is passed unchanged with the flags TRUE, TRUE and FALSE.
        runtime.callComponentMethod(exoPlayerName, setUrlMethod, LList.list4(link, Boolean.TRUE, Boolean.TRUE, Boolean.FALSE), setUrlArgs);
        return runtime.callComponentMethod(exoPlayerName, playMethod, LList.Empty, LList.Empty);
    }

    /**
     * lambda4 and lambda5 carry the same player arrangement settings.
     */
    static Object lambda4() {
        runtime.setAndCoerceProperty$Ex(playerArrangementName, height, playerHeight, numberType);
        // Only the result of the width call is returned.
        return runtime.setAndCoerceProperty$Ex(playerArrangementName, width, fillParent, numberType);
    }

    static Object lambda5() {
        runtime.setAndCoerceProperty$Ex(playerArrangementName, height, playerHeight, numberType);
        return runtime.setAndCoerceProperty$Ex(playerArrangementName, width, fillParent, numberType);
    }

    /**
     * The start value is the list Mxplay takes: name, thumbnail, link, category.
     */
    public Object Video_Player$Initialize() throws Throwable {
        // Makes this form the current one, so the start value and global lookups below resolve
        // against this screen.
        runtime.setThisForm();
        // App Inventor list indices start at 1. For a start value such as ("Movie", thumb, link,
        // category), item 1 puts "Movie" in Name's Text, and the start value is fetched again for
        // item 3.
        runtime.setAndCoerceProperty$Ex(Lit22, Lit5, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty,
                "get start value"), one), selectItemArgs, "select list item"), textType);
        // If p$playLink is unbound, the lookup answers the runtime's null value, and applying that
        // fails instead of playing.
        return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(procedureGlobal,
                runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty,
                "get start value"), three), selectItemArgs, "select list item"));
    }

    public void addToFormEnvironment(Symbol symbol, Object value) {
        // Putting a value under a symbol that is already bound replaces the earlier value.
        form$Mnenvironment.put(symbol, value);
    }

    public Object lookupInFormEnvironment(Symbol symbol, Object defaultValue) {
        // Answers the default both when the environment does not exist yet and when the symbol is
        // unbound.
        return form$Mnenvironment != null && form$Mnenvironment.isBound(symbol) ? form$Mnenvironment.get(symbol) : defaultValue;
    }

    public Object lookupInFormEnvironment(Symbol symbol) {
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    public void addToEvents(Object componentName, Object eventName) {
        // Prepends the pair, so events are registered in the reverse of the order they were added.
        events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), events$Mnto$Mnregister);
    }

    public void addToComponents(Object containerName, Object className, Object componentName, Object initThunk) {
        // Each entry is a four-item list: the container name, the class name, the component name,
        // and the init thunk or FALSE.
        components$Mnto$Mncreate = lists.cons(LList.list4(containerName, className, componentName, initThunk), components$Mnto$Mncreate);
    }

    public void addToGlobalVars(Object varName, Object valueThunk) {
        global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(varName, valueThunk), global$Mnvars$Mnto$Mncreate);
    }

    public void processException(Object exception) {
        try {
            // The message is fetched by calling the exception's getMessage through Kawa's
            // named-part lookup, so any object with that method works.
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, getMessageSymbol));
            // The alert's title is the error type for a YailRuntimeError, or "Runtime Error" for
            // anything else.
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
                    exception instanceof YailRuntimeError ? ((YailRuntimeError) exception).getErrorType() : "Runtime Error",
                    "End Application");
        } catch (Throwable th) {
            // Any failure inside the alert escapes unchanged through rethrow.
            throw rethrow(th);
        }
    }

    /**
     * Runs the handler bound under "component$event" when the name is bound to this very
     * component; a failure is shown through processException.
     */
    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
        // When the name is not bound, the delegation is dropped so this form gets no more of that
        // event.
        if (!form$Mnenvironment.isBound(componentSymbol)) {
            EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
            return false;
        }
        // The comparison is by identity, so another object bound under the same name makes the
        // call answer false without running a handler.
        if (lookupInFormEnvironment(componentSymbol) != component) {
            return false;
        }
        try {
            // For example, "Notifier1" and "AfterChoosing" name the handler
            // "Notifier1$AfterChoosing". The args array becomes a Scheme list starting at index 0,
            // and Scheme.apply spreads it over the handler's parameters.
            Scheme.apply.apply2(lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName, eventName))),
                    LList.makeList(args, 0));
            // Answers true once the handler returns, whatever value it produced.
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            processException(e);
            return false;
        }
    }

    /**
     * Builds the screen from the queues that run() filled, in Mxplay's order: bind the form,
     * register events, create components, evaluate globals, apply component properties, then call
     * each component's Initialize.
     */
    @Override
    public void $define() {
        try {
            // Scheme must be the default language before run, so that the thunks and lambdas
            // evaluate as Scheme.
            Language.setDefaults(Scheme.getInstance());
            try {
                // If run fails, the error is shown and the build goes on with whatever run had
                // queued.
                run();
            } catch (Exception e) {
                processException(e);
            }
            Video_Player = this;
            // The form is bound under its own name before any component is built, since each
            // component entry looks up its container by that name.
            addToFormEnvironment(formName, this);
            for (Object rest = events$Mnto$Mnregister; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                Object eventInfo = ((Pair) rest).getCar();
                EventDispatcher.registerEventForDelegation(this, lists.car.apply1(eventInfo).toString(),
                        lists.cdr.apply1(eventInfo).toString());
            }
            try {
                // Reversed once so that the three loops below visit components in the order they
                // were added.
                LList components = lists.reverse(components$Mnto$Mncreate);
                // Queued after run, so after reversal p$playLink is evaluated first and
                // *the-null-value* last.
                addToGlobalVars(symbolNullValue, nullValueThunk);
                for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                    Object componentInfo = ((Pair) rest).getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    // The container must already be bound: either the form itself or a component
                    // created earlier in this loop.
                    Object componentContainer = lookupInFormEnvironment((Symbol) lists.car.apply1(componentInfo));
                    // Creates the component from its class name, with the container as the
                    // constructor's argument.
                    Object componentObject = Invoke.make.apply2(lists.cadr.apply1(componentInfo), componentContainer);
                    // Stores the component in the field of the same name; a name with no matching
                    // field makes this call fail.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    addToFormEnvironment((Symbol) componentName, componentObject);
                }
                for (Object rest = lists.reverse(global$Mnvars$Mnto$Mncreate); rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                    Object varInfo = ((Pair) rest).getCar();
                    // Applies each value thunk and binds its result. p$playLink's thunk
                    // lambda$Fn2, for example, answers lambda$Fn3.
                    global$Mnvar$Mnenvironment.put((Symbol) lists.car.apply1(varInfo), Scheme.applyToArgs.apply1(lists.cadr.apply1(varInfo)));
                }
                runtime.setAndCoerceProperty$Ex(formName, title, "Video_Player", textType);
                for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                    Object initThunk = lists.cadddr.apply1(((Pair) rest).getCar());
                    // Entries queued with FALSE have no property thunk, so here only the
                    // arrangement's lambda$Fn5 runs.
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                }
                // Initialize runs last, after every component exists and every property is set,
                // and each component is read back through its field.
                for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                    callInitialize(SlotGet.field.apply2(this, lists.caddr.apply1(((Pair) rest).getCar())));
                }
            } catch (YailRuntimeError e2) {
                processException(e2);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    static Object nullValueThunkBody() {
        return null;
    }

    /**
     * Selector numbers must agree with the cases in Video_Player$frame.
     */
    public Video_Player() {
        Video_Player$frame frame = new Video_Player$frame();
        frame.$main = this;
        // Each selector here (1 to 7) must match a case in Video_Player$frame. Every new instance
        // overwrites these static fields with methods bound to its own frame.
        nullValueThunk = new ModuleMethod(frame, 1, null, 0);
        lambda$Fn1 = new ModuleMethod(frame, 2, procedureGlobal, 4097);
        lambda$Fn2 = new ModuleMethod(frame, 3, null, 0);
        lambda$Fn3 = new ModuleMethod(frame, 4, procedureGlobal, 4097);
        lambda$Fn4 = new ModuleMethod(frame, 5, null, 0);
        lambda$Fn5 = new ModuleMethod(frame, 6, null, 0);
        Video_Player$Initialize = new ModuleMethod(frame, 7, initializeEventName, 0);
    }

    @Override
    public void run() {
        CallContext instance = CallContext.getInstance();
        Consumer consumer = instance.consumer;
        // The REPL arm writes values to the consumer; swapping in VoidConsumer discards them while
        // run(CallContext) is outside the REPL.
        instance.consumer = VoidConsumer.instance;
        Throwable failure;
        try {
            run(instance);
            failure = null;
        } catch (Throwable th) {
            failure = th;
        }
        // The saved consumer and any failure are handed to runCleanup, so a failure in
        // run(CallContext) is not lost.
        ModuleBody.runCleanup(instance, failure, consumer);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
