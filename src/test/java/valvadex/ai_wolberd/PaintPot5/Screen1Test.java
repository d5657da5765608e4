/*
 * Drives the PaintPot screen in Robolectric. Each test builds a fresh Screen1 activity, whose
 * Form.onCreate runs $define, then touches and clicks its views or calls its dispatch and
 * environment procedures directly. Results are read back as a user would see them: single pixels
 * of the rendered canvas, button backgrounds, and the toasts, dialogs and started intents that
 * Robolectric records. Events reach the screen through the EventDispatcher stub, which hands each
 * one to the form under every registered component name. The repl flag and System.out are
 * process-wide, so the tests that change them restore them in finally blocks.
 */
package valvadex.ai_wolberd.PaintPot5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.youngandroid.runtime;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.ThreadLocation;
import gnu.mapping.UnboundLocationException;
import gnu.mapping.WrongType;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Optional;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * NATIVE graphics mode makes drawing produce real pixels, and every pixel check depends on that.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Screen1Test
{
  /**
   * This is the canvas colour wherever nothing has been painted, as read at (10, 10) on startup.
   * Tests compare against it to show that a spot was left alone.
   */
  static final int KITTY = 0xFFFFF5C0;
  static final int BLACK = 0xFF000000;

  /**
   * setup() runs create through visible, so $define has built every component and the views have
   * sizes before any check runs.
   */
  static Screen1 start() {
    return Robolectric.buildActivity(Screen1.class).setup().get();
  }

  /**
   * string->symbol interns its result, so the same name always gives the same Symbol; the
   * assertSame checks on symbols rely on this.
   */
  static Symbol sym(String name) {
    return misc.string$To$Symbol(name);
  }

  /**
   * Renders only the canvas view (its background image, then the drawing layer) into a new bitmap,
   * so the parent's colour never shows. x and y must lie inside the view.
   */
  static int pixel(Component canvas, int x, int y) {
    final View view = canvas.getView();
    final Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new android.graphics.Canvas(picture));
    return picture.getPixel(x, y);
  }

  /**
   * The down time, event time and meta state are all 0. dispatchTouchEvent reaches the Canvas
   * stub's onTouchEvent.
   */
  static void touch(Component canvas, int action, float x, float y) {
    canvas.getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
  }

  /**
   * A down and an up with no move between them leave the stub's dragged flag false, so Touched
   * fires and Dragged never does.
   */
  static void tap(Component canvas, float x, float y) {
    touch(canvas, MotionEvent.ACTION_DOWN, x, y);
    touch(canvas, MotionEvent.ACTION_UP, x, y);
  }

  /**
   * The cast holds only after BackgroundColor has set a ColorDrawable background on the button.
   */
  static int background(Component button) {
    return ((ColorDrawable)button.getView().getBackground()).getColor();
  }

  @Test
  public void startShowsTheScreen() throws Exception {
    final Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("valvadex.ai_wolberd.PaintPot5");
    assertEquals(Screen1.class.getName(), launch.getComponent().getClassName());
    final Screen1 screen = Robolectric.buildActivity(Screen1.class, launch).setup().get();
    // No alert after setup means $define raised no runtime error.
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    assertEquals("PaintPot", screen.getTitle().toString());
    for (String name : new String[] { "Canvas1", "HorizontalArrangement1", "RedButton", "BlueButton", "GreenButton",
        "BigButton", "SmallButton", "TakePictureButton", "Camera1" }) {
      final Object component = Screen1.class.getField(name).get(screen);
      assertTrue(name, component instanceof Component);
      // Each component is a public field and is also bound, as the same object, under its name in
      // the form environment.
      assertSame(component, screen.lookupInFormEnvironment(sym(name)));
    }
    final View canvas = screen.Canvas1.getView();
    assertEquals(300, canvas.getHeight());
    assertEquals(((View)canvas.getParent()).getWidth(), canvas.getWidth());
    // The unpainted canvas already shows KITTY, so the background is in place before any touch.
    assertEquals(KITTY, pixel(screen.Canvas1, 10, 10));
    final LinearLayout row = (LinearLayout)screen.HorizontalArrangement1.getView();
    final String[] texts = { "RED", "BLUE", "GREEN", "BIG", "SMALL" };
    for (int i = 0; i < texts.length; i++) {
      assertEquals(texts[i], ((TextView)row.getChildAt(i)).getText().toString());
      // Five buttons fit in the row only because the Button stub sets their minimum widths to
      // zero.
      assertTrue(row.getChildAt(i).getWidth() > 0 && row.getChildAt(i).getRight() <= row.getWidth());
    }
    assertEquals(0xFFFF0000, background(screen.RedButton));
    final View takePicture = screen.TakePictureButton.getView();
    assertEquals("Take Picture", ((TextView)takePicture).getText().toString());
    assertEquals(row.getHeight(), takePicture.getHeight());
    assertNull(screen.Camera1.getView());
    assertEquals(2, ((Number)screen.global$Mnvar$Mnenvironment.get(sym("dotSize"))).intValue());
  }

  @Test
  public void touchPaintsADot() {
    final Screen1 screen = start();
    tap(screen.Canvas1, 50, 50);
    // The dot covers the tapped pixel but not the one 5 px to its right, which bounds the starting
    // dot size of 2.
    assertEquals(BLACK, pixel(screen.Canvas1, 50, 50));
    assertEquals(KITTY, pixel(screen.Canvas1, 55, 50));
  }

  @Test
  public void dragDrawsALine() {
    final Screen1 screen = start();
    // Half-pixel coordinates run the stroke through the pixel centres of row 100 and column 60, so
    // even a thin line colours the checked pixels.
    touch(screen.Canvas1, MotionEvent.ACTION_DOWN, 20.5f, 100.5f);
    // On this first move Dragged gets prev (20.5, 100.5) and current (60.5, 100.5); the stub then
    // makes (60.5, 100.5) the previous point.
    touch(screen.Canvas1, MotionEvent.ACTION_MOVE, 60.5f, 100.5f);
    touch(screen.Canvas1, MotionEvent.ACTION_MOVE, 60.5f, 140.5f);
    // Because this up ends a drag, no Touched fires and no dot is drawn at the end point.
    touch(screen.Canvas1, MotionEvent.ACTION_UP, 60.5f, 140.5f);
    assertEquals(BLACK, pixel(screen.Canvas1, 40, 100));
    assertEquals(BLACK, pixel(screen.Canvas1, 60, 120));
    // (40, 120) lies on the diagonal from the start (20.5, 100.5) to (60.5, 140.5). KITTY there
    // shows that each segment runs from the previous point, not from the start.
    assertEquals(KITTY, pixel(screen.Canvas1, 40, 120));
  }

  @Test
  public void colourButtonsSetPaintAndBackgrounds() {
    final Screen1 screen = start();
    screen.BlueButton.getView().performClick();
    assertEquals(0xFF0000FF, background(screen.BlueButton));
    // 16777215 is 0x00FFFFFF, whose alpha is 0. Clicking a colour dims the other colour buttons
    // this way.
    assertEquals(16777215, background(screen.RedButton));
    assertEquals(16777215, background(screen.GreenButton));
    tap(screen.Canvas1, 50, 50);
    // The next dot takes the clicked colour, so each colour button sets the paint as well as the
    // highlight.
    assertEquals(0xFF0000FF, pixel(screen.Canvas1, 50, 50));
    screen.GreenButton.getView().performClick();
    tap(screen.Canvas1, 80, 50);
    assertEquals(0xFF00FF00, pixel(screen.Canvas1, 80, 50));
    assertEquals(16777215, background(screen.BlueButton));
    screen.RedButton.getView().performClick();
    tap(screen.Canvas1, 110, 50);
    assertEquals(0xFFFF0000, pixel(screen.Canvas1, 110, 50));
  }

  @Test
  public void sizeButtonsSetTheNextDot() {
    final Screen1 screen = start();
    screen.BigButton.getView().performClick();
    tap(screen.Canvas1, 50, 50);
    // After BIG, the dot reaches 5 px from its centre but not 9 px.
    assertEquals(BLACK, pixel(screen.Canvas1, 55, 50));
    assertEquals(KITTY, pixel(screen.Canvas1, 59, 50));
    screen.SmallButton.getView().performClick();
    tap(screen.Canvas1, 150, 50);
    assertEquals(BLACK, pixel(screen.Canvas1, 150, 50));
    // SMALL brings back a dot that stops short of 5 px, like the starting one.
    assertEquals(KITTY, pixel(screen.Canvas1, 155, 50));
  }

  @Test
  public void takePictureMakesItTheBackground() throws Exception {
    final Screen1 screen = start();
    screen.TakePictureButton.getView().performClick();
    // The Camera stub starts its capture for a result, so the request is found here and not among
    // plainly started activities.
    Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
    // The test plays the camera app by writing the photo to the file that EXTRA_OUTPUT names.
    final Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
    final Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    // A flat grey 4x4 PNG is enough. Decoding goes by content, not by the .jpg name, and the
    // canvas stretches the background over its whole area.
    photo.eraseColor(0xFF808080);
    try (FileOutputStream out = new FileOutputStream(output.getPath())) {
      photo.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // receiveResult passes the registered request code to onActivityResult. On RESULT_OK the
    // Camera stub fires AfterPicture with the file's path.
    shadowOf(screen).receiveResult(request, Activity.RESULT_OK, null);
    assertEquals(0xFF808080, pixel(screen.Canvas1, 10, 10));
    tap(screen.Canvas1, 50, 50);
    assertEquals(BLACK, pixel(screen.Canvas1, 50, 50));
    // A dot drawn after the photo sits on top of it, and the untouched pixels keep the photo.
    assertEquals(0xFF808080, pixel(screen.Canvas1, 55, 50));

    screen.TakePictureButton.getView().performClick();
    request = shadowOf(screen).getNextStartedActivityForResult().intent;
    // A cancelled capture fires no AfterPicture, so the earlier photo stays.
    shadowOf(screen).receiveResult(request, Activity.RESULT_CANCELED, null);
    assertEquals(0xFF808080, pixel(screen.Canvas1, 10, 10));
  }

  @Test
  public void handlerErrorShowsAnAlertThatEndsTheScreen() throws Throwable {
    final Screen1 screen = start();
    // Strings that parse as numbers are accepted: "60" paints exactly as 60 would, and dispatch
    // reports that a handler ran.
    assertTrue(screen.dispatchEvent(screen.Canvas1, "Canvas1", "Touched", new Object[] { "60", "60", false }));
    assertEquals(BLACK, pixel(screen.Canvas1, 60, 60));
    // "left" cannot be coerced to a number. The handler fails, dispatch returns false, and an
    // alert appears titled with the error type and naming the bad value.
    assertFalse(screen.dispatchEvent(screen.Canvas1, "Canvas1", "Touched", new Object[] { "left", 5f, false }));
    final AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Invalid argument", shadowOf(alert).getTitle().toString());
    assertTrue(shadowOf(alert).getMessage().toString().contains("left"));
    // A plain Java exception is reported the same way, titled Runtime Error, with the exception's
    // own message as the text.
    screen.process$Mnexception.apply1(new IllegalStateException("boom"));
    final AlertDialog other = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Runtime Error", shadowOf(other).getTitle().toString());
    assertEquals("boom", shadowOf(other).getMessage().toString());
    final android.widget.Button end = other.getButton(AlertDialog.BUTTON_NEUTRAL);
    assertEquals("End Application", end.getText().toString());
    end.performClick();
    // The dialog passes the button click to its listener through a message on the main looper, so
    // the looper must idle before the screen is finishing.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void errorWithReplBoundShowsAToastAndWritesTheRecord() {
    final Screen1 screen = start();
    // With repl bound, an error is reported by a toast plus a record on standard output instead of
    // an alert.
    screen.addToFormEnvironment(sym("repl"), Boolean.TRUE);
    final Object[] bad = { "left", 5f, false };
    // Until the six markers below are bound, the same bad dispatch escapes as this exception
    // rather than returning false.
    final UnboundLocationException unbound = assertThrows(UnboundLocationException.class,
        () -> screen.dispatchEvent(screen.Canvas1, "Canvas1", "Touched", bad));
    assertTrue(unbound.getMessage().contains(":381:"));
    final String[] markers = { "*open-bracket*", "*block-id-indicator*", "*return-tag-ender*", "*failure*",
        "*result-indicator*", "*close-bracket*" };
    final String[] values = { "<", "|", ">", "!", "=", "/>" };
    for (int i = 0; i < markers.length; i++) {
      // ThreadLocation values belong to the current thread, which is also the thread that dispatch
      // runs on here.
      ThreadLocation.getInstance(sym(markers[i]), null).set(Optional.of(values[i]));
    }
    final PrintStream saved = System.out;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true));
    try {
      assertFalse(screen.dispatchEvent(screen.Canvas1, "Canvas1", "Touched", bad));
    }
    finally {
      System.setOut(saved);
    }
    final String message = ShadowToast.getTextOfLatestToast();
    assertTrue(message.contains("left"));
    // The worked record is "<" + "Problem" + "|" + "0" + ">" + "!" + "=" + toast text + "/>", with
    // no trailing newline.
    assertEquals("<Problem|0>!=" + message + "/>", out.toString());
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void dispatchRunsOnlyTheHandlerOfTheBoundSource() {
    final Screen1 screen = start();
    final Object[] at = { 30f, 30f, false };
    // The handler runs only when the name it is dispatched under is bound to the source component.
    // RedButton is not Canvas1, so nothing is painted and false comes back.
    assertFalse(screen.dispatchEvent(screen.RedButton, "Canvas1", "Touched", at));
    assertEquals(KITTY, pixel(screen.Canvas1, 30, 30));
    assertTrue(screen.dispatchEvent(screen.Canvas1, "Canvas1", "Touched", at));
    assertEquals(BLACK, pixel(screen.Canvas1, 30, 30));
    // an unbound name is unregistered, so binding it later does not bring its events back
    EventDispatcher.registerEventForDelegation(screen, "Canvas2", "Touched");
    assertFalse(screen.dispatchEvent(screen.Canvas1, "Canvas2", "Touched", at));
    // A one-element array lets the anonymous Procedure record that it ran.
    final boolean[] ran = { false };
    screen.addToFormEnvironment(sym("Canvas2"), screen.Canvas1);
    screen.addToFormEnvironment(sym("Canvas2$Touched"), new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        ran[0] = true;
        return null;
      }
    });
    // A real tap reaches every registered pair. Canvas1 still paints, but the Canvas2 pair is
    // gone, so its handler never runs.
    tap(screen.Canvas1, 90, 90);
    assertEquals(BLACK, pixel(screen.Canvas1, 90, 90));
    assertFalse(ran[0]);
  }

  @Test
  public void replModeBuildsTheSameScreen() {
    // This is a static flag on the runtime stub. It is set before start so that $define builds the
    // screen in repl mode.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    try {
      final Screen1 screen = start();
      // In repl mode the components are created at once, so no list is left for later; the checks
      // below show they are still laid out and set up.
      assertSame(LList.Empty, screen.components$Mnto$Mncreate);
      assertEquals("PaintPot", screen.getTitle().toString());
      assertEquals(300, screen.Canvas1.getView().getHeight());
      assertEquals(KITTY, pixel(screen.Canvas1, 10, 10));
      assertSame(screen.HorizontalArrangement1.getView(), screen.BigButton.getView().getParent());
      assertEquals("BIG", ((TextView)screen.BigButton.getView()).getText().toString());
      assertEquals(0xFFFF0000, background(screen.RedButton));
      assertSame(screen.Camera1, screen.lookupInFormEnvironment(sym("Camera1")));
      // Handlers are wired in repl mode too: BIG followed by a tap gives the larger dot.
      screen.BigButton.getView().performClick();
      tap(screen.Canvas1, 50, 50);
      assertEquals(BLACK, pixel(screen.Canvas1, 55, 50));
    }
    finally {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
  }

  @Test
  public void formProceduresRunThroughTheFrame() throws Throwable {
    final Screen1 screen = start();
    final Symbol x = sym("x");
    screen.add$Mnto$Mnform$Mnenvironment.apply2(x, 5);
    assertEquals(5, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(x));
    assertEquals(Boolean.TRUE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(x));
    // An unbound name gives the default when one is passed, or FALSE when none is.
    assertEquals("none", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(sym("y"), "none"));
    assertEquals(Boolean.FALSE, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(sym("y")));
    assertSame(screen.Canvas1$Touched, screen.lookup$Mnhandler.apply2("Canvas1", "Touched"));
    // As a procedure, dispatchEvent takes the component, the two names and the argument array as
    // four separate arguments.
    assertEquals(Boolean.TRUE, screen.dispatchEvent.applyN(new Object[] { screen.Canvas1, "Canvas1", "Touched",
        new Object[] { 20f, 20f, false } }));
    assertEquals(BLACK, pixel(screen.Canvas1, 20, 20));
    // Each procedure checks its argument types, so a string where a symbol, throwable or component
    // belongs throws WrongType.
    assertThrows(WrongType.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply1("x"));
    assertThrows(WrongType.class, () -> screen.add$Mnto$Mnform$Mnenvironment.apply2("x", 5));
    assertThrows(WrongType.class, () -> screen.process$Mnexception.apply1("boom"));
    assertThrows(WrongType.class, () -> screen.dispatchEvent.applyN(new Object[] { "Canvas1", "Canvas1", "Touched",
        new Object[0] }));
    // The names are joined with no separator, and the result is the interned symbol.
    assertSame(sym("Canvas1Touched"), Screen1.symbolAppend(new Object[] { sym("Canvas1"), sym("Touched") }));
    assertThrows(WrongType.class, () -> Screen1.symbolAppend(new Object[] { sym("Canvas1"), "Touched" }));
  }
}
