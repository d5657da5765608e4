package valvadex.ai_wolberd.PaintPot5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.appinventor.components.runtime.Component;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Screen1Test
{
  static final int KITTY = 0xFFFFF5C0;
  static final int BLACK = 0xFF000000;

  static Screen1 start() {
    return Robolectric.buildActivity(Screen1.class).setup().get();
  }

  static Symbol sym(String name) {
    return misc.string$To$Symbol(name);
  }

  static int pixel(Component canvas, int x, int y) {
    final View view = canvas.getView();
    final Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new android.graphics.Canvas(picture));
    return picture.getPixel(x, y);
  }

  static void touch(Component canvas, int action, float x, float y) {
    canvas.getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
  }

  static void tap(Component canvas, float x, float y) {
    touch(canvas, MotionEvent.ACTION_DOWN, x, y);
    touch(canvas, MotionEvent.ACTION_UP, x, y);
  }

  static int background(Component button) {
    return ((ColorDrawable)button.getView().getBackground()).getColor();
  }

  @Test
  public void startShowsTheScreen() {
    final Screen1 screen = start();
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    assertEquals("PaintPot", screen.getTitle().toString());
    final View canvas = screen.Canvas1.getView();
    assertEquals(300, canvas.getHeight());
    assertEquals(((View)canvas.getParent()).getWidth(), canvas.getWidth());
    assertEquals(KITTY, pixel(screen.Canvas1, 10, 10));
    final LinearLayout row = (LinearLayout)screen.HorizontalArrangement1.getView();
    final String[] texts = { "RED", "BLUE", "GREEN", "BIG", "SMALL" };
    for (int i = 0; i < texts.length; i++) {
      assertEquals(texts[i], ((TextView)row.getChildAt(i)).getText().toString());
    }
    assertEquals(0xFFFF0000, background(screen.RedButton));
    assertEquals("Take Picture", ((TextView)screen.TakePictureButton.getView()).getText().toString());
    assertNull(screen.Camera1.getView());
    assertEquals(2, ((Number)screen.global$Mnvar$Mnenvironment.get(sym("dotSize"))).intValue());
  }

  @Test
  public void touchPaintsADot() {
    final Screen1 screen = start();
    tap(screen.Canvas1, 50, 50);
    assertEquals(BLACK, pixel(screen.Canvas1, 50, 50));
    assertEquals(KITTY, pixel(screen.Canvas1, 55, 50));
  }
}
