/*
 * Fragment that lists the booster's status in a RecyclerView and keeps it up to date. It loads its
 * booster info from saved state or arguments, starts presenter refreshes on resume and stops them
 * on pause, and copies the presenter's info into the adapter after each successful refresh. A
 * failed refresh shows a retry dialog under a fixed tag, which is dismissed when a later refresh
 * goes idle or in progress; confirming the dialog asks the parent fragment to reload. List-item
 * and link clicks are forwarded to the parent BoosterLoadingView.
 */
package nl.symevan.homengti.internal.booster.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;

import javax.inject.Inject;

import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.RefreshFailedDialogCreator;
import nl.symevan.homengti.internal.RefreshViewModel;
import nl.symevan.homengti.internal.booster.main.BoosterLoadingView;
import nl.symevan.homengti.internal.booster.model.BoosterInfo;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardCoordinator;
import nl.symevan.homengti.internal.util.IconInfoView;

import timber.log.Timber;

public class BoosterInfoView extends BaseView {
	/**
	 * The same key is used for arguments and for saved state, so one lookup covers both.
	 */
	private static final String KEY_INFO = "info";
	/**
	 * Lets the error dialog be found again, which prevents duplicates and allows dismissal.
	 */
	private static final String DIALOG_REFRESH_FRAGMENT_TAG = "dialog_loading_fragment_tag";

	private static final int DIALOG_REFRESH_ERROR_TAG = 1;

	private BoosterInfo info;

	@Inject
	BoosterInfoPresenter presenter;

	@Inject
	BoosterWizardCoordinator wizardCoordinator;

	@BindView(R.id.additional_description)
	IconInfoView linkBehaviour;

	@BindView(R.id.adjust_height)
	RecyclerView boosterInfoList;

	private BoosterInfoAdapter boosterInfoAdapter;

	public static BoosterInfoView newInstance(BoosterInfo info) {
		final BoosterInfoView view = new BoosterInfoView();
		Bundle args = new Bundle();
		// Keeping the info in arguments lets the fragment manager recreate this fragment with the
		// same data.
		args.putSerializable(KEY_INFO, info);
		view.setArguments(args);
		return view;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		presenter.observeReloadChanged(this, this::onReloadChangeState);
		initBoosterInfo(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
	                         @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {

		return inflater.inflate(nl.symevan.homengti.R.layout.fragment_booster_signal, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		linkBehaviour.setOnClickListener(v -> getParentView().startConnectionTipsLedBehaviour());
		showBoosterInfo();
		view.findViewById(nl.symevan.homengti.R.id.link_icon_image).setVisibility(View.VISIBLE);
	}

	private void initBoosterInfo(@Nullable Bundle savedInstanceState) {
		// Saved state wins over arguments, so after recreation the last refreshed info is shown
		// rather than the initial one; with no saved state, getArguments() must not be null or the
		// next line throws.
		Bundle bundle = savedInstanceState != null ? savedInstanceState : getArguments();
		info = (BoosterInfo) bundle.getSerializable(KEY_INFO);
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(KEY_INFO, info);
	}

	private BoosterLoadingView getParentView() {
		// Same precondition as elsewhere in this class: the parent must be a BoosterLoadingView.
		return (BoosterLoadingView) getParentFragment();
	}

	@Override
	protected HeaderFooter initHeaderFooter() {
		return new HeaderFooter.Builder(getString(nl.symevan.homengti.R.string.booster_main_title))
				.setLeftClickListener(v -> close())
				.build();
	}

	@Override
	public boolean onBackPressed() {
		close();
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshing runs only between resume and pause; it starts here and stops in onPause.
		presenter.refreshData();
	}

	@Override
	public void onPause() {
		super.onPause();
		presenter.stopRefresh();
	}

	@Override
	public void onDestroy() {
		// Presenter state is cleared only when the activity is really finishing; during a
		// configuration change the presenter and its data are kept.
		if (getActivity() != null && !getActivity().isChangingConfigurations()) {
			presenter.onForceClear();
		}
		super.onDestroy();
	}

	private void onReloadChangeState(RefreshViewModel.RefreshState state) {
		switch (state) {
			// Both idle and in-progress hide any error dialog left over from an earlier failure.
			case IDLE:
				showRefreshError(false);
				break;
			case IN_PROGRESS:
				showRefreshError(false);
				break;
			case END_SUCCESS:
				// Also updates the local info, so a later onSaveInstanceState saves the latest
				// data.
				info = presenter.getBoosterInfo();
				boosterInfoAdapter.updateBoosterInfo(info);
				boosterInfoAdapter.notifyDataSetChanged();
				break;
			case END_ERROR:
				showRefreshError(true);
				break;
			default:
				break;
		}
	}

	private void showBoosterInfo() {
		boosterInfoList.setHasFixedSize(true);

		LinearLayoutManager llm = new LinearLayoutManager(getActivity());
		boosterInfoList.setLayoutManager(llm);

		// Each of the three click handlers logs its own analytics action and then asks the parent
		// to open mobile, link or offline tips.
		boosterInfoAdapter = new BoosterInfoAdapter(info, v -> {
			trackAnalyticsAction("LTEConnectionQuality");
			getParentView().startMobileConnectionTipsView();
		}, v -> {
			trackAnalyticsAction("WLANConnectionQuality");
			getParentView().startLinkConnectionTipsView();
		}, v -> {
			trackAnalyticsAction("OfflineTips");
			getParentView().startOfflineTips();
		});

		boosterInfoList.setAdapter(boosterInfoAdapter);
		Timber.d("Internet booster present: %s", info);
	}

	private void showRefreshError(boolean showError) {
		if (showError) {
			Fragment dialog = getFragmentManager()
					.findFragmentByTag(DIALOG_REFRESH_FRAGMENT_TAG);
			// A dialog is created only if none with this tag is attached, so repeated errors do
			// not stack dialogs.
			if (dialog == null) {
				RefreshFailedDialogCreator.createConfirmationRefreshDialog(this,
						DIALOG_REFRESH_ERROR_TAG,
						"InternetBoosterStatus/ConnectionLost",
						getString(nl.symevan.homengti.R.string.booster_signal_conn_lost_title),
						getString(nl.symevan.homengti.R.string.booster_signal_conn_lost_text))
						.show(getFragmentManager(), DIALOG_REFRESH_FRAGMENT_TAG);
			}
		} else {
			hideDialog(DIALOG_REFRESH_FRAGMENT_TAG);
		}
	}

	private void hideDialog(String tag) {
		Fragment dialog = getFragmentManager()
				.findFragmentByTag(tag);
		// Does nothing when no fragment has the tag; a fragment that is found is cast to
		// DialogFragment.
		if (dialog != null) {
			((DialogFragment) dialog).dismiss();
		}
	}

	@Override
	public void onOkButtonClicked(int dialogTag) {
		// The dialog tag is not checked, so any confirmed dialog triggers a reload through the
		// parent.
		getParentView().reloadBoosterInfo();
	}

	@Override
	protected String getAnalyticsState() {
		return "InternetBoosterStatus";
	}
}
