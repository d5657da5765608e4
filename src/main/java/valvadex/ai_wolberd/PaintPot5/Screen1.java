/*
 * Defines a painting screen: a canvas with a background image, a row of RED, BLUE, GREEN, BIG and
 * SMALL buttons, a Take Picture button and a camera. Touching the canvas draws a dot whose radius
 * comes from the global dotSize, and dragging draws a line. The color buttons set the paint color,
 * the size buttons set dotSize to 8 or 2, and a taken picture becomes the canvas background.
 * Outside the REPL, run builds the environments and queues components, events, globals and
 * after-creation promises in cons lists; $define calls run and then replays those lists. Events
 * arrive through dispatchEvent, which finds handlers by name in the form environment.
 */
package valvadex.ai_wolberd.PaintPot5;

import android.graphics.Color;
import android.widget.Toast;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Camera;
import com.google.appinventor.components.runtime.Canvas;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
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
import gnu.mapping.Location;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.ThreadLocation;
import gnu.mapping.UnboundLocationException;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.ports;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Extends Form, so the object is the screen itself. Runnable's run is the setup body that $define
 * calls first.
 */
public class Screen1 extends Form implements Runnable
{
  /**
   * Set to Boolean.FALSE in run and not read elsewhere in this class.
   */
  public Boolean $Stdebug$Mnform$St;
  /**
   * Component fields are set to null by run and filled by $define through set-field! by name. Each
   * field name must therefore equal its component's symbol, such as BigButton.
   */
  public Button BigButton;
  public Button BlueButton;
  public Camera Camera1;
  public Canvas Canvas1;
  public Button GreenButton;
  public HorizontalArrangement HorizontalArrangement1;
  public Button RedButton;
  public Button SmallButton;
  public Button TakePictureButton;
  /**
   * Queue of (container class name init) entries, newest first. $define reverses it so that
   * components are created in the order run added them.
   */
  public LList components$Mnto$Mncreate;
  /**
   * Queue of (component . event) pairs, newest first. $define registers them without reversing, so
   * registration goes from Camera1 back to Canvas1.
   */
  public LList events$Mnto$Mnregister;
  /**
   * Promises to force once the globals exist; the queue is reversed before forcing.
   */
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Maps Symbols to components, handler procedures, the screen itself and the repl flag. It is
   * created in run and named after the screen.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Holds global variable values, such as dotSize, for this screen. It is created in run under the
   * screen name followed by -global-vars.
   */
  public Environment global$Mnvar$Mnenvironment;
  /**
   * Queue of (name thunk) lists. $define calls each thunk once to give its variable a first value.
   */
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Static handle to the screen: run resets it to null, and $define sets it to this once run
   * returns.
   */
  public static Screen1 Screen1;
  /**
   * Procedure objects that wrap this form's handlers and helpers. Each carries a selector that
   * Screen1$frame switches on, so the numbers given in the constructor and the cases in the frame
   * must match.
   */
  public final ModuleMethod Canvas1$Dragged;
  public final ModuleMethod Canvas1$Touched;
  public final ModuleMethod $define;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod Camera1$AfterPicture;
  public final ModuleMethod RedButton$Click;
  public final ModuleMethod BlueButton$Click;
  public final ModuleMethod GreenButton$Click;
  public final ModuleMethod BigButton$Click;
  public final ModuleMethod SmallButton$Click;
  public final ModuleMethod TakePictureButton$Click;

  /**
   * Static thunks for one-off values and component setup. The ReplInit ones go to
   * runtime.addComponentWithinRepl and the Init ones into the component queue. They are static but
   * reassigned every time a Screen1 is constructed.
   */
  static ModuleMethod nullThunk = null;
  static ModuleMethod dotSizeThunk = null;
  static ModuleMethod setTitleThunk = null;
  static ModuleMethod canvasReplInit = null;
  static ModuleMethod canvasInit = null;
  static ModuleMethod redButtonReplInit = null;
  static ModuleMethod redButtonInit = null;
  static ModuleMethod blueButtonReplInit = null;
  static ModuleMethod blueButtonInit = null;
  static ModuleMethod greenButtonReplInit = null;
  static ModuleMethod greenButtonInit = null;
  static ModuleMethod bigButtonReplInit = null;
  static ModuleMethod bigButtonInit = null;
  static ModuleMethod smallButtonReplInit = null;
  static ModuleMethod smallButtonInit = null;
  static ModuleMethod takePictureButtonReplInit = null;
  static ModuleMethod takePictureButtonInit = null;

  static final SimpleSymbol closeBracketName;
  static final SimpleSymbol resultIndicatorName;
  static final SimpleSymbol failureName;
  static final SimpleSymbol returnTagEnderName;
  static final SimpleSymbol blockIdIndicatorName;
  static final SimpleSymbol openBracketName;
  static final SimpleSymbol lookupHandlerName;
  static final SimpleSymbol dispatchEventName;
  static final SimpleSymbol processExceptionName;
  static final SimpleSymbol addToFormDoAfterCreationName;
  static final SimpleSymbol addToGlobalVarsName;
  static final SimpleSymbol addToComponentsName;
  static final SimpleSymbol addToEventsName;
  static final SimpleSymbol addToGlobalVarEnvironmentName;
  static final SimpleSymbol isBoundInFormEnvironmentName;
  static final SimpleSymbol lookupInFormEnvironmentName;
  static final SimpleSymbol addToFormEnvironmentName;
  static final SimpleSymbol androidLogFormName;
  static final SimpleSymbol afterPictureEvent;
  static final SimpleSymbol camera1AfterPictureName;
  static final FString cameraFallbackClass;
  static final FString cameraReplClass;
  static final SimpleSymbol takePictureButtonClickName;
  static final SimpleSymbol takePictureName;
  static final SimpleSymbol camera1Name;
  static final FString takePictureButtonFallbackClass;
  static final SimpleSymbol takePictureButtonName;
  static final FString takePictureButtonReplClass;
  static final SimpleSymbol smallButtonClickName;
  static final FString smallButtonFallbackClass;
  static final SimpleSymbol smallButtonName;
  static final FString smallButtonReplClass;
  static final SimpleSymbol bigButtonClickName;
  /**
   * Dot radius set by BigButton. smallDotSize, 2, is both the starting value and the value
   * SmallButton restores.
   */
  static final IntNum bigDotSize;
  static final FString bigButtonFallbackClass;
  static final SimpleSymbol bigButtonName;
  static final FString bigButtonReplClass;
  static final SimpleSymbol greenButtonClickName;
  static final IntNum greenClickRedButtonColor;
  static final IntNum greenClickBlueButtonColor;
  static final IntNum greenClickGreenButtonColor;
  static final IntNum greenClickPaintColor;
  static final FString greenButtonFallbackClass;
  static final IntNum greenButtonColor;
  static final FString greenButtonReplClass;
  static final SimpleSymbol blueButtonClickName;
  static final IntNum blueClickRedButtonColor;
  static final IntNum blueClickGreenButtonColor;
  static final IntNum blueClickBlueButtonColor;
  static final IntNum blueClickPaintColor;
  static final FString blueButtonFallbackClass;
  static final IntNum blueButtonColor;
  static final FString blueButtonReplClass;
  static final SimpleSymbol clickEvent;
  static final SimpleSymbol redButtonClickName;
  static final IntNum redClickBlueButtonColor;
  static final SimpleSymbol blueButtonName;
  static final IntNum redClickGreenButtonColor;
  static final SimpleSymbol greenButtonName;
  static final IntNum redClickRedButtonColor;
  static final IntNum redClickPaintColor;
  static final SimpleSymbol paintColorProperty;
  static final FString redButtonFallbackClass;
  static final SimpleSymbol textProperty;
  static final IntNum redButtonColor;
  static final SimpleSymbol backgroundColorProperty;
  static final SimpleSymbol redButtonName;
  static final FString redButtonReplClass;
  static final FString horizontalArrangementFallbackClass;
  static final SimpleSymbol horizontalArrangement1Name;
  static final FString horizontalArrangementReplClass;
  static final SimpleSymbol touchedEvent;
  static final SimpleSymbol canvas1TouchedName;
  static final SimpleSymbol numberType;
  /**
   * Argument type lists passed with component method calls: three number types for DrawCircle (x,
   * y, radius) and four for DrawLine (the two endpoints).
   */
  static final PairWithPosition drawCircleArgTypes;
  static final SimpleSymbol drawCircleName;
  static final SimpleSymbol draggedEvent;
  static final SimpleSymbol canvas1DraggedName;
  static final PairWithPosition drawLineArgTypes;
  static final SimpleSymbol drawLineName;
  static final FString canvasFallbackClass;
  static final IntNum canvasWidth;
  static final SimpleSymbol widthProperty;
  static final IntNum canvasHeight;
  static final SimpleSymbol heightProperty;
  static final SimpleSymbol backgroundImageProperty;
  static final SimpleSymbol canvas1Name;
  static final FString canvasReplClass;
  static final SimpleSymbol textType;
  static final SimpleSymbol titleProperty;
  static final IntNum smallDotSize;
  static final SimpleSymbol dotSizeName;
  static final SimpleSymbol theNullValueName;
  static final SimpleSymbol getName;
  static final SimpleSymbol showName;
  static final SimpleSymbol getMessageName;
  static final SimpleSymbol makeTextName;
  static final Class toastClass;
  static final SimpleSymbol replName;
  static final SimpleSymbol screen1Name;
  /**
   * Thread-local locations that processException reads to build its bracketed message. Reading one
   * that is unbound throws UnboundLocationException.
   */
  static final Location openBracketLoc;
  static final Location blockIdIndicatorLoc;
  static final Location returnTagEnderLoc;
  static final Location failureLoc;
  static final Location resultIndicatorLoc;
  static final Location closeBracketLoc;

  static {
    // Builds every symbol, string and number constant once, when the class loads; any throwable is
    // passed on through rethrow.
    try {
      closeBracketName = ((SimpleSymbol)new SimpleSymbol("*close-bracket*").readResolve());
      resultIndicatorName = ((SimpleSymbol)new SimpleSymbol("*result-indicator*").readResolve());
      failureName = ((SimpleSymbol)new SimpleSymbol("*failure*").readResolve());
      returnTagEnderName = ((SimpleSymbol)new SimpleSymbol("*return-tag-ender*").readResolve());
      blockIdIndicatorName = ((SimpleSymbol)new SimpleSymbol("*block-id-indicator*").readResolve());
      openBracketName = ((SimpleSymbol)new SimpleSymbol("*open-bracket*").readResolve());
      lookupHandlerName = ((SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve());
      dispatchEventName = ((SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve());
      processExceptionName = ((SimpleSymbol)new SimpleSymbol("process-exception").readResolve());
      addToFormDoAfterCreationName = ((SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve());
      addToGlobalVarsName = ((SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve());
      addToComponentsName = ((SimpleSymbol)new SimpleSymbol("add-to-components").readResolve());
      addToEventsName = ((SimpleSymbol)new SimpleSymbol("add-to-events").readResolve());
      addToGlobalVarEnvironmentName = ((SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve());
      isBoundInFormEnvironmentName = ((SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve());
      lookupInFormEnvironmentName = ((SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve());
      addToFormEnvironmentName = ((SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve());
      androidLogFormName = ((SimpleSymbol)new SimpleSymbol("android-log-form").readResolve());
      afterPictureEvent = ((SimpleSymbol)new SimpleSymbol("AfterPicture").readResolve());
      camera1AfterPictureName = ((SimpleSymbol)new SimpleSymbol("Camera1$AfterPicture").readResolve());
      cameraFallbackClass = new FString("com.google.appinventor.components.runtime.Camera");
      cameraReplClass = new FString("com.google.appinventor.components.runtime.Camera");
      takePictureButtonClickName = ((SimpleSymbol)new SimpleSymbol("TakePictureButton$Click").readResolve());
      takePictureName = ((SimpleSymbol)new SimpleSymbol("TakePicture").readResolve());
      camera1Name = ((SimpleSymbol)new SimpleSymbol("Camera1").readResolve());
      takePictureButtonFallbackClass = new FString("com.google.appinventor.components.runtime.Button");
      takePictureButtonName = ((SimpleSymbol)new SimpleSymbol("TakePictureButton").readResolve());
      takePictureButtonReplClass = new FString("com.google.appinventor.components.runtime.Button");
      smallButtonClickName = ((SimpleSymbol)new SimpleSymbol("SmallButton$Click").readResolve());
      smallButtonFallbackClass = new FString("com.google.appinventor.components.runtime.Button");
      smallButtonName = ((SimpleSymbol)new SimpleSymbol("SmallButton").readResolve());
      smallButtonReplClass = new FString("com.google.appinventor.components.runtime.Button");
      bigButtonClickName = ((SimpleSymbol)new SimpleSymbol("BigButton$Click").readResolve());
      bigDotSize = IntNum.make(8);
      bigButtonFallbackClass = new FString("com.google.appinventor.components.runtime.Button");
      bigButtonName = ((SimpleSymbol)new SimpleSymbol("BigButton").readResolve());
      bigButtonReplClass = new FString("com.google.appinventor.components.runtime.Button");
      greenButtonClickName = ((SimpleSymbol)new SimpleSymbol("GreenButton$Click").readResolve());
      greenClickRedButtonColor = IntNum.make(16777215);
      greenClickBlueButtonColor = IntNum.make(16777215);
      greenClickGreenButtonColor = IntNum.make(Color.GREEN);
      greenClickPaintColor = IntNum.make(Color.GREEN);
      greenButtonFallbackClass = new FString("com.google.appinventor.components.runtime.Button");
      greenButtonColor = IntNum.make(16777215);
      greenButtonReplClass = new FString("com.google.appinventor.components.runtime.Button");
      blueButtonClickName = ((SimpleSymbol)new SimpleSymbol("BlueButton$Click").readResolve());
      blueClickRedButtonColor = IntNum.make(16777215);
      blueClickGreenButtonColor = IntNum.make(16777215);
      blueClickBlueButtonColor = IntNum.make(Color.BLUE);
      blueClickPaintColor = IntNum.make(Color.BLUE);
      blueButtonFallbackClass = new FString("com.google.appinventor.components.runtime.Button");
      blueButtonColor = IntNum.make(16777215);
      blueButtonReplClass = new FString("com.google.appinventor.components.runtime.Button");
      clickEvent = ((SimpleSymbol)new SimpleSymbol("Click").readResolve());
      redButtonClickName = ((SimpleSymbol)new SimpleSymbol("RedButton$Click").readResolve());
      redClickBlueButtonColor = IntNum.make(16777215);
      blueButtonName = ((SimpleSymbol)new SimpleSymbol("BlueButton").readResolve());
      redClickGreenButtonColor = IntNum.make(16777215);
      greenButtonName = ((SimpleSymbol)new SimpleSymbol("GreenButton").readResolve());
      redClickRedButtonColor = IntNum.make(Color.RED);
      redClickPaintColor = IntNum.make(Color.RED);
      paintColorProperty = ((SimpleSymbol)new SimpleSymbol("PaintColor").readResolve());
      redButtonFallbackClass = new FString("com.google.appinventor.components.runtime.Button");
      textProperty = ((SimpleSymbol)new SimpleSymbol("Text").readResolve());
      // two-word value: low word -65536, high word 0
      redButtonColor = IntNum.make(new int[] { -65536, 0 });
      backgroundColorProperty = ((SimpleSymbol)new SimpleSymbol("BackgroundColor").readResolve());
      redButtonName = ((SimpleSymbol)new SimpleSymbol("RedButton").readResolve());
      redButtonReplClass = new FString("com.google.appinventor.components.runtime.Button");
      horizontalArrangementFallbackClass = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      horizontalArrangement1Name = ((SimpleSymbol)new SimpleSymbol("HorizontalArrangement1").readResolve());
      horizontalArrangementReplClass = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      touchedEvent = ((SimpleSymbol)new SimpleSymbol("Touched").readResolve());
      canvas1TouchedName = ((SimpleSymbol)new SimpleSymbol("Canvas1$Touched").readResolve());
      numberType = ((SimpleSymbol)new SimpleSymbol("number").readResolve());
      // Three nested PairWithPosition cells build the list (number number number), ending in
      // LList.Empty. The string and integer on each cell only record its source position.
      drawCircleArgTypes = PairWithPosition.make(Screen1.numberType, PairWithPosition.make(Screen1.numberType, PairWithPosition.make(Screen1.numberType, LList.Empty, "/tmp/1340647621504_0.8680768211629021-0/youngandroidproject/../src/valvadex/ai_sample/PaintPot5/Screen1.yail", 139283), "/tmp/1340647621504_0.8680768211629021-0/youngandroidproject/../src/valvadex/ai_sample/PaintPot5/Screen1.yail", 139276), "/tmp/1340647621504_0.8680768211629021-0/youngandroidproject/../src/valvadex/ai_sample/PaintPot5/Screen1.yail", 139267);
      drawCircleName = ((SimpleSymbol)new SimpleSymbol("DrawCircle").readResolve());
      draggedEvent = ((SimpleSymbol)new SimpleSymbol("Dragged").readResolve());
      canvas1DraggedName = ((SimpleSymbol)new SimpleSymbol("Canvas1$Dragged").readResolve());
      drawLineArgTypes = PairWithPosition.make(Screen1.numberType, PairWithPosition.make(Screen1.numberType, PairWithPosition.make(Screen1.numberType, PairWithPosition.make(Screen1.numberType, LList.Empty, "/tmp/1340647621504_0.8680768211629021-0/youngandroidproject/../src/valvadex/ai_sample/PaintPot5/Screen1.yail", 98330), "/tmp/1340647621504_0.8680768211629021-0/youngandroidproject/../src/valvadex/ai_sample/PaintPot5/Screen1.yail", 98323), "/tmp/1340647621504_0.8680768211629021-0/youngandroidproject/../src/valvadex/ai_sample/PaintPot5/Screen1.yail", 98316), "/tmp/1340647621504_0.8680768211629021-0/youngandroidproject/../src/valvadex/ai_sample/PaintPot5/Screen1.yail", 98307);
      drawLineName = ((SimpleSymbol)new SimpleSymbol("DrawLine").readResolve());
      canvasFallbackClass = new FString("com.google.appinventor.components.runtime.Canvas");
      canvasWidth = IntNum.make(-2);
      widthProperty = ((SimpleSymbol)new SimpleSymbol("Width").readResolve());
      canvasHeight = IntNum.make(300);
      heightProperty = ((SimpleSymbol)new SimpleSymbol("Height").readResolve());
      backgroundImageProperty = ((SimpleSymbol)new SimpleSymbol("BackgroundImage").readResolve());
      canvas1Name = ((SimpleSymbol)new SimpleSymbol("Canvas1").readResolve());
      canvasReplClass = new FString("com.google.appinventor.components.runtime.Canvas");
      textType = ((SimpleSymbol)new SimpleSymbol("text").readResolve());
      titleProperty = ((SimpleSymbol)new SimpleSymbol("Title").readResolve());
      smallDotSize = IntNum.make(2);
      dotSizeName = ((SimpleSymbol)new SimpleSymbol("dotSize").readResolve());
      theNullValueName = ((SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve());
      getName = ((SimpleSymbol)new SimpleSymbol("get").readResolve());
      showName = ((SimpleSymbol)new SimpleSymbol("show").readResolve());
      getMessageName = ((SimpleSymbol)new SimpleSymbol("getMessage").readResolve());
      makeTextName = ((SimpleSymbol)new SimpleSymbol("makeText").readResolve());
      // processException calls makeText on this class by reflection.
      toastClass = Toast.class;
      replName = ((SimpleSymbol)new SimpleSymbol("repl").readResolve());
      screen1Name = ((SimpleSymbol)new SimpleSymbol("Screen1").readResolve());
      // Each location is looked up by symbol with a null property, giving the per-thread binding
      // that processException reads.
      openBracketLoc = ThreadLocation.getInstance(Screen1.openBracketName, null);
      blockIdIndicatorLoc = ThreadLocation.getInstance(Screen1.blockIdIndicatorName, null);
      returnTagEnderLoc = ThreadLocation.getInstance(Screen1.returnTagEnderName, null);
      failureLoc = ThreadLocation.getInstance(Screen1.failureName, null);
      resultIndicatorLoc = ThreadLocation.getInstance(Screen1.resultIndicatorName, null);
      closeBracketLoc = ThreadLocation.getInstance(Screen1.closeBracketName, null);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }
  
  /**
   * Registers this module, creates one shared frame and wraps every callable in a ModuleMethod
   * whose selector routes calls through that frame. Named procedures get their Scheme name symbol
   * and the anonymous thunks get null. This must happen before run or $define, because both hand
   * these objects to the runtime or to the queues.
   */
  public Screen1() {
    ModuleInfo.register(this);
    final Screen1$frame frame = new Screen1$frame();
    // The frame needs owner before any instance-handler selector is applied.
    frame.owner = this;
    final ModuleMethod android$Mnlog$Mnform = new ModuleMethod(frame, 1, Screen1.androidLogFormName, 4097);
    this.android$Mnlog$Mnform = android$Mnlog$Mnform;
    final ModuleMethod add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, Screen1.addToFormEnvironmentName, 8194);
    this.add$Mnto$Mnform$Mnenvironment = add$Mnto$Mnform$Mnenvironment;
    final ModuleMethod lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, Screen1.lookupInFormEnvironmentName, 8193);
    this.lookup$Mnin$Mnform$Mnenvironment = lookup$Mnin$Mnform$Mnenvironment;
    final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, Screen1.isBoundInFormEnvironmentName, 4097);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = is$Mnbound$Mnin$Mnform$Mnenvironment;
    final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, Screen1.addToGlobalVarEnvironmentName, 8194);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    final ModuleMethod add$Mnto$Mnevents = new ModuleMethod(frame, 7, Screen1.addToEventsName, 8194);
    this.add$Mnto$Mnevents = add$Mnto$Mnevents;
    final ModuleMethod add$Mnto$Mncomponents = new ModuleMethod(frame, 8, Screen1.addToComponentsName, 16388);
    this.add$Mnto$Mncomponents = add$Mnto$Mncomponents;
    final ModuleMethod add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, Screen1.addToGlobalVarsName, 8194);
    this.add$Mnto$Mnglobal$Mnvars = add$Mnto$Mnglobal$Mnvars;
    final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, Screen1.addToFormDoAfterCreationName, 4097);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    final ModuleMethod process$Mnexception = new ModuleMethod(frame, 11, Screen1.processExceptionName, 4097);
    this.process$Mnexception = process$Mnexception;
    final ModuleMethod dispatchEvent = new ModuleMethod(frame, 12, Screen1.dispatchEventName, 16388);
    this.dispatchEvent = dispatchEvent;
    final ModuleMethod lookup$Mnhandler = new ModuleMethod(frame, 13, Screen1.lookupHandlerName, 8194);
    this.lookup$Mnhandler = lookup$Mnhandler;
    final ModuleMethod moduleMethod;
    // Selector 14 becomes the null thunk; it is the only procedure given a source-location
    // property here.
    final ModuleMethod moduleMethod2 = moduleMethod = new ModuleMethod(frame, 14, null, 0);
    moduleMethod.setProperty("source-location", "/tmp/runtime3908971209040949413.scm:540");
    Screen1.nullThunk = moduleMethod2;
    this.$define = new ModuleMethod(frame, 15, "$define", 0);
    Screen1.dotSizeThunk = new ModuleMethod(frame, 16, null, 0);
    Screen1.setTitleThunk = new ModuleMethod(frame, 17, null, 0);
    Screen1.canvasReplInit = new ModuleMethod(frame, 18, null, 0);
    Screen1.canvasInit = new ModuleMethod(frame, 19, null, 0);
    // Dragged and Touched are later bound in the form environment under these objects, so
    // lookupHandler can find them by their symbol names.
    final ModuleMethod canvas1$Dragged = new ModuleMethod(frame, 20, Screen1.canvas1DraggedName, 28679);
    this.Canvas1$Dragged = canvas1$Dragged;
    final ModuleMethod canvas1$Touched = new ModuleMethod(frame, 21, Screen1.canvas1TouchedName, 12291);
    this.Canvas1$Touched = canvas1$Touched;
    Screen1.redButtonReplInit = new ModuleMethod(frame, 22, null, 0);
    Screen1.redButtonInit = new ModuleMethod(frame, 23, null, 0);
    final ModuleMethod redButton$Click = new ModuleMethod(frame, 24, Screen1.redButtonClickName, 0);
    this.RedButton$Click = redButton$Click;
    Screen1.blueButtonReplInit = new ModuleMethod(frame, 25, null, 0);
    Screen1.blueButtonInit = new ModuleMethod(frame, 26, null, 0);
    final ModuleMethod blueButton$Click = new ModuleMethod(frame, 27, Screen1.blueButtonClickName, 0);
    this.BlueButton$Click = blueButton$Click;
    Screen1.greenButtonReplInit = new ModuleMethod(frame, 28, null, 0);
    Screen1.greenButtonInit = new ModuleMethod(frame, 29, null, 0);
    final ModuleMethod greenButton$Click = new ModuleMethod(frame, 30, Screen1.greenButtonClickName, 0);
    this.GreenButton$Click = greenButton$Click;
    Screen1.bigButtonReplInit = new ModuleMethod(frame, 31, null, 0);
    Screen1.bigButtonInit = new ModuleMethod(frame, 32, null, 0);
    final ModuleMethod bigButton$Click = new ModuleMethod(frame, 33, Screen1.bigButtonClickName, 0);
    this.BigButton$Click = bigButton$Click;
    Screen1.smallButtonReplInit = new ModuleMethod(frame, 34, null, 0);
    Screen1.smallButtonInit = new ModuleMethod(frame, 35, null, 0);
    final ModuleMethod smallButton$Click = new ModuleMethod(frame, 36, Screen1.smallButtonClickName, 0);
    this.SmallButton$Click = smallButton$Click;
    Screen1.takePictureButtonReplInit = new ModuleMethod(frame, 37, null, 0);
    Screen1.takePictureButtonInit = new ModuleMethod(frame, 38, null, 0);
    final ModuleMethod takePictureButton$Click = new ModuleMethod(frame, 39, Screen1.takePictureButtonClickName, 0);
    this.TakePictureButton$Click = takePictureButton$Click;
    final ModuleMethod camera1$AfterPicture = new ModuleMethod(frame, 40, Screen1.camera1AfterPictureName, 4097);
    this.Camera1$AfterPicture = camera1$AfterPicture;
  }
  
  /**
   * Logs the binding, then stores or replaces the value under symbol, so adding the same symbol
   * twice keeps the last value. Needs form$Mnenvironment, which run creates.
   */
  public void addToFormEnvironment(final Symbol symbol, final Object o) {
    this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, o));
    this.form$Mnenvironment.put(symbol, o);
  }
  
  /**
   * Example: lookupInFormEnvironment(Canvas1, FALSE) gives FALSE until $define binds the created
   * canvas, and the Canvas object after that.
   */
  public Object lookupInFormEnvironment(final Symbol symbol, final Object o) {
    // yields the default when there is no environment or the name is unbound
    final boolean hasEnvironment = this.form$Mnenvironment != null;
    return (hasEnvironment ? !this.form$Mnenvironment.isBound(symbol) : !hasEnvironment) ? o : this.form$Mnenvironment.get(symbol);
  }
  
  /**
   * The one-argument form uses Boolean.FALSE as its default, which is why callers test results
   * against Boolean.FALSE.
   */
  public Object lookupInFormEnvironment(final Symbol symbol) {
    return this.lookupInFormEnvironment(symbol, Boolean.FALSE);
  }
  
  /**
   * Unlike lookupInFormEnvironment, this reads form$Mnenvironment without a null test, so it is
   * only usable after run.
   */
  public boolean isBoundInFormEnvironment(final Symbol symbol) {
    return this.form$Mnenvironment.isBound(symbol);
  }
  
  /**
   * Works like addToFormEnvironment but writes to the global-variable environment, which $define
   * fills from the global-vars queue.
   */
  public void addToGlobalVarEnvironment(final Symbol symbol, final Object o) {
    this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.global$Mnvar$Mnenvironment, o));
    this.global$Mnvar$Mnenvironment.put(symbol, o);
  }
  
  public void androidLogForm(final Object o) {
  }
  
  /**
   * Conses onto the front in constant time, so the queue is newest-first.
   */
  public void addToEvents(final Object o, final Object o2) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(o, o2), this.events$Mnto$Mnregister);
  }
  
  /**
   * Packs the four values into one entry in the order container, class, name, init thunk; $define
   * unpacks them with car, cadr, caddr and cadddr.
   */
  public void addToComponents(final Object o, final Object o2, final Object o3, final Object o4) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(o, o2, o3, o4), this.components$Mnto$Mncreate);
  }
  
  /**
   * The entry is the two-element list (name thunk); $define reads the name with car and the thunk
   * with cadr.
   */
  public void addToGlobalVars(final Object o, final Object o2) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(o, o2), this.global$Mnvars$Mnto$Mncreate);
  }
  
  public void addToFormDoAfterCreation(final Object o) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(o, this.form$Mndo$Mnafter$Mncreation);
  }
  
  /**
   * Reports an error to the user. If the form environment binds repl to anything but
   * Boolean.FALSE, a toast shows the message when toastAllowed permits, and a bracketed result
   * message is written to the output port. Otherwise a runtime error alert is shown. Any throwable
   * raised while reporting is rethrown unchecked.
   */
  public void processException(final Object ex) {
    try {
      // Looking up repl defaults to Boolean.FALSE, so an unbound repl also selects the alert
      // branch.
      if (this.lookupInFormEnvironment(Screen1.replName) != Boolean.FALSE) {
        if (this.toastAllowed()) {
          // Calls Toast.makeText(this, ex.getMessage(), 5) by reflection and then show on the
          // result, so ex must have a getMessage method.
          Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(Invoke.invokeStatic.applyN(new Object[] { Screen1.toastClass, Screen1.makeTextName, this, Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, Screen1.getMessageName)), 5 }), Screen1.showName));
          // Nine pieces in fixed order: open bracket, "Problem", block-id indicator, "0",
          // return-tag ender, failure marker, result indicator, the message and close bracket.
          // Each marker is the get() of its thread location.
          final Object[] parts = new Object[9];
          Object openBracket;
          try {
            // An unbound marker ends the report; a source position is set on the exception before
            // it is thrown.
            openBracket = Screen1.openBracketLoc.get();
          }
          catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime3908971209040949413.scm", 381, 33);
            throw e;
          }
          parts[0] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(openBracket, Screen1.getName));
          parts[1] = "Problem";
          Object blockIdIndicator;
          try {
            blockIdIndicator = Screen1.blockIdIndicatorLoc.get();
          }
          catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime3908971209040949413.scm", 383, 33);
            throw e;
          }
          parts[2] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(blockIdIndicator, Screen1.getName));
          parts[3] = "0";
          Object returnTagEnder;
          try {
            returnTagEnder = Screen1.returnTagEnderLoc.get();
          }
          catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime3908971209040949413.scm", 385, 33);
            throw e;
          }
          parts[4] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(returnTagEnder, Screen1.getName));
          Object failure;
          try {
            failure = Screen1.failureLoc.get();
          }
          catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime3908971209040949413.scm", 386, 33);
            throw e;
          }
          parts[5] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(failure, Screen1.getName));
          Object resultIndicator;
          try {
            resultIndicator = Screen1.resultIndicatorLoc.get();
          }
          catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime3908971209040949413.scm", 387, 33);
            throw e;
          }
          parts[6] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(resultIndicator, Screen1.getName));
          parts[7] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, Screen1.getMessageName));
          Object closeBracket;
          try {
            closeBracket = Screen1.closeBracketLoc.get();
          }
          catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime3908971209040949413.scm", 389, 33);
            throw e;
          }
          parts[8] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(closeBracket, Screen1.getName));
          // The parts are joined into one string and displayed, then forceOutput flushes it so the
          // message is not left in a buffer.
          ports.display(strings.stringAppend(parts));
          ports.forceOutput();
        }
      }
      else {
        // This is the normal path, because run binds repl to Boolean.FALSE. A null message is
        // passed on as null, not as the text "null".
        final Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, Screen1.getMessageName));
        // A YailRuntimeError supplies its own error type as the alert's type text; any other
        // exception uses "Runtime Error".
        RuntimeErrorAlert.alert(this, (message == null) ? null : message.toString(), (ex instanceof YailRuntimeError) ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", "End Application");
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }
  
  /**
   * Receives the registered component name and event name, and returns true only when a handler
   * ran without throwing. If the name is unbound, the pair is unregistered and false is
   * returned. If the name is bound to a different object than the source, the event is ignored.
   * Otherwise the handler is called with the array as its arguments.
   */
  @Override
  public boolean dispatchEvent(final Component component, final String componentName, final String eventName, final Object[] array) {
    // Components and handlers are both keyed by Symbol, so the string name is converted first.
    final SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
    boolean handled;
    if (this.isBoundInFormEnvironment(componentSymbol)) {
      // Identity test: the object bound under the name must be the very instance that raised the
      // event, which $define bound when it created the component.
      if (this.lookupInFormEnvironment(componentSymbol) == component) {
        final Object handler = this.lookupHandler(componentName, eventName);
        try {
          // The array becomes a Scheme list, and apply spreads it as the handler's arguments: a
          // touch with x 40, y 50 and a sprite calls Canvas1$Touched with those three values.
          Scheme.apply.apply2(handler, LList.makeList(array, 0));
          handled = true;
        }
        catch (Throwable t) {
          // A failing handler does not propagate. Its message is logged, processException reports
          // it, and the caller sees false.
          this.androidLogForm(t.getMessage());
          this.processException(t);
          handled = false;
        }
      }
      else {
        handled = false;
      }
    }
    else {
      // Removes the delegation registration for this name and event pair.
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      handled = false;
    }
    return handled;
  }
  
  /**
   * Builds the full event name from both strings and looks it up in the form environment. To
   * match, it must equal the symbol run bound the handler under, such as Canvas1$Dragged. A null
   * argument is passed on as null, and an unbound name yields Boolean.FALSE.
   */
  public Object lookupHandler(final Object componentName, final Object eventName) {
    return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName((componentName == null) ? null : componentName.toString(), (eventName != null) ? eventName.toString() : null)));
  }
  
  /**
   * Body of dotSizeThunk: the starting dotSize, 2.
   */
  static IntNum dotSizeValue() {
    return Screen1.smallDotSize;
  }
  
  /**
   * Body of setTitleThunk. It is queued inside a Promise, so the Title becomes PaintPot after the
   * components are created.
   */
  static Object setTitle() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.screen1Name, Screen1.titleProperty, "PaintPot", Screen1.textType);
  }
  
  /**
   * Runs the setup body with the thread's CallContext while its consumer is swapped for
   * VoidConsumer, so values written during setup are discarded. It then hands the saved consumer
   * and any caught error to ModuleBody.runCleanup.
   */
  @Override
  public void run() {
    final CallContext instance = CallContext.getInstance();
    final Consumer consumer = instance.consumer;
    instance.consumer = VoidConsumer.instance;
    Throwable error;
    try {
      this.run(instance);
      error = null;
    }
    catch (Throwable t) {
      error = t;
    }
    ModuleBody.runCleanup(instance, error, consumer);
  }
  
  /**
   * Setup body. It makes sure the runtime module has run, resets the environments, queues and
   * component fields, binds repl to Boolean.FALSE, and then walks every component in layout order.
   * For each step, the REPL flag decides whether to act at once through runtime or to queue the
   * work for $define; outside the REPL no component is created here.
   */
  public final void run(final CallContext callContext) throws Throwable {
    final Consumer consumer = callContext.consumer;
    // require.find returns the runtime module instance. It must be a Runnable, or WrongType is
    // thrown; running it makes runtime's fields ready before they are read below.
    final Object runtimeModule = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnable;
    try {
      runtimeRunnable = (Runnable)runtimeModule;
    }
    catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
    }
    runtimeRunnable.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // Both environments are named from screen1Name: "Screen1" and "Screen1-global-vars".
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(Screen1.screen1Name));
    final FString globalVarsName = strings.stringAppend(misc.symbol$To$String(Screen1.screen1Name), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make((globalVarsName == null) ? null : globalVarsName.toString());
    // Cleared here and set again by $define after run returns, so the static handle is null during
    // setup.
    Screen1.Screen1 = null;
    this.form$Mnname$Mnsymbol = Screen1.screen1Name;
    // Every queue starts empty on each run, so a second run does not replay earlier entries.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    // Binding repl to Boolean.FALSE sends processException to the alert branch.
    this.addToFormEnvironment(Screen1.replName, Boolean.FALSE);
    final Object runtimeModule2 = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnable2;
    try {
      runtimeRunnable2 = (Runnable)runtimeModule2;
    }
    catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule2);
    }
    runtimeRunnable2.run();
    // If runtime.$Stthis$Mnis$Mnthe$Mnrepl$St is anything but Boolean.FALSE, the value is set in
    // the current form at once and the result is written to the consumer. Otherwise the pair
    // (dotSize, dotSizeThunk) is queued. The same test chooses the path of every step below.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(Screen1.dotSizeName, Screen1.smallDotSize), consumer);
    }
    else {
      this.addToGlobalVars(Screen1.dotSizeName, Screen1.dotSizeThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.setAndCoerceProperty$Ex(Screen1.screen1Name, Screen1.titleProperty, "PaintPot", Screen1.textType), consumer);
    }
    else {
      // Wrapping the thunk in a Promise lets $define force it later, after the globals exist.
      this.addToFormDoAfterCreation(new Promise(Screen1.setTitleThunk));
    }
    // Each component goes through the same steps: it is queued or added, its handler is bound
    // under the handler symbol, and its event is registered. Canvas1 does this for both Dragged
    // and Touched.
    this.Canvas1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Screen1.screen1Name, Screen1.canvasReplClass, Screen1.canvas1Name, Screen1.canvasReplInit), consumer);
    }
    else {
      // Canvas1 sits directly in the screen, so its container is Screen1, which $define binds in
      // the form environment before creating anything.
      this.addToComponents(Screen1.screen1Name, Screen1.canvasFallbackClass, Screen1.canvas1Name, Screen1.canvasInit);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Screen1.canvas1DraggedName, this.Canvas1$Dragged);
    }
    else {
      // Outside the REPL the handler procedure is bound in this form's environment at once; only
      // component creation and event registration wait for $define.
      this.addToFormEnvironment(Screen1.canvas1DraggedName, this.Canvas1$Dragged);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In the REPL, the runtime's current form, cast to HandlesEventDispatching, receives the
      // registration instead of this object.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Canvas1", "Dragged");
    }
    else {
      this.addToEvents(Screen1.canvas1Name, Screen1.draggedEvent);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Screen1.canvas1TouchedName, this.Canvas1$Touched);
    }
    else {
      this.addToFormEnvironment(Screen1.canvas1TouchedName, this.Canvas1$Touched);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Canvas1", "Touched");
    }
    else {
      this.addToEvents(Screen1.canvas1Name, Screen1.touchedEvent);
    }
    this.HorizontalArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Screen1.screen1Name, Screen1.horizontalArrangementReplClass, Screen1.horizontalArrangement1Name, Boolean.FALSE), consumer);
    }
    else {
      // HorizontalArrangement1 has no init thunk (Boolean.FALSE). It must be queued before the
      // buttons that name it as their container, because $define looks containers up by symbol
      // while creating in queue order.
      this.addToComponents(Screen1.screen1Name, Screen1.horizontalArrangementFallbackClass, Screen1.horizontalArrangement1Name, Boolean.FALSE);
    }
    this.RedButton = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Screen1.horizontalArrangement1Name, Screen1.redButtonReplClass, Screen1.redButtonName, Screen1.redButtonReplInit), consumer);
    }
    else {
      // The color and size buttons all live in HorizontalArrangement1, in the order red, blue,
      // green, big, small.
      this.addToComponents(Screen1.horizontalArrangement1Name, Screen1.redButtonFallbackClass, Screen1.redButtonName, Screen1.redButtonInit);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Screen1.redButtonClickName, this.RedButton$Click);
    }
    else {
      this.addToFormEnvironment(Screen1.redButtonClickName, this.RedButton$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "RedButton", "Click");
    }
    else {
      this.addToEvents(Screen1.redButtonName, Screen1.clickEvent);
    }
    this.BlueButton = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Screen1.horizontalArrangement1Name, Screen1.blueButtonReplClass, Screen1.blueButtonName, Screen1.blueButtonReplInit), consumer);
    }
    else {
      this.addToComponents(Screen1.horizontalArrangement1Name, Screen1.blueButtonFallbackClass, Screen1.blueButtonName, Screen1.blueButtonInit);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Screen1.blueButtonClickName, this.BlueButton$Click);
    }
    else {
      this.addToFormEnvironment(Screen1.blueButtonClickName, this.BlueButton$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "BlueButton", "Click");
    }
    else {
      this.addToEvents(Screen1.blueButtonName, Screen1.clickEvent);
    }
    this.GreenButton = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Screen1.horizontalArrangement1Name, Screen1.greenButtonReplClass, Screen1.greenButtonName, Screen1.greenButtonReplInit), consumer);
    }
    else {
      this.addToComponents(Screen1.horizontalArrangement1Name, Screen1.greenButtonFallbackClass, Screen1.greenButtonName, Screen1.greenButtonInit);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Screen1.greenButtonClickName, this.GreenButton$Click);
    }
    else {
      this.addToFormEnvironment(Screen1.greenButtonClickName, this.GreenButton$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "GreenButton", "Click");
    }
    else {
      this.addToEvents(Screen1.greenButtonName, Screen1.clickEvent);
    }
    this.BigButton = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Screen1.horizontalArrangement1Name, Screen1.bigButtonReplClass, Screen1.bigButtonName, Screen1.bigButtonReplInit), consumer);
    }
    else {
      this.addToComponents(Screen1.horizontalArrangement1Name, Screen1.bigButtonFallbackClass, Screen1.bigButtonName, Screen1.bigButtonInit);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Screen1.bigButtonClickName, this.BigButton$Click);
    }
    else {
      this.addToFormEnvironment(Screen1.bigButtonClickName, this.BigButton$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "BigButton", "Click");
    }
    else {
      this.addToEvents(Screen1.bigButtonName, Screen1.clickEvent);
    }
    this.SmallButton = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Screen1.horizontalArrangement1Name, Screen1.smallButtonReplClass, Screen1.smallButtonName, Screen1.smallButtonReplInit), consumer);
    }
    else {
      this.addToComponents(Screen1.horizontalArrangement1Name, Screen1.smallButtonFallbackClass, Screen1.smallButtonName, Screen1.smallButtonInit);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Screen1.smallButtonClickName, this.SmallButton$Click);
    }
    else {
      this.addToFormEnvironment(Screen1.smallButtonClickName, this.SmallButton$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "SmallButton", "Click");
    }
    else {
      this.addToEvents(Screen1.smallButtonName, Screen1.clickEvent);
    }
    this.TakePictureButton = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Screen1.screen1Name, Screen1.takePictureButtonReplClass, Screen1.takePictureButtonName, Screen1.takePictureButtonReplInit), consumer);
    }
    else {
      // TakePictureButton is placed directly in the screen, after the row of buttons.
      this.addToComponents(Screen1.screen1Name, Screen1.takePictureButtonFallbackClass, Screen1.takePictureButtonName, Screen1.takePictureButtonInit);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Screen1.takePictureButtonClickName, this.TakePictureButton$Click);
    }
    else {
      this.addToFormEnvironment(Screen1.takePictureButtonClickName, this.TakePictureButton$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "TakePictureButton", "Click");
    }
    else {
      this.addToEvents(Screen1.takePictureButtonName, Screen1.clickEvent);
    }
    this.Camera1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Screen1.screen1Name, Screen1.cameraReplClass, Screen1.camera1Name, Boolean.FALSE), consumer);
    }
    else {
      // Camera1 has no init thunk and is created with the screen as its container.
      this.addToComponents(Screen1.screen1Name, Screen1.cameraFallbackClass, Screen1.camera1Name, Boolean.FALSE);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Screen1.camera1AfterPictureName, this.Camera1$AfterPicture);
    }
    else {
      this.addToFormEnvironment(Screen1.camera1AfterPictureName, this.Camera1$AfterPicture);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Camera1", "AfterPicture");
    }
    else {
      this.addToEvents(Screen1.camera1Name, Screen1.afterPictureEvent);
    }
    // Called last, after every step above has been applied or queued.
    runtime.initRuntime();
  }
  
  /**
   * REPL setup for Canvas1: background image kitty.png, then height 300, then width canvasWidth.
   * initCanvas has the same body, so a change to one must also be made to the other.
   */
  static Object initCanvasRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.canvas1Name, Screen1.backgroundImageProperty, "kitty.png", Screen1.textType);
    runtime.setAndCoerceProperty$Ex(Screen1.canvas1Name, Screen1.heightProperty, Screen1.canvasHeight, Screen1.numberType);
    return runtime.setAndCoerceProperty$Ex(Screen1.canvas1Name, Screen1.widthProperty, Screen1.canvasWidth, Screen1.numberType);
  }
  
  static Object initCanvas() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.canvas1Name, Screen1.backgroundImageProperty, "kitty.png", Screen1.textType);
    runtime.setAndCoerceProperty$Ex(Screen1.canvas1Name, Screen1.heightProperty, Screen1.canvasHeight, Screen1.numberType);
    return runtime.setAndCoerceProperty$Ex(Screen1.canvas1Name, Screen1.widthProperty, Screen1.canvasWidth, Screen1.numberType);
  }
  
  /**
   * Sanitizes all seven event values but passes only the previous and current points to DrawLine,
   * so each Dragged event draws one segment; the start point and the sprite are not used. For
   * example, previous (10, 20) and current (14, 23) draw a line from (10, 20) to (14, 23).
   */
  public Object Canvas1$Dragged(final Object startX, final Object startY, final Object prevX, final Object prevY, final Object currentX, final Object currentY, final Object draggedSprite) throws Throwable {
    runtime.sanitizeComponentData(startX);
    runtime.sanitizeComponentData(startY);
    final Object fromX = runtime.sanitizeComponentData(prevX);
    final Object fromY = runtime.sanitizeComponentData(prevY);
    final Object toX = runtime.sanitizeComponentData(currentX);
    final Object toY = runtime.sanitizeComponentData(currentY);
    runtime.sanitizeComponentData(draggedSprite);
    runtime.setThisForm();
    return runtime.callComponentMethod(Screen1.canvas1Name, Screen1.drawLineName, LList.list4(fromX, fromY, toX, toY), Screen1.drawLineArgTypes);
  }
  
  /**
   * Draws a dot centered on the touch point. Its radius is the global dotSize, or
   * runtime.$Stthe$Mnnull$Mnvalue$St if dotSize is unbound. Example: after BigButton, a touch at
   * (50, 60) draws a circle of radius 8 there; at start or after SmallButton, the radius is 2.
   */
  public Object Canvas1$Touched(final Object x, final Object y, final Object touchedSprite) throws Throwable {
    final Object touchX = runtime.sanitizeComponentData(x);
    final Object touchY = runtime.sanitizeComponentData(y);
    runtime.sanitizeComponentData(touchedSprite);
    runtime.setThisForm();
    return runtime.callComponentMethod(Screen1.canvas1Name, Screen1.drawCircleName, LList.list3(touchX, touchY, runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.dotSizeName, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.drawCircleArgTypes);
  }
  
  /**
   * REPL twin of initRedButton: background redButtonColor and text RED.
   */
  static Object initRedButtonRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.redButtonName, Screen1.backgroundColorProperty, Screen1.redButtonColor, Screen1.numberType);
    return runtime.setAndCoerceProperty$Ex(Screen1.redButtonName, Screen1.textProperty, "RED", Screen1.textType);
  }
  
  static Object initRedButton() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.redButtonName, Screen1.backgroundColorProperty, Screen1.redButtonColor, Screen1.numberType);
    return runtime.setAndCoerceProperty$Ex(Screen1.redButtonName, Screen1.textProperty, "RED", Screen1.textType);
  }
  
  /**
   * Like every handler here, it calls setThisForm before naming any component. It sets the canvas
   * paint and RedButton's background to Color.RED, and gives GreenButton and BlueButton the same
   * value their initializers set.
   */
  public Object RedButton$Click() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(Screen1.canvas1Name, Screen1.paintColorProperty, Screen1.redClickPaintColor, Screen1.numberType);
    runtime.setAndCoerceProperty$Ex(Screen1.redButtonName, Screen1.backgroundColorProperty, Screen1.redClickRedButtonColor, Screen1.numberType);
    runtime.setAndCoerceProperty$Ex(Screen1.greenButtonName, Screen1.backgroundColorProperty, Screen1.redClickGreenButtonColor, Screen1.numberType);
    return runtime.setAndCoerceProperty$Ex(Screen1.blueButtonName, Screen1.backgroundColorProperty, Screen1.redClickBlueButtonColor, Screen1.numberType);
  }
  
  static Object initBlueButtonRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.blueButtonName, Screen1.backgroundColorProperty, Screen1.blueButtonColor, Screen1.numberType);
    return runtime.setAndCoerceProperty$Ex(Screen1.blueButtonName, Screen1.textProperty, "BLUE", Screen1.textType);
  }
  
  static Object initBlueButton() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.blueButtonName, Screen1.backgroundColorProperty, Screen1.blueButtonColor, Screen1.numberType);
    return runtime.setAndCoerceProperty$Ex(Screen1.blueButtonName, Screen1.textProperty, "BLUE", Screen1.textType);
  }
  
  /**
   * Mirrors RedButton$Click for blue; only the paint color and the highlighted button differ.
   */
  public Object BlueButton$Click() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(Screen1.canvas1Name, Screen1.paintColorProperty, Screen1.blueClickPaintColor, Screen1.numberType);
    runtime.setAndCoerceProperty$Ex(Screen1.blueButtonName, Screen1.backgroundColorProperty, Screen1.blueClickBlueButtonColor, Screen1.numberType);
    runtime.setAndCoerceProperty$Ex(Screen1.greenButtonName, Screen1.backgroundColorProperty, Screen1.blueClickGreenButtonColor, Screen1.numberType);
    return runtime.setAndCoerceProperty$Ex(Screen1.redButtonName, Screen1.backgroundColorProperty, Screen1.blueClickRedButtonColor, Screen1.numberType);
  }
  
  static Object initGreenButtonRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.greenButtonName, Screen1.backgroundColorProperty, Screen1.greenButtonColor, Screen1.numberType);
    return runtime.setAndCoerceProperty$Ex(Screen1.greenButtonName, Screen1.textProperty, "GREEN", Screen1.textType);
  }
  
  static Object initGreenButton() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.greenButtonName, Screen1.backgroundColorProperty, Screen1.greenButtonColor, Screen1.numberType);
    return runtime.setAndCoerceProperty$Ex(Screen1.greenButtonName, Screen1.textProperty, "GREEN", Screen1.textType);
  }
  
  /**
   * Mirrors RedButton$Click for green: the paint and GreenButton become Color.GREEN, and the other
   * two buttons get their initial background.
   */
  public Object GreenButton$Click() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(Screen1.canvas1Name, Screen1.paintColorProperty, Screen1.greenClickPaintColor, Screen1.numberType);
    runtime.setAndCoerceProperty$Ex(Screen1.greenButtonName, Screen1.backgroundColorProperty, Screen1.greenClickGreenButtonColor, Screen1.numberType);
    runtime.setAndCoerceProperty$Ex(Screen1.blueButtonName, Screen1.backgroundColorProperty, Screen1.greenClickBlueButtonColor, Screen1.numberType);
    return runtime.setAndCoerceProperty$Ex(Screen1.redButtonName, Screen1.backgroundColorProperty, Screen1.greenClickRedButtonColor, Screen1.numberType);
  }
  
  /**
   * The size buttons only get their text; their background is left as is.
   */
  static Object initBigButtonRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.bigButtonName, Screen1.textProperty, "BIG", Screen1.textType);
  }
  
  static Object initBigButton() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.bigButtonName, Screen1.textProperty, "BIG", Screen1.textType);
  }
  
  /**
   * Rebinds the global dotSize to 8. The next Canvas1$Touched reads it, while drags do not use it.
   */
  public Object BigButton$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.addGlobalVarToCurrentFormEnvironment(Screen1.dotSizeName, Screen1.bigDotSize);
  }
  
  static Object initSmallButtonRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.smallButtonName, Screen1.textProperty, "SMALL", Screen1.textType);
  }
  
  static Object initSmallButton() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.smallButtonName, Screen1.textProperty, "SMALL", Screen1.textType);
  }
  
  /**
   * Restores dotSize to 2, the value dotSizeThunk gives at start.
   */
  public Object SmallButton$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.addGlobalVarToCurrentFormEnvironment(Screen1.dotSizeName, Screen1.smallDotSize);
  }
  
  static Object initTakePictureButtonRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.takePictureButtonName, Screen1.textProperty, "Take Picture", Screen1.textType);
  }
  
  static Object initTakePictureButton() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.takePictureButtonName, Screen1.textProperty, "Take Picture", Screen1.textType);
  }
  
  /**
   * Starts the camera's TakePicture with no arguments and an empty type list; the picture's path
   * comes back through Camera1$AfterPicture.
   */
  public Object TakePictureButton$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(Screen1.camera1Name, Screen1.takePictureName, LList.Empty, LList.Empty);
  }
  
  /**
   * The sanitized image path replaces kitty.png as Canvas1's background image.
   */
  public Object Camera1$AfterPicture(final Object image) throws Throwable {
    final Object imagePath = runtime.sanitizeComponentData(image);
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(Screen1.canvas1Name, Screen1.backgroundImageProperty, imagePath, Screen1.textType);
  }
  
  /**
   * Startup for a non-REPL build: calls the setup body, then replays its queues. The order
   * matters. The screen is bound first so it can serve as a container; then events are registered,
   * globals get their values and after-creation promises are forced. Finally the components are
   * created, initialized and passed to callInitialize in three separate passes.
   */
  public void $define() throws Throwable {
    // Makes Scheme the default language before the setup body runs.
    final Language defaults = Scheme.getInstance();
    Language.setDefaults(defaults);
    // Only Exception is caught here. The failure is logged and reported, and the queues built so
    // far are still replayed.
    try {
      this.run();
    }
    catch (Exception ex) {
      this.androidLogForm(ex.getMessage());
      this.processException(ex);
    }
    Screen1.Screen1 = this;
    // Components whose container is Screen1 find it through this binding.
    this.addToFormEnvironment(Screen1.screen1Name, this);
    Pair eventPair;
    // Each entry is (component . event), and both parts become strings for EventDispatcher. A cell
    // that is not a Pair raises WrongType.
    for (Object currentValue = this.events$Mnto$Mnregister; currentValue != LList.Empty; currentValue = eventPair.getCdr()) {
      try {
        eventPair = (Pair)currentValue;
      }
      catch (ClassCastException e) {
        throw new WrongType(e, "arg0", -2, currentValue);
      }
      final Object entry = eventPair.getCar();
      final Object componentSymbol = lists.car.apply1(entry);
      final String componentName = (componentSymbol == null) ? null : componentSymbol.toString();
      final Object eventSymbol = lists.cdr.apply1(entry);
      EventDispatcher.registerEventForDelegation(this, componentName, (eventSymbol == null) ? null : eventSymbol.toString());
    }
    try {
      // The null-value entry goes on the front of the queue, so after the reverse it is created
      // after dotSize; its value is null.
      this.addToGlobalVars(Screen1.theNullValueName, Screen1.nullThunk);
      Pair varPair;
      for (Object currentValue2 = lists.reverse(this.global$Mnvars$Mnto$Mncreate); currentValue2 != LList.Empty; currentValue2 = varPair.getCdr()) {
        try {
          varPair = (Pair)currentValue2;
        }
        catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, currentValue2);
        }
        final Object entry = varPair.getCar();
        final Object name = lists.car.apply1(entry);
        final Object valueThunk = lists.cadr.apply1(entry);
        Symbol varSymbol;
        try {
          varSymbol = (Symbol)name;
        }
        catch (ClassCastException e) {
          throw new WrongType(e, "add-to-global-var-environment", 0, name);
        }
        // The thunk is called with no arguments; for example, dotSize gets the IntNum 2 from
        // dotSizeThunk.
        this.addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valueThunk));
      }
      Pair thunkPair;
      for (Object currentValue3 = lists.reverse(this.form$Mndo$Mnafter$Mncreation); currentValue3 != LList.Empty; currentValue3 = thunkPair.getCdr()) {
        try {
          thunkPair = (Pair)currentValue3;
        }
        catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, currentValue3);
        }
        // Forcing runs each Promise's thunk; here that sets the Title to PaintPot.
        misc.force(thunkPair.getCar());
      }
      // Reversed once and shared by the next three passes, so all of them use run's order:
      // Canvas1, HorizontalArrangement1, the five row buttons, TakePictureButton, Camera1.
      final LList reverse = lists.reverse(this.components$Mnto$Mncreate);
      Pair componentPair;
      for (Object o = reverse; o != LList.Empty; o = componentPair.getCdr()) {
        try {
          componentPair = (Pair)o;
        }
        catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, o);
        }
        final Object entry = componentPair.getCar();
        final Object componentName = lists.caddr.apply1(entry);
        lists.cadddr.apply1(entry);
        final Object className = lists.cadr.apply1(entry);
        final Object containerName = lists.car.apply1(entry);
        Symbol containerSymbol;
        try {
          containerSymbol = (Symbol)containerName;
        }
        catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
        }
        final Object container = this.lookupInFormEnvironment(containerSymbol);
        // Invoke.make builds an instance of the named class with the container as its constructor
        // argument, for example a Button inside HorizontalArrangement1.
        final Object component = Invoke.make.apply2(className, container);
        // The component is stored in the public field of the same name and bound in the form
        // environment; dispatchEvent later compares that binding with the event source.
        SlotSet.set$Mnfield$Ex.apply3(this, componentName, component);
        Symbol componentSymbol;
        try {
          componentSymbol = (Symbol)componentName;
        }
        catch (ClassCastException e) {
          throw new WrongType(e, "add-to-form-environment", 0, componentName);
        }
        this.addToFormEnvironment(componentSymbol, component);
      }
      Pair initPair;
      // Second pass: every component exists before any init thunk runs. Entries whose thunk is
      // Boolean.FALSE, such as HorizontalArrangement1 and Camera1, are skipped.
      for (Object currentValue4 = reverse; currentValue4 != LList.Empty; currentValue4 = initPair.getCdr()) {
        try {
          initPair = (Pair)currentValue4;
        }
        catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, currentValue4);
        }
        final Object entry = initPair.getCar();
        lists.caddr.apply1(entry);
        final Object initThunk = lists.cadddr.apply1(entry);
        if (initThunk != Boolean.FALSE) {
          Scheme.applyToArgs.apply1(initThunk);
        }
      }
      Pair initializePair;
      // Third pass: reads each component back from its field by name and hands it to
      // callInitialize, after all properties are set.
      for (Object currentValue5 = reverse; currentValue5 != LList.Empty; currentValue5 = initializePair.getCdr()) {
        try {
          initializePair = (Pair)currentValue5;
        }
        catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, currentValue5);
        }
        final Object entry = initializePair.getCar();
        final Object componentName = lists.caddr.apply1(entry);
        lists.cadddr.apply1(entry);
        this.callInitialize(SlotGet.field.apply2(this, componentName));
      }
    }
    catch (YailRuntimeError yailRuntimeError) {
      this.processException(yailRuntimeError);
    }
  }
  
  /**
   * Joins the names of the given symbols into one symbol: Canvas1 and $Dragged give
   * Canvas1$Dragged. The names are collected newest-first, reversed in place and concatenated with
   * string-append. An element that is not a Symbol raises WrongType under symbol->string, and the
   * joined result must be a CharSequence for string->symbol.
   */
  public static SimpleSymbol symbolAppend(final Object[] array) throws Throwable {
    final LList list = LList.makeList(array, 0);
    LList names = LList.Empty;
    Object arg0 = list;
    while (arg0 != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair)arg0;
      }
      catch (ClassCastException ex) {
        throw new WrongType(ex, "arg0", -2, arg0);
      }
      arg0 = pair.getCdr();
      final Object car = pair.getCar();
      Symbol symbol;
      try {
        symbol = (Symbol)car;
      }
      catch (ClassCastException ex) {
        throw new WrongType(ex, "symbol->string", 1, car);
      }
      names = Pair.make(misc.symbol$To$String(symbol), names);
    }
    final Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
    CharSequence sequence;
    try {
      sequence = (CharSequence)appended;
    }
    catch (ClassCastException ex) {
      throw new WrongType(ex, "string->symbol", 1, appended);
    }
    return misc.string$To$Symbol(sequence);
  }
  
  /**
   * Body of nullThunk (selector 14), which gives *the-null-value* its value.
   */
  static Object returnNull() {
    return null;
  }
  
  // rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
    throw (T)t;
  }
}
