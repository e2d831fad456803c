/*
 * Builds one App Inventor screen that plays a video link handed to it as the screen's start value,
 * using a Plyr player placed among arrangements, labels, a notifier and a network component. run()
 * declares everything: two global variables, the form's own properties, every component with its
 * property thunk, and every event handler. It applies each of these at once when the runtime's
 * REPL flag is set, or queues it in the form's lists otherwise. $define then replays the queues in
 * a fixed order: bind the form, register events, create components, evaluate globals, force
 * after-creation promises, apply component properties and call each component's Initialize.
 * Afterwards events arrive through dispatchEvent, which finds handlers by symbol in
 * form$Mnenvironment; the handlers load the start value into labels, control the player, switch
 * orientation on fullscreen changes and react to metadata.
 */
package io.zaldatec.technoidea99.Premium_V3;

import Plyr.Plyr;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Network;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * A Form that is also a Runnable; run() wraps run(CallContext) so the screen's declarations
 * execute with their results discarded, and $define turns those declarations into live components
 * and registered events.
 */
public class Mxplay extends Form implements Runnable {
    /**
     * Static handle to the screen instance. run() resets it to null and $define sets it to this
     * only after run() has finished, so code reading it during declaration sees null.
     */
    public static Mxplay Mxplay;
    /**
     * Thunk that $define registers under *the-null-value* as a global variable; the constructor
     * assigns it, so it stays null until an instance has been constructed.
     */
    static ModuleMethod nullValueThunk = null;
    /**
     * Zero-argument thunks assigned by the constructor and handed to run() as global-variable
     * initialisers, after-creation promises or component property thunks. They are static, so
     * constructing a second instance replaces the ones the first stored.
     */
    static ModuleMethod lambda$Fn10 = null;
    static ModuleMethod lambda$Fn11 = null;
    static ModuleMethod lambda$Fn12 = null;
    static ModuleMethod lambda$Fn13 = null;
    static ModuleMethod lambda$Fn14 = null;
    static ModuleMethod lambda$Fn15 = null;
    static ModuleMethod lambda$Fn16 = null;
    static ModuleMethod lambda$Fn17 = null;
    static ModuleMethod lambda$Fn18 = null;
    static ModuleMethod lambda$Fn19 = null;
    static ModuleMethod lambda$Fn2 = null;
    static ModuleMethod lambda$Fn20 = null;
    static ModuleMethod lambda$Fn21 = null;
    static ModuleMethod lambda$Fn22 = null;
    static ModuleMethod lambda$Fn23 = null;
    static ModuleMethod lambda$Fn24 = null;
    static ModuleMethod lambda$Fn25 = null;
    static ModuleMethod lambda$Fn26 = null;
    static ModuleMethod lambda$Fn27 = null;
    static ModuleMethod lambda$Fn28 = null;
    static ModuleMethod lambda$Fn29 = null;
    static ModuleMethod lambda$Fn3 = null;
    static ModuleMethod lambda$Fn30 = null;
    static ModuleMethod lambda$Fn31 = null;
    static ModuleMethod lambda$Fn32 = null;
    static ModuleMethod lambda$Fn4 = null;
    static ModuleMethod lambda$Fn5 = null;
    static ModuleMethod lambda$Fn6 = null;
    static ModuleMethod lambda$Fn7 = null;
    static ModuleMethod lambda$Fn8 = null;
    static ModuleMethod lambda$Fn9 = null;
    /**
     * Type tags used inside the PairWithPosition argument signatures below; each signature lists
     * one tag per argument so the runtime knows how to coerce that argument.
     */
    static final SimpleSymbol componentType;
    static final SimpleSymbol listType;
    static final SimpleSymbol keyType;
    static final SimpleSymbol anyType;
    /**
     * Names given to the ModuleMethod wrappers built in the constructor, one per form helper or
     * handler.
     */
    static final SimpleSymbol lookupHandlerSymbol;
    static final SimpleSymbol dispatchGenericEventSymbol;
    static final SimpleSymbol dispatchEventSymbol;
    static final SimpleSymbol sendErrorSymbol;
    static final SimpleSymbol addToFormDoAfterCreationSymbol;
    static final SimpleSymbol addToGlobalVarsSymbol;
    static final SimpleSymbol addToComponentsSymbol;
    static final SimpleSymbol addToEventsSymbol;
    static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
    static final SimpleSymbol isBoundInFormEnvironmentSymbol;
    static final SimpleSymbol lookupInFormEnvironmentSymbol;
    static final SimpleSymbol addToFormEnvironmentSymbol;
    static final SimpleSymbol androidLogFormSymbol;
    static final SimpleSymbol getSimpleNameSymbol;
    /**
     * Each component class is spelled twice in this block: one copy feeds the REPL branch of run()
     * and the other the queued branch, and both hold the same class name text.
     */
    static final FString networkClassName;
    static final FString networkClassNameAlt;
    static final FString notifierClassName;
    static final FString notifierClassNameAlt;
    static final SimpleSymbol gotMetadataEvent;
    static final SimpleSymbol plyr1GotMetadataName;
    static final SimpleSymbol getMetadataMethod;
    static final SimpleSymbol textType;
    /**
     * Argument signature for the text< comparison in Plyr1$GotMetadata: two text arguments, so
     * both the duration and "null" are treated as text.
     */
    static final PairWithPosition textCompareArgs;
    static final SimpleSymbol dataDurationName;
    /**
     * Signature (key any any) for the dictionary lookups in Plyr1$GotMetadata: the key, the
     * dictionary and the default value.
     */
    static final PairWithPosition dictionaryLookupLocation;
    static final PairWithPosition dictionaryLookupLocation2;
    static final SimpleSymbol dataVar;
    static final SimpleSymbol onFullScreenChangedEvent;
    static final SimpleSymbol plyr1OnFullScreenChangedName;
    /**
     * HeightPercent values for the player arrangement: 35 when leaving fullscreen and 100 when
     * entering it.
     */
    static final IntNum percent35;
    static final IntNum percent100;
    static final SimpleSymbol heightPercent;
    static final SimpleSymbol showStatusBar;
    static final SimpleSymbol showNavBar;
    static final SimpleSymbol screenOrientation;
    static final SimpleSymbol isFullscreenVar;
    /**
     * Plyr1 is built from this class name by Invoke.make in $define, so the text must name a
     * loadable class.
     */
    static final FString plyrClassName;
    static final FString plyrClassNameAlt;
    static final FString labelClassName;
    static final SimpleSymbol metaDataName;
    static final FString labelClassName2;
    static final SimpleSymbol button1ClickName;
    static final PairWithPosition button1ClickLocation;
    static final FString buttonClassName;
    /**
     * Built from two words with a zero high word, so the value is the low word read as unsigned;
     * {-1, 0} elsewhere in this block is 4294967295, not -1.
     */
    static final IntNum buttonBackgroundColor;
    static final SimpleSymbol button1Name;
    static final FString buttonClassNameAlt;
    static final FString labelClassName3;
    static final IntNum categoryTextColor;
    static final FString labelClassName4;
    static final FString labelClassName10;
    static final FString labelClassName5;
    static final FString labelClassName6;
    static final SimpleSymbol visible;
    static final FString labelClassName7;
    static final FString labelClassName8;
    static final IntNum labelTextColor;
    static final FString labelClassName9;
    static final FString verticalArrangementClassName;
    static final IntNum vertical2BackgroundColor;
    static final SimpleSymbol vertical2Name;
    static final FString verticalArrangementClassName2;
    static final FString horizontalArrangementClassName;
    static final IntNum playerHeight;
    static final IntNum playerBackgroundColor;
    static final FString horizontalArrangementClassName2;
    static final FString labelClassName13;
    static final IntNum label3Width;
    static final SimpleSymbol label3Name;
    static final FString labelClassName14;
    static final FString labelClassName15;
    static final IntNum label2TextColor;
    static final SimpleSymbol textAlignment;
    static final IntNum labelFontSize;
    static final SimpleSymbol label2Name;
    static final FString labelClassName16;
    static final SimpleSymbol clickEvent;
    static final SimpleSymbol backBtnClickName;
    static final FString labelClassName17;
    static final IntNum backBtnTextColor;
    static final SimpleSymbol textColor;
    static final IntNum backBtnWidth;
    static final IntNum typefaceIcon;
    static final SimpleSymbol fontTypeface;
    static final IntNum backBtnFontSize;
    static final SimpleSymbol fontSize;
    static final SimpleSymbol fontBold;
    static final SimpleSymbol clickable;
    static final SimpleSymbol backBtnName;
    static final FString labelClassName18;
    static final FString horizontalArrangementClassName3;
    static final SimpleSymbol isCard;
    static final SimpleSymbol useRoundCard;
    static final IntNum horizontalHeight;
    static final IntNum horizontalBackgroundColor;
    static final SimpleSymbol alignVertical;
    static final SimpleSymbol horizontalArrangement1Name;
    static final FString horizontalArrangementClassName4;
    static final FString verticalArrangementClassName3;
    static final SimpleSymbol width;
    /**
     * Value -2 passed to Width and Height; it is stored as the single-word IntNum -2, unlike the
     * two-word colour constants.
     */
    static final IntNum fillParent;
    static final SimpleSymbol height;
    static final IntNum verticalBackgroundColor;
    static final SimpleSymbol backgroundColor;
    static final SimpleSymbol verticalArrangement1Name;
    static final FString verticalArrangementClassName4;
    static final SimpleSymbol onAppPauseEvent;
    static final SimpleSymbol onAppPauseEventName;
    static final SimpleSymbol pauseMethod;
    static final SimpleSymbol backPressedEvent;
    static final SimpleSymbol backPressedEventName;
    static final SimpleSymbol stopMethod;
    static final SimpleSymbol initializeEventName;
    static final PairWithPosition showAlertLocation;
    static final SimpleSymbol showAlertMethod;
    static final SimpleSymbol numberType;
    /**
     * Signature (list number) for the four select-list-item calls in Mxplay$Initialize, one per
     * copied item.
     */
    static final PairWithPosition selectItemLocation4;
    /**
     * One-based list positions used by Mxplay$Initialize: items 1, 2, 3 and 4 go to Name,
     * Thumbnail, Link and Category.
     */
    static final IntNum four;
    static final SimpleSymbol categoryName;
    static final PairWithPosition selectItemLocation3;
    static final PairWithPosition selectItemLocation2;
    static final IntNum two;
    static final PairWithPosition selectItemLocation1;
    static final IntNum one;
    static final SimpleSymbol nameComponent;
    static final PairWithPosition loadingLocation;
    static final SimpleSymbol showProgressDialogMethod;
    static final SimpleSymbol isConnectedMethod;
    static final SimpleSymbol network1Name;
    static final SimpleSymbol titleVisible;
    static final SimpleSymbol title;
    static final SimpleSymbol splashEnabled;
    static final SimpleSymbol showOptionsMenu;
    static final SimpleSymbol showListsAsJson;
    static final SimpleSymbol receiveSharedText;
    static final SimpleSymbol booleanType;
    static final SimpleSymbol rtlSupport;
    static final IntNum primaryColorDarkValue;
    static final SimpleSymbol primaryColorDark;
    static final IntNum primaryColorValue;
    static final SimpleSymbol primaryColor;
    static final SimpleSymbol backgroundImage;
    static final SimpleSymbol appName;
    static final SimpleSymbol appId;
    static final IntNum three;
    static final SimpleSymbol alignHorizontal;
    static final PairWithPosition playLocation2;
    static final PairWithPosition containsLocation2;
    static final PairWithPosition playLocation;
    static final SimpleSymbol mediaTypeHls;
    static final SimpleSymbol thumbnailName;
    static final SimpleSymbol playerArrangementName;
    static final SimpleSymbol initializeMethod;
    static final PairWithPosition containsLocation;
    static final SimpleSymbol textProperty;
    static final SimpleSymbol linkName;
    static final SimpleSymbol dismissProgressDialogMethod;
    static final SimpleSymbol notifier1Name;
    static final SimpleSymbol procedureGlobal;
    /**
     * Signature of nine "any" entries, one for each Plyr control property gathered into the
     * controls list; the list and this signature must keep the same length.
     */
    static final PairWithPosition controlsListSource;
    static final PairWithPosition controlsListSource2;
    static final SimpleSymbol controlsFullScreen;
    static final SimpleSymbol controlsSettings;
    static final SimpleSymbol controlsDuration;
    static final SimpleSymbol controlsProgress;
    static final SimpleSymbol controlsCurrentTime;
    static final SimpleSymbol controlsForward;
    static final SimpleSymbol controlsPlay;
    static final SimpleSymbol controlsRewind;
    static final SimpleSymbol controlsPlayLarge;
    static final SimpleSymbol plyr1Name;
    /**
     * Global variable holding the controls list; lambda4 and lambda6 read it with the null value
     * as fallback and pass it as Plyr1.Initialize's last argument.
     */
    static final SimpleSymbol controlsGlobalVar;
    /**
     * Registered by $define as a global variable whose value comes from nullValueThunk.
     */
    static final SimpleSymbol symbolNullValue;
    static final SimpleSymbol getMessageSymbol;
    static final SimpleSymbol formName;
    /**
     * Debug flag for the form; run() sets it to FALSE and nothing in this class reads it
     * afterwards.
     */
    public Boolean $Stdebug$Mnform$St;
    /**
     * Component fields are filled by name through SlotSet in $define, so each field name must
     * match the component's symbol exactly, including the spelling Player_Arrengement.
     */
    public Label Back_btn;
    public Button Button1;
    public Label Category;
    public HorizontalArrangement Horizontal_Arrangement1;
    public Label Label2;
    public Label Label3;
    public Label Link;
    public Label Meta_data;
    public Label Name;
    public Network Network1;
    public Notifier Notifier1;
    public HorizontalArrangement Player_Arrengement;
    public Plyr Plyr1;
    public Label Thumbnail;
    public VerticalArrangement Vertical_Arrangement1;
    public VerticalArrangement Vertical_Arrangement2;
    /**
     * Pending work built by run(): component records, (component . event) pairs, global-variable
     * records and after-creation promises. Each list is built by prepending, so $define reverses
     * the ones whose order matters.
     */
    public LList components$Mnto$Mncreate;
    public LList events$Mnto$Mnregister;
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Maps handler names, component names and the form's own name to their values; dispatchEvent
     * and lookupHandler resolve everything through it.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    /**
     * Holds global variables such as g$controls and p$procedure once $define has evaluated their
     * thunks.
     */
    public Environment global$Mnvar$Mnenvironment;
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Procedure wrappers for the form helpers and handlers, all built in the constructor over one
     * shared frame object.
     */
    public final ModuleMethod get$Mnsimple$Mnname;
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod dispatchGenericEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    public final ModuleMethod Mxplay$Initialize;
    public final ModuleMethod Mxplay$BackPressed;
    public final ModuleMethod Mxplay$OnAppPause;
    public final ModuleMethod Back_btn$Click;
    public final ModuleMethod Button1$Click;
    public final ModuleMethod Plyr1$OnFullScreenChanged;
    public final ModuleMethod Plyr1$GotMetadata;

    static {
        // Any failure while building the constants is rethrown unchanged through rethrow, so class
        // loading fails with the original throwable.
        try {
            // readResolve returns the interned symbol, so these fields compare by identity with
            // symbols made elsewhere from the same name.
            componentType = (SimpleSymbol) new SimpleSymbol("component").readResolve();
            listType = (SimpleSymbol) new SimpleSymbol("list").readResolve();
            keyType = (SimpleSymbol) new SimpleSymbol("key").readResolve();
            anyType = (SimpleSymbol) new SimpleSymbol("any").readResolve();
            lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            dispatchGenericEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
            dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            sendErrorSymbol = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            getSimpleNameSymbol = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
            // FString keeps the class name as a mutable Kawa string, which is the form
            // addComponentWithinRepl and addToComponents receive.
            networkClassName = new FString("com.google.appinventor.components.runtime.Network");
            networkClassNameAlt = new FString("com.google.appinventor.components.runtime.Network");
            notifierClassName = new FString("com.google.appinventor.components.runtime.Notifier");
            notifierClassNameAlt = new FString("com.google.appinventor.components.runtime.Notifier");
            gotMetadataEvent = (SimpleSymbol) new SimpleSymbol("GotMetadata").readResolve();
            plyr1GotMetadataName = (SimpleSymbol) new SimpleSymbol("Plyr1$GotMetadata").readResolve();
            getMetadataMethod = (SimpleSymbol) new SimpleSymbol("GetMetadata").readResolve();
            textType = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            // Source-position pairs double as argument signatures; only the type tags in the car
            // of each pair steer coercion, while the file and position numbers identify the
            // location in error reports.
            textCompareArgs = PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    811500),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    811494);
            dataDurationName = (SimpleSymbol) new SimpleSymbol("$duration").readResolve();
            dictionaryLookupLocation = PairWithPosition.make(keyType,
                    PairWithPosition.make(anyType,
                    PairWithPosition.make(anyType, LList.Empty,
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    811372),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    811368),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    811363);
            dictionaryLookupLocation2 = PairWithPosition.make(keyType,
                    PairWithPosition.make(anyType,
                    PairWithPosition.make(anyType, LList.Empty,
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    811146),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    811142),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    811137);
            dataVar = (SimpleSymbol) new SimpleSymbol("$data").readResolve();
            onFullScreenChangedEvent = (SimpleSymbol) new SimpleSymbol("OnFullScreenChanged").readResolve();
            plyr1OnFullScreenChangedName = (SimpleSymbol) new SimpleSymbol("Plyr1$OnFullScreenChanged").readResolve();
            percent35 = IntNum.make(35);
            percent100 = IntNum.make(100);
            heightPercent = (SimpleSymbol) new SimpleSymbol("HeightPercent").readResolve();
            showStatusBar = (SimpleSymbol) new SimpleSymbol("ShowStatusBar").readResolve();
            showNavBar = (SimpleSymbol) new SimpleSymbol("ShowNavBar").readResolve();
            screenOrientation = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
            isFullscreenVar = (SimpleSymbol) new SimpleSymbol("$isFullscreen").readResolve();
            plyrClassName = new FString("Plyr.Plyr");
            plyrClassNameAlt = new FString("Plyr.Plyr");
            labelClassName = new FString("com.google.appinventor.components.runtime.Label");
            metaDataName = (SimpleSymbol) new SimpleSymbol("Meta_data").readResolve();
            labelClassName2 = new FString("com.google.appinventor.components.runtime.Label");
            button1ClickName = (SimpleSymbol) new SimpleSymbol("Button1$Click").readResolve();
            button1ClickLocation = PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    745592);
            buttonClassName = new FString("com.google.appinventor.components.runtime.Button");
            // {-11751600, 0} is the unsigned reading of the low word because the high word is
            // zero, so the value is positive.
            buttonBackgroundColor = IntNum.make(new int[]{-11751600, 0});
            button1Name = (SimpleSymbol) new SimpleSymbol("Button1").readResolve();
            buttonClassNameAlt = new FString("com.google.appinventor.components.runtime.Button");
            labelClassName3 = new FString("com.google.appinventor.components.runtime.Label");
            categoryTextColor = IntNum.make(new int[]{-16537101, 0});
            labelClassName4 = new FString("com.google.appinventor.components.runtime.Label");
            labelClassName10 = new FString("com.google.appinventor.components.runtime.Label");
            labelClassName5 = new FString("com.google.appinventor.components.runtime.Label");
            labelClassName6 = new FString("com.google.appinventor.components.runtime.Label");
            visible = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
            labelClassName7 = new FString("com.google.appinventor.components.runtime.Label");
            labelClassName8 = new FString("com.google.appinventor.components.runtime.Label");
            labelTextColor = IntNum.make(new int[]{-108766, 0});
            labelClassName9 = new FString("com.google.appinventor.components.runtime.Label");
            verticalArrangementClassName = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
            vertical2BackgroundColor = IntNum.make(new int[]{-1, 0});
            vertical2Name = (SimpleSymbol) new SimpleSymbol("Vertical_Arrangement2").readResolve();
            verticalArrangementClassName2 = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
            horizontalArrangementClassName = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            playerHeight = IntNum.make(-1035);
            playerBackgroundColor = IntNum.make(new int[]{-16777216, 0});
            horizontalArrangementClassName2 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            labelClassName13 = new FString("com.google.appinventor.components.runtime.Label");
            label3Width = IntNum.make(-1020);
            label3Name = (SimpleSymbol) new SimpleSymbol("Label3").readResolve();
            labelClassName14 = new FString("com.google.appinventor.components.runtime.Label");
            labelClassName15 = new FString("com.google.appinventor.components.runtime.Label");
            label2TextColor = IntNum.make(new int[]{-1, 0});
            textAlignment = (SimpleSymbol) new SimpleSymbol("TextAlignment").readResolve();
            labelFontSize = IntNum.make(16);
            label2Name = (SimpleSymbol) new SimpleSymbol("Label2").readResolve();
            labelClassName16 = new FString("com.google.appinventor.components.runtime.Label");
            clickEvent = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
            backBtnClickName = (SimpleSymbol) new SimpleSymbol("Back_btn$Click").readResolve();
            labelClassName17 = new FString("com.google.appinventor.components.runtime.Label");
            backBtnTextColor = IntNum.make(new int[]{-1, 0});
            textColor = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
            backBtnWidth = IntNum.make(-1020);
            typefaceIcon = IntNum.make(7);
            fontTypeface = (SimpleSymbol) new SimpleSymbol("FontTypeface").readResolve();
            backBtnFontSize = IntNum.make(25);
            fontSize = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
            fontBold = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
            clickable = (SimpleSymbol) new SimpleSymbol("Clickable").readResolve();
            backBtnName = (SimpleSymbol) new SimpleSymbol("Back_btn").readResolve();
            labelClassName18 = new FString("com.google.appinventor.components.runtime.Label");
            horizontalArrangementClassName3 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            isCard = (SimpleSymbol) new SimpleSymbol("isCard").readResolve();
            useRoundCard = (SimpleSymbol) new SimpleSymbol("UseRoundCard").readResolve();
            horizontalHeight = IntNum.make(50);
            horizontalBackgroundColor = IntNum.make(16777215);
            alignVertical = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
            horizontalArrangement1Name = (SimpleSymbol) new SimpleSymbol("Horizontal_Arrangement1").readResolve();
            horizontalArrangementClassName4 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            verticalArrangementClassName3 = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
            width = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            fillParent = IntNum.make(-2);
            height = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
            verticalBackgroundColor = IntNum.make(16777215);
            backgroundColor = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
            verticalArrangement1Name = (SimpleSymbol) new SimpleSymbol("Vertical_Arrangement1").readResolve();
            verticalArrangementClassName4 = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
            onAppPauseEvent = (SimpleSymbol) new SimpleSymbol("OnAppPause").readResolve();
            onAppPauseEventName = (SimpleSymbol) new SimpleSymbol("Mxplay$OnAppPause").readResolve();
            pauseMethod = (SimpleSymbol) new SimpleSymbol("Pause").readResolve();
            backPressedEvent = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
            backPressedEventName = (SimpleSymbol) new SimpleSymbol("Mxplay$BackPressed").readResolve();
            stopMethod = (SimpleSymbol) new SimpleSymbol("Stop").readResolve();
            initializeEventName = (SimpleSymbol) new SimpleSymbol("Mxplay$Initialize").readResolve();
            showAlertLocation = PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    115926);
            showAlertMethod = (SimpleSymbol) new SimpleSymbol("ShowAlert").readResolve();
            numberType = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            selectItemLocation4 = PairWithPosition.make(listType,
                    PairWithPosition.make(numberType, LList.Empty,
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    115765),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    115759);
            four = IntNum.make(4);
            categoryName = (SimpleSymbol) new SimpleSymbol("Category").readResolve();
            selectItemLocation3 = PairWithPosition.make(listType,
                    PairWithPosition.make(numberType, LList.Empty,
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    115537),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    115531);
            selectItemLocation2 = PairWithPosition.make(listType,
                    PairWithPosition.make(numberType, LList.Empty,
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    115313),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    115307);
            two = IntNum.make(2);
            selectItemLocation1 = PairWithPosition.make(listType,
                    PairWithPosition.make(numberType, LList.Empty,
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    115084),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    115078);
            one = IntNum.make(1);
            nameComponent = (SimpleSymbol) new SimpleSymbol("Name").readResolve();
            loadingLocation = PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    114888),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    114882);
            showProgressDialogMethod = (SimpleSymbol) new SimpleSymbol("ShowProgressDialog").readResolve();
            isConnectedMethod = (SimpleSymbol) new SimpleSymbol("IsConnected").readResolve();
            network1Name = (SimpleSymbol) new SimpleSymbol("Network1").readResolve();
            titleVisible = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
            title = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            splashEnabled = (SimpleSymbol) new SimpleSymbol("SplashEnabled").readResolve();
            showOptionsMenu = (SimpleSymbol) new SimpleSymbol("ShowOptionsMenu").readResolve();
            showListsAsJson = (SimpleSymbol) new SimpleSymbol("ShowListsAsJson").readResolve();
            receiveSharedText = (SimpleSymbol) new SimpleSymbol("ReceiveSharedText").readResolve();
            booleanType = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            rtlSupport = (SimpleSymbol) new SimpleSymbol("RTLSupport").readResolve();
            primaryColorDarkValue = IntNum.make(new int[]{-16510003, 0});
            primaryColorDark = (SimpleSymbol) new SimpleSymbol("PrimaryColorDark").readResolve();
            primaryColorValue = IntNum.make(new int[]{-16510003, 0});
            primaryColor = (SimpleSymbol) new SimpleSymbol("PrimaryColor").readResolve();
            backgroundImage = (SimpleSymbol) new SimpleSymbol("BackgroundImage").readResolve();
            appName = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            appId = (SimpleSymbol) new SimpleSymbol("AppId").readResolve();
            three = IntNum.make(3);
            alignHorizontal = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
            playLocation2 = PairWithPosition.make(componentType,
                    PairWithPosition.make(textType,
                    PairWithPosition.make(textType,
                    PairWithPosition.make(textType,
                    PairWithPosition.make(textType,
                    PairWithPosition.make(textType,
                    PairWithPosition.make(anyType, LList.Empty,
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    37362),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    37357),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    37352),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    37347),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    37342),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    37337),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    37326);
            containsLocation2 = PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    37072),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    37066);
            playLocation = PairWithPosition.make(componentType,
                    PairWithPosition.make(textType,
                    PairWithPosition.make(textType,
                    PairWithPosition.make(textType,
                    PairWithPosition.make(textType,
                    PairWithPosition.make(textType,
                    PairWithPosition.make(anyType, LList.Empty,
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    37362),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    37357),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    37352),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    37347),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    37342),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    37337),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    37326);
            mediaTypeHls = (SimpleSymbol) new SimpleSymbol("MediaTypeHls").readResolve();
            thumbnailName = (SimpleSymbol) new SimpleSymbol("Thumbnail").readResolve();
            playerArrangementName = (SimpleSymbol) new SimpleSymbol("Player_Arrengement").readResolve();
            initializeMethod = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            containsLocation = PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    37072),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    37066);
            textProperty = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            linkName = (SimpleSymbol) new SimpleSymbol("Link").readResolve();
            dismissProgressDialogMethod = (SimpleSymbol) new SimpleSymbol("DismissProgressDialog").readResolve();
            notifier1Name = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
            procedureGlobal = (SimpleSymbol) new SimpleSymbol("p$procedure").readResolve();
            controlsListSource = PairWithPosition.make(anyType,
                    PairWithPosition.make(anyType,
                    PairWithPosition.make(anyType,
                    PairWithPosition.make(anyType,
                    PairWithPosition.make(anyType,
                    PairWithPosition.make(anyType,
                    PairWithPosition.make(anyType,
                    PairWithPosition.make(anyType,
                    PairWithPosition.make(anyType, LList.Empty,
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    33236),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    33232),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    33228),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    33224),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    33220),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    33216),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    33212),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    33208),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    33203);
            controlsListSource2 = PairWithPosition.make(anyType,
                    PairWithPosition.make(anyType,
                    PairWithPosition.make(anyType,
                    PairWithPosition.make(anyType,
                    PairWithPosition.make(anyType,
                    PairWithPosition.make(anyType,
                    PairWithPosition.make(anyType,
                    PairWithPosition.make(anyType,
                    PairWithPosition.make(anyType, LList.Empty,
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    33236),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    33232),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    33228),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    33224),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    33220),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    33216),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    33212),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    33208),
                    "/tmp/1628158063084_0.40842562187813203-0/youngandroidproject/../src/io/zaldatec/exampledev/Premium_V3/Mxplay.yail",
                    33203);
            controlsFullScreen = (SimpleSymbol) new SimpleSymbol("ControlsFullScreen").readResolve();
            controlsSettings = (SimpleSymbol) new SimpleSymbol("ControlsSettings").readResolve();
            controlsDuration = (SimpleSymbol) new SimpleSymbol("ControlsDuration").readResolve();
            controlsProgress = (SimpleSymbol) new SimpleSymbol("ControlsProgress").readResolve();
            controlsCurrentTime = (SimpleSymbol) new SimpleSymbol("ControlsCurrentTime").readResolve();
            controlsForward = (SimpleSymbol) new SimpleSymbol("ControlsForward").readResolve();
            controlsPlay = (SimpleSymbol) new SimpleSymbol("ControlsPlay").readResolve();
            controlsRewind = (SimpleSymbol) new SimpleSymbol("ControlsRewind").readResolve();
            controlsPlayLarge = (SimpleSymbol) new SimpleSymbol("ControlsPlayLarge").readResolve();
            plyr1Name = (SimpleSymbol) new SimpleSymbol("Plyr1").readResolve();
            controlsGlobalVar = (SimpleSymbol) new SimpleSymbol("g$controls").readResolve();
            symbolNullValue = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            formName = (SimpleSymbol) new SimpleSymbol("Mxplay").readResolve();
        } catch (Throwable thrown) {
            // The static initializer cannot declare checked exceptions; rethrow lets the original
            // throwable escape unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Declares the whole screen. Each block checks the REPL flag: when set, the setting or
     * component is applied at once and its value written to the consumer; otherwise it is queued
     * for $define.
     */
    public final void run(CallContext context) throws Throwable {
        // Destination for values written by REPL branches; the no-argument run() swaps in a
        // VoidConsumer, so those values are discarded there.
        Consumer result = context.consumer;
        // Makes sure the shared runtime module has run before any of its procedures are used.
        runtime.$instance.run();
        $Stdebug$Mnform$St = Boolean.FALSE;
        // A fresh environment named after the form, so a second run() call starts without the
        // previous handler and component bindings.
        form$Mnenvironment = Environment.make(misc.symbol$To$String(formName));
        // The global environment name is the form name plus a suffix, e.g. "Mxplay" gives
        // "Mxplay-global-vars".
        FString globalVarEnvironmentName = strings.stringAppend(new Object[]{misc.symbol$To$String(formName), "-global-vars"});
        global$Mnvar$Mnenvironment = Environment.make(globalVarEnvironmentName == null ? null
                : globalVarEnvironmentName.toString());
        // Cleared here so the static handle never points at an instance whose declaration is still
        // in progress; $define sets it again.
        Mxplay = null;
        form$Mnname$Mnsymbol = formName;
        // All four queues start empty on every run() so declarations are not duplicated if run()
        // executes twice.
        events$Mnto$Mnregister = LList.Empty;
        components$Mnto$Mncreate = LList.Empty;
        global$Mnvars$Mnto$Mncreate = LList.Empty;
        form$Mndo$Mnafter$Mncreation = LList.Empty;
        // Called again after the form's fields are reset, before the first REPL check reads
        // runtime state.
        runtime.$instance.run();
        // The same flag decides every branch below, so within one run() either all declarations
        // apply at once or all are queued.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Builds the controls list by chaining: list1 makes a one-item list, the inner chain4
            // appends four more items and returns the new tail, and the outer chain4 appends four
            // after that tail. The result is nine items in the order PlayLarge, Rewind, Play,
            // Forward, CurrentTime, Progress, Duration, Settings, FullScreen.
            Pair controls = LList.list1(runtime.get$Mnproperty.apply2(plyr1Name, controlsPlayLarge));
            LList.chain4(LList.chain4(controls,
                    runtime.get$Mnproperty.apply2(plyr1Name, controlsRewind), runtime.get$Mnproperty.apply2(plyr1Name, controlsPlay),
                    runtime.get$Mnproperty.apply2(plyr1Name, controlsForward), runtime.get$Mnproperty.apply2(plyr1Name, controlsCurrentTime)),
                    runtime.get$Mnproperty.apply2(plyr1Name, controlsProgress), runtime.get$Mnproperty.apply2(plyr1Name, controlsDuration),
                    runtime.get$Mnproperty.apply2(plyr1Name, controlsSettings), runtime.get$Mnproperty.apply2(plyr1Name, controlsFullScreen));
            // The head pair controls now holds all nine items; it is turned into a YAIL list and
            // bound to g$controls.
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(controlsGlobalVar,
                    runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, controls, controlsListSource2, "make a list")), result);
        } else {
            // Queued instead: the thunk runs in $define after components exist, since it reads
            // Plyr1 properties and Plyr1 must already be bound by then.
            addToGlobalVars(controlsGlobalVar, lambda$Fn2);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // p$procedure is stored as a procedure value; Mxplay$Initialize later fetches it from
            // the global environment and calls it with no arguments.
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(procedureGlobal, lambda$Fn3), result);
        } else {
            addToGlobalVars(procedureGlobal, lambda$Fn4);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Form properties in the REPL path; the queued path sets the same values through a
            // promise forced in $define after globals are created.
            runtime.setAndCoerceProperty$Ex(formName, alignHorizontal, three, numberType);
            runtime.setAndCoerceProperty$Ex(formName, appId, "YOUR_APP_ID", textType);
            runtime.setAndCoerceProperty$Ex(formName, appName, "Premium_V3", textType);
            runtime.setAndCoerceProperty$Ex(formName, backgroundImage, "Background.png", textType);
            runtime.setAndCoerceProperty$Ex(formName, primaryColor, primaryColorValue, numberType);
            runtime.setAndCoerceProperty$Ex(formName, primaryColorDark, primaryColorDarkValue, numberType);
            runtime.setAndCoerceProperty$Ex(formName, rtlSupport, Boolean.TRUE, booleanType);
            runtime.setAndCoerceProperty$Ex(formName, receiveSharedText, "none", textType);
            runtime.setAndCoerceProperty$Ex(formName, showListsAsJson, Boolean.TRUE, booleanType);
            runtime.setAndCoerceProperty$Ex(formName, showOptionsMenu, Boolean.FALSE, booleanType);
            runtime.setAndCoerceProperty$Ex(formName, splashEnabled, Boolean.FALSE, booleanType);
            runtime.setAndCoerceProperty$Ex(formName, title, "Mxplay", textType);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(formName, titleVisible, Boolean.FALSE, booleanType), result);
        } else {
            // Wrapped in a Promise so $define can force it once, after components and globals
            // exist.
            addToFormDoAfterCreation(new Promise(lambda$Fn6));
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Handlers are bound under names like Mxplay$Initialize so lookupHandler can find them
            // when the event fires.
            runtime.addToCurrentFormEnvironment(initializeEventName, Mxplay$Initialize);
        } else {
            addToFormEnvironment(initializeEventName, Mxplay$Initialize);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // In REPL mode the event is registered with the dispatcher directly; otherwise $define
            // registers every queued pair after run() returns.
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Mxplay",
                    "Initialize");
        } else {
            // Queued as the pair (Mxplay . Initialize); $define turns each pair into a
            // registerEventForDelegation call.
            addToEvents(formName, initializeMethod);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(backPressedEventName, Mxplay$BackPressed);
        } else {
            addToFormEnvironment(backPressedEventName, Mxplay$BackPressed);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Mxplay",
                    "BackPressed");
        } else {
            addToEvents(formName, backPressedEvent);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(onAppPauseEventName, Mxplay$OnAppPause);
        } else {
            addToFormEnvironment(onAppPauseEventName, Mxplay$OnAppPause);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Mxplay",
                    "OnAppPause");
        } else {
            addToEvents(formName, onAppPauseEvent);
        }
        // Each component field is cleared before being declared; $define later fills it
        // reflectively by name.
        Vertical_Arrangement1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // The first argument is the container's symbol. Vertical_Arrangement1 sits directly in
            // the form, and later components name it or its children as container, so declaration
            // order follows the containment tree.
            Values.writeValues(runtime.addComponentWithinRepl(formName, verticalArrangementClassName4, verticalArrangement1Name, lambda$Fn7), result);
        } else {
            addToComponents(formName, verticalArrangementClassName3, verticalArrangement1Name, lambda$Fn8);
        }
        Horizontal_Arrangement1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement1Name, horizontalArrangementClassName4, horizontalArrangement1Name, lambda$Fn9), result);
        } else {
            // Horizontal_Arrangement1 is declared after Vertical_Arrangement1 because $define
            // looks up the container while creating the child, and the container must already be
            // bound.
            addToComponents(verticalArrangement1Name, horizontalArrangementClassName3, horizontalArrangement1Name, lambda$Fn10);
        }
        Back_btn = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Name, labelClassName18, backBtnName, lambda$Fn11), result);
        } else {
            // Back_btn is a Label, not a Button; its Click event is registered just below and
            // handled by Back_btn$Click.
            addToComponents(horizontalArrangement1Name, labelClassName17, backBtnName, lambda$Fn12);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(backBtnClickName, Back_btn$Click);
        } else {
            addToFormEnvironment(backBtnClickName, Back_btn$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Back_btn",
                    "Click");
        } else {
            // Registered under the component name Back_btn, which dispatchEvent checks against the
            // form environment binding before calling the handler.
            addToEvents(backBtnName, clickEvent);
        }
        Label2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Name, labelClassName16, label2Name, lambda$Fn13), result);
        } else {
            // Label2 and Label3 share Horizontal_Arrangement1 with Back_btn, in declaration order.
            addToComponents(horizontalArrangement1Name, labelClassName15, label2Name, lambda$Fn14);
        }
        Label3 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Name, labelClassName14, label3Name, lambda$Fn15), result);
        } else {
            addToComponents(horizontalArrangement1Name, labelClassName13, label3Name, lambda$Fn16);
        }
        Player_Arrengement = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement1Name, horizontalArrangementClassName2, playerArrangementName, lambda$Fn17), result);
        } else {
            // Player_Arrengement is later passed as the first argument to Plyr1.Initialize in
            // lambda4 and lambda6, so its name must stay in step with playerArrangementName.
            addToComponents(verticalArrangement1Name, horizontalArrangementClassName, playerArrangementName, lambda$Fn18);
        }
        Vertical_Arrangement2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement1Name, verticalArrangementClassName2, vertical2Name, lambda$Fn19), result);
        } else {
            // Vertical_Arrangement2 holds the information labels and the button;
            // Plyr1$OnFullScreenChanged hides and shows it as a whole.
            addToComponents(verticalArrangement1Name, verticalArrangementClassName, vertical2Name, lambda$Fn20);
        }
        Name = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(vertical2Name, labelClassName9, nameComponent, lambda$Fn21), result);
        } else {
            // Name, Thumbnail, Link and Category receive list items 1 to 4 of the start value in
            // Mxplay$Initialize.
            addToComponents(vertical2Name, labelClassName8, nameComponent, lambda$Fn22);
        }
        Thumbnail = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(vertical2Name, labelClassName7, thumbnailName, lambda$Fn23), result);
        } else {
            addToComponents(vertical2Name, labelClassName6, thumbnailName, lambda$Fn24);
        }
        Link = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(vertical2Name, labelClassName5, linkName, lambda$Fn25), result);
        } else {
            addToComponents(vertical2Name, labelClassName10, linkName, lambda$Fn26);
        }
        Category = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(vertical2Name, labelClassName4, categoryName, lambda$Fn27), result);
        } else {
            addToComponents(vertical2Name, labelClassName3, categoryName, lambda$Fn28);
        }
        Button1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(vertical2Name, buttonClassNameAlt, button1Name, lambda$Fn29), result);
        } else {
            // Button1's Click handler only shows an alert.
            addToComponents(vertical2Name, buttonClassName, button1Name, lambda$Fn30);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(button1ClickName, Button1$Click);
        } else {
            addToFormEnvironment(button1ClickName, Button1$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button1",
                    "Click");
        } else {
            addToEvents(button1Name, clickEvent);
        }
        Meta_data = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(vertical2Name, labelClassName2, metaDataName, lambda$Fn31), result);
        } else {
            // Meta_data receives the raw metadata text in Plyr1$GotMetadata.
            addToComponents(vertical2Name, labelClassName, metaDataName, lambda$Fn32);
        }
        Plyr1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Plyr1, Notifier1 and Network1 sit directly in the form with Boolean.FALSE instead of
            // a property thunk, so $define skips the property step for them.
            Values.writeValues(runtime.addComponentWithinRepl(formName, plyrClassNameAlt, plyr1Name, Boolean.FALSE), result);
        } else {
            addToComponents(formName, plyrClassName, plyr1Name, Boolean.FALSE);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Both Plyr1 handlers take one argument, unlike the zero-argument handlers above.
            runtime.addToCurrentFormEnvironment(plyr1OnFullScreenChangedName, Plyr1$OnFullScreenChanged);
        } else {
            addToFormEnvironment(plyr1OnFullScreenChangedName, Plyr1$OnFullScreenChanged);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Plyr1",
                    "OnFullScreenChanged");
        } else {
            addToEvents(plyr1Name, onFullScreenChangedEvent);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(plyr1GotMetadataName, Plyr1$GotMetadata);
        } else {
            addToFormEnvironment(plyr1GotMetadataName, Plyr1$GotMetadata);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Plyr1",
                    "GotMetadata");
        } else {
            addToEvents(plyr1Name, gotMetadataEvent);
        }
        Notifier1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, notifierClassNameAlt, notifier1Name, Boolean.FALSE), result);
        } else {
            addToComponents(formName, notifierClassName, notifier1Name, Boolean.FALSE);
        }
        Network1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, networkClassNameAlt, network1Name, Boolean.FALSE), result);
        } else {
            addToComponents(formName, networkClassName, network1Name, Boolean.FALSE);
        }
        // Runs after every declaration, REPL or queued, has been applied or queued.
        runtime.initRuntime();
    }

    /**
     * Builds the same nine-item controls list as the REPL branch of run(), using the signature
     * controlsListSource, and returns it as a YAIL list.
     */
    static Object lambda3() throws Throwable {
        // The list head is kept in controls while chain4 extends it, so the returned list holds
        // all nine control values.
        Pair controls = LList.list1(runtime.get$Mnproperty.apply2(plyr1Name, controlsPlayLarge));
        LList.chain4(LList.chain4(controls,
                runtime.get$Mnproperty.apply2(plyr1Name, controlsRewind), runtime.get$Mnproperty.apply2(plyr1Name, controlsPlay),
                runtime.get$Mnproperty.apply2(plyr1Name, controlsForward), runtime.get$Mnproperty.apply2(plyr1Name, controlsCurrentTime)),
                runtime.get$Mnproperty.apply2(plyr1Name, controlsProgress), runtime.get$Mnproperty.apply2(plyr1Name, controlsDuration),
                runtime.get$Mnproperty.apply2(plyr1Name, controlsSettings), runtime.get$Mnproperty.apply2(plyr1Name, controlsFullScreen));
        // The list's value depends on when this runs, because it reads Plyr1's properties at that
        // moment.
        return runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, controls, controlsListSource, "make a list");
    }

    /**
     * Closes the loading dialog opened in Mxplay$Initialize, then starts the player only for links
     * containing ".m3u8"; any other link leaves the player untouched and returns Values.empty.
     */
    static Object lambda4() throws Throwable {
        runtime.callComponentMethod(notifier1Name, dismissProgressDialogMethod, LList.Empty, LList.Empty);
        // HLS streams (.m3u8) are handed to the player together with the control list
        if (runtime.callYailPrimitive(runtime.string$Mncontains,
                LList.list2(runtime.get$Mnproperty.apply2(linkName, textProperty), ".m3u8"), containsLocation, "contains") != Boolean.FALSE) {
            // Argument list for Plyr1.Initialize, started with the Player_Arrengement component
            // looked up by name.
            Pair arguments = LList.list1(runtime.lookupInCurrentFormEnvironment(playerArrangementName));
            // chain4 appends the Link text, the Thumbnail text and two empty strings; the two
            // chain1 calls add the MediaTypeHls property and the g$controls list. That gives seven
            // arguments, matching the seven tags in playLocation: component, five texts, any.
            LList.chain1(LList.chain1(LList.chain4(arguments,
                    runtime.get$Mnproperty.apply2(linkName, textProperty), runtime.get$Mnproperty.apply2(thumbnailName, textProperty), "", ""),
                    runtime.get$Mnproperty.apply2(plyr1Name, mediaTypeHls)),
                    runtime.lookupGlobalVarInCurrentFormEnvironment(controlsGlobalVar, runtime.$Stthe$Mnnull$Mnvalue$St));
            // arguments still points at the first pair, so all seven chained values reach
            // Initialize.
            return runtime.callComponentMethod(plyr1Name, initializeMethod, arguments, playLocation);
        }
        // Reached when the link text lacks ".m3u8"; the dialog has already been dismissed either
        // way.
        return Values.empty;
    }

    /**
     * Returns the procedure held in lambda$Fn5 without calling it.
     */
    static Procedure lambda5() {
        return lambda$Fn5;
    }

    /**
     * Same steps as lambda4 with playLocation2 and containsLocation2 as signatures: dismiss the
     * dialog, then start playback only for ".m3u8" links.
     */
    static Object lambda6() throws Throwable {
        runtime.callComponentMethod(notifier1Name, dismissProgressDialogMethod, LList.Empty, LList.Empty);
        if (runtime.callYailPrimitive(runtime.string$Mncontains,
                LList.list2(runtime.get$Mnproperty.apply2(linkName, textProperty), ".m3u8"), containsLocation2, "contains") != Boolean.FALSE) {
            Pair arguments = LList.list1(runtime.lookupInCurrentFormEnvironment(playerArrangementName));
            LList.chain1(LList.chain1(LList.chain4(arguments,
                    runtime.get$Mnproperty.apply2(linkName, textProperty), runtime.get$Mnproperty.apply2(thumbnailName, textProperty), "", ""),
                    runtime.get$Mnproperty.apply2(plyr1Name, mediaTypeHls)),
                    runtime.lookupGlobalVarInCurrentFormEnvironment(controlsGlobalVar, runtime.$Stthe$Mnnull$Mnvalue$St));
            return runtime.callComponentMethod(plyr1Name, initializeMethod, arguments, playLocation2);
        }
        return Values.empty;
    }

    /**
     * Applies the form's own properties in one go and returns the result of the last setter,
     * TitleVisible.
     */
    static Object lambda7() {
        runtime.setAndCoerceProperty$Ex(formName, alignHorizontal, three, numberType);
        runtime.setAndCoerceProperty$Ex(formName, appId, "YOUR_APP_ID", textType);
        runtime.setAndCoerceProperty$Ex(formName, appName, "Premium_V3", textType);
        runtime.setAndCoerceProperty$Ex(formName, backgroundImage, "Background.png", textType);
        runtime.setAndCoerceProperty$Ex(formName, primaryColor, primaryColorValue, numberType);
        runtime.setAndCoerceProperty$Ex(formName, primaryColorDark, primaryColorDarkValue, numberType);
        runtime.setAndCoerceProperty$Ex(formName, rtlSupport, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(formName, receiveSharedText, "none", textType);
        runtime.setAndCoerceProperty$Ex(formName, showListsAsJson, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(formName, showOptionsMenu, Boolean.FALSE, booleanType);
        runtime.setAndCoerceProperty$Ex(formName, splashEnabled, Boolean.FALSE, booleanType);
        runtime.setAndCoerceProperty$Ex(formName, title, "Mxplay", textType);
        return runtime.setAndCoerceProperty$Ex(formName, titleVisible, Boolean.FALSE, booleanType);
    }

    /**
     * Runs when the screen starts. With a connection it shows a progress dialog, copies items 1–4
     * of the start value into Name, Thumbnail, Link and Category, and calls the p$procedure
     * global; without one it shows an alert and nothing loads.
     */
    public Object Mxplay$Initialize() throws Throwable {
        // Makes this form the current one before any property or method call by name is resolved.
        runtime.setThisForm();
        // IsConnected's result is compared with Boolean.FALSE, so any other value takes the
        // loading path.
        if (runtime.callComponentMethod(network1Name, isConnectedMethod, LList.Empty, LList.Empty) != Boolean.FALSE) {
            // This dialog stays up until the stored procedure dismisses it; on the no-connection
            // path it is never shown.
            runtime.callComponentMethod(notifier1Name, showProgressDialogMethod, LList.list2("Loading...", "Please Wait"), loadingLocation);
            // Start value item 1 goes to Name. yail-list-get-item is one-based, so a start list
            // with fewer than four items makes one of these four lookups fail and the rest are not
            // reached.
            runtime.setAndCoerceProperty$Ex(nameComponent, textProperty,
                    runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                    LList.list2(runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty,
                    "get start value"), one), selectItemLocation1, "select list item"), textType);
            runtime.setAndCoerceProperty$Ex(thumbnailName, textProperty,
                    runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                    LList.list2(runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty,
                    "get start value"), two), selectItemLocation2, "select list item"), textType);
            runtime.setAndCoerceProperty$Ex(linkName, textProperty,
                    runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                    LList.list2(runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty,
                    "get start value"), three), selectItemLocation3, "select list item"), textType);
            runtime.setAndCoerceProperty$Ex(categoryName, textProperty,
                    runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                    LList.list2(runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty,
                    "get start value"), four), selectItemLocation4, "select list item"), textType);
            // The procedure is fetched from the global environment with the null value as fallback
            // and applied to no arguments; its result becomes the handler's result.
            return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(procedureGlobal,
                    runtime.$Stthe$Mnnull$Mnvalue$St));
        }
        // The only action when offline; Notifier1 shows the text as an alert.
        return runtime.callComponentMethod(notifier1Name, showAlertMethod, LList.list1("No Internet Connection"), showAlertLocation);
    }

    /**
     * The hardware back action stops the player before closing the screen, the same steps as
     * Back_btn$Click.
     */
    public Object Mxplay$BackPressed() {
        runtime.setThisForm();
        runtime.callComponentMethod(plyr1Name, stopMethod, LList.Empty, LList.Empty);
        return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
    }

    /**
     * Pauses Plyr1 when the app goes into the background; nothing here resumes it.
     */
    public Object Mxplay$OnAppPause() {
        runtime.setThisForm();
        return runtime.callComponentMethod(plyr1Name, pauseMethod, LList.Empty, LList.Empty);
    }

    /**
     * Designer properties of Vertical_Arrangement1: horizontal alignment 3, a background colour,
     * and Height and Width both set to the fillParent value. lambda9 carries the same settings, so
     * a change here and not there would let the two paths give different layouts.
     */
    static Object lambda8() {
        runtime.setAndCoerceProperty$Ex(verticalArrangement1Name, alignHorizontal, three, numberType);
        runtime.setAndCoerceProperty$Ex(verticalArrangement1Name, backgroundColor, verticalBackgroundColor, numberType);
        runtime.setAndCoerceProperty$Ex(verticalArrangement1Name, height, fillParent, numberType);
        return runtime.setAndCoerceProperty$Ex(verticalArrangement1Name, width, fillParent, numberType);
    }

    static Object lambda9() {
        runtime.setAndCoerceProperty$Ex(verticalArrangement1Name, alignHorizontal, three, numberType);
        runtime.setAndCoerceProperty$Ex(verticalArrangement1Name, backgroundColor, verticalBackgroundColor, numberType);
        runtime.setAndCoerceProperty$Ex(verticalArrangement1Name, height, fillParent, numberType);
        return runtime.setAndCoerceProperty$Ex(verticalArrangement1Name, width, fillParent, numberType);
    }

    /**
     * Properties of Horizontal_Arrangement1, including the fixed height of 50 and the two card
     * flags; lambda11 repeats them exactly.
     */
    static Object lambda10() {
        runtime.setAndCoerceProperty$Ex(horizontalArrangement1Name, alignVertical, two, numberType);
        runtime.setAndCoerceProperty$Ex(horizontalArrangement1Name, backgroundColor, horizontalBackgroundColor, numberType);
        runtime.setAndCoerceProperty$Ex(horizontalArrangement1Name, height, horizontalHeight, numberType);
        runtime.setAndCoerceProperty$Ex(horizontalArrangement1Name, width, fillParent, numberType);
        runtime.setAndCoerceProperty$Ex(horizontalArrangement1Name, useRoundCard, Boolean.TRUE, booleanType);
        return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Name, isCard, Boolean.TRUE, booleanType);
    }

    static Object lambda11() {
        runtime.setAndCoerceProperty$Ex(horizontalArrangement1Name, alignVertical, two, numberType);
        runtime.setAndCoerceProperty$Ex(horizontalArrangement1Name, backgroundColor, horizontalBackgroundColor, numberType);
        runtime.setAndCoerceProperty$Ex(horizontalArrangement1Name, height, horizontalHeight, numberType);
        runtime.setAndCoerceProperty$Ex(horizontalArrangement1Name, width, fillParent, numberType);
        runtime.setAndCoerceProperty$Ex(horizontalArrangement1Name, useRoundCard, Boolean.TRUE, booleanType);
        return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Name, isCard, Boolean.TRUE, booleanType);
    }

    /**
     * Properties of Back_btn, set in this order: clickable, bold, size 25, typeface 7, width, then
     * the text "arrow_back" and its colour. lambda13 repeats them.
     */
    static Object lambda12() {
        runtime.setAndCoerceProperty$Ex(backBtnName, clickable, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(backBtnName, fontBold, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(backBtnName, fontSize, backBtnFontSize, numberType);
        runtime.setAndCoerceProperty$Ex(backBtnName, fontTypeface, typefaceIcon, numberType);
        runtime.setAndCoerceProperty$Ex(backBtnName, width, backBtnWidth, numberType);
        // The label's text is the literal "arrow_back"; the typeface set just above decides how it
        // is drawn.
        runtime.setAndCoerceProperty$Ex(backBtnName, textProperty, "arrow_back", textType);
        return runtime.setAndCoerceProperty$Ex(backBtnName, textColor, backBtnTextColor, numberType);
    }

    static Object lambda13() {
        runtime.setAndCoerceProperty$Ex(backBtnName, clickable, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(backBtnName, fontBold, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(backBtnName, fontSize, backBtnFontSize, numberType);
        runtime.setAndCoerceProperty$Ex(backBtnName, fontTypeface, typefaceIcon, numberType);
        runtime.setAndCoerceProperty$Ex(backBtnName, width, backBtnWidth, numberType);
        runtime.setAndCoerceProperty$Ex(backBtnName, textProperty, "arrow_back", textType);
        return runtime.setAndCoerceProperty$Ex(backBtnName, textColor, backBtnTextColor, numberType);
    }

    /**
     * Same steps as Mxplay$BackPressed: stop Plyr1, then close the screen.
     */
    public Object Back_btn$Click() {
        runtime.setThisForm();
        runtime.callComponentMethod(plyr1Name, stopMethod, LList.Empty, LList.Empty);
        return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
    }

    /**
     * Properties of Label2: bold, size 16, fill width, the title text "Video Player", alignment 1
     * and a text colour. lambda15 repeats them.
     */
    static Object lambda14() {
        runtime.setAndCoerceProperty$Ex(label2Name, fontBold, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(label2Name, fontSize, labelFontSize, numberType);
        runtime.setAndCoerceProperty$Ex(label2Name, width, fillParent, numberType);
        runtime.setAndCoerceProperty$Ex(label2Name, textProperty, "Video Player", textType);
        runtime.setAndCoerceProperty$Ex(label2Name, textAlignment, one, numberType);
        return runtime.setAndCoerceProperty$Ex(label2Name, textColor, label2TextColor, numberType);
    }

    static Object lambda15() {
        runtime.setAndCoerceProperty$Ex(label2Name, fontBold, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(label2Name, fontSize, labelFontSize, numberType);
        runtime.setAndCoerceProperty$Ex(label2Name, width, fillParent, numberType);
        runtime.setAndCoerceProperty$Ex(label2Name, textProperty, "Video Player", textType);
        runtime.setAndCoerceProperty$Ex(label2Name, textAlignment, one, numberType);
        return runtime.setAndCoerceProperty$Ex(label2Name, textColor, label2TextColor, numberType);
    }

    /**
     * Label3 gets a fixed width value and a single newline as text; lambda17 repeats this.
     */
    static Object lambda16() {
        runtime.setAndCoerceProperty$Ex(label3Name, width, label3Width, numberType);
        return runtime.setAndCoerceProperty$Ex(label3Name, textProperty, "\n", textType);
    }

    static Object lambda17() {
        runtime.setAndCoerceProperty$Ex(label3Name, width, label3Width, numberType);
        return runtime.setAndCoerceProperty$Ex(label3Name, textProperty, "\n", textType);
    }

    /**
     * Player_Arrengement's background colour, height value and full width;
     * Plyr1$OnFullScreenChanged later changes its HeightPercent at runtime.
     */
    static Object lambda18() {
        runtime.setAndCoerceProperty$Ex(playerArrangementName, backgroundColor, playerBackgroundColor, numberType);
        runtime.setAndCoerceProperty$Ex(playerArrangementName, height, playerHeight, numberType);
        return runtime.setAndCoerceProperty$Ex(playerArrangementName, width, fillParent, numberType);
    }

    static Object lambda19() {
        runtime.setAndCoerceProperty$Ex(playerArrangementName, backgroundColor, playerBackgroundColor, numberType);
        runtime.setAndCoerceProperty$Ex(playerArrangementName, height, playerHeight, numberType);
        return runtime.setAndCoerceProperty$Ex(playerArrangementName, width, fillParent, numberType);
    }

    /**
     * Properties of Vertical_Arrangement2: alignment 3 horizontally and 2 vertically, a background
     * colour, fill width and card style. lambda21 repeats them.
     */
    static Object lambda20() {
        runtime.setAndCoerceProperty$Ex(vertical2Name, alignHorizontal, three, numberType);
        runtime.setAndCoerceProperty$Ex(vertical2Name, alignVertical, two, numberType);
        runtime.setAndCoerceProperty$Ex(vertical2Name, backgroundColor, vertical2BackgroundColor, numberType);
        runtime.setAndCoerceProperty$Ex(vertical2Name, width, fillParent, numberType);
        return runtime.setAndCoerceProperty$Ex(vertical2Name, isCard, Boolean.TRUE, booleanType);
    }

    static Object lambda21() {
        runtime.setAndCoerceProperty$Ex(vertical2Name, alignHorizontal, three, numberType);
        runtime.setAndCoerceProperty$Ex(vertical2Name, alignVertical, two, numberType);
        runtime.setAndCoerceProperty$Ex(vertical2Name, backgroundColor, vertical2BackgroundColor, numberType);
        runtime.setAndCoerceProperty$Ex(vertical2Name, width, fillParent, numberType);
        return runtime.setAndCoerceProperty$Ex(vertical2Name, isCard, Boolean.TRUE, booleanType);
    }

    /**
     * Name label: bold, alignment 1 and a text colour; lambda23 repeats these.
     */
    static Object lambda22() {
        runtime.setAndCoerceProperty$Ex(nameComponent, fontBold, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(nameComponent, textAlignment, one, numberType);
        return runtime.setAndCoerceProperty$Ex(nameComponent, textColor, labelTextColor, numberType);
    }

    static Object lambda23() {
        runtime.setAndCoerceProperty$Ex(nameComponent, fontBold, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(nameComponent, textAlignment, one, numberType);
        return runtime.setAndCoerceProperty$Ex(nameComponent, textColor, labelTextColor, numberType);
    }

    /**
     * Hides Thumbnail; its text is still read by lambda4 and lambda6 as a player argument.
     */
    static Object lambda24() {
        return runtime.setAndCoerceProperty$Ex(thumbnailName, visible, Boolean.FALSE, booleanType);
    }

    static Object lambda25() {
        return runtime.setAndCoerceProperty$Ex(thumbnailName, visible, Boolean.FALSE, booleanType);
    }

    /**
     * Hides Link; its text is still read to decide whether playback starts and is passed to
     * Plyr1.Initialize.
     */
    static Object lambda26() {
        return runtime.setAndCoerceProperty$Ex(linkName, visible, Boolean.FALSE, booleanType);
    }

    static Object lambda27() {
        return runtime.setAndCoerceProperty$Ex(linkName, visible, Boolean.FALSE, booleanType);
    }

    /**
     * Category label: alignment 1 and a text colour; lambda29 repeats these.
     */
    static Object lambda28() {
        runtime.setAndCoerceProperty$Ex(categoryName, textAlignment, one, numberType);
        return runtime.setAndCoerceProperty$Ex(categoryName, textColor, categoryTextColor, numberType);
    }

    static Object lambda29() {
        runtime.setAndCoerceProperty$Ex(categoryName, textAlignment, one, numberType);
        return runtime.setAndCoerceProperty$Ex(categoryName, textColor, categoryTextColor, numberType);
    }

    /**
     * Button1's background colour, bold text and the caption "DOWNLOAD"; lambda31 repeats them.
     */
    static Object lambda30() {
        runtime.setAndCoerceProperty$Ex(button1Name, backgroundColor, buttonBackgroundColor, numberType);
        runtime.setAndCoerceProperty$Ex(button1Name, fontBold, Boolean.TRUE, booleanType);
        return runtime.setAndCoerceProperty$Ex(button1Name, textProperty, "DOWNLOAD", textType);
    }

    static Object lambda31() {
        runtime.setAndCoerceProperty$Ex(button1Name, backgroundColor, buttonBackgroundColor, numberType);
        runtime.setAndCoerceProperty$Ex(button1Name, fontBold, Boolean.TRUE, booleanType);
        return runtime.setAndCoerceProperty$Ex(button1Name, textProperty, "DOWNLOAD", textType);
    }

    /**
     * Shows a fixed alert through Notifier1 and does nothing else.
     */
    public Object Button1$Click() {
        runtime.setThisForm();
        return runtime.callComponentMethod(notifier1Name, showAlertMethod, LList.list1("Only Premium Movie Download Options Available"),
                button1ClickLocation);
    }

    /**
     * Hides Meta_data; Plyr1$GotMetadata still writes its text.
     */
    static Object lambda32() {
        return runtime.setAndCoerceProperty$Ex(metaDataName, visible, Boolean.FALSE, booleanType);
    }

    static Object lambda33() {
        return runtime.setAndCoerceProperty$Ex(metaDataName, visible, Boolean.FALSE, booleanType);
    }

    /**
     * Switches the screen between normal and fullscreen layouts. A FALSE value restores portrait,
     * shows both system bars, gives the player 35 percent height and shows the info and toolbar
     * rows; any other value goes landscape, hides them and gives the player 100 percent.
     */
    public Object Plyr1$OnFullScreenChanged(Object isFullscreen) {
        // The raw event argument is sanitized before the checks below compare it.
        Object eventData = runtime.sanitizeComponentData(isFullscreen);
        runtime.setThisForm();
        if (eventData instanceof Package) {
            if (runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(isFullscreenVar), " is not bound in the current context"}), "Unbound Variable") == Boolean.FALSE) {
                runtime.setAndCoerceProperty$Ex(formName, screenOrientation, "portrait", textType);
                runtime.setAndCoerceProperty$Ex(formName, showNavBar, Boolean.TRUE, booleanType);
                runtime.setAndCoerceProperty$Ex(formName, showStatusBar, Boolean.TRUE, booleanType);
                runtime.setAndCoerceProperty$Ex(playerArrangementName, heightPercent, percent35, numberType);
                runtime.setAndCoerceProperty$Ex(vertical2Name, visible, Boolean.TRUE, booleanType);
                return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Name, visible, Boolean.TRUE, booleanType);
            }
        } else if (eventData == Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(formName, screenOrientation, "portrait", textType);
            runtime.setAndCoerceProperty$Ex(formName, showNavBar, Boolean.TRUE, booleanType);
            runtime.setAndCoerceProperty$Ex(formName, showStatusBar, Boolean.TRUE, booleanType);
            runtime.setAndCoerceProperty$Ex(playerArrangementName, heightPercent, percent35, numberType);
            runtime.setAndCoerceProperty$Ex(vertical2Name, visible, Boolean.TRUE, booleanType);
            return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Name, visible, Boolean.TRUE, booleanType);
        }
        // Landscape path: the toolbar and info rows are hidden before the player arrangement grows
        // to HeightPercent 100.
        runtime.setAndCoerceProperty$Ex(formName, screenOrientation, "landscape", textType);
        runtime.setAndCoerceProperty$Ex(formName, showNavBar, Boolean.FALSE, booleanType);
        runtime.setAndCoerceProperty$Ex(formName, showStatusBar, Boolean.FALSE, booleanType);
        runtime.setAndCoerceProperty$Ex(horizontalArrangement1Name, visible, Boolean.FALSE, booleanType);
        runtime.setAndCoerceProperty$Ex(vertical2Name, visible, Boolean.FALSE, booleanType);
        return runtime.setAndCoerceProperty$Ex(playerArrangementName, heightPercent, percent100, numberType);
    }

    /**
     * Handles metadata from Plyr1. It looks up "duration" (default "null") and "qualities"
     * (default an empty list), then either shows the whole metadata in Meta_data or asks the
     * player for metadata again.
     */
    public Object Plyr1$GotMetadata(Object metadata) {
        // Sanitized first so the dictionary lookups below receive the runtime's own data form.
        Object eventData = runtime.sanitizeComponentData(metadata);
        runtime.setThisForm();
        Object data;
        if (eventData instanceof Package) {
            data = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(dataVar), " is not bound in the current context"}), "Unbound Variable");
        } else {
            data = eventData;
        }
        // A missing "duration" key yields the text "null", which drives the comparison below.
        Object duration = runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnlookup, LList.list3("duration", data, "null"), dictionaryLookupLocation2,
                "dictionary lookup");
        Object qualitiesData;
        if (eventData instanceof Package) {
            qualitiesData = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(dataVar), " is not bound in the current context"}), "Unbound Variable");
        } else {
            qualitiesData = eventData;
        }
        // The qualities value is looked up but not kept; only a lookup failure here would change
        // the outcome.
        runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnlookup,
                LList.list3("qualities", qualitiesData,
                runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list")), dictionaryLookupLocation,
                "dictionary lookup");
        if (duration instanceof Package) {
            duration = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(dataDurationName), " is not bound in the current context"}), "Unbound Variable");
        }
        // Compares the duration with "null" as text. For "12.5", '1' sorts before 'n', so the test
        // is true and Meta_data gets the data. For a missing key, "null" < "null" is false, so
        // GetMetadata is called again.
        if (runtime.callYailPrimitive(strings.string$Ls$Qu, LList.list2(duration, "null"), textCompareArgs, "text<") != Boolean.FALSE) {
            if (eventData instanceof Package) {
                eventData = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(dataVar), " is not bound in the current context"}), "Unbound Variable");
            }
            // Meta_data receives the whole metadata value, coerced to text, not just the duration.
            return runtime.setAndCoerceProperty$Ex(metaDataName, textProperty, eventData, textType);
        }
        // Requests metadata once more; whether this repeats depends on the next GotMetadata event.
        return runtime.callComponentMethod(plyr1Name, getMetadataMethod, LList.Empty, LList.Empty);
    }

    /**
     * The result forms the middle part of any$ handler names; component must not be null.
     */
    public String getSimpleName(Object component) {
        return component.getClass().getSimpleName();
    }

    // Logging is a no-op in this screen
    public void androidLogForm(Object message) {}

    /**
     * Binds or rebinds a symbol in the form environment; form$Mnenvironment must have been created
     * by run() first. The log message is still formatted here even though androidLogForm does
     * nothing.
     */
    public void addToFormEnvironment(Symbol symbol, Object value) {
        androidLogForm(Format.formatToString(0, new Object[]{"Adding ~A to env ~A with value ~A", symbol, form$Mnenvironment, value}));
        form$Mnenvironment.put(symbol, value);
    }

    /**
     * Returns defaultValue when the environment has not been created yet, or when the symbol is
     * unbound.
     */
    public Object lookupInFormEnvironment(Symbol symbol, Object defaultValue) {
        return form$Mnenvironment != null && form$Mnenvironment.isBound(symbol) ? form$Mnenvironment.get(symbol) : defaultValue;
    }

    /**
     * Unlike lookupInFormEnvironment there is no null check, so this must not be called before
     * run() has created the environment.
     */
    public boolean isBoundInFormEnvironment(Symbol symbol) {
        return form$Mnenvironment.isBound(symbol);
    }

    /**
     * Same as addToFormEnvironment but for the global-variable environment, which $define fills
     * with each evaluated thunk.
     */
    public void addToGlobalVarEnvironment(Symbol symbol, Object value) {
        androidLogForm(Format.formatToString(0, new Object[]{"Adding ~A to env ~A with value ~A", symbol, global$Mnvar$Mnenvironment, value}));
        global$Mnvar$Mnenvironment.put(symbol, value);
    }

    /**
     * Prepends the pair (componentName . eventName); the order does not matter because $define
     * registers every pair regardless of position.
     */
    public void addToEvents(Object componentName, Object eventName) {
        events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), events$Mnto$Mnregister);
    }

    /**
     * Prepends a four-item record (container, class, name, property thunk). $define reverses the
     * list so components are created in declaration order and every container exists before its
     * children.
     */
    public void addToComponents(Object containerName, Object className, Object componentName, Object initThunk) {
        components$Mnto$Mncreate = lists.cons(LList.list4(containerName, className, componentName, initThunk), components$Mnto$Mncreate);
    }

    /**
     * Prepends (name thunk); $define reverses the list, so thunks run in declaration order:
     * g$controls, p$procedure, then the null-value entry added by $define itself.
     */
    public void addToGlobalVars(Object varName, Object valueThunk) {
        global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(varName, valueThunk), global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Prepends a promise; $define reverses the list before forcing so promises run in the order
     * they were added.
     */
    public void addToFormDoAfterCreation(Object promise) {
        form$Mndo$Mnafter$Mncreation = lists.cons(promise, form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Passes the error's text to RetValManager, or null when the error is null.
     */
    public void sendError(Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * Shows a runtime error alert for the exception. The title is the YailRuntimeError's error
     * type when there is one, otherwise "Runtime Error"; the button reads "End Application".
     */
    public void processException(Object exception) {
        try {
            // The message is obtained by calling getMessage through Kawa's named-part lookup, so
            // any object with such a method works here.
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, getMessageSymbol));
            // A null message is passed on as null rather than the text "null".
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
                    exception instanceof YailRuntimeError ? ((YailRuntimeError) exception).getErrorType() : "Runtime Error",
                    "End Application");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Entry point that EventDispatcher uses for events registered to this form. Returns true only
     * when a handler ran without throwing.
     */
    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        // Component names arrive as Java strings and are turned into symbols, which is how run()
        // and $define keyed the environment.
        SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
        if (isBoundInFormEnvironment(componentSymbol)) {
            // Reference comparison: an event is handled only when it comes from the very object
            // bound under that name. A mismatch returns false without unregistering.
            if (lookupInFormEnvironment(componentSymbol) != component) {
                return false;
            }
            // The handler is whatever is bound under the full event name; an unbound name yields
            // Boolean.FALSE, which then fails inside the try and is reported by processException.
            Object handler = lookupHandler(componentName, eventName);
            try {
                // Arguments are passed as a list built from the whole array, so the handler must
                // accept exactly args.length arguments.
                Scheme.apply.apply2(handler, LList.makeList(args, 0));
                return true;
            } catch (PermissionException e) {
                e.printStackTrace();
                // A PermissionNeeded event from the form itself goes to processException; any
                // other event gets PermissionDenied with the permission the exception names.
                if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                    processException(e);
                } else {
                    PermissionDenied(component, eventName, e.getPermissionNeeded());
                }
                return false;
            } catch (Throwable e2) {
                androidLogForm(e2.getMessage());
                e2.printStackTrace();
                processException(e2);
                return false;
            }
        }
        // Reached only when the component name is not bound at all; the registration is dropped so
        // the dispatcher stops sending this event here.
        EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
        return false;
    }

    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        // For a Label firing Click the symbol is any$Label$Click.
        SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend(new Object[]{"any$", getSimpleName(component), "$", eventName}));
        Object handler = lookupInFormEnvironment(handlerSymbol);
        // lookupInFormEnvironment returns Boolean.FALSE for an unbound name, so classes without a
        // generic handler are skipped silently.
        if (handler != Boolean.FALSE) {
            try {
                // The handler receives the component, then TRUE or FALSE for notAlreadyHandled,
                // then the event's own arguments.
                Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (PermissionException e) {
                e.printStackTrace();
                if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                    processException(e);
                } else {
                    PermissionDenied(component, eventName, e.getPermissionNeeded());
                }
            } catch (Throwable e2) {
                androidLogForm(e2.getMessage());
                e2.printStackTrace();
                processException(e2);
            }
        }
    }

    /**
     * Builds the full event name through EventDispatcher and looks it up as a symbol. A handler is
     * found only if the built name matches a key stored by run(), such as Button1$Click; otherwise
     * the result is Boolean.FALSE.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(),
                eventName == null ? null : eventName.toString())));
    }

    @Override
    public void $define() {
        try {
            // Scheme must be the default language before run() applies any procedures.
            Language.setDefaults(Scheme.getInstance());
            try {
                // A failure inside run() is logged and reported, but the remaining steps still run
                // with whatever was queued before the failure.
                run();
            } catch (Exception e) {
                androidLogForm(e.getMessage());
                processException(e);
            }
            // Only now does the static handle point at this screen.
            Mxplay = this;
            // Binds the form under its own name, so components whose container is the form can
            // find it and dispatchEvent accepts the form's own events.
            addToFormEnvironment(formName, this);
            // Registers every queued (component . event) pair with the dispatcher; the pairs'
            // order does not matter.
            for (Object rest = events$Mnto$Mnregister; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                Object eventInfo = ((Pair) rest).getCar();
                Object componentName = lists.car.apply1(eventInfo);
                Object eventName = lists.cdr.apply1(eventInfo);
                EventDispatcher.registerEventForDelegation(this,
                        componentName == null ? null : componentName.toString(),
                        eventName == null ? null : eventName.toString());
            }
            try {
                // Reversed once and reused by the three component loops below, so all three visit
                // components in declaration order.
                LList components = lists.reverse(components$Mnto$Mncreate);
                // Added after run() has queued its globals; the list is prepended and later
                // reversed, so this entry is evaluated last.
                addToGlobalVars(symbolNullValue, nullValueThunk);
                // Create every component and bind it to its field and its name
                for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                    Object componentInfo = ((Pair) rest).getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    Object componentClass = lists.cadr.apply1(componentInfo);
                    // The container is looked up by the record's first symbol. This only works if
                    // the container was created earlier in this loop, or is the form bound above.
                    Object componentContainer = lookupInFormEnvironment((Symbol) lists.car.apply1(componentInfo));
                    // Invoke.make calls the named class's constructor with the container as its
                    // argument.
                    Object componentObject = Invoke.make.apply2(componentClass, componentContainer);
                    // Stores the new component in the field of the same name, e.g. the record
                    // named Plyr1 fills the Plyr1 field.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    addToFormEnvironment((Symbol) componentName, componentObject);
                }
                // Globals are evaluated after all components exist, because the g$controls thunk
                // reads Plyr1's properties.
                for (Object rest = lists.reverse(global$Mnvars$Mnto$Mncreate); rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                    Object varInfo = ((Pair) rest).getCar();
                    Object varName = lists.car.apply1(varInfo);
                    Object valueThunk = lists.cadr.apply1(varInfo);
                    // Each thunk is called with no arguments and its result stored under the
                    // variable's symbol.
                    addToGlobalVarEnvironment((Symbol) varName, Scheme.applyToArgs.apply1(valueThunk));
                }
                // Forces the after-creation promises, such as the form's property settings, once
                // globals are in place.
                for (Object rest = lists.reverse(form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                    misc.force(((Pair) rest).getCar());
                }
                // Applies component property thunks in declaration order; records holding
                // Boolean.FALSE, such as Plyr1, Notifier1 and Network1, are skipped.
                for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                    Object componentInfo = ((Pair) rest).getCar();
                    Object initThunk = lists.cadddr.apply1(componentInfo);
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                }
                // Every component is passed to callInitialize after all properties are set,
                // reading it back from its field by name.
                for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                    Object componentInfo = ((Pair) rest).getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    callInitialize(SlotGet.field.apply2(this, componentName));
                }
            } catch (YailRuntimeError e2) {
                processException(e2);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Joins the names of the given symbols into one symbol; for the symbols a and b it returns ab.
     */
    public static SimpleSymbol lambda1symbolAppend$V(Object[] argsArray) {
        try {
            LList symbols = LList.makeList(argsArray, 0);
            LList names = LList.Empty;
            Object rest = symbols;
            while (rest != LList.Empty) {
                Pair pair = (Pair) rest;
                rest = pair.getCdr();
                // Names are prepended while walking the list, so they end up reversed;
                // reverseInPlace below restores the original order before joining.
                names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
            }
            // Every argument must be a Symbol; the joined text is interned with string->symbol.
            return misc.string$To$Symbol((CharSequence) Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Body of the *the-null-value* thunk; the global is bound to Java null.
     */
    static Object nullValueThunkBody() {
        return null;
    }

    /**
     * Creates the procedure wrappers that run() and $define hand to the runtime. All share one
     * frame whose $main points back at this form.
     */
    public Mxplay() {
        // Registers the instance as a Kawa module before any of its procedures are created.
        ModuleInfo.register(this);
        Mxplay$frame frame = new Mxplay$frame();
        frame.$main = this;
        // Each wrapper gets a distinct index and a name; the number that follows is passed to
        // ModuleMethod unchanged and is not interpreted here.
        get$Mnsimple$Mnname = new ModuleMethod(frame, 1, getSimpleNameSymbol, 4097);
        android$Mnlog$Mnform = new ModuleMethod(frame, 2, androidLogFormSymbol, 4097);
        add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, addToFormEnvironmentSymbol, 8194);
        lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, lookupInFormEnvironmentSymbol, 8193);
        is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, isBoundInFormEnvironmentSymbol, 4097);
        add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, addToGlobalVarEnvironmentSymbol, 8194);
        add$Mnto$Mnevents = new ModuleMethod(frame, 8, addToEventsSymbol, 8194);
        add$Mnto$Mncomponents = new ModuleMethod(frame, 9, addToComponentsSymbol, 16388);
        add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, addToGlobalVarsSymbol, 8194);
        add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, addToFormDoAfterCreationSymbol, 4097);
        send$Mnerror = new ModuleMethod(frame, 12, sendErrorSymbol, 4097);
        process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
        dispatchEvent = new ModuleMethod(frame, 14, dispatchEventSymbol, 16388);
        dispatchGenericEvent = new ModuleMethod(frame, 15, dispatchGenericEventSymbol, 16388);
        lookup$Mnhandler = new ModuleMethod(frame, 16, lookupHandlerSymbol, 8194);
        // Wrapper for the null-value thunk, given a source-location property for error reporting.
        ModuleMethod nullValueMethod = new ModuleMethod(frame, 17, null, 0);
        nullValueMethod.setProperty("source-location", "/tmp/runtime6055800026090070065.scm:615");
        nullValueThunk = nullValueMethod;
        $define = new ModuleMethod(frame, 18, "$define", 0);
        // The lambda$Fn wrappers are stored in static fields, so each new instance replaces the
        // ones run() will use.
        lambda$Fn2 = new ModuleMethod(frame, 19, null, 0);
        lambda$Fn3 = new ModuleMethod(frame, 20, null, 0);
        lambda$Fn5 = new ModuleMethod(frame, 21, null, 0);
        lambda$Fn4 = new ModuleMethod(frame, 22, null, 0);
        lambda$Fn6 = new ModuleMethod(frame, 23, null, 0);
        Mxplay$Initialize = new ModuleMethod(frame, 24, initializeEventName, 0);
        Mxplay$BackPressed = new ModuleMethod(frame, 25, backPressedEventName, 0);
        Mxplay$OnAppPause = new ModuleMethod(frame, 26, onAppPauseEventName, 0);
        lambda$Fn7 = new ModuleMethod(frame, 27, null, 0);
        lambda$Fn8 = new ModuleMethod(frame, 28, null, 0);
        lambda$Fn9 = new ModuleMethod(frame, 29, null, 0);
        lambda$Fn10 = new ModuleMethod(frame, 30, null, 0);
        lambda$Fn11 = new ModuleMethod(frame, 31, null, 0);
        lambda$Fn12 = new ModuleMethod(frame, 32, null, 0);
        Back_btn$Click = new ModuleMethod(frame, 33, backBtnClickName, 0);
        lambda$Fn13 = new ModuleMethod(frame, 34, null, 0);
        lambda$Fn14 = new ModuleMethod(frame, 35, null, 0);
        lambda$Fn15 = new ModuleMethod(frame, 36, null, 0);
        lambda$Fn16 = new ModuleMethod(frame, 37, null, 0);
        lambda$Fn17 = new ModuleMethod(frame, 38, null, 0);
        lambda$Fn18 = new ModuleMethod(frame, 39, null, 0);
        lambda$Fn19 = new ModuleMethod(frame, 40, null, 0);
        lambda$Fn20 = new ModuleMethod(frame, 41, null, 0);
        lambda$Fn21 = new ModuleMethod(frame, 42, null, 0);
        lambda$Fn22 = new ModuleMethod(frame, 43, null, 0);
        lambda$Fn23 = new ModuleMethod(frame, 44, null, 0);
        lambda$Fn24 = new ModuleMethod(frame, 45, null, 0);
        lambda$Fn25 = new ModuleMethod(frame, 46, null, 0);
        lambda$Fn26 = new ModuleMethod(frame, 47, null, 0);
        lambda$Fn27 = new ModuleMethod(frame, 48, null, 0);
        lambda$Fn28 = new ModuleMethod(frame, 49, null, 0);
        lambda$Fn29 = new ModuleMethod(frame, 50, null, 0);
        lambda$Fn30 = new ModuleMethod(frame, 51, null, 0);
        Button1$Click = new ModuleMethod(frame, 52, button1ClickName, 0);
        lambda$Fn31 = new ModuleMethod(frame, 53, null, 0);
        lambda$Fn32 = new ModuleMethod(frame, 54, null, 0);
        Plyr1$OnFullScreenChanged = new ModuleMethod(frame, 55, plyr1OnFullScreenChangedName, 4097);
        Plyr1$GotMetadata = new ModuleMethod(frame, 56, plyr1GotMetadataName, 4097);
    }

    /**
     * One-argument form returning Boolean.FALSE for unbound names; dispatchEvent and
     * dispatchGenericEvent rely on that FALSE to detect a missing binding.
     */
    public Object lookupInFormEnvironment(Symbol symbol) {
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    @Override
    public void run() {
        CallContext instance = CallContext.getInstance();
        Consumer consumer = instance.consumer;
        // The previous consumer is saved first because runCleanup needs it to restore the context.
        instance.consumer = VoidConsumer.instance;
        Throwable failure;
        try {
            run(instance);
            failure = null;
        } catch (Throwable th) {
            failure = th;
        }
        // Called on success and failure alike, with the caught throwable or null, so cleanup
        // always receives the saved consumer.
        ModuleBody.runCleanup(instance, failure, consumer);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
