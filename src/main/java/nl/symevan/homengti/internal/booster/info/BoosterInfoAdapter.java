/*
 * Drives a RecyclerView with exactly three fixed rows built from one BoosterInfo: an antenna row
 * that is only inflated, an internet booster row and an internet box row. getItemViewType turns
 * each position into a view type, and onCreateViewHolder inflates that type's layout and hands the
 * click listeners to the new holder. onBindViewHolder passes the adapter's current BoosterInfo to
 * the holder's setBoosterInfo. Each holder first calls resetLayout so a recycled row drops what an
 * earlier bind set. It then picks one branch from the booster status and the signal or link data,
 * setting text, colours, icons and the row's click behaviour.
 */
package nl.symevan.homengti.internal.booster.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import nl.symevan.homengti.NHBoosterStatus;
import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.booster.model.BoosterInfo;
import nl.symevan.homengti.internal.network.WwanResultsResponse;

public class BoosterInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The row count is fixed and does not depend on boosterInfo, so all three rows always exist.
     */
    private static final int ROWS_COUNT = 3;
    /**
     * Positions and view types share the same numbers, 0 to 2, but are kept as separate constants.
     * getItemViewType is where positions map to types.
     */
    private static final int ANTENNA_OFFSET = 0;
    private static final int INTERNET_BOOSTER_OFFSET = 1;
    private static final int INTERNET_BOX_OFFSET = 2;

    private static final int ANTENNA_VIEW_TYPE = 0;
    private static final int INTERNET_BOOSTER_VIEW_TYPE = 1;
    private static final int INTERNET_BOX_VIEW_TYPE = 2;

    /**
     * The single data source for both bound rows. It is replaced by updateBoosterInfo and read on
     * every bind.
     */
    private BoosterInfo boosterInfo;
    /**
     * The listeners are stored here and copied into each holder when it is created. Holders do not
     * look them up again later.
     */
    private final View.OnClickListener onInternetBoosterClickListener;
    private final View.OnClickListener onInternetBoosterOfflineClickListener;
    private final View.OnClickListener onInternetBoxClickListener;

    static class AntennaViewHolder extends RecyclerView.ViewHolder {

        AntennaViewHolder(View itemView) {
            super(itemView);
        }
    }

    abstract static class BaseNodeViewHolder extends RecyclerView.ViewHolder {

        public BaseNodeViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * On API 23 and later the theme-aware overload is used. Older versions fall back to the
         * deprecated single-argument call.
         */
        public int getColor(Context context, @ColorRes int id) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return context.getResources().getColor(id, context.getTheme());
            } else {
                //noinspection deprecation
                return context.getResources().getColor(id);
            }
        }

        @DrawableRes
        public int getLinkTypeImageId(BoosterInfo boosterInfo) {
            switch (boosterInfo.getLinkType()) {
                case NHIBHomeConnectionLinkTypeWLAN:
                    return R.drawable.device_details_dot_line;
                case NHIBHomeConnectionLinkTypeEthernet:
                default:
                    return R.drawable.device_details_line;
            }
        }

        @SuppressLint("SetTextI18n")
        public void formatTitleTextView(TextView titleTextView, Context context, int resourceId) {
            titleTextView.setText(context.getString(resourceId) + ":");
        }
    }

    static class InternetBoosterViewHolder extends BaseNodeViewHolder {
        @BindView(R.id.booster_mobile_node)
        View nodeView;
        @BindView(R.id.booster_mobile_status)
        TextView statusTextView;
        @BindView(R.id.booster_mobile_status_title)
        TextView statusTitleTextView;
        @BindView(R.id.booster_mobile_connection_signal)
        FrameLayout connectionSignalLayout;
        @BindView(R.id.booster_mobile_connection_image)
        ImageView connectionImageView;
        @BindView(R.id.booster_mobile_chevron)
        ImageView chevronImageView;
        @BindView(R.id.booster_mobile_note)
        ImageView noteImageView;
        @BindView(R.id.booster_mobile_line_image_top)
        ImageView lineTopImageView;
        private final View.OnClickListener onInternetBoosterClickListener;
        private final View.OnClickListener onInternetBoosterOfflineClickListener;

        /**
         * Resolved once in the constructor so each bind only sets an already known colour int.
         */
        private int orangeTextColor;
        private int greenTextColor;

        InternetBoosterViewHolder(View itemView, View.OnClickListener onInternetBoosterClickListener, View.OnClickListener onInternetBoosterOfflineClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.onInternetBoosterClickListener = onInternetBoosterClickListener;
            this.onInternetBoosterOfflineClickListener = onInternetBoosterOfflineClickListener;

            orangeTextColor = getColor(itemView.getContext(), R.color.colorOrangeText);
            greenTextColor = getColor(itemView.getContext(), R.color.jadeGreen);

            // resetLayout applies this colon-formatted title again on every bind.
            formatTitleTextView(statusTitleTextView, itemView.getContext(), R.string.booster_signal_lte_status);
        }

        /**
         * Restores every view the branches of setBoosterInfo may change, because a recycled holder
         * keeps the last bind's visibilities, title text, note icon and click listener. The no-op
         * listener keeps the row clickable without any action.
         */
        private void resetLayout() {
            lineTopImageView.setVisibility(View.VISIBLE);
            connectionSignalLayout.setVisibility(View.VISIBLE);
            formatTitleTextView(statusTitleTextView, itemView.getContext(), R.string.booster_signal_lte_status);
            statusTextView.setVisibility(View.VISIBLE);
            chevronImageView.setVisibility(View.GONE);
            noteImageView.setImageResource(R.drawable.ic_note);
            noteImageView.setVisibility(View.GONE);
            nodeView.setOnClickListener(v -> {
            });
        }

        /**
         * Offline status is checked first and wins over any signal data. No cellular signal is
         * checked next. Any other status falls through to the connection status and signal
         * strength of boosterInfo.
         */
        void setBoosterInfo(BoosterInfo boosterInfo) {
            resetLayout();

            if (boosterInfo.getStatus() == NHBoosterStatus.NHBoosterStatusOffline) {
                // Offline state
                lineTopImageView.setVisibility(View.INVISIBLE);
                connectionSignalLayout.setVisibility(View.GONE);
                // The status title row now shows the offline text itself, which is why resetLayout
                // has to put the colon-formatted title back.
                statusTitleTextView.setText(R.string.booster_status_offline);
                statusTextView.setVisibility(View.GONE);
                chevronImageView.setVisibility(View.VISIBLE);
                // The offline state swaps the note to the info icon. resetLayout restores ic_note
                // for the other states.
                noteImageView.setImageResource(R.drawable.ic_info_note);
                noteImageView.setVisibility(View.VISIBLE);
                // Only the offline state routes taps to the offline listener. The other clickable
                // states use onInternetBoosterClickListener.
                nodeView.setOnClickListener(v -> onInternetBoosterOfflineClickListener.onClick(nodeView));
            } else if (boosterInfo.getStatus() == NHBoosterStatus.NHBoosterStatusNoCellularSignal) {
                lineTopImageView.setVisibility(View.INVISIBLE);
                statusTextView.setText(R.string.booster_status_not_connected);
                // Orange text, chevron, note and a live click listener go together, marking the
                // row as one the user can tap for help.
                statusTextView.setTextColor(orangeTextColor);
                chevronImageView.setVisibility(View.VISIBLE);
                noteImageView.setVisibility(View.VISIBLE);
                // Forces the empty strength icon, whatever signal strength the data reports.
                connectionImageView.setImageResource(R.drawable.mobile_signal_strength_0);
                nodeView.setOnClickListener(v -> onInternetBoosterClickListener.onClick(nodeView));
            } else {
                statusTextView.setText(getStatusTextId(boosterInfo));
                connectionImageView.setImageResource(getMobileStrengthImageId(boosterInfo));
                // None, Poor and Weak count as a problem and take the orange, clickable styling.
                // Good, VeryGood, Excellent and any other value take the green, non-clickable
                // styling.
                if (boosterInfo.getSignalStrength() == WwanResultsResponse.NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthNone ||
                        boosterInfo.getSignalStrength() == WwanResultsResponse.NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthPoor ||
                        boosterInfo.getSignalStrength() == WwanResultsResponse.NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthWeak) {
                    statusTextView.setTextColor(orangeTextColor);
                    chevronImageView.setVisibility(View.VISIBLE);
                    noteImageView.setVisibility(View.VISIBLE);
                    nodeView.setOnClickListener(v -> onInternetBoosterClickListener.onClick(nodeView));
                } else {
                    statusTextView.setTextColor(greenTextColor);
                    chevronImageView.setVisibility(View.GONE);
                    noteImageView.setVisibility(View.GONE);
                    // Replaces the listener rather than removing it, matching the no-op set in
                    // resetLayout.
                    nodeView.setOnClickListener(v -> {
                    });
                }
            }
        }

        @StringRes
        private int getStatusTextId(BoosterInfo boosterInfo) {
            // Only an Up connection status reads as connected. Every other value, including
            // unknown ones, reads as not connected.
            switch (boosterInfo.getConnectionStatus()) {
                case NHIBMobileConnectionStatusUp:
                    return R.string.booster_status_connected;
                default:
                    return R.string.booster_status_not_connected;
            }
        }

        @DrawableRes
        private int getMobileStrengthImageId(BoosterInfo boosterInfo) {
            // Maps Weak to 1 bar, Poor to 2, Good to 3, VeryGood to 4 and Excellent to 5. None and
            // any unlisted value get the 0-bar icon.
            switch (boosterInfo.getSignalStrength()) {
                case NHIBMobileConnectionSignalStrengthWeak:
                    return R.drawable.mobile_signal_strength_1;
                case NHIBMobileConnectionSignalStrengthPoor:
                    return R.drawable.mobile_signal_strength_2;
                case NHIBMobileConnectionSignalStrengthGood:
                    return R.drawable.mobile_signal_strength_3;
                case NHIBMobileConnectionSignalStrengthVeryGood:
                    return R.drawable.mobile_signal_strength_4;
                case NHIBMobileConnectionSignalStrengthExcellent:
                    return R.drawable.mobile_signal_strength_5;
                default:
                    return R.drawable.mobile_signal_strength_0;
            }
        }
    }

    static class InternetBoxViewHolder extends BaseNodeViewHolder {
        @BindView(R.id.booster_child_node)
        View nodeView;
        @BindView(R.id.booster_child_link_type)
        TextView linkTypeTextView;
        @BindView(R.id.booster_child_link_quality)
        TextView linkQualityTextView;
        @BindView(R.id.booster_child_connection_image)
        ImageView connectionImageView;
        @BindView(R.id.booster_child_chevron)
        ImageView chevronImageView;
        @BindView(R.id.booster_child_note)
        ImageView noteImageView;
        @BindView(R.id.booster_child_line_image_top)
        ImageView lineTopImageView;
        @BindView(R.id.booster_child_connection_signal)
        FrameLayout connectionSignalLayout;
        @BindView(R.id.booster_child_info_layout)
        LinearLayout infoLayout;
        @BindView(R.id.booster_child_link_type_title)
        TextView linkTypeTitleTextView;
        @BindView(R.id.booster_child_link_quality_title)
        TextView linkQualityTitleTextView;
        @BindView(R.id.booster_child_title)
        TextView titleTextView;

        /**
         * The only listener this row uses. It is set in the WLAN branch, and only when link
         * quality is Poor or Good.
         */
        private View.OnClickListener onInternetBoxClickListener;

        /**
         * Top margins for titleTextView in dp. They are converted to pixels at bind time using the
         * screen density.
         */
        private final int TITLE_TOP_MARGIN_STATUS_OFFLINE_DP = 60;
        private final int TITLE_TOP_MARGIN_STATUS_DP = 47;
        private int orangeTextColor;
        private int greenTextColor;

        InternetBoxViewHolder(View itemView, View.OnClickListener onInternetBoxClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.onInternetBoxClickListener = onInternetBoxClickListener;

            orangeTextColor = getColor(itemView.getContext(), R.color.colorOrangeText);
            greenTextColor = getColor(itemView.getContext(), R.color.jadeGreen);

            formatTitleTextView(linkTypeTitleTextView, itemView.getContext(), R.string.booster_signal_connection_type);
        }

        /**
         * Resets visibilities, chevron, note, title margin and click listener for a recycled
         * holder. linkTypeTextView text and the lineTop image are not reset here, so every
         * non-offline branch sets them itself.
         */
        private void resetLayout() {
            lineTopImageView.setVisibility(View.VISIBLE);
            connectionSignalLayout.setVisibility(View.VISIBLE);
            infoLayout.setVisibility(View.VISIBLE);
            linkQualityTitleTextView.setVisibility(View.VISIBLE);
            linkQualityTextView.setVisibility(View.VISIBLE);
            chevronImageView.setVisibility(View.GONE);
            noteImageView.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) titleTextView.getLayoutParams();
            // applyDimension multiplies dp by the display density and the cast truncates. At
            // density 2.0 this gives 94 px, and at density 1.5 it gives 70.5, truncated to 70.
            params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TITLE_TOP_MARGIN_STATUS_DP, titleTextView.getResources().getDisplayMetrics());
            nodeView.setOnClickListener(v -> {
            });
        }

        /**
         * Branches on offline status first, then on link type. If the status is not offline and
         * the link type matches none of Unknown, WLAN or Ethernet, no branch runs and the reset
         * defaults from resetLayout stay.
         */
        void setBoosterInfo(BoosterInfo boosterInfo) {
            resetLayout();

            if (boosterInfo.getStatus() == NHBoosterStatus.NHBoosterStatusOffline) {
                // Offline state
                lineTopImageView.setVisibility(View.INVISIBLE);
                connectionSignalLayout.setVisibility(View.GONE);
                // Hiding infoLayout removes both the link type and link quality rows. The larger
                // title margin below then applies to the title alone: 60 dp instead of 47 dp,
                // which is 120 px instead of 94 px at density 2.0.
                infoLayout.setVisibility(View.GONE);
                chevronImageView.setVisibility(View.GONE);
                noteImageView.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) titleTextView.getLayoutParams();
                params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TITLE_TOP_MARGIN_STATUS_OFFLINE_DP, titleTextView.getResources().getDisplayMetrics());
            } else if (boosterInfo.getLinkType() == WwanResultsResponse.NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeUnknown) {
                // INVISIBLE rather than GONE keeps the space of the signal icon and the quality
                // row, so the layout does not shift when the type is unknown.
                connectionSignalLayout.setVisibility(View.INVISIBLE);
                linkQualityTitleTextView.setVisibility(View.INVISIBLE);
                linkQualityTextView.setVisibility(View.INVISIBLE);
                // A literal dash stands in for the link type name when the type is unknown.
                linkTypeTextView.setText("-");
                lineTopImageView.setImageResource(getLinkTypeImageId(boosterInfo));
                chevronImageView.setVisibility(View.GONE);
                noteImageView.setVisibility(View.GONE);
                nodeView.setOnClickListener(v -> {
                });
            } else if (boosterInfo.getLinkType() == WwanResultsResponse.NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeWLAN) {
                connectionSignalLayout.setVisibility(View.VISIBLE);
                connectionImageView.setImageResource(getLinkQualityImageId(boosterInfo));
                // The quality title is re-labelled on each bind because the Ethernet branch writes
                // a different title into the same view.
                formatTitleTextView(linkQualityTitleTextView, itemView.getContext(), R.string.booster_signal_wlan_quality);
                linkQualityTextView.setText(getLinkQualityTextId(boosterInfo));
                linkTypeTextView.setText(R.string.connection_type_wlan);
                lineTopImageView.setImageResource(getLinkTypeImageId(boosterInfo));
                // Poor and Good are the two qualities treated as weak. They match the weak text
                // chosen by getLinkQualityTextId, and only they make the row clickable.
                if (boosterInfo.getLinkQuality() == WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityPoor ||
                        boosterInfo.getLinkQuality() == WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityGood) {
                    linkQualityTextView.setTextColor(orangeTextColor);
                    chevronImageView.setVisibility(View.VISIBLE);
                    noteImageView.setVisibility(View.VISIBLE);
                    nodeView.setOnClickListener(v -> onInternetBoxClickListener.onClick(nodeView));
                } else {
                    linkQualityTextView.setTextColor(greenTextColor);
                    chevronImageView.setVisibility(View.GONE);
                    noteImageView.setVisibility(View.GONE);
                    nodeView.setOnClickListener(v -> {
                    });
                }
            } else if (boosterInfo.getLinkType() == WwanResultsResponse.NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeEthernet) {
                connectionSignalLayout.setVisibility(View.INVISIBLE);
                // For Ethernet the quality row is reused as a connection status row, with fixed
                // connected text in green.
                formatTitleTextView(linkQualityTitleTextView, itemView.getContext(), R.string.booster_signal_connection_status);
                linkQualityTextView.setTextColor(greenTextColor);
                linkQualityTextView.setText(R.string.booster_status_connected_eth);
                linkTypeTextView.setText(R.string.connection_type_eth);
                lineTopImageView.setImageResource(getLinkTypeImageId(boosterInfo));
                chevronImageView.setVisibility(View.GONE);
                noteImageView.setVisibility(View.GONE);
                nodeView.setOnClickListener(v -> {
                });
            }
        }

        @StringRes
        private int getLinkQualityTextId(BoosterInfo boosterInfo) {
            // Excellent and VeryGood read as good, and Good and Poor read as weak. Any other
            // value, such as NotAvailable, also reads as good.
            switch (boosterInfo.getLinkQuality()) {
                case NHIBHomeConnectionLinkQualityExcellent:
                case NHIBHomeConnectionLinkQualityVeryGood:
                    return R.string.connection_link_quality_good;
                case NHIBHomeConnectionLinkQualityGood:
                case NHIBHomeConnectionLinkQualityPoor:
                    return R.string.connection_link_quality_weak;
                default:
                    return R.string.connection_link_quality_good;
            }
        }

        @DrawableRes
        private int getLinkQualityImageId(BoosterInfo boosterInfo) {
            // Poor maps to 0, Good to 1, VeryGood to 2 and Excellent to 3. NotAvailable and any
            // unlisted value also get the full icon 3.
            switch (boosterInfo.getLinkQuality()) {
                case NHIBHomeConnectionLinkQualityPoor:
                    return R.drawable.ic_strenght_0;
                case NHIBHomeConnectionLinkQualityGood:
                    return R.drawable.ic_strenght_1;
                case NHIBHomeConnectionLinkQualityVeryGood:
                    return R.drawable.ic_strenght_2;
                case NHIBHomeConnectionLinkQualityExcellent:
                    return R.drawable.ic_strenght_3;
                case NHIBHomeConnectionLinkQualityNotAvailable:
                default:
                    return R.drawable.ic_strenght_3;
            }
        }
    }

    /**
     * The parameter order is booster click, box click, then booster offline click. This differs
     * from the field order below, so callers must pass the listeners in this sequence.
     */
    BoosterInfoAdapter(BoosterInfo boosterInfo,
                       View.OnClickListener onInternetBoosterClick,
                       View.OnClickListener onInternetBoxClick,
                       View.OnClickListener onInternetBoosterOfflineClickListener) {
        this.boosterInfo = boosterInfo;
        this.onInternetBoosterClickListener = onInternetBoosterClick;
        this.onInternetBoosterOfflineClickListener = onInternetBoosterOfflineClickListener;
        this.onInternetBoxClickListener = onInternetBoxClick;
    }

    /**
     * Only swaps the reference. The booster and box rows pick it up the next time onBindViewHolder
     * runs for them.
     */
    void updateBoosterInfo(BoosterInfo boosterInfo) {
        this.boosterInfo = boosterInfo;
    }

    private void updateInternetBooster(InternetBoosterViewHolder viewHolder) {
        viewHolder.setBoosterInfo(boosterInfo);
    }

    private void updateInternetBox(InternetBoxViewHolder viewHolder) {
        viewHolder.setBoosterInfo(boosterInfo);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Layouts are inflated with attachToRoot false because RecyclerView attaches the row
        // itself.
        if (viewType == ANTENNA_VIEW_TYPE) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_booster_info_root, parent, false);
            return new AntennaViewHolder(v);
        } else if (viewType == INTERNET_BOOSTER_VIEW_TYPE) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_booster_info_mobile, parent, false);
            return new InternetBoosterViewHolder(v, onInternetBoosterClickListener, onInternetBoosterOfflineClickListener);
        } else if (viewType == INTERNET_BOX_VIEW_TYPE) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_booster_info_child, parent, false);
            return new InternetBoxViewHolder(v, onInternetBoxClickListener);
        }
        // Reached only for a view type other than 0, 1 or 2. getItemViewType gives -1 only outside
        // positions 0 to 2, which never occur while getItemCount returns 3.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's view type rather than the position. The antenna type matches
        // no branch, so that row is never bound with data.
        int viewType = holder.getItemViewType();
        if (viewType == INTERNET_BOOSTER_VIEW_TYPE) {
            InternetBoosterViewHolder internetBoosterViewHolder = (InternetBoosterViewHolder) holder;
            updateInternetBooster(internetBoosterViewHolder);
        } else if (viewType == INTERNET_BOX_VIEW_TYPE) {
            InternetBoxViewHolder internetBoxViewHolder = (InternetBoxViewHolder) holder;
            updateInternetBox(internetBoxViewHolder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the antenna, 1 the internet booster and 2 the internet box. Any other
        // position returns -1.
        if (position == ANTENNA_OFFSET) {
            return ANTENNA_VIEW_TYPE;
        } else if (position == INTERNET_BOOSTER_OFFSET) {
            return INTERNET_BOOSTER_VIEW_TYPE;
        } else if (position == INTERNET_BOX_OFFSET) {
            return INTERNET_BOX_VIEW_TYPE;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return ROWS_COUNT;
    }
}
