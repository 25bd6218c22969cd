/*
 * Shows one of four question screens of the box installation wizard, chosen by Type from a layout
 * attribute or a constructor argument. init inflates the layout, binds the views with ButterKnife
 * and then calls setType. setType fills the counter title and the header, then switches between
 * the first question's two option buttons and a grid of cells for the other three questions. The
 * first question's buttons report through FirstTypeClicked. Listeners for the grid must be
 * attached after setType, because each setType with a grid type builds a fresh adapter.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.ClarificationGridViewAdapter;
import com.dorvovex.internetbox.analytics.AnalyticsPathHelper;
import com.weldenor.commonutilityandroid.utils.DpUtils;

import java.util.ArrayList;
import java.util.List;

public class ClarificationView extends WelcomeScreenView {

    /**
     * Starts as CLARIFICATION_1, but every constructor replaces it through init and setType;
     * getAnalyticsPath reads it.
     */
    private Type type = Type.CLARIFICATION_1;

    /**
     * Constant order matters: the ordinal gives the step number in the title and is the index that
     * an integer layout attribute selects.
     */
    public enum Type {
        CLARIFICATION_1(R.string.WhatDoYouWantToDoHeader),
        CLARIFICATION_2(R.string.WhichInternetBoxModelSetUp),
        CLARIFICATION_3(R.string.KindOfConnectionYouHaveHeader),
        CLARIFICATION_4(R.string.FixedNetworkSubscriptionQuestionHeader);

        /**
         * String resource id of the question header written into clarificationHeader.
         */
        int title;

        Type(int title) {
            this.title = title;
        }
    }
    /**
     * Used only by the first question: true means the new-box button was tapped, false the replace
     * button.
     */
    public interface FirstTypeClicked{
        void onFirstTypeClicked(boolean isSetUpNew);
    }

    @BindView(R.id.welcome_title)
    WelcomeCustomTitle welcomeCustomTitle;

    @BindView(R.id.clarification_header)
    TextView clarificationHeader;

    @BindView(R.id.option_replace_existing_ib)
    View replaceBtn;
    @BindView(R.id.setup_a_new_ib)
    View newBtn;

    /**
     * Shown only for CLARIFICATION_1 and hidden for every other type; the list includes replaceBtn
     * and newBtn themselves.
     */
    @BindViews({R.id.group_clarification_step_1, R.id.option_replace_existing_ib, R.id.line, R.id.setup_a_new_ib, R.id.action_simple_separator2})
    View[] firstClarViews;

    /**
     * Grid of choices for CLARIFICATION_2 to 4; it has no adapter until setType has run with one
     * of those types.
     */
    @BindView(R.id.clarification_recyclerview_grid)
    RecyclerView clarificationRecyclerView;




    public ClarificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, null);
    }

    public ClarificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, null);
    }

    public ClarificationView(Context context, ClarificationView.Type t) {
        super(context);
        init(null, t);
    }

    @Override
    protected int getScrollViewId() {
        return 0;
    }

    @Override
    protected int getScrollContentId() {
        return 0;
    }

    @Override
    protected int getBottomSeparatorId() {
        return 0;
    }

    @Override
    protected int getNextBtnId() {
        return 0;
    }

    @Override
    protected int getGreyBtnId() {
        return 0;
    }

    /**
     * Covers all four constants, so the default branch is not reached by any of them.
     */
    @Override
    public int getAnalyticsPath() {
        switch (type) {
            case CLARIFICATION_1:
                return R.string.analytics_IBInstallStep_Clarification1;
            case CLARIFICATION_2:
                return R.string.analytics_IBInstallStep_Clarification2;
            case CLARIFICATION_3:
                return R.string.analytics_IBInstallStep_Clarification3;
            case CLARIFICATION_4:
                return R.string.analytics_IBInstallStep_Clarification4;

            default:
                return R.string.analytics_undefined;
        }
    }

    @Override
    int getWelcomeCustomTitleId() {
        return R.id.welcome_title;
    }

    /**
     * Each constructor passes exactly one of attrs or t as non-null. Inflating and binding must
     * come first, because setType writes into the bound views.
     */
    private void init(AttributeSet attrs, ClarificationView.Type t) {
        inflate(getContext(), R.layout.view_welcome_2_clarification_all, this);
        ButterKnife.bind(this);

        // A type attribute in XML wins over t; with neither, the first question is shown.
        if (attrs != null) {
            final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ClarificationView, 0, 0);
            // Index 0 is the first attribute of the ClarificationView styleable. The array is
            // recycled on both paths before setType runs.
            if (a.hasValue(0)) {
                int type = a.getInt(0, 0);
                a.recycle();
                setType(type);
                return;
            }
            a.recycle();
        }
        setType(t != null ? t : Type.CLARIFICATION_1);
    }

    /**
     * Treats the attribute value as an ordinal: 1 selects CLARIFICATION_2, and any value outside 0
     * to 3 throws ArrayIndexOutOfBoundsException.
     */
    private void setType(int type) {
        setType(Type.values()[type]);
    }

    public void setType(Type type) {
        this.type = type;
        String string = getContext().getString(R.string.ClarificationTitle);
        // Appends the step counter; for example, CLARIFICATION_3 has ordinal 2 and there are four
        // constants, which gives "title (3/4)".
        string = String.format("%s (%d/%d)", string, type.ordinal() + 1, Type.values().length);
        welcomeCustomTitle.setText(string);
        clarificationHeader.setText(type.title);
        // The first step shows the two option buttons, the other steps a grid of choices
        boolean firstClar = type == Type.CLARIFICATION_1;
        for (View view : firstClarViews) {
            view.setVisibility(firstClar ? VISIBLE : GONE);
        }
        clarificationRecyclerView.setVisibility(firstClar ? GONE : VISIBLE);
        // The first question needs no grid, so no adapter is created here and any earlier one
        // stays attached.
        if(firstClar)
            return;
        // A new adapter replaces the earlier one, so listeners set through setOnRowClick or
        // setOnCellClick before this call stay on the old adapter.
        List<ClarificationGridViewAdapter.ClarificationData> clarificationGridData = new ArrayList<>();
        ClarificationGridViewAdapter adapter = new ClarificationGridViewAdapter();
        clarificationRecyclerView.setAdapter(adapter);
        clarificationRecyclerView.setLayoutManager(adapter.getManager(getContext(), 2));
        // Box-model question: two gateway cells, the first flagged true and the second false,
        // followed by a text row in colorText at small_font_size.
        if (type == Type.CLARIFICATION_2){
            clarificationGridData.add(new ClarificationGridViewAdapter.ClarificationGatewayCellData(R.drawable.icon_ib_installation_ib_v3, R.string.InternetBox3, true));
            clarificationGridData.add(new ClarificationGridViewAdapter.ClarificationGatewayCellData(R.drawable.icon_ib_installation_ib_v2, R.string.InternetBox2, false));
            clarificationGridData.add(new ClarificationGridViewAdapter.ClarificationTroubleData(R.string.PackageDescription2, R.color.colorText, R.dimen.small_font_size));
            // Adds a 10 dp bottom margin under each cell image; the cast requires the image's
            // parent to be a ConstraintLayout.
            adapter.setOnCellBind(cell -> {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) cell.img.getLayoutParams();
                params.setMargins(0, 0, 0, (int) DpUtils.convertDpToPixel(10));
                cell.img.setLayoutParams(params);

            });
        } else if (type == Type.CLARIFICATION_3){

            // Connection question: five socket cells, each carrying the wizard step to open and
            // its _IB_V3 counterpart, followed by a text row in water_blue at normal_font_size.
            clarificationGridData.add(new ClarificationGridViewAdapter.ClarificationConnectionCellData(R.drawable.icon_ib_installation_socket_fiber,  R.string.FiberCellOption, WelcomeIBInstallationWizard.Step.FIBER_CONNECTION_1, WelcomeIBInstallationWizard.Step.FIBER_CONNECTION_1_IB_V3));
            clarificationGridData.add(new ClarificationGridViewAdapter.ClarificationConnectionCellData(R.drawable.icon_ib_installation_socket_tt83,  R.string.TT83CellOption,  WelcomeIBInstallationWizard.Step.TT83_CONNECTION, WelcomeIBInstallationWizard.Step.TT83_CONNECTION_IB_V3));
            clarificationGridData.add(new ClarificationGridViewAdapter.ClarificationConnectionCellData(R.drawable.icon_ib_installation_socket_digital,  R.string.DigitalSocketCellOption,  WelcomeIBInstallationWizard.Step.DIGITAL_CONNECTION, WelcomeIBInstallationWizard.Step.DIGITAL_CONNECTION_IB_V3));
            clarificationGridData.add(new ClarificationGridViewAdapter.ClarificationConnectionCellData(R.drawable.icon_ib_installation_socket_rj45,  R.string.RJ45CellOption,  WelcomeIBInstallationWizard.Step.RJ45_CONNECTION, WelcomeIBInstallationWizard.Step.RJ45_CONNECTION_IB_V3));
            clarificationGridData.add(new ClarificationGridViewAdapter.ClarificationConnectionCellData(R.drawable.icon_ib_installation_socket_four_pin,  R.string.FourPinSocketCellOption,  WelcomeIBInstallationWizard.Step.VIERPOL_CONNECTION, WelcomeIBInstallationWizard.Step.VIERPOL_CONNECTION_IB_V3));
            clarificationGridData.add(new ClarificationGridViewAdapter.ClarificationTroubleData(R.string.IDontKnowWhatKindOfConnectionIHaveButton, R.color.water_blue, R.dimen.normal_font_size));
            adapter.setOnCellBind(cell -> {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) cell.img.getLayoutParams();
                params.setMargins(0, 0, 0, (int) DpUtils.convertDpToPixel(10));
                cell.img.setLayoutParams(params);

            });
        } else if (type == Type.CLARIFICATION_4){
            // Subscription question: a yes cell (true) and a no cell (false); here the 10 dp
            // margin goes above the image instead of below it.
            clarificationGridData.add(new ClarificationGridViewAdapter.ClarificationSubscriptionCellData(R.drawable.icon_ib_installation_fixed_net_subsr_yes, R.string.IHaveFixedNetworkSubscriptionOption, true));
            clarificationGridData.add(new ClarificationGridViewAdapter.ClarificationSubscriptionCellData(R.drawable.icon_ib_installation_fixed_net_subsr_no, R.string.IDontHaveFixedNetworkSubscriptionOption, false));
            adapter.setOnCellBind(cell -> {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) cell.img.getLayoutParams();
                params.setMargins(0, (int) DpUtils.convertDpToPixel(10), 0, 0);
                cell.img.setLayoutParams(params);

            });
        }
        // The list is handed over only after all items and the cell-bind hook are in place.
        adapter.setData(clarificationGridData);
        adapter.notifyDataSetChanged();
    }

    /**
     * Binds to the two buttons directly, so it works whatever the current type is. Each tap
     * records its analytics level before calling back, so the path is already extended when the
     * listener runs.
     */
    public void setOnFirstTypeClicked(FirstTypeClicked firstTypeClicked){
        newBtn.setOnClickListener(view -> {
            AnalyticsPathHelper.addLevel(R.string.analytics_IBInstallStep_Clarification1_NewIB, false);
            firstTypeClicked.onFirstTypeClicked(true);
        });
        replaceBtn.setOnClickListener(view -> {
            AnalyticsPathHelper.addLevel(R.string.analytics_IBInstallStep_Clarification1_ReplaceIB, false);
            firstTypeClicked.onFirstTypeClicked(false);
        });
    }

    /**
     * Precondition: setType must already have run with a type other than CLARIFICATION_1,
     * otherwise getAdapter returns null. The listener reaches only the adapter attached now.
     */
    public void setOnRowClick(ClarificationGridViewAdapter.OnRowClickedListener onRowClickedListener){
        ((ClarificationGridViewAdapter) clarificationRecyclerView.getAdapter()).setOnRowClick(onRowClickedListener);
    }
    /**
     * Same order rule as setOnRowClick: call it after the last setType that built a grid.
     */
    public void setOnCellClick(ClarificationGridViewAdapter.OnCellClickedListener onCellClickedListener){
        ((ClarificationGridViewAdapter) clarificationRecyclerView.getAdapter()).setOnCellClick(onCellClickedListener);
    }
}
