/*
 * Draws a bullet as the left compound drawable of a text view, chosen by the bulletType attribute:
 * a tinted dot, the view's one-based position in its parent followed by a period, or fixed text.
 * Size, color and margin come from styled attributes, with defaults taken from the text size, the
 * text color and a dimension resource. A wrapper drawable shifts the bullet vertically before
 * drawing it.
 */
package nl.symevan.homengti.internal.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import nl.symevan.homengti.R;

public class BulletedTextView extends AppCompatTextView {

  private static final int TYPE_DOT = 0;
  private static final int TYPE_NUMBERED = 1;
  private static final int TYPE_TEXT = 2;

  private String bulletText;

  /**
   * Skips init, so a view built in code has no bullet.
   */
  public BulletedTextView(Context context) {
    super(context);
  }

  public BulletedTextView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public BulletedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    TypedArray ta = context.obtainStyledAttributes(
        attrs, R.styleable.BulletedTextView, 0, 0);

    int bulletType;
    float bulletSize;
    int bulletColor;
    float bulletMargin;
    try {
      bulletType = ta.getInt(R.styleable.BulletedTextView_bulletType, TYPE_DOT);
      // Read before the size, because the size default depends on whether bullet text is set.
      bulletText = ta.getString(R.styleable.BulletedTextView_bulletText);
      // Default is a third of the text size without bullet text and half with it: 48px text gives
      // 16 or 24.
      bulletSize = ta.getDimensionPixelSize(R.styleable.BulletedTextView_bulletSize,
          (int) getDefaultSize());
      bulletColor = ta.getColor(R.styleable.BulletedTextView_bulletColor, getTextColors().getDefaultColor());
      bulletMargin = ta.getDimensionPixelSize(R.styleable.BulletedTextView_bulletMargin, getDefaultMargin(context));
    }
    finally {
      // Recycled in finally so the array is released even if a read throws.
      ta.recycle();
    }

    Drawable drawable;
    switch (bulletType) {
      case TYPE_NUMBERED:
        // Passes a method reference, not a string, so the index is recomputed from the parent each
        // time it is called.
        drawable = new TextDrawable(this::getBulletIndex, bulletSize, bulletColor);
        break;
      case TYPE_TEXT:
        drawable = new TextDrawable(this::getBulletText, bulletSize, bulletColor);
        break;
      case TYPE_DOT:
      default:
        drawable = getResources().getDrawable(R.drawable.bulleted_list_dot);
        // setTint needs API 21; older devices keep the drawable's own color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          drawable.setTint(bulletColor);
        }
    }
    drawable.setBounds(0, 0, (int) bulletSize, (int) bulletSize);

    drawable = new GravityCompoundDrawable(drawable, getTextSize(), bulletType);
    // Both drawables need bounds: the wrapper draws the inner one, and the text view lays out the
    // wrapper.
    drawable.setBounds(0, 0, (int) bulletSize, (int) bulletSize);

    setCompoundDrawables(drawable, null, null, null);
    setCompoundDrawablePadding((int) bulletMargin);
  }

  private int getDefaultMargin(Context context) {
    return context.getResources().getDimensionPixelSize(R.dimen.bulleted_list_dot_margin);
  }

  @NonNull
  private String getBulletIndex() {
    // Needs a ViewGroup parent when called; the third child gets 3 followed by a period.
    return (((ViewGroup) getParent()).indexOfChild(this) + 1) + ".";
  }

  @NonNull
  private String getBulletText() {
    return bulletText;
  }

  private float getDefaultSize() {
    if (TextUtils.isEmpty(bulletText))
      return getTextSize() / 3f;
    else
      return getTextSize() / 2f;
  }

  static class GravityCompoundDrawable extends Drawable {

    private final Drawable drawable;
    private final float textSize;
    private final int bulletType;

    GravityCompoundDrawable(Drawable drawable, float textSize, int bulletType) {
      this.drawable = drawable;
      this.textSize = textSize;
      this.bulletType = bulletType;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
      int halfCanvas = canvas.getHeight() / 2;
      canvas.save();
      // Moves up half the canvas height, then down by the offset: with 48px text, 32px for dots
      // and text, 24px for numbers.
      canvas.translate(0, -halfCanvas + getVerticalOffset());
      drawable.draw(canvas);
      canvas.restore();
    }

    private float getVerticalOffset() {
      if (bulletType != TYPE_NUMBERED)
        return (float) textSize / 3f * 2f;
      else
        return (float) textSize / 4f * 2f;
    }

    /**
     * Alpha, color filter and opacity pass straight through to the wrapped drawable.
     */
    @Override
    public void setAlpha(int alpha) {
      drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
      drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
      return drawable.getOpacity();
    }
  }
}
