// Stand-in for the component runtime's canvas: a background image with a drawing over it. A tap
// fires Touched(x, y, touchedSprite); each move of a finger fires Dragged(startX, startY, prevX,
// prevY, currentX, currentY, draggedSprite). This canvas has no sprites.
package com.google.appinventor.components.runtime;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Canvas implements Component
{
  private final View view;
  private final Paint paint = new Paint();
  private Bitmap background;
  private Bitmap drawing;
  private float startX;
  private float startY;
  private float prevX;
  private float prevY;
  private boolean dragged;

  public Canvas(Component container) {
    view = new View(container.getView().getContext()) {
      @Override
      protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        if (width > 0 && height > 0) {
          drawing = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
      }

      @Override
      protected void onDraw(android.graphics.Canvas canvas) {
        if (background != null) {
          canvas.drawBitmap(background, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
        if (drawing != null) {
          canvas.drawBitmap(drawing, 0, 0, null);
        }
      }

      @Override
      public boolean onTouchEvent(MotionEvent event) {
        touched(event);
        return true;
      }
    };
    ((ViewGroup)container.getView()).addView(view);
  }

  private void touched(MotionEvent event) {
    final float x = event.getX();
    final float y = event.getY();
    // This stub fires only Touched and Dragged. The App Inventor canvas also fires TouchDown,
    // TouchUp and Flung.
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        startX = prevX = x;
        startY = prevY = y;
        dragged = false;
        break;
      case MotionEvent.ACTION_MOVE:
        dragged = true;
        EventDispatcher.dispatchEvent(this, "Dragged", startX, startY, prevX, prevY, x, y, false);
        prevX = x;
        prevY = y;
        break;
      case MotionEvent.ACTION_UP:
        if (!dragged) {
          EventDispatcher.dispatchEvent(this, "Touched", x, y, false);
        }
        break;
      default:
    }
  }

  @Override
  public View getView() {
    return view;
  }

  /** An asset's name, or the absolute path of a picture file. */
  public void BackgroundImage(String image) throws IOException {
    try (InputStream in = new File(image).isAbsolute() ? new FileInputStream(image) : view.getContext().getAssets().open(image)) {
      background = BitmapFactory.decodeStream(in);
    }
    view.invalidate();
  }

  /** Pixels, or -2 to fill the parent. */
  public void Height(int height) {
    // Only -2 is mapped here. App Inventor's automatic size, -1, reaches Android as MATCH_PARENT,
    // and percent sizes are not handled.
    view.getLayoutParams().height = height == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : height;
    view.requestLayout();
  }

  /** Pixels, or -2 to fill the parent. */
  public void Width(int width) {
    view.getLayoutParams().width = width == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : width;
    view.requestLayout();
  }

  public void PaintColor(int argb) {
    paint.setColor(argb);
  }

  public void DrawCircle(float x, float y, float radius) {
    new android.graphics.Canvas(drawing).drawCircle(x, y, radius, paint);
    view.invalidate();
  }

  public void DrawLine(float x1, float y1, float x2, float y2) {
    new android.graphics.Canvas(drawing).drawLine(x1, y1, x2, y2, paint);
    view.invalidate();
  }
}
