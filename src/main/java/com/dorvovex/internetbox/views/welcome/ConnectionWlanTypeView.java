/*
 * Shows the wireless connection step of the installation wizard. The only part that changes with
 * Type is the bottom description, which has one text for a new box and one for a replacement. init
 * inflates and binds the layout, then chooses the type from a layout attribute, the constructor
 * argument or NEW. A caller can attach a click listener to the link text.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;

public class ConnectionWlanTypeView extends WelcomeScreenView {
    /**
     * The view does not store the type, and the analytics path is the same for both values.
     */
    public enum Type{
        NEW(R.string.IBInstallationWlanNewIBConnectionDescription2),
        REPLACE(R.string.IBInstallationWlanReplaceIBConnectionDescription2);

        int bottomDescriptionRes;

        Type(int bottomDescriptionRes) {
            this.bottomDescriptionRes = bottomDescriptionRes;
        }
    }

    @Override
    protected int getScrollViewId() {
        return R.id.installation_wizard_scrollview;
    }

    @Override
    protected int getScrollContentId() {
        return R.id.scroll_content;
    }

    @Override
    protected int getBottomSeparatorId() {
        return R.id.bottom_separator;
    }

    @Override
    protected int getNextBtnId() {
        return R.id.btnBlue;
    }

    @Override
    protected int getGreyBtnId() {
        return R.id.btnGrey;
    }

    @Override
    public int getAnalyticsPath() {
        return R.string.analytics_IBInstallStep_WlanConnection;
    }

    @Override
    int getWelcomeCustomTitleId() {
        return R.id.welcome_title;
    }

    @BindView(R.id.bottom_description)
    TextView bottomDescription;

    @BindView(R.id.link_description)
    TextView linkDescription;

    public ConnectionWlanTypeView(Context context, Type t) {
        super(context);
        init(null, t);
    }
    public ConnectionWlanTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, null);
    }

    public ConnectionWlanTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, null);
    }

    /**
     * The bound views must exist before setType runs. A type attribute in XML takes priority over
     * t, and the TypedArray is recycled on both paths.
     */
    private void init(AttributeSet attrs, Type t) {
        inflate(getContext(), R.layout.view_welcome_12_connect_wlan, this);
        ButterKnife.bind(this);
        if (attrs != null) {
            final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ConnectionWlanTypeView, 0, 0);
            if (a.hasValue(0)) {
                int type = a.getInt(0, 0);
                a.recycle();
                setType(type);
                return;
            }
            a.recycle();
        }
        setType(t != null ? t : Type.NEW);
    }

    /**
     * Ordinal lookup: 0 is NEW, 1 is REPLACE, and any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    private void setType(int type) {
        setType(Type.values()[type]);
    }

    /**
     * Sets only the text; nothing else on the screen depends on the type.
     */
    public void setType(Type type) {
        bottomDescription.setText(type.bottomDescriptionRes);
    }

    /**
     * Replaces any listener set on the link text before.
     */
    public void setOnLinkClickListener(OnClickListener onLinkClickListener){
        linkDescription.setOnClickListener(onLinkClickListener);
    }
}
