/*
 * Routes calls on the procedure objects built in Screen1's constructor to the matching Screen1
 * methods. Each ModuleMethod carries an integer selector. A matchN method checks the arguments for
 * that selector and stores them in the CallContext; the applyN method of the same arity then
 * switches on the selector again and calls the owner's handler, environment helper or static
 * initializer. Selectors not listed here go to ModuleBody's own versions. The selector numbers
 * must stay in step with those passed to new ModuleMethod in Screen1's constructor, and owner must
 * be set before any apply method runs.
 */
package valvadex.ai_wolberd.PaintPot5;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Holds no state beyond owner. The same frame instance backs every ModuleMethod that Screen1's
 * constructor builds, so these methods are shared dispatch code, not per-procedure objects.
 */
public class Screen1$frame extends ModuleBody
{
  /**
   * The Screen1 whose instance methods the click, touch, drag, picture and helper selectors call;
   * the constructor sets it right after creating the frame. The static initializer selectors do
   * not use it.
   */
  Screen1 owner;
  
  /**
   * Zero-argument procedures are accepted with no argument check: each listed case stores the
   * procedure and pc 0 in the context and returns 0, which means a match. The listed selectors are
   * the button click handlers, the component init thunks, the dotSize and title thunks, the null
   * thunk and $define; any other selector is left to ModuleBody.
   */
  @Override
  public int match0(final ModuleMethod moduleMethod, final CallContext callContext) {
    int proc = 0;
    switch (moduleMethod.selector) {
      case 39: {
        callContext.proc = moduleMethod;
        proc = (callContext.pc = 0);
        break;
      }
      case 37: {
        callContext.proc = moduleMethod;
        proc = (callContext.pc = 0);
        break;
      }
      case 36: {
        callContext.proc = moduleMethod;
        proc = (callContext.pc = 0);
        break;
      }
      case 34: {
        callContext.proc = moduleMethod;
        proc = (callContext.pc = 0);
        break;
      }
      case 33: {
        callContext.proc = moduleMethod;
        proc = (callContext.pc = 0);
        break;
      }
      case 31: {
        callContext.proc = moduleMethod;
        proc = (callContext.pc = 0);
        break;
      }
      case 30: {
        callContext.proc = moduleMethod;
        proc = (callContext.pc = 0);
        break;
      }
      case 28: {
        callContext.proc = moduleMethod;
        proc = (callContext.pc = 0);
        break;
      }
      case 27: {
        callContext.proc = moduleMethod;
        proc = (callContext.pc = 0);
        break;
      }
      case 25: {
        callContext.proc = moduleMethod;
        proc = (callContext.pc = 0);
        break;
      }
      case 24: {
        callContext.proc = moduleMethod;
        proc = (callContext.pc = 0);
        break;
      }
      case 22: {
        callContext.proc = moduleMethod;
        proc = (callContext.pc = 0);
        break;
      }
      case 18: {
        callContext.proc = moduleMethod;
        proc = (callContext.pc = 0);
        break;
      }
      case 16: {
        callContext.proc = moduleMethod;
        proc = (callContext.pc = 0);
        break;
      }
      case 14: {
        callContext.proc = moduleMethod;
        proc = (callContext.pc = 0);
        break;
      }
      case 38: {
        callContext.proc = moduleMethod;
        proc = (callContext.pc = 0);
        break;
      }
      case 35: {
        callContext.proc = moduleMethod;
        proc = (callContext.pc = 0);
        break;
      }
      case 32: {
        callContext.proc = moduleMethod;
        proc = (callContext.pc = 0);
        break;
      }
      case 29: {
        callContext.proc = moduleMethod;
        proc = (callContext.pc = 0);
        break;
      }
      case 26: {
        callContext.proc = moduleMethod;
        proc = (callContext.pc = 0);
        break;
      }
      case 23: {
        callContext.proc = moduleMethod;
        proc = (callContext.pc = 0);
        break;
      }
      case 17: {
        callContext.proc = moduleMethod;
        proc = (callContext.pc = 0);
        break;
      }
      case 15: {
        callContext.proc = moduleMethod;
        proc = (callContext.pc = 0);
        break;
      }
      case 19: {
        callContext.proc = moduleMethod;
        proc = (callContext.pc = 0);
        break;
      }
      default: {
        proc = super.match0(moduleMethod, callContext);
        break;
      }
    }
    return proc;
  }
  
  /**
   * Runs after match0 has accepted, and the selector picks one call. The click handlers (24, 27,
   * 30, 33, 36, 39) are instance methods on owner, while the init and value thunks are static on
   * Screen1. For example, selector 16 returns the IntNum 2 from dotSizeValue, which $define stores
   * as the first value of dotSize.
   */
  @Override
  public Object apply0(final ModuleMethod moduleMethod) throws Throwable {
    Object result = null;
    switch (moduleMethod.selector) {
      case 39: {
        result = this.owner.TakePictureButton$Click();
        break;
      }
      case 37: {
        result = Screen1.initTakePictureButtonRepl();
        break;
      }
      case 36: {
        result = this.owner.SmallButton$Click();
        break;
      }
      case 34: {
        result = Screen1.initSmallButtonRepl();
        break;
      }
      case 33: {
        result = this.owner.BigButton$Click();
        break;
      }
      case 31: {
        result = Screen1.initBigButtonRepl();
        break;
      }
      case 30: {
        result = this.owner.GreenButton$Click();
        break;
      }
      case 28: {
        result = Screen1.initGreenButtonRepl();
        break;
      }
      case 27: {
        result = this.owner.BlueButton$Click();
        break;
      }
      case 25: {
        result = Screen1.initBlueButtonRepl();
        break;
      }
      case 24: {
        result = this.owner.RedButton$Click();
        break;
      }
      case 22: {
        result = Screen1.initRedButtonRepl();
        break;
      }
      case 18: {
        result = Screen1.initCanvasRepl();
        break;
      }
      case 16: {
        result = Screen1.dotSizeValue();
        break;
      }
      case 17: {
        result = Screen1.setTitle();
        break;
      }
      case 14: {
        result = Screen1.returnNull();
        break;
      }
      case 38: {
        result = Screen1.initTakePictureButton();
        break;
      }
      case 35: {
        result = Screen1.initSmallButton();
        break;
      }
      case 32: {
        result = Screen1.initBigButton();
        break;
      }
      case 29: {
        result = Screen1.initGreenButton();
        break;
      }
      case 26: {
        result = Screen1.initBlueButton();
        break;
      }
      case 23: {
        result = Screen1.initRedButton();
        break;
      }
      case 19: {
        result = Screen1.initCanvas();
        break;
      }
      // $define returns nothing, so Values.empty is returned as the no-value result.
      case 15: {
        this.owner.$define();
        result = Values.empty;
        break;
      }
      default: {
        result = super.apply0(moduleMethod);
        break;
      }
    }
    return result;
  }
  
  /**
   * One-argument selectors; some cases require a Symbol or a Throwable. The rejection value depends
   * on the argument position: -786431 for the first, up to -786428 for the fourth (see match4).
   */
  @Override
  public int match1(final ModuleMethod moduleMethod, final Object o, final CallContext callContext) {
    int proc = 0;
    switch (moduleMethod.selector) {
      case 40: {
        // An accepted argument goes into value1 with pc 1, so the one-argument apply path receives
        // it.
        callContext.value1 = o;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        proc = 0;
        break;
      }
      // process-exception is the only selector here that requires a Throwable; any other object is
      // rejected before apply1 can run.
      case 11: {
        if (o instanceof Throwable) {
          callContext.value1 = o;
          callContext.proc = moduleMethod;
          callContext.pc = 1;
          proc = 0;
          break;
        }
        proc = -786431;
        break;
      }
      case 10: {
        callContext.value1 = o;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        proc = 0;
        break;
      }
      case 5: {
        // is-bound-in-form-environment and the one-argument lookup-in-form-environment (selector
        // 3) require a Symbol, because the form environment is keyed by Symbol.
        if (o instanceof Symbol) {
          callContext.value1 = o;
          callContext.proc = moduleMethod;
          callContext.pc = 1;
          proc = 0;
          break;
        }
        proc = -786431;
        break;
      }
      case 3: {
        if (o instanceof Symbol) {
          callContext.value1 = o;
          callContext.proc = moduleMethod;
          callContext.pc = 1;
          proc = 0;
          break;
        }
        proc = -786431;
        break;
      }
      case 1: {
        callContext.value1 = o;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        proc = 0;
        break;
      }
      default: {
        proc = super.match1(moduleMethod, o, callContext);
        break;
      }
    }
    return proc;
  }
  
  /**
   * Runs the one-argument selector that match1 accepted. Void owner methods return Values.empty.
   * Selector 40 forwards the picture result to Camera1$AfterPicture, and selector 3 uses the
   * one-argument lookup, which returns Boolean.FALSE for an unbound name.
   */
  @Override
  public Object apply1(final ModuleMethod moduleMethod, final Object o) throws Throwable {
    Object result = null;
    switch (moduleMethod.selector) {
      case 40: {
        result = this.owner.Camera1$AfterPicture(o);
        break;
      }
      case 11: {
        this.owner.processException(o);
        result = Values.empty;
        break;
      }
      case 10: {
        this.owner.addToFormDoAfterCreation(o);
        result = Values.empty;
        break;
      }
      case 5: {
        Symbol symbol;
        // The cast repeats match1's Symbol check. A direct apply1 call with the wrong type
        // therefore still fails as a WrongType that names the procedure and argument 1, rather
        // than as a bare ClassCastException.
        try {
          symbol = (Symbol)o;
        }
        catch (ClassCastException cause) {
          throw new WrongType(cause, "is-bound-in-form-environment", 1, o);
        }
        // The boolean is mapped to the Boolean.TRUE and Boolean.FALSE constants, because Screen1
        // tests results by identity against Boolean.FALSE.
        result = (this.owner.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE);
        break;
      }
      case 3: {
        Symbol symbol;
        try {
          symbol = (Symbol)o;
        }
        catch (ClassCastException cause2) {
          throw new WrongType(cause2, "lookup-in-form-environment", 1, o);
        }
        result = this.owner.lookupInFormEnvironment(symbol);
        break;
      }
      case 1: {
        this.owner.androidLogForm(o);
        result = Values.empty;
        break;
      }
      default: {
        result = super.apply1(moduleMethod, o);
        break;
      }
    }
    return result;
  }
  
  /**
   * Two-argument selectors. lookup-handler, add-to-global-vars and add-to-events accept any pair.
   * add-to-global-var-environment, the two-argument lookup-in-form-environment and
   * add-to-form-environment reject a non-Symbol first argument with the first-argument code. The
   * second argument is never checked.
   */
  @Override
  public int match2(final ModuleMethod moduleMethod, final Object o, final Object o2, final CallContext callContext) {
    int proc = 0;
    switch (moduleMethod.selector) {
      case 13: {
        callContext.value1 = o;
        callContext.value2 = o2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        proc = 0;
        break;
      }
      case 9: {
        callContext.value1 = o;
        callContext.value2 = o2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        proc = 0;
        break;
      }
      case 7: {
        callContext.value1 = o;
        callContext.value2 = o2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        proc = 0;
        break;
      }
      case 6: {
        if (o instanceof Symbol) {
          callContext.value1 = o;
          callContext.value2 = o2;
          callContext.proc = moduleMethod;
          callContext.pc = 2;
          proc = 0;
          break;
        }
        proc = -786431;
        break;
      }
      case 3: {
        if (o instanceof Symbol) {
          callContext.value1 = o;
          callContext.value2 = o2;
          callContext.proc = moduleMethod;
          callContext.pc = 2;
          proc = 0;
          break;
        }
        proc = -786431;
        break;
      }
      case 2: {
        if (o instanceof Symbol) {
          callContext.value1 = o;
          callContext.value2 = o2;
          callContext.proc = moduleMethod;
          callContext.pc = 2;
          proc = 0;
          break;
        }
        proc = -786431;
        break;
      }
      default: {
        proc = super.match2(moduleMethod, o, o2, callContext);
        break;
      }
    }
    return proc;
  }
  
  /**
   * For selector 3 the second argument is the default returned when the name is unbound: looking
   * up an unbound symbol with default 5 yields 5. Each Symbol cast throws WrongType for argument 1
   * under that selector's registered name.
   */
  @Override
  public Object apply2(final ModuleMethod moduleMethod, final Object o, final Object o2) throws Throwable {
    Object result = null;
    switch (moduleMethod.selector) {
      case 13: {
        result = this.owner.lookupHandler(o, o2);
        break;
      }
      case 9: {
        this.owner.addToGlobalVars(o, o2);
        result = Values.empty;
        break;
      }
      case 7: {
        this.owner.addToEvents(o, o2);
        result = Values.empty;
        break;
      }
      case 6: {
        Symbol symbol;
        try {
          symbol = (Symbol)o;
        }
        catch (ClassCastException cause) {
          throw new WrongType(cause, "add-to-global-var-environment", 1, o);
        }
        this.owner.addToGlobalVarEnvironment(symbol, o2);
        result = Values.empty;
        break;
      }
      case 3: {
        Symbol symbol;
        try {
          symbol = (Symbol)o;
        }
        catch (ClassCastException cause2) {
          throw new WrongType(cause2, "lookup-in-form-environment", 1, o);
        }
        result = this.owner.lookupInFormEnvironment(symbol, o2);
        break;
      }
      case 2: {
        Symbol symbol;
        try {
          symbol = (Symbol)o;
        }
        catch (ClassCastException cause3) {
          throw new WrongType(cause3, "add-to-form-environment", 1, o);
        }
        this.owner.addToFormEnvironment(symbol, o2);
        result = Values.empty;
        break;
      }
      default: {
        result = super.apply2(moduleMethod, o, o2);
        break;
      }
    }
    return result;
  }
  
  /**
   * Only selector 21, the canvas Touched handler, takes three arguments (x, y and the touched
   * sprite). They are stored unchecked in value1 to value3 with pc 3.
   */
  @Override
  public int match3(final ModuleMethod moduleMethod, final Object o, final Object o2, final Object o3, final CallContext callContext) {
    int proc = 0;
    if (moduleMethod.selector == 21) {
      callContext.value1 = o;
      callContext.value2 = o2;
      callContext.value3 = o3;
      callContext.proc = moduleMethod;
      callContext.pc = 3;
      proc = 0;
    }
    else {
      proc = super.match3(moduleMethod, o, o2, o3, callContext);
    }
    return proc;
  }
  
  /**
   * Forwards the three touch values in order to owner.Canvas1$Touched, which draws the dot.
   */
  @Override
  public Object apply3(final ModuleMethod moduleMethod, final Object o, final Object o2, final Object o3) throws Throwable {
    Object result = null;
    if (moduleMethod.selector == 21) {
      result = this.owner.Canvas1$Touched(o, o2, o3);
    }
    else {
      result = super.apply3(moduleMethod, o, o2, o3);
    }
    return result;
  }
  
  /**
   * Four-argument selectors. Selector 12 (dispatchEvent) checks each argument's type in turn, in
   * the order apply4 casts them (Component, String, String, Object[]), and stops at the first
   * failure; selector 8 accepts anything.
   */
  @Override
  public int match4(final ModuleMethod moduleMethod, final Object o, final Object o2, final Object o3, final Object o4, final CallContext callContext) {
    int proc = 0;
    switch (moduleMethod.selector) {
      case 12: {
        if (!(o instanceof Component)) {
          proc = -786431;
          break;
        }
        // Each argument is stored as soon as it passes its check. A rejection at, say, the third
        // argument therefore leaves value1 and value2 set, with proc and pc not updated.
        callContext.value1 = o;
        if (!(o2 instanceof String)) {
          proc = -786430;
          break;
        }
        callContext.value2 = o2;
        if (!(o3 instanceof String)) {
          proc = -786429;
          break;
        }
        callContext.value3 = o3;
        if (!(o4 instanceof Object[])) {
          proc = -786428;
          break;
        }
        callContext.value4 = o4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        proc = 0;
        break;
      }
      // add-to-components takes the container, class name, component name and init thunk with no
      // checks; Screen1 packs them into one queue entry.
      case 8: {
        callContext.value1 = o;
        callContext.value2 = o2;
        callContext.value3 = o3;
        callContext.value4 = o4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        proc = 0;
        break;
      }
      default: {
        proc = super.match4(moduleMethod, o, o2, o3, o4, callContext);
        break;
      }
    }
    return proc;
  }
  
  /**
   * For selector 12, each cast mirrors a match4 check and reports its argument position, 1 to 4,
   * in WrongType. The boolean from owner.dispatchEvent becomes Boolean.TRUE or Boolean.FALSE.
   * Selector 8 records a component entry and returns Values.empty.
   */
  @Override
  public Object apply4(final ModuleMethod moduleMethod, final Object o, final Object o2, final Object o3, final Object o4) throws Throwable {
    Object result = null;
    switch (moduleMethod.selector) {
      case 12: {
        Component componentObject;
        try {
          componentObject = (Component)o;
        }
        catch (ClassCastException cause4) {
          throw new WrongType(cause4, "dispatchEvent", 1, o);
        }
        String registeredComponentName;
        try {
          registeredComponentName = (String)o2;
        }
        catch (ClassCastException cause3) {
          throw new WrongType(cause3, "dispatchEvent", 2, o2);
        }
        String eventName;
        try {
          eventName = (String)o3;
        }
        catch (ClassCastException cause2) {
          throw new WrongType(cause2, "dispatchEvent", 3, o3);
        }
        Object[] array;
        try {
          array = (Object[])o4;
        }
        catch (ClassCastException cause) {
          throw new WrongType(cause, "dispatchEvent", 4, o4);
        }
        result = (this.owner.dispatchEvent(componentObject, registeredComponentName, eventName, array) ? Boolean.TRUE : Boolean.FALSE);
        break;
      }
      case 8: {
        this.owner.addToComponents(o, o2, o3, o4);
        result = Values.empty;
        break;
      }
      default: {
        result = super.apply4(moduleMethod, o, o2, o3, o4);
        break;
      }
    }
    return result;
  }
  
  /**
   * Only selector 20, the canvas Dragged handler, uses the array form. The whole array is kept in
   * values with pc 5, and its length is not checked here.
   */
  @Override
  public int matchN(final ModuleMethod moduleMethod, final Object[] array, final CallContext callContext) {
    int proc = 0;
    if (moduleMethod.selector == 20) {
      callContext.values = array;
      callContext.proc = moduleMethod;
      callContext.pc = 5;
      proc = 0;
    }
    else {
      proc = super.matchN(moduleMethod, array, callContext);
    }
    return proc;
  }
  
  @Override
  public Object applyN(final ModuleMethod moduleMethod, final Object[] array) throws Throwable {
    // Dragged reads exactly seven positional values, array[0] to array[6]: start x and y, previous
    // x and y, current x and y, and the dragged sprite.
    return (moduleMethod.selector == 20) ? this.owner.Canvas1$Dragged(array[0], array[1], array[2], array[3], array[4], array[5], array[6]) : super.applyN(moduleMethod, array);
  }
}
