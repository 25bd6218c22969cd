/*
 * Draws a rounded square tooltip holding a percentage label and places it horizontally between two
 * positions by that percentage. setValues must be called first: it stores the left and right
 * limits, sets the view height, and enables drawing, which onDraw skips until then.
 * setPercentagePosition changes the label and requests a redraw. The square's size, corner radius,
 * colors and font all come from app resources, with the size and radius read on every draw.
 */
package com.dorvovex.internetbox.views.widgets.progressbar;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.TypefaceUtils;

public class TooltipCanvas extends View {

  private RectF recttangleArea = new RectF();
  private Paint backgroundPaint;
  private TextPaint fontPaint;

  private float leftPos;
  private float rightPos;
  private int percentagePosition;

  private boolean isInited;

  public TooltipCanvas(Context context) {
    super(context);
    init();
  }

  public TooltipCanvas(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public TooltipCanvas(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  @TargetApi(21)
  public TooltipCanvas(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  private void init() {
    backgroundPaint = new Paint();
    backgroundPaint.setColor(AppHolder.getColor(R.color.water_blue));
    backgroundPaint.setStyle(Paint.Style.FILL);

    fontPaint = new TextPaint();
    fontPaint.setTypeface(TypefaceUtils.getTypeface(R.font.the_sans_b4_semilight));
    fontPaint.setStyle(Paint.Style.FILL);
    fontPaint.setColor(AppHolder.getColor(R.color.white));
    fontPaint.setTextSize(AppHolder.getDimension(R.dimen.small_font_size));
  }

  public void setValues(float leftPos, float rightPos, int height) {
    this.leftPos = leftPos;
    this.rightPos = rightPos;
    // The cast needs the view to sit in a ConstraintLayout; other layout params throw
    // ClassCastException.
    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getLayoutParams();
    params.height = height;
    setLayoutParams(params);
    isInited = true;
  }

  public void setPercentagePosition(int percentagePosition) {
    this.percentagePosition = percentagePosition;
    // postInvalidate lets this be called from a thread other than the UI thread.
    postInvalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Without setValues both limits would be zero and every tooltip would be drawn at the left
    // edge.
    if (!isInited) {
      return;
    }
    float size = AppHolder.getDimension(R.dimen.bulb_brightness_floating_indicator_size);
    float top = 0;
    float corners = AppHolder.getDimension(R.dimen.bulb_brightness_floating_indicator_corners);

    Rect textBounds = new Rect();
    String text = percentagePosition + "%";
    fontPaint.getTextBounds(text, 0, text.length(), textBounds);

    // With leftPos 100, rightPos 500 and 25 percent, the offset is 400 × 0.25 = 100, so the square
    // is centred at x = 200 and its left edge is 200 minus half the size.
    float variableWidth = (rightPos - leftPos) * ((float) percentagePosition / 100f);
    recttangleArea.left = leftPos + variableWidth - size / 2f;
    recttangleArea.top = top;
    recttangleArea.right = recttangleArea.left + size;
    recttangleArea.bottom = top + size;

    canvas.drawRoundRect(recttangleArea, corners, corners, backgroundPaint);
    // The text is centred horizontally by its measured width; its baseline sits half the text
    // height below the square's middle, which roughly centres it vertically.
    canvas.drawText(text, recttangleArea.left + size / 2f - textBounds.width() / 2f, top + size / 2f + textBounds.height() / 2f, fontPaint);
  }
}
