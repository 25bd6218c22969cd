/*
 * Text view that draws a bullet to the left of its text as a compound drawable. In init, the XML
 * attributes choose the bullet kind and set its size, color and gap. The kind is a tinted dot
 * image, the view's 1-based position in its parent, or a fixed string. The chosen drawable is
 * wrapped in GravityCompoundDrawable, which moves it upward so it sits near the first line of text
 * instead of the vertical middle.
 */
package com.dorvovex.internetbox.ngti.internal.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.HTMLTextView;

public class BulletedTextView extends HTMLTextView {

    /**
     * These values must match the integers that the bulletType attribute can take; any other value
     * draws the dot.
     */
    private static final int TYPE_DOT = 0;
    private static final int TYPE_NUMBERED = 1;
    private static final int TYPE_TEXT = 2;
    private String bulletText;

    public BulletedTextView(Context context) {
        super(context);
    }

    public BulletedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BulletedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The styled attributes are recycled in finally, so they are released even when a read
        // throws.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BulletedTextView, 0, 0);
        int bulletType;
        float bulletSize;
        int bulletColor;
        float bulletMargin;
        try {
            bulletType = ta.getInt(R.styleable.BulletedTextView_bulletType, TYPE_DOT);
            bulletText = ta.getString(R.styleable.BulletedTextView_bulletText);
            // bulletText has to be read on the line above, because getDefaultSize checks it; with
            // a text size of 30 the default is 10 px with no text and 15 px with text.
            bulletSize = ta.getDimensionPixelSize(R.styleable.BulletedTextView_bulletSize, (int) getDefaultSize());
            bulletColor = ta.getColor(R.styleable.BulletedTextView_bulletColor, getTextColors().getDefaultColor());
            bulletMargin = ta.getDimensionPixelSize(R.styleable.BulletedTextView_bulletMargin, getDefaultMargin(context));
        } finally {
            ta.recycle();
        }

        Drawable bullet;
        switch (bulletType) {
            case TYPE_NUMBERED:
                // A method reference is passed instead of a string, so the drawable gets its text
                // from the view itself.
                bullet = new TextDrawable(this::getBulletIndex, bulletSize, bulletColor);
                break;
            case TYPE_TEXT:
                bullet = new TextDrawable(this::getBulletText, bulletSize, bulletColor);
                break;
            default:
                bullet = getResources().getDrawable(R.drawable.bulleted_list_dot);
                // The tint is only applied on API 21 and up; on older versions the dot keeps the
                // drawable's own color.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    bullet.setTint(bulletColor);
                }
                break;
        }
        // The cast truncates, so 12.9 px becomes 12, and the bullet and its wrapper get the same
        // square bounds.
        int bulletSizeInt = (int) bulletSize;
        bullet.setBounds(0, 0, bulletSizeInt, bulletSizeInt);

        Drawable compoundDrawable = new GravityCompoundDrawable(bullet, getTextSize(), bulletType);
        compoundDrawable.setBounds(0, 0, bulletSizeInt, bulletSizeInt);
        setCompoundDrawables(compoundDrawable, null, null, null);
        setCompoundDrawablePadding((int) bulletMargin);
    }

    private int getDefaultMargin(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.bulleted_list_dot_margin);
    }

    private String getBulletIndex() {
        // Position among the parent's children plus one, so the third child shows "3."; the parent
        // must be a ViewGroup.
        return (((ViewGroup) getParent()).indexOfChild(this) + 1) + ".";
    }

    private String getBulletText() {
        return bulletText;
    }

    private float getDefaultSize() {
        if (TextUtils.isEmpty(bulletText)) {
            return getTextSize() / 3F;
        }

        return getTextSize() / 2F;
    }

    /**
     * Passes drawing, alpha, color filter and opacity on to the wrapped bullet and adds only a
     * vertical shift.
     */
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
        public void draw(Canvas canvas) {
            int yOffset = canvas.getHeight() / 2;
            canvas.save();
            // Moves up half the canvas height, then down by the offset: with a canvas height of
            // 100 and a text size of 30, a dot moves by -50 + 20 = -30. Save and restore keep the
            // shift from affecting other drawing.
            canvas.translate(0, -yOffset + getVerticalOffset());
            drawable.draw(canvas);
            canvas.restore();
        }

        private float getVerticalOffset() {
            // Offset the drawable to approach the top line of text.
            if (bulletType != TYPE_NUMBERED) {
                return textSize / 3F * 2F;
            } else{
                // Numbered bullets drop less, e.g. 30 / 4 * 2 = 15 instead of 20.
                return textSize / 4F * 2F;
            }
        }

        @Override
        public void setAlpha(int alpha) {
            drawable.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            drawable.setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            return drawable.getOpacity();
        }
    }
}
