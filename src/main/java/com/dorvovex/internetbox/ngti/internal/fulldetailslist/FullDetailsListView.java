/*
 * Shows the details of one selected item (a device, VPN node, USB device, handset or the box
 * itself) as a RecyclerView list rendered by an Epoxy controller. In onCreate the fragment starts
 * observing the presenter. A resume with no connection-error dialog showing starts a refresh
 * behind a loading dialog. A successful refresh asks the presenter to load the item, and the
 * loaded item replaces fullDetailsItem and is pushed into the controller, while a null item pops
 * this screen. Row actions go to the coordinator for navigation or to the presenter for LED
 * changes, and each one records an analytics action.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import static com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER;
import static com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX;
import static com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX_2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.liveRecommendations.ImprovementSuggestionsActivity;
import com.dorvovex.internetbox.adapters.decorators.DividerItemDecoration;
import com.dorvovex.internetbox.analytics.RecommendationAnalytics;
import com.dorvovex.internetbox.ngti.internal.BaseViewWithError;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;
import com.dorvovex.internetbox.ngti.internal.RecommendationItem;
import com.dorvovex.internetbox.ngti.internal.RefreshFailedDialogCreator;
import com.dorvovex.internetbox.ngti.internal.RefreshViewModel;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogLoadingView;
import com.dorvovex.internetbox.utils.Constants;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRecommendationCard;
import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import java.util.List;

import javax.inject.Inject;

public class FullDetailsListView extends BaseViewWithError {
    /**
     * Request tags passed to dialogs and compared in the OK and cancel callbacks; DIALOG_EDIT_TAG
     * is only checked in onCancelButtonClicked.
     */
    private static final int DIALOG_EDIT_TAG = 1;
    private static final int DIALOG_REFRESH_ERROR_TAG = 3;
    /**
     * Fragment-manager tags used to find and dismiss the refresh-error and loading dialogs, so
     * each kind exists at most once when found by tag.
     */
    private static final String DIALOG_REFRESH_FRAGMENT_TAG = "dialog_refresh_fragment_tag";
    private static final String DIALOG_LOADING_FRAGMENT_TAG = "dialog_loading_fragment_tag";

    /**
     * Built in onViewCreated and used by reloadData, so it is null until the view exists.
     */
    FullDetailsListEpoxyController fullDetailsListEpoxyController;
    /**
     * Item on screen; set by newInstance and replaced each time the presenter delivers a loaded
     * item. It is not stored in fragment arguments, so onSaveInstanceState hands it to the
     * presenter instead.
     */
    FullDetailsItem fullDetailsItem;

    @BindView(R.id.full_details_list)
    RecyclerView fullDetailsListView;

    @Inject
    FullDetailsListCoordinator fullDetailsListCoordinator;
    @Inject
    FullDetailsListPresenter fullDetailsListPresenter;
    /**
     * Last recommendation card reported to analytics, kept so a resume can report it again when no
     * card is passed in.
     */
    private RVRecommendationCard currentCard;
    /**
     * True once a show event has been sent since the last resume, so further resume-triggered
     * reports are skipped; onResume clears it.
     */
    private boolean isOnResumeRecommendationAnalyticsSend;

    /**
     * The item is set straight on the field, so a fragment rebuilt by the system starts with a
     * null item until the presenter loads one.
     */
    public static FullDetailsListView newInstance(FullDetailsItem fullDetailsItem) {
        FullDetailsListView fullDetailsListView = new FullDetailsListView();
        fullDetailsListView.fullDetailsItem = fullDetailsItem;

        return fullDetailsListView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Refresh-state changes drive the loading and error dialogs, and loaded items replace the
        // shown item.
        fullDetailsListPresenter.observeReloadChanged(this, s -> onReloadChangeState(s));
        fullDetailsListPresenter.observeDeviceItemLoaded(this, item -> onDeviceItemLoaded(item));
    }

    public FullDetailsItem getFullDetailsItem() {
        return fullDetailsItem;
    }

    private void onDeviceItemLoaded(Object item) {
        // A null item pops this screen off the stack rather than rendering an empty list.
        if (item == null) {
            fullDetailsListCoordinator.popStack(getFragmentManager());
        } else {
            this.fullDetailsItem = (FullDetailsItem) item;
            reloadData();
        }
    }

    /**
     * IDLE and IN_PROGRESS only hide the error dialog. END_SUCCESS hides the loading dialog and
     * asks for the item, and END_ERROR hides the loading dialog and shows the connection-lost
     * dialog.
     */
    private void onReloadChangeState(RefreshViewModel.RefreshState state) {
        switch (state) {
            case IDLE:
                showRefreshError(false);
                break;
            case IN_PROGRESS:
                showRefreshError(false);
                break;
            case END_SUCCESS:
                showLoading(false);
                // The loaded item comes back through the observer registered in onCreate, not as a
                // return value.
                fullDetailsListPresenter.loadDeviceItem(getContext());
                break;
            case END_ERROR:
                showLoading(false);
                showRefreshError(true);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_full_details_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments go positionally: resources, icon list, card listener, then one callback each
        // for name, icon, parental control, LED behaviour, reception recommendation, diagnostic
        // link, help, status LED switch and brightness, then the presenter's client.
        fullDetailsListEpoxyController = new FullDetailsListEpoxyController(getResources(),
                fullDetailsListPresenter.getDeviceIconList(getContext()),
                new RecommendationCardPager.RecommendationCardListener() {
                    @Override
                    public void onCardChanged(int newIndex) {
                        Log.d(this, "onCardChanged " + newIndex);
                        // newIndex indexes the current item's card list; swiping to index 2
                        // reports cards.get(2) with onResume false, which passes the
                        // once-per-resume guard and always sends.
                        onShowRecommendationAnalytics(fullDetailsItem.getRecommendationItem().getCards().get(newIndex), false);
                    }

                    @Override
                    public void onCardDismissed(int index, RVRecommendationCard card) {
                        Log.d(this, "onCardDismissed " + card.getTitle());
                        // The list is only re-rendered from the current item here; no card list is
                        // changed in this method.
                        reloadData();
                    }

                    @Override
                    public void onLinkClicked(RVRecommendationCard recommendationModel) {
                        RecommendationAnalytics.onLinkClicked(recommendationModel);
                        Log.d(this, "onLinkClicked " + recommendationModel.getId());
                        Bundle args = new Bundle();
                        // The card goes to the suggestions activity as a serializable extra under
                        // "recommendationModel".
                        args.putSerializable("recommendationModel", recommendationModel);
                        NavigationUtils.changeActivity(ImprovementSuggestionsActivity.class, args);
                    }
                },
                (view1) -> {
                    trackAnalyticsAction("ChangeName");
                    fullDetailsListCoordinator.runChangeNameView(getFragmentManager(), getFullDetailsItem().getDevice());
                },
                (view1) -> {
                    trackAnalyticsAction("ChangeIcon");
                    fullDetailsListCoordinator.runIconListView(getFragmentManager(), getFullDetailsItem().getDevice());
                }, (view1) -> {
                    trackAnalyticsAction("ParentalControl");
                    AppImmersionTrackingHelper.unlockBasePath();
                    // The analytics level is set to this screen's state before parental control
                    // opens; this fragment itself is passed as the caller.
                    AppImmersionTrackingHelper.setAtLevel(1, getAnalyticsState());
                    fullDetailsListCoordinator.runParentalControlDetailsView(FullDetailsListView.this, getFullDetailsItem().getDevice());
                },
                (view1) -> {
                    trackAnalyticsAction("LedBehaviour");
                    TopologyNodeViewItem deviceItem = fullDetailsItem.getDevice();
                    // Both WLAN box types share one LED screen, with a flag that is true only for
                    // the second type. Boosters get their own screen, and any other node type only
                    // records the analytics action.
                    if (deviceItem.getNodeDevice() == TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX || deviceItem.getNodeDevice() == TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX_2) {
                        fullDetailsListCoordinator.runWlanboxLedBehaviourView(getActivity(), deviceItem.getNodeDevice() == TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX_2);
                    } else if (deviceItem.getNodeDevice() == TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER) {
                        fullDetailsListCoordinator.runBoosterLedBehaviourView(getActivity());
                    }
                }, (view1) -> {
                    trackAnalyticsAction("ReceptionRecommendation");
                    TopologyNodeViewItem deviceItem = fullDetailsItem.getDevice();
                    // Only boosters open a reception recommendation screen; for other node types
                    // the tap just records analytics.
                    if (deviceItem.getNodeDevice() == TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER) {
                        fullDetailsListCoordinator.runBoosterReceptionRecommendationView(getFragmentManager());
                    }
                }, (view1) -> {
                    trackAnalyticsAction(AppHolder.getString(R.string.analytics_DiagnosticLink));
                    // The diagnostic link opens only while paired with the box over Wi-Fi;
                    // otherwise a dialog asks the user to connect to the home network.
                    if (IBAppHolder.getApp().isPairedInternetBoxWifi()) {
                        NavigationUtils.runLinkInWebBrowser(AppHolder.getString(R.string.DiagnosticMoreInformationLink));
                    } else {
                        IBAppHolder.getDialogAPI().showConnectToHomeNetworkDialog();
                    }
                }, (stringID) -> {
                    trackAnalyticsAction("Help");
                    // The help callback receives a string resource id, which is resolved to the
                    // URL that gets opened.
                    openURL(getString(stringID));
                },
                (buttonView, isChecked) -> {
                    // The analytics action follows the switch state, and the presenter chooses how
                    // to apply it.
                    trackAnalyticsAction(isChecked ? "StatusLEDOn" : "StatusLEDOff");
                    fullDetailsListPresenter.setIBStatusLedAccordingToSupportedAPI(isChecked);
                },
                (value) -> {
                    trackAnalyticsAction("ChangeBrightness");
                    fullDetailsListPresenter.setIBLedBrightness(value);
                },
                fullDetailsListPresenter.getNhClient());

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        fullDetailsListView.setLayoutManager(llm);
        fullDetailsListView.setAdapter(fullDetailsListEpoxyController.getAdapter());
        // The divider predicate returns true when the item has at least one recommendation card,
        // reporting the first card as a resume-time show. Failing that, it returns the device's
        // connection-issue flag, and false when the item or device is null.
        fullDetailsListView.addItemDecoration(
                new DividerItemDecoration(getActivity(), R.drawable.item_decoration_line,
                        () -> {
                            if (fullDetailsItem != null) {
                                RecommendationItem recommendationItem = fullDetailsItem.getRecommendationItem();
                                if (recommendationItem != null) {
                                    List<RVRecommendationCard> cards = recommendationItem.getCards();
                                    // The card list is used without a null check; an empty list
                                    // falls through to the device check.
                                    if (cards.size() > 0) {
                                        onShowRecommendationAnalytics(cards.get(0), true);
                                        return true;
                                    }
                                }
                                if (fullDetailsItem.getDevice() != null) {
                                    return fullDetailsItem.getDevice().hasConnectionIssues();
                                }
                            }
                            return false;
                        },
                        true,
                        R.string.list_row_with_divider_padding_tag
                ));
        // Initial load; the item arrives through the observer, which calls reloadData.
        fullDetailsListPresenter.loadDeviceItem(getContext());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (getFullDetailsItem() != null) {
            // The item survives recreation only through the presenter, since it is not in the
            // fragment's arguments.
            fullDetailsListPresenter.saveDeviceItem(getContext(), getFullDetailsItem());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the connection-error dialog is showing, no refresh starts. Otherwise a loading
        // dialog appears and the reporting flag is reset so one show event can be sent for this
        // resume.
        if (isConnectionErrorDialogHidden()) {
            showLoading(true);
            fullDetailsListPresenter.refreshData();
            isOnResumeRecommendationAnalyticsSend = false;
            // Passing null reports currentCard again; if no card has been seen yet nothing is sent
            // and the flag stays false, letting the divider predicate report the first card.
            onShowRecommendationAnalytics(null, true);
        }
    }

    /**
     * Resume-triggered reports go out at most once per resume, while card swipes always report.
     * Example: onResume clears the flag, the null call sends currentCard and sets the flag, and
     * the divider's later call with cards.get(0) returns early.
     */
    private void onShowRecommendationAnalytics(RVRecommendationCard card, boolean onResume) {
        // send analytics for RecommendationCards only
        if (onResume && isOnResumeRecommendationAnalyticsSend) {
            return;
        }

        if (card != null) {
            currentCard = card;
        }
        if (currentCard != null) {
            RecommendationAnalytics.onShowRecommendation(currentCard);
            isOnResumeRecommendationAnalyticsSend = true;
        }
    }

    @Override
    public void onPause() {
        // Refresh and dialogs are torn down before pausing so the next onResume starts a fresh
        // refresh cycle.
        fullDetailsListPresenter.stopRefresh();
        showLoading(false);
        if (isRefreshDialogShown()) {
            hideDialog(DIALOG_REFRESH_FRAGMENT_TAG);
        }
        super.onPause();
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        // The title comes from the first non-null part in this order: device node name, VPN
        // username, USB label, handset name, otherwise the box title string. It stays empty when
        // there is no item.
        String headerName = "";
        FullDetailsItem detailsItem = getFullDetailsItem();
        if (detailsItem != null && detailsItem.getDevice() != null) {
            headerName = detailsItem.getDevice().getNodeName();
        } else if (detailsItem != null && detailsItem.getVpnNodeViewItem() != null) {
            headerName = detailsItem.getVpnNodeViewItem().getVpnUsername();
        } else if (detailsItem != null && detailsItem.getUsbDeviceViewItem() != null) {
            headerName = detailsItem.getUsbDeviceViewItem().getLabel();
        } else if (detailsItem != null && detailsItem.getHandsetViewItem() != null) {
            headerName = detailsItem.getHandsetViewItem().getName(getResources());
        } else if (detailsItem != null) {
            headerName = getString(R.string.deviceDetailsInfoIb);
        }

        HeaderFooter.Builder builder = new HeaderFooter.Builder(headerName)
                .setLeftClickListener(v -> {
                    fullDetailsListCoordinator.back(getFragmentManager());
                });

        if (detailsItem != null && detailsItem.getUsbDeviceViewItem() != null) {
        }
        return builder.build();
    }

    @Override
    public void onDestroy() {
        // The presenter is cleared only when the activity is really going away, not during a
        // configuration change, so its data outlives rotation.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            fullDetailsListPresenter.onForceClear();
        }

        super.onDestroy();
    }

    @Override
    protected String getAnalyticsState() {
        return "DeviceList/Details";
    }

    /**
     * Does nothing without an item; the header is rebuilt as well because its title depends on the
     * item.
     */
    private void reloadData() {
        if (getFullDetailsItem() != null) {
            processHeaderAndFooter();
            fullDetailsListEpoxyController.setData(getFullDetailsItem());
        }
    }

    private void exitEditMode() {
        // Cancelling the edit dialog only triggers a data refresh.
        fullDetailsListPresenter.refreshData();
    }

    private void showLoading(boolean show) {
        // The loading dialog is shown or hidden only when the item has an ibViewItem; for any
        // other item both calls have no effect.
        if (fullDetailsItem != null && fullDetailsItem.getIbViewItem() != null) {
            if (show) {
                DialogLoadingView dialog = new DialogLoadingView.Builder<>()
                        .setDialogOkButtonVisibility(View.GONE)
                        .setDialogDescription(getString(R.string.PleaseWait))
                        .build();
                dialog.show(getFragmentManager(), DIALOG_LOADING_FRAGMENT_TAG);

            } else {
                hideDialog(DIALOG_LOADING_FRAGMENT_TAG);
            }
        }
    }

    private void showRefreshError(boolean show) {
        if (show) {
            Fragment dialogFragment = this.getFragmentManager().findFragmentByTag(DIALOG_REFRESH_FRAGMENT_TAG);
            // The lookup by tag keeps a repeated END_ERROR from stacking a second connection-lost
            // dialog.
            if (dialogFragment == null) {
                DialogFragment dialog = RefreshFailedDialogCreator.createConfirmationRefreshDialog(this, DIALOG_REFRESH_ERROR_TAG, "DeviceList/Details/ConnectionLost",
                        getString(R.string.deviceDetailsConnectionLostTitle),
                        getString(R.string.deviceDetailsConnectionLostDetails));
                dialog.show(this.getFragmentManager(), DIALOG_REFRESH_FRAGMENT_TAG);
            }
        } else {
            hideDialog(DIALOG_REFRESH_FRAGMENT_TAG);
        }
    }

    private void hideDialog(String dialogTag) {
        Fragment fragment = this.getFragmentManager().findFragmentByTag(dialogTag);
        if (fragment != null) {
            // The cast relies on the tag belonging to a DialogFragment; both tags are used only
            // for dialogs here.
            DialogFragment dialog = (DialogFragment) fragment;
            dialog.dismiss();
        }
    }

    private boolean isRefreshDialogShown() {
        return this.getFragmentManager().findFragmentByTag(DIALOG_REFRESH_FRAGMENT_TAG) != null;
    }

    @Override
    public void onOkButtonClicked(int tag) {
        // Confirming the connection-lost dialog leaves the screen.
        if (tag == DIALOG_REFRESH_ERROR_TAG) {
            fullDetailsListCoordinator.back(getFragmentManager());
        }
    }

    @Override
    public void onCancelButtonClicked(int tag) {
        if (tag == DIALOG_EDIT_TAG) {
            exitEditMode();
        }
    }

    @Override
    public void onDismiss(int tag) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constants.PARENTAL_CONTROL_DETAILS_CODE && resultCode == Activity.RESULT_OK) {
            // A missing extra counts as off. The device state is updated in place and the list is
            // re-rendered from it.
            boolean isParentalControlOn = data.getBooleanExtra("parentalControlState",
                    false);
            fullDetailsItem.getDevice().updateParentalControlState(isParentalControlOn);
            reloadData();
        }
    }
}
