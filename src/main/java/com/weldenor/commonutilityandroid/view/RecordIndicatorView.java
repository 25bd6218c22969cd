/*
 * Blinking record indicator whose background is a large or small circle drawable. The isBig
 * attribute chooses it, defaulting to large, and setIsBig can change it later. Blinking comes from
 * BlinkingView, whose setup runs in the superclass constructor before this class's init.
 */
package com.weldenor.commonutilityandroid.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.weldenor.commonutilityandroid.R;

public class RecordIndicatorView extends BlinkingView {
    private boolean isBig;

    public RecordIndicatorView(Context context) {
        super(context);
        init(null);
    }

    public RecordIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RecordIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setSizeFromAttrs(attrs);
        setImage();
    }

    private void setSizeFromAttrs(AttributeSet attrs) {
        // Large is the default, also when no attributes are given.
        isBig = true;
        if (attrs != null) {
            TypedArray values =
                    getContext().obtainStyledAttributes(attrs, R.styleable.RecordingIndicatorView);
            // Reads the RecordingIndicatorView styleable, apart from the BlinkingView one read by
            // the superclass.
            isBig = values.getBoolean(R.styleable.RecordingIndicatorView_isBig, true);
            values.recycle();
        }
    }

    private void setImage() {
        setBackgroundResource(isBig ? R.drawable.recording_circle : R.drawable.recording_circle_small);
    }

    public void setIsBig(boolean isBig) {
        // setImage applies the new drawable right away.
        this.isBig = isBig;
        setImage();
    }
}
