/*
 * Inflates a small layout into this LinearLayout, binds its TextView, and fills that view with the
 * text read from the layout attributes.
 */
package com.dorvovex.internetbox.ngti.internal.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvovex.internetbox.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * A link row: an info icon followed by the text given as android:text in the layout.
 */
public class IconInfoView extends LinearLayout {

    @BindView(R.id.link_icon_info)
    TextView link;

    public IconInfoView(Context context) {
        // With null attributes the styled lookup finds no text, so the link starts out empty.
        this(context, null);
    }

    public IconInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_icon_info, this);
        // Binding must come after inflation, because the link TextView exists only once
        // view_icon_info has been added to this view.
        ButterKnife.bind(this);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IconInfoView);
        try {
            link.setText(ta.getText(R.styleable.IconInfoView_android_text));
        } finally {
            // The TypedArray is recycled even if setting the text throws, as the framework expects
            // once it has been read.
            ta.recycle();
        }
    }
}
