/*
 * Shows one connection-instruction screen of the installation wizard: a header, an image, a main
 * description and optional extra and bottom texts, all taken from the selected Type. As in the
 * sibling wizard views, init inflates and binds the layout, then picks the type from a layout
 * attribute, the constructor argument or FIBER_1. setType redraws every part of the screen from
 * the enum entry. getAnalyticsPath reports a named step only for the six types without the _IB_V3
 * suffix.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;

public class ConnectionTypeView extends WelcomeScreenView {

    /**
     * Read by getAnalyticsPath; init always replaces this default.
     */
    private Type type = Type.FIBER_1;

    /**
     * Each constant lists title, image, description, additional description and bottom description
     * resources, where 0 means no text for the last two. The _IB_V3 constants pair with the plain
     * ones and differ in image and, for FIBER_1, also in text.
     */
    public enum Type{
        FIBER_1(R.string.ConnectionFiberStep1Header, R.drawable.ib_installation_connection_fiber_1, R.string.ConnectionFiberStep1Description1, 0, R.string.ConnectionFiberStep1Description2),
        FIBER_2(R.string.ConnectionFiberStep2Header, R.drawable.ib_installation_connection_fiber_2, R.string.ConnectionFiberStep2Description1, 0, R.string.ConnectionFiberStep2Description2),
        TT83(R.string.ConnectionHeader, R.drawable.ib_installation_connection_tt83, R.string.ConnectionTT83Description,  0, 0),
        RJ45(R.string.ConnectionHeader, R.drawable.ib_installation_connection_rj45, R.string.ConnectionRJ45Description,  0, 0),
        VIERPOL(R.string.ConnectionHeader, R.drawable.ib_installation_connection_vierpol, R.string.ConnectionFourPinDescription1,  0, R.string.ConnectionFourPinDescription2),
        DIGITAL(R.string.ConnectionHeader, R.drawable.ib_installation_connection_digital, R.string.ConnectionDigitalDescription,  0, 0),

        /**
         * The only entry with a non-zero additionalDescriptionRes, so the only one that makes
         * additionalDescription visible.
         */
        FIBER_1_IB_V3(R.string.ConnectionFiberStep1Header, R.drawable.ib_installation_connection_fiber_1_ib_v3, R.string.InternetBox3ConnectionFiberStep1Description1,  R.string.InternetBox3ConnectionFiberStep1Description1b, R.string.ConnectionFiberStep1Description2),
        FIBER_2_IB_V3(R.string.ConnectionFiberStep2Header, R.drawable.ib_installation_connection_fiber_2_ib_v3, R.string.ConnectionFiberStep2Description1,  0, R.string.ConnectionFiberStep2Description2),
        TT83_IB_V3(R.string.ConnectionHeader, R.drawable.ib_installation_connection_tt83_ib_v3, R.string.ConnectionTT83Description, 0, 0),
        RJ45_IB_V3(R.string.ConnectionHeader, R.drawable.ib_installation_connection_rj45_ib_v3, R.string.ConnectionRJ45Description, 0, 0),
        VIERPOL_IB_V3(R.string.ConnectionHeader, R.drawable.ib_installation_connection_vierpol_ib_v3, R.string.ConnectionFourPinDescription1, 0, R.string.ConnectionFourPinDescription2),
        DIGITAL_IB_V3(R.string.ConnectionHeader, R.drawable.ib_installation_connection_digital_ib_v3, R.string.ConnectionDigitalDescription, 0, 0),;


        int titleRes;
        int imageRes;
        int descriptionRes;
        int additionalDescriptionRes;
        int bottomDescriptionRes;

        Type(int titleRes, int imageRes, int descriptionRes, int additionalDescriptionRes, int bottomDescriptionRes) {
            this.titleRes = titleRes;
            this.imageRes = imageRes;
            this.descriptionRes = descriptionRes;
            this.additionalDescriptionRes = additionalDescriptionRes;
            this.bottomDescriptionRes = bottomDescriptionRes;
        }
    }

    @BindView(R.id.welcome_title)
    WelcomeCustomTitle welcomeCustomTitle;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.image_view)
    ImageView imageView;

    @BindView(R.id.description)
    TextView description;

    @BindView(R.id.additional_description)
    TextView additionalDescription;

    @BindView(R.id.bottom_description)
    TextView bottomDescription;

    public ConnectionTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, null);
    }

    public ConnectionTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, null);
    }
    public ConnectionTypeView(Context context, Type t) {
        super(context);
        init(null, t);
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
        return 0;
    }

    @Override
    public int getAnalyticsPath() {
        // FIBER_1 has its own step name and the other five plain types share Connection2; every
        // _IB_V3 type falls to the default and reports analytics_undefined.
        switch (type) {
            case FIBER_1:
                return R.string.analytics_IBInstallStep_Connection;
            case FIBER_2:
            case DIGITAL:
            case TT83:
            case RJ45:
            case VIERPOL:
                return R.string.analytics_IBInstallStep_Connection2;
            default:
                return R.string.analytics_undefined;
        }
    }

    @Override
    int getWelcomeCustomTitleId() {
        return R.id.welcome_title;
    }

    /**
     * Inflating and binding come before setType, which writes into the bound views; a type
     * attribute in XML takes priority over t.
     */
    private void init(AttributeSet attrs, Type t) {
        inflate(getContext(), R.layout.view_welcome_7_conneciton_type, this);
        ButterKnife.bind(this);
        if (attrs != null) {
            final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ConnectionTypeView, 0, 0);
            // Index 0 is the first attribute of the ConnectionTypeView styleable, and the array is
            // recycled on both paths.
            if (a.hasValue(0)) {
                int type = a.getInt(0, 0);
                a.recycle();
                setType(type);
                return;
            }
            a.recycle();
        }
        setType(t != null ? t : Type.FIBER_1);
    }

    /**
     * The attribute is an ordinal over all twelve constants: 6 selects FIBER_1_IB_V3, and any
     * value outside 0 to 11 throws ArrayIndexOutOfBoundsException.
     */
    private void setType(int type) {
        setType(Type.values()[type]);
    }

    public void setType(Type type) {
        this.type = type;
        String string = getContext().getString(R.string.ConnectionTitle);
        // Only the fiber steps get a counter: FIBER_1 and FIBER_1_IB_V3 show "title (1/2)", the
        // FIBER_2 pair shows "(2/2)", and every other type shows the bare title.
        if(type == Type.FIBER_1 || type == Type.FIBER_1_IB_V3){
            string = String.format("%s (%d/%d)", string, 1, 2);
        } else if(type == Type.FIBER_2 || type == Type.FIBER_2_IB_V3){
            string = String.format("%s (%d/%d)", string, 2, 2);
        }
        welcomeCustomTitle.setText(string);
        title.setText(type.titleRes);
        imageView.setImageResource(type.imageRes);
        // The description strings can carry HTML markup, so they go through Html.fromHtml instead
        // of setText with the resource id.
        description.setText(Html.fromHtml(getContext().getString(type.descriptionRes)));
        // Hidden rather than blanked when the type has no extra text, so the view takes no space.
        if(type.additionalDescriptionRes != 0){
            additionalDescription.setText(Html.fromHtml(getContext().getString(type.additionalDescriptionRes)));
            additionalDescription.setVisibility(VISIBLE);
        } else {
            additionalDescription.setVisibility(GONE);
        }
        // The bottom text stays visible but is emptied, so text from an earlier type never remains
        // on screen.
        if(type.bottomDescriptionRes != 0){
            bottomDescription.setText(Html.fromHtml(getContext().getString(type.bottomDescriptionRes)));
        } else {
            bottomDescription.setText("");
        }
    }
}
