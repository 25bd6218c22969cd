/*
 * A welcome installation step that shows one switch-on illustration chosen by Type. The rest of
 * the screen (separator, buttons, scroll view, title and analytics) is described to
 * WelcomeScreenView through the id overrides. Every constructor inflates view_welcome_8_switch_on
 * and binds imageView before init picks the type. The type comes from the XML attribute when one
 * is present, otherwise from the constructor argument, otherwise COPPER.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;

public class SwitchOnView extends WelcomeScreenView {

    @BindView(R.id.image_view)
    ImageView imageView;

    @Override
    protected int getBottomSeparatorId() {
        return R.id.bottom_separator;
    }

    @Override
    protected int getNextBtnId() {
        return R.id.btnBlue;
    }

    @Override
    protected int getGreyBtnId() { return 0; }

    @Override
    protected int getScrollViewId() {
        return R.id.installation_wizard_scrollview;
    }

    @Override
    protected int getScrollContentId() {
        return R.id.scroll_content;
    }

    @Override
    public int getAnalyticsPath() {
        return R.string.analytics_IBInstallStep_SwitchOn;
    }

    @Override
    int getWelcomeCustomTitleId() {
        return R.id.welcome_title;
    }

    /**
     * Each constant carries the drawable shown for that variant. The XML attribute selects a
     * constant by its declaration order.
     */
    public enum Type {
        COPPER(R.drawable.ib_installation_switch_on_copper),
        FIBER(R.drawable.ib_installation_switch_on_fiber),
        COPPER_IB_V3(R.drawable.ib_installation_switch_on_copper_ib_v3),
        FIBER_IB_V3(R.drawable.ib_installation_switch_on_fiber_ib_v3);

        int imageRes;

        Type(int imageRes) {
            this.imageRes = imageRes;
        }
    }

    public SwitchOnView(Context context, Type type) {
        super(context);
        init(null, type);
    }

    public SwitchOnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, null);
    }

    public SwitchOnView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, null);
    }

    private void init(AttributeSet attrs, Type type) {
        inflate(getContext(), R.layout.view_welcome_8_switch_on, this);
        ButterKnife.bind(this);

        if (attrs != null) {
            // Reads the SwitchOnView styleable, whose entry at index 0 holds the type.
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SwitchOnView, 0, 0);
            if (a.hasValue(0)) {
                // The stored integer is used as an ordinal into Type.values(). For example, 1
                // selects FIBER, and a value outside 0 to 3 throws ArrayIndexOutOfBoundsException.
                int index = a.getInt(0, 0);
                // The TypedArray is recycled before the early return, so it is released on both
                // paths.
                a.recycle();
                setType(index);
                return;
            }
            a.recycle();
        }
        // no type given in the XML attributes: fall back to the passed type or copper
        setType(type != null ? type : Type.COPPER);
    }

    private void setType(int index) {
        setType(Type.values()[index]);
    }

    private void setType(Type type) {
        imageView.setImageResource(type.imageRes);
    }
}
