/*
 * Placeholder layout that inflates its content through a data-binding class and hands itself to it
 * as data context, so the layout can read getText and getIcon. Constructors given an AttributeSet
 * also read the text and icon resource id from ComingSoonView attributes; the plain constructor
 * leaves both at their defaults.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.databinding.ViewComingSoonBinding;

public class ComingSoonView extends ConstraintLayout {
    private ViewComingSoonBinding mBinding;

    private String text;
    private int icon;

    public String getText() {
        return text;
    }

    public int getIcon() {
        return icon;
    }

    public ComingSoonView(Context context) {
        super(context);
        init();
    }

    public ComingSoonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initWithAttrs(attrs);
    }

    public ComingSoonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWithAttrs(attrs);
    }

    private void init() {
        inflateYourself();
    }

    private void initWithAttrs(@Nullable AttributeSet attrs) {
        init();
        retrieveAttributes(attrs);
    }

    private void inflateYourself() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // The inflated content is attached to this view as its parent.
        mBinding = ViewComingSoonBinding.inflate(layoutInflater, ComingSoonView.this, true);
        mBinding.setDataContext(this);
    }

    private void retrieveAttributes(@Nullable AttributeSet attributeSet) {
        // Defaults kept when attributeSet is null; with attributes, getString can still return
        // null if the text is unset, and a missing icon gives resource id 0.
        text = "";
        icon = 0;

        if (attributeSet != null) {
            TypedArray bta = getContext().obtainStyledAttributes(attributeSet, R.styleable.ComingSoonView);
            text = bta.getString(1);
            icon = bta.getResourceId(0, 0);
            bta.recycle();
        }
    }
}
