/*
 * A title bar with a centre title, optional right-hand text and a back icon, each settable from
 * XML or in code. init inflates view_welcome_custom_title into this frame and binds the three
 * children before reading attributes, so the setters work right away. Any attribute left out
 * resets its part to empty text or a hidden icon.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;

public class WelcomeCustomTitle extends FrameLayout {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.right_text)
    TextView rightText;

    @BindView(R.id.back_icon)
    ImageView backIcon;

    public WelcomeCustomTitle(Context context) {
        super(context);
        init(null);
    }

    public WelcomeCustomTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public WelcomeCustomTitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_welcome_custom_title, this);
        ButterKnife.bind(this);

        if (attrs == null) {
            setText("");
            setRightText("");
            showBackIcon(false);
        }
        else {
            // Indices follow the WelcomeCustomTitle styleable: 2 is read as the title, 0 as the
            // right-hand text and 1 as the back-icon flag.
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.WelcomeCustomTitle, 0, 0);
            if (a.hasValue(2)) {
                setText(a.getText(2));
            }
            else {
                setText("");
            }

            if (a.hasValue(0)) {
                setRightText(a.getText(0));
            }
            else {
                setRightText("");
            }

            if (a.hasValue(1)) {
                showBackIcon(a.getBoolean(1, false));
            }
            else {
                showBackIcon(false);
            }
            // Recycled only after every index has been read.
            a.recycle();
        }
    }

    public void showBackIcon(boolean shouldShow) {
        // Uses GONE rather than INVISIBLE, so a hidden icon takes no space in the layout.
        backIcon.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    /**
     * The int overloads resolve the string resource and delegate to the CharSequence setters.
     */
    public void setText(int resId) {
        setText(getContext().getString(resId));
    }

    public void setText(CharSequence text) {
        toolbarTitle.setText(text);
    }

    public void setRightText(int resId) {
        setRightText(getContext().getString(resId));
    }

    public void setRightText(CharSequence text) {
        rightText.setText(text);
    }

    public void setBackClickListener(OnClickListener clickListener) {
        backIcon.setOnClickListener(clickListener);
    }

    public void setRightClickListener(OnClickListener clickListener) {
        rightText.setOnClickListener(clickListener);
    }
}
