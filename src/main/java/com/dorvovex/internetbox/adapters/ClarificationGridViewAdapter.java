/*
 * Feeds a RecyclerView with a mixed list of clarification items: selectable cells with an image
 * and label, and full-width helper text rows. Each item's type() picks the view type through the
 * Type ordinal, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the
 * holder and forwards taps to the cell or row listener. getManager builds a grid whose span lookup
 * reads the same data list, so cells share a line while rows take all of it. Each cell data
 * subclass maps its label resource to an analytics string once, at construction.
 */
package com.dorvovex.internetbox.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.grids.BaseGridLayoutManager;
import com.dorvovex.internetbox.views.welcome.WelcomeIBInstallationWizard;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.List;

public class ClarificationGridViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by the binding methods and by the span lookup; may be null, which getItemCount reports
     * as zero items.
     */
    protected List <? extends ClarificationData> data;
    protected OnCellClickedListener onCellClick;
    protected OnRowClickedListener onRowClick;
    protected OnCellBind onCellBind;

    public interface OnCellClickedListener {
        void onCellClicked(ClarificationCellData cellData);
    }

    public interface OnRowClickedListener{
        void onRowClicked(ClarificationTroubleData helperData);
    }

    public interface OnCellBind {
        void onCellBind(ClarificationCellDataView cellHolder);
    }

    /**
     * Cells take one span and every other item takes all spanCount spans, so with spanCount 3 and
     * data [cell, cell, cell, row] the three cells fill one line and the row sits alone below
     * them.
     */
    public RecyclerView.LayoutManager getManager(Context context, final int spanCount){
        GridLayoutManager manager= new BaseGridLayoutManager(context, spanCount){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Evaluated during layout against the current data field, so the spans follow
                // whatever list setData last stored.
                return data.get(position) instanceof ClarificationCellData?
                    1 :
                    spanCount;
            }
        });

        return manager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are Type ordinals (CELL 0, ROW 1); any value other than CELL's gets the
        // helper text layout and a ClarificationTroubleView.
        int layoutId = viewType == Type.CELL.ordinal() ?
            R.layout.view_ib_installation_wizard_clarification_grid_cell :
            R.layout.view_ib_installation_wizard_clarification_helper_text;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, null);

        return viewType == Type.CELL.ordinal() ?
            new ClarificationCellDataView(view) :
            new ClarificationTroubleView(view);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public ClarificationData getItem(int position) {
        // Null or empty data yields null instead of an exception; other out-of-range positions
        // still reach List.get and throw there.
        if (data == null || data.isEmpty()) return null;
        return data.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is given the cell view type.
        ClarificationData element = data.get(position);
        return element != null ?
            element.type().ordinal() :
            Type.CELL.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class, chosen from the view type, decides which data class the item is cast
        // to, so an item's type() must match its class: a ClarificationCellData for CELL, a
        // ClarificationTroubleData otherwise.
        if (holder instanceof ClarificationCellDataView) {
            ClarificationCellDataView cellHolder = (ClarificationCellDataView) holder;
            ClarificationCellData cellData = (ClarificationCellData) data.get(position);

            cellHolder.label.setText(cellData.labelResId);
            cellHolder.img.setImageResource(cellData.imgResId);
            // The listener is set again on every bind and captures this position's data, so a
            // recycled holder reports its current item; onCellClick is read at tap time, so
            // setOnCellClick takes effect without rebinding.
            cellHolder.itemView.setOnClickListener(v -> {
                if (onCellClick != null) {
                    onCellClick.onCellClicked(cellData);
                }
            });

            // Runs after the default text and image are set, so the callback can change the
            // holder's views further.
            if (onCellBind != null) {
                onCellBind.onCellBind(cellHolder);
            }
        } else {
            ClarificationTroubleView helperHolder = (ClarificationTroubleView) holder;
            ClarificationTroubleData helperData = (ClarificationTroubleData) data.get(position);

            helperHolder.troubleshootingMsg.setText(helperData.troubleshootingMsgId);
            helperHolder.troubleshootingMsg.setTextColor(AppHolder.getColor(helperData.colorId));
            // The dimension resource value is applied in raw pixels, so it is not scaled again as
            // sp.
            helperHolder.troubleshootingMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHolder.getDimension(helperData.sizeId));
            helperHolder.itemView.setOnClickListener(v -> {
                if (onRowClick != null) {
                    onRowClick.onRowClicked(helperData);
                }
            });
        }
    }

    public List<? extends ClarificationData> getData() {
        return data;
    }

    /**
     * Only replaces the reference; nothing here notifies the RecyclerView of the change.
     */
    public void setData(List<? extends ClarificationData> data) {
        this.data = data;
    }

    public void setOnCellClick(OnCellClickedListener onCellClick) {
        this.onCellClick = onCellClick;
    }

    public void setOnRowClick(OnRowClickedListener onRowClick){
        this.onRowClick = onRowClick;
    }

    public void setOnCellBind(OnCellBind onCellBind) {
        this.onCellBind = onCellBind;
    }

    /**
     * Its public img and label fields are filled by ButterKnife.bind from the item view's imgCell
     * and tvLabel ids.
     */
    public static class ClarificationCellDataView extends RecyclerView.ViewHolder {

        @BindView(R.id.imgCell)
        public ImageView img;

        @BindView(R.id.tvLabel)
        public TextView label;

        public ClarificationCellDataView(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public static class ClarificationTroubleView extends RecyclerView.ViewHolder {

        @BindView(R.id.clarification_helper_msg)
        TextView troubleshootingMsg;

        public ClarificationTroubleView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * type() decides the view type, while the grid span depends instead on whether the item is a
     * ClarificationCellData.
     */
    public interface ClarificationData {
        Type type();
    }

    enum Type {
        CELL,
        ROW
    }

    /**
     * Subclasses supply only the analytics mapping; the image and label resources are stored here
     * and type() is fixed to CELL.
     */
    public abstract static class ClarificationCellData implements ClarificationData {
        private int imgResId;
        private int labelResId;
        private int analyticsResId;

        public ClarificationCellData(int imgResId, int labelResId) {
            this.imgResId = imgResId;
            this.labelResId = labelResId;
            // chooseAnalyticsRes runs inside this super constructor, before a subclass's own
            // fields are assigned, so overrides may rely only on the labelResId argument, as the
            // shown overrides do.
            this.analyticsResId = chooseAnalyticsRes(labelResId);
        }

        protected abstract int chooseAnalyticsRes(int labelResId);

        @Override
        public Type type() {
            return Type.CELL;
        }

        public int getImgResId() {
            return imgResId;
        }

        public int getLabelResId() {
            return labelResId;
        }

        public int getAnalyticsResId() {
            return analyticsResId;
        }
    }

    public static class ClarificationSubscriptionCellData extends ClarificationCellData {

        private boolean isFixedSubscription;

        public ClarificationSubscriptionCellData(int imgResId, int labelResId, boolean isFixedSubscription) {
            super(imgResId, labelResId);
            this.isFixedSubscription = isFixedSubscription;
        }

        @Override
        protected int chooseAnalyticsRes(int labelResId) {
            // Only the two subscription option labels have their own analytics strings; any other
            // label gets analytics_undefined.
            switch (labelResId){
                case R.string.IHaveFixedNetworkSubscriptionOption:
                    return R.string.analytics_IBInstallStep_Clarification3_WithSubscription;
                case R.string.IDontHaveFixedNetworkSubscriptionOption:
                    return R.string.analytics_IBInstallStep_Clarification3_NoSubscription;

                default:
                    return R.string.analytics_undefined;
            }
        }

        public boolean isFixedSubscription() {
            return isFixedSubscription;
        }
    }

    public static class ClarificationConnectionCellData extends ClarificationCellData {

        /**
         * Kept only for callers through the getters below; nothing in this class reads them.
         */
        private WelcomeIBInstallationWizard.Step stepForConnectionType;
        private WelcomeIBInstallationWizard.Step stepForConnectionTypeIBv3;

        public WelcomeIBInstallationWizard.Step getStepForConnectionType() {
            return stepForConnectionType;
        }

        public WelcomeIBInstallationWizard.Step getStepForConnectionTypeIBv3() {
            return stepForConnectionTypeIBv3;
        }

        public ClarificationConnectionCellData(int imgResId, int labelResId, WelcomeIBInstallationWizard.Step stepForConnectionType,  WelcomeIBInstallationWizard.Step stepForConnectionTypeIBv3) {
            super(imgResId, labelResId);
            this.stepForConnectionType = stepForConnectionType;
            this.stepForConnectionTypeIBv3 = stepForConnectionTypeIBv3;
        }

        @Override
        protected int chooseAnalyticsRes(int labelResId) {
            // Each of the five connection option labels maps to its own analytics string; an
            // unlisted label falls back to analytics_undefined.
            switch (labelResId){
                case R.string.DigitalSocketCellOption:
                    return R.string.analytics_IBInstallStep_Clarification2_Digital;
                case R.string.FiberCellOption:
                    return R.string.analytics_IBInstallStep_Clarification2_FiberOptic;
                case R.string.FourPinSocketCellOption:
                    return R.string.analytics_IBInstallStep_Clarification2_FourPin;
                case R.string.RJ45CellOption:
                    return R.string.analytics_IBInstallStep_Clarification2_RJ45;
                case R.string.TT83CellOption:
                    return R.string.analytics_IBInstallStep_Clarification2_TT83;

                default:
                    return R.string.analytics_undefined;
            }
        }
    }

    public static class ClarificationGatewayCellData extends ClarificationCellData {

        private boolean isIBv3;

        public ClarificationGatewayCellData(int imgResId, int labelResId, boolean isIBv3) {
            super(imgResId, labelResId);
            this.isIBv3 = isIBv3;
        }

        @Override
        protected int chooseAnalyticsRes(int labelResId) {
            // Besides the two gateway model labels, the subscription option labels map to the same
            // analytics strings as in ClarificationSubscriptionCellData.
            switch (labelResId){
                case R.string.InternetBox2:
                    return R.string.analytics_IBInstallStep_IB2Model;
                case R.string.InternetBox3:
                    return R.string.analytics_IBInstallStep_IB3Model;
                case R.string.IHaveFixedNetworkSubscriptionOption:
                    return R.string.analytics_IBInstallStep_Clarification3_WithSubscription;
                case R.string.IDontHaveFixedNetworkSubscriptionOption:
                    return R.string.analytics_IBInstallStep_Clarification3_NoSubscription;

                default:
                    return R.string.analytics_undefined;
            }
        }

        public boolean isIBv3() {
            return isIBv3;
        }
    }

    /**
     * Holds a text resource, a color resource and a dimension resource for a full-width helper
     * row; onBindViewHolder reads these private fields directly, which Java allows inside the
     * enclosing class.
     */
    public static class ClarificationTroubleData implements ClarificationData {

        private int troubleshootingMsgId;
        private int colorId;
        private int sizeId;

        public ClarificationTroubleData(int troubleshootingMsgId, int colorId, int sizeId) {
            this.troubleshootingMsgId = troubleshootingMsgId;
            this.colorId = colorId;
            this.sizeId = sizeId;
        }

        @Override
        public Type type() {
            return Type.ROW;
        }
    }
}
