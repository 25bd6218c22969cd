/*
 * Fills a fixed three-row list with an antenna row above the booster row and the internet box row,
 * and picks each row's layout and view holder by its position. The adapter keeps one BoosterInfo
 * that both node rows read. onBindViewHolder hands it to the holder's setBoosterInfo, which first
 * calls resetLayout to undo what a previous bind changed. It then sets visibility, texts, colours,
 * images and the node's click handler from the booster status, signal strength, link type and link
 * quality. updateBoosterInfo only replaces the stored object, so rows show new data only when they
 * are bound again.
 */
package com.dorvovex.internetbox.ngti.internal.booster.info;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.NHBoosterStatus;
import com.dorvovex.internetbox.ngti.internal.booster.model.BoosterInfo;
import com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponse;

public class BoosterInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each view type equals the position it is used at: position 0 is the antenna, 1 the booster
     * and 2 the internet box.
     */
    private static final int ANTENNA_VIEW_TYPE = 0;
    private static final int INTERNET_BOOSTER_VIEW_TYPE = 1;
    private static final int INTERNET_BOX_VIEW_TYPE = 2;
    /**
     * The list length is constant, and getItemViewType relies on it never going past the three
     * offsets below.
     */
    private static final int ROWS_COUNT = 3;
    private static final int ANTENNA_OFFSET = 0;
    private static final int INTERNET_BOOSTER_OFFSET = 1;
    private static final int INTERNET_BOX_OFFSET = 2;
    /**
     * These listeners are handed to the holders when the holders are created and fire from the
     * node view of the row.
     */
    private final View.OnClickListener onInternetBoosterClickListener;
    private final View.OnClickListener onInternetBoosterOfflineClickListener;
    private final View.OnClickListener onInternetBoxClickListener;
    /**
     * Every bind of a node row reads this without a null check, so it must be set before the list
     * first binds those rows.
     */
    private BoosterInfo boosterInfo;

    /**
     * The parameter order differs from the field order: the box listener comes second and the
     * offline booster listener last.
     */
    BoosterInfoAdapter(BoosterInfo boosterInfo, View.OnClickListener onInternetBoosterClick, View.OnClickListener onInternetBoxClick, View.OnClickListener onInternetBoosterOfflineClickListener) {
        this.boosterInfo = boosterInfo;
        this.onInternetBoosterClickListener = onInternetBoosterClick;
        this.onInternetBoosterOfflineClickListener = onInternetBoosterOfflineClickListener;
        this.onInternetBoxClickListener = onInternetBoxClick;
    }

    /**
     * Does not notify the RecyclerView; the caller has to trigger a rebind before the rows reflect
     * the new object.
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

    /**
     * Inflating with attachToRoot false lets the RecyclerView add the row itself while parent
     * still supplies the layout params.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ANTENNA_VIEW_TYPE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_booster_info_root, parent, false);
            return new AntennaViewHolder(v);
        } else if (viewType == INTERNET_BOOSTER_VIEW_TYPE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_booster_info_mobile, parent, false);

            return new InternetBoosterViewHolder(v, onInternetBoosterClickListener, onInternetBoosterOfflineClickListener);
        } else if (viewType == INTERNET_BOX_VIEW_TYPE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_booster_info_child, parent, false);

            return new InternetBoxViewHolder(v, onInternetBoxClickListener);
        }
        return null;
    }


    /**
     * Dispatches on the holder's view type rather than the position; the antenna row has no bound
     * data, so it is skipped.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == INTERNET_BOOSTER_VIEW_TYPE) {
            InternetBoosterViewHolder internetBoosterViewHolder = (InternetBoosterViewHolder) holder;
            updateInternetBooster(internetBoosterViewHolder);
        } else if (viewType == INTERNET_BOX_VIEW_TYPE) {
            InternetBoxViewHolder internetBoxViewHolder = (InternetBoxViewHolder) holder;
            updateInternetBox(internetBoxViewHolder);
        }
    }

    /**
     * Maps the three fixed positions to their view types; because getItemCount returns 3,
     * positions 0 to 2 are the ones the RecyclerView asks for.
     */
    @Override
    public int getItemViewType(int position) {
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

    /**
     * Holds the static antenna row; nothing in it changes with BoosterInfo.
     */
    static class AntennaViewHolder extends RecyclerView.ViewHolder {

        AntennaViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Shared helpers for the two node rows: colour lookup, choice of line image and label
     * formatting.
     */
    abstract static class BaseNodeViewHolder extends RecyclerView.ViewHolder {


        public BaseNodeViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * From API 23 the theme-aware Resources.getColor overload is used; older devices fall back
         * to the single-argument form, which ignores the theme.
         */
        public int getColor(Context context, int id) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return context.getResources().getColor(id, context.getTheme());
            } else {
                return context.getResources().getColor(id);
            }
        }

        /**
         * Only a WLAN link gets the dotted connecting line; Ethernet, Unknown and any other link
         * type get the solid line.
         */
        public int getLinkTypeImageId(BoosterInfo boosterInfo) {
            switch (boosterInfo.getLinkType()) {
                case NHIBHomeConnectionLinkTypeWLAN:
                    return R.drawable.device_details_dot_line;

                case NHIBHomeConnectionLinkTypeEthernet:
                case NHIBHomeConnectionLinkTypeUnknown:
                default:
                    return R.drawable.device_details_line;
            }
        }


        /**
         * Sets the label to the resource string followed by a colon.
         */
        public void formatTitleTextView(TextView titleTextView, Context context, int resourceId) {
            titleTextView.setText(context.getString(resourceId) + ":");
        }


    }

    /**
     * Row for the booster itself; its node and click behaviour depend on the booster status and
     * the mobile signal.
     */
    static class InternetBoosterViewHolder extends BaseNodeViewHolder {

        @BindView(R.id.booster_mobile_connection_signal)
        FrameLayout connectionSignalLayout;
        @BindView(R.id.booster_mobile_node)
        View nodeView;
        @BindView(R.id.booster_mobile_status)
        TextView statusTextView;
        @BindView(R.id.booster_mobile_connection_image)
        ImageView connectionImageView;
        @BindView(R.id.booster_mobile_chevron)
        ImageView chevronImageView;
        @BindView(R.id.booster_mobile_note)
        ImageView noteImageView;
        @BindView(R.id.booster_mobile_line_image_top)
        ImageView lineTopImageView;
        @BindView(R.id.booster_mobile_status_title)
        TextView statusTitleTextView;
        /**
         * Resolved once per holder in the constructor and reused on every bind.
         */
        private int orangeTextColor;
        private int greenTextColor;
        private final View.OnClickListener onInternetBoosterClickListener;
        private final View.OnClickListener onInternetBoosterOfflineClickListener;

        InternetBoosterViewHolder(View itemView, View.OnClickListener onInternetBoosterClickListener, View.OnClickListener onInternetBoosterOfflineClickListener) {
            super(itemView);
            // ButterKnife.bind must run first, because formatTitleTextView below writes to a bound
            // field.
            ButterKnife.bind(this, itemView);
            this.onInternetBoosterClickListener = onInternetBoosterClickListener;
            this.onInternetBoosterOfflineClickListener = onInternetBoosterOfflineClickListener;
            orangeTextColor = getColor(itemView.getContext(), R.color.colorOrangeText);
            greenTextColor = getColor(itemView.getContext(), R.color.jadeGreen);
            formatTitleTextView(statusTitleTextView, itemView.getContext(), R.string.txtLblLTEConnectionStatus);
        }

        /**
         * Returns the row to its default look before each bind. A recycled holder still carries
         * the visibilities, note image, title and listener from the last booster it showed.
         * Without this reset, an offline look could stay after the booster comes back online.
         */
        private void resetLayout() {
            lineTopImageView.setVisibility(View.VISIBLE);
            connectionSignalLayout.setVisibility(View.VISIBLE);
            // Restores the title with the same trailing colon the constructor added.
            formatTitleTextView(statusTitleTextView, itemView.getContext(), R.string.txtLblLTEConnectionStatus);
            statusTextView.setVisibility(View.VISIBLE);

            chevronImageView.setVisibility(View.GONE);
            noteImageView.setImageResource(R.drawable.ic_note);
            noteImageView.setVisibility(View.GONE);
            // A non-null empty listener leaves the node clickable, but taps do nothing until a
            // branch installs a real handler.
            nodeView.setOnClickListener(v -> {
            });
        }


        /**
         * Offline and no cellular signal are checked first. Otherwise the status text follows the
         * connection status, while colour, chevron, note and tap handler follow the signal
         * strength alone. For example, status Up with signal Weak shows the up text in orange with
         * chevron and note, and a tap is forwarded to the booster listener.
         */
        void setBoosterInfo(BoosterInfo boosterInfo) {
            resetLayout();

            if (boosterInfo.getStatus() == NHBoosterStatus.NHBoosterStatusOffline) {
                // Offline hides the signal and the status value and replaces the status label with
                // the plain offline text. The note switches to the info icon, and taps go to the
                // offline listener instead.
                lineTopImageView.setVisibility(View.INVISIBLE);
                connectionSignalLayout.setVisibility(View.GONE);
                statusTitleTextView.setText(R.string.boosterStatusOffline);
                statusTextView.setVisibility(View.GONE);
                chevronImageView.setVisibility(View.VISIBLE);
                noteImageView.setImageResource(R.drawable.ic_info_note);
                noteImageView.setVisibility(View.VISIBLE);
                nodeView.setOnClickListener(v -> onInternetBoosterOfflineClickListener.onClick(nodeView));
            } else if (boosterInfo.getStatus() == NHBoosterStatus.NHBoosterStatusNoCellularSignal) {
                // No cellular signal keeps the signal frame visible from the reset but shows the
                // empty strength image and the not-connected text in orange. The note keeps the
                // default icon set in resetLayout.
                lineTopImageView.setVisibility(View.INVISIBLE);
                statusTextView.setText(R.string.txtLblMobileConnectionStatusNotConnected);
                statusTextView.setTextColor(orangeTextColor);
                chevronImageView.setVisibility(View.VISIBLE);
                noteImageView.setVisibility(View.VISIBLE);
                connectionImageView.setImageResource(R.drawable.mobile_signal_strength_0);
                nodeView.setOnClickListener(v -> onInternetBoosterClickListener.onClick(nodeView));

            } else {
                // Text and image are set here whatever the strength; the check below only decides
                // the colour and whether the row is tappable.
                statusTextView.setText(getStatusTextId(boosterInfo));
                connectionImageView.setImageResource(getMobileStrengthImageId(boosterInfo));

                // None, Poor and Weak count as a weak signal; Good, VeryGood, Excellent and any
                // other value take the green branch with no chevron and a no-op tap.
                if (boosterInfo.getSignalStrength() != WwanResultsResponse.NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthNone
                        && boosterInfo.getSignalStrength() != WwanResultsResponse.NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthPoor
                        && boosterInfo.getSignalStrength() != WwanResultsResponse.NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthWeak) {
                    statusTextView.setTextColor(greenTextColor);
                    chevronImageView.setVisibility(View.GONE);
                    noteImageView.setVisibility(View.GONE);
                    nodeView.setOnClickListener(v -> {
                    });
                } else {
                    statusTextView.setTextColor(orangeTextColor);
                    chevronImageView.setVisibility(View.VISIBLE);
                    noteImageView.setVisibility(View.VISIBLE);
                    nodeView.setOnClickListener(v -> onInternetBoosterClickListener.onClick(nodeView));
                }
            }
        }

        /**
         * Only an Up connection gets the up label; every other status reads as not connected.
         */
        private int getStatusTextId(BoosterInfo boosterInfo) {
            switch (boosterInfo.getConnectionStatus()) {
                case NHIBMobileConnectionStatusUp:
                    return R.string.txtLblMobileConnectionStatusUp;
                default:
                    return R.string.txtLblMobileConnectionStatusNotConnected;
            }
        }

        /**
         * Maps strength to one of six images, from 0 for None up to 5 for Excellent; unmatched
         * values also fall back to 0.
         */
        private int getMobileStrengthImageId(BoosterInfo boosterInfo) {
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
                case NHIBMobileConnectionSignalStrengthNone:
                default:
                    return R.drawable.mobile_signal_strength_0;
            }
        }
    }

    /**
     * Row for the internet box linked to the booster. Its layout depends first on the booster
     * status, then on the link type and link quality.
     */
    static class InternetBoxViewHolder extends BaseNodeViewHolder {

        /**
         * Title top margins in dp, converted to pixels on each bind; offline rows push the title
         * lower because the info block and the signal are hidden.
         */
        private final int TITLE_TOP_MARGIN_STATUS_OFFLINE_DP = 60;
        private final int TITLE_TOP_MARGIN_STATUS_DP = 47;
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
        private int orangeTextColor;
        private int greenTextColor;
        private View.OnClickListener onInternetBoxClickListener;

        InternetBoxViewHolder(View itemView, View.OnClickListener onInternetBoxClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.onInternetBoxClickListener = onInternetBoxClickListener;
            orangeTextColor = getColor(itemView.getContext(), R.color.colorOrangeText);
            greenTextColor = getColor(itemView.getContext(), R.color.jadeGreen);
            // Only the link type label is formatted once here; the quality label is rewritten on
            // each bind because WLAN and Ethernet use different titles.
            formatTitleTextView(linkTypeTitleTextView, itemView.getContext(), R.string.txtLblHomeConnectionType);
        }

        /**
         * Undoes what a previous bind may have changed on a recycled holder. The line image, link
         * texts and quality colour are not reset here, so each link type branch sets or hides the
         * ones it uses.
         */
        private void resetLayout() {
            lineTopImageView.setVisibility(View.VISIBLE);
            connectionSignalLayout.setVisibility(View.VISIBLE);
            infoLayout.setVisibility(View.VISIBLE);
            linkQualityTitleTextView.setVisibility(View.VISIBLE);
            linkQualityTextView.setVisibility(View.VISIBLE);
            chevronImageView.setVisibility(View.GONE);
            noteImageView.setVisibility(View.GONE);
            // Edits the title's current LayoutParams object in place. 47 dp is converted using the
            // screen density, so at density 2.0 it becomes 94 px, and the int cast drops any
            // fraction.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) titleTextView.getLayoutParams();
            params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    TITLE_TOP_MARGIN_STATUS_DP, titleTextView.getResources().getDisplayMetrics());
            nodeView.setOnClickListener(v -> {
            });
        }


        /**
         * Offline collapses the info block and the signal, hides chevron and note, and moves the
         * title down to the offline margin; otherwise the link type picks one of three layouts.
         * Only a WLAN link of Poor or Good quality makes the node tappable; every other state
         * keeps the no-op listener from the reset. A link type that matches none of the three
         * branches leaves the reset defaults.
         */
        void setBoosterInfo(BoosterInfo boosterInfo) {
            resetLayout();

            if (boosterInfo.getStatus() == NHBoosterStatus.NHBoosterStatusOffline) {
                lineTopImageView.setVisibility(View.INVISIBLE);
                connectionSignalLayout.setVisibility(View.GONE);
                infoLayout.setVisibility(View.GONE);
                chevronImageView.setVisibility(View.GONE);
                noteImageView.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) titleTextView.getLayoutParams();
                // Same dp-to-pixel conversion as in resetLayout, here with 60 dp: at density 3.0
                // this gives 180 px.
                params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        TITLE_TOP_MARGIN_STATUS_OFFLINE_DP, titleTextView.getResources().getDisplayMetrics());
            } else {
                if (boosterInfo.getLinkType() == WwanResultsResponse.NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeUnknown) {
                    // INVISIBLE rather than GONE keeps the hidden signal and quality views taking
                    // up space, so the row keeps its shape when the link is unknown; the link type
                    // shows a dash.
                    connectionSignalLayout.setVisibility(View.INVISIBLE);
                    linkQualityTitleTextView.setVisibility(View.INVISIBLE);
                    linkQualityTextView.setVisibility(View.INVISIBLE);
                    linkTypeTextView.setText("-");
                    lineTopImageView.setImageResource(getLinkTypeImageId(boosterInfo));

                    chevronImageView.setVisibility(View.GONE);
                    noteImageView.setVisibility(View.GONE);
                    nodeView.setOnClickListener(v -> {
                    });
                } else if (boosterInfo.getLinkType() == WwanResultsResponse.NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeWLAN) {
                    connectionSignalLayout.setVisibility(View.VISIBLE);
                    connectionImageView.setImageResource(getLinkQualityImageId(boosterInfo));
                    formatTitleTextView(linkQualityTitleTextView, itemView.getContext(), R.string.txtLblHomeConnectionWLANSignalStrength);
                    linkQualityTextView.setText(getLinkQualityTextId(boosterInfo));
                    linkTypeTextView.setText(R.string.txtLblHomeConnectionLinkTypeWLAN);
                    lineTopImageView.setImageResource(getLinkTypeImageId(boosterInfo));

                    // Poor and Good both count as weak here, matching getLinkQualityTextId;
                    // VeryGood and any other quality take the green branch.
                    if (boosterInfo.getLinkQuality() == WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityPoor ||
                            boosterInfo.getLinkQuality() == WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityGood) {
                        linkQualityTextView.setTextColor(orangeTextColor);
                        chevronImageView.setVisibility(View.VISIBLE);
                        noteImageView.setVisibility(View.VISIBLE);
                        nodeView.setOnClickListener(v -> {
                            onInternetBoxClickListener.onClick(nodeView);
                        });
                    } else {
                        linkQualityTextView.setTextColor(greenTextColor);
                        chevronImageView.setVisibility(View.GONE);
                        noteImageView.setVisibility(View.GONE);
                        nodeView.setOnClickListener(v -> {
                        });
                    }
                } else if (boosterInfo.getLinkType() == WwanResultsResponse.NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeEthernet) {
                    // Ethernet has no signal icon; the quality slot is relabelled as connection
                    // status and shows the fixed Ethernet status text in green.
                    connectionSignalLayout.setVisibility(View.INVISIBLE);
                    formatTitleTextView(linkQualityTitleTextView, itemView.getContext(), R.string.txtLblHomeConnectionConnectionStatus);
                    linkQualityTextView.setTextColor(greenTextColor);
                    linkQualityTextView.setText(R.string.txtLblHomeConnectionEthernetStatus);
                    linkTypeTextView.setText(R.string.txtLblHomeConnectionLinkTypeEthernet);
                    lineTopImageView.setImageResource(getLinkTypeImageId(boosterInfo));
                    chevronImageView.setVisibility(View.GONE);
                    noteImageView.setVisibility(View.GONE);
                    nodeView.setOnClickListener(v -> {
                    });
                }

            }

        }

        /**
         * Poor and Good map to the weak label; every other quality maps to the good label.
         */
        private int getLinkQualityTextId(BoosterInfo boosterInfo) {
            switch (boosterInfo.getLinkQuality()) {
                case NHIBHomeConnectionLinkQualityPoor:
                case NHIBHomeConnectionLinkQualityGood:
                    return R.string.txtLblHomeConnectionLinkQualityWeak;
                default:
                    return R.string.txtLblHomeConnectionLinkQualityGood;
            }
        }

        /**
         * Four image levels: Poor gets 0, Good 1, VeryGood 2, and anything else 3.
         */
        private int getLinkQualityImageId(BoosterInfo boosterInfo) {
            switch (boosterInfo.getLinkQuality()) {
                case NHIBHomeConnectionLinkQualityPoor:
                    return R.drawable.ic_strenght_0;
                case NHIBHomeConnectionLinkQualityGood:
                    return R.drawable.ic_strenght_1;
                case NHIBHomeConnectionLinkQualityVeryGood:
                    return R.drawable.ic_strenght_2;
                default:
                    return R.drawable.ic_strenght_3;
            }
        }


    }

}
