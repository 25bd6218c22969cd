/*
 * Fragment that shows the booster status as a RecyclerView list, starting from the BoosterInfo in
 * its arguments and replacing it whenever the presenter finishes a refresh. The presenter
 * refreshes while the fragment is resumed and stops on pause. Its refresh state drives both the
 * list update and an error dialog whose OK button asks the parent BoosterLoadingView to reload.
 * Taps on list rows, the LED link and the reception button are tracked for analytics and sent to
 * the parent view or the reception coordinator. The current info is kept in saved state.
 */
package com.dorvovex.internetbox.ngti.internal.booster.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;
import com.dorvovex.internetbox.ngti.internal.RefreshFailedDialogCreator;
import com.dorvovex.internetbox.ngti.internal.RefreshViewModel;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingView;
import com.dorvovex.internetbox.ngti.internal.booster.model.BoosterInfo;
import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionCoordinator;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardCoordinator;
import com.dorvovex.internetbox.ngti.internal.util.IconInfoView;

import javax.inject.Inject;

import timber.log.Timber;

public class BoosterInfoView extends BaseView {

	/**
	 * Tag used to find an error dialog that is already shown, so a second one is not added.
	 */
	private static final String DIALOG_REFRESH_FRAGMENT_TAG = "dialog_loading_fragment_tag";

	private static final String KEY_INFO = "info";

	private static final int DIALOG_REFRESH_ERROR_TAG = 1;

	@Inject BoosterInfoPresenter presenter;

	@Inject BoosterWizardCoordinator wizardCoordinator;

	@Inject BoosterReceptionCoordinator receptionCoordinator;

	@BindView(R.id.booster_info_list) RecyclerView boosterInfoList;

	@BindView(R.id.booster_info_link) IconInfoView linkBehaviour;

	@BindView(R.id.booster_info_reception) Button boosterReceptionButton;

	private BoosterInfoAdapter boosterInfoAdapter;

	private BoosterInfo info;

	public static BoosterInfoView newInstance(BoosterInfo info) {
		BoosterInfoView fragment = new BoosterInfoView();
		Bundle args = new Bundle();
		// BoosterInfo must be Serializable to go into the bundle, and initBoosterInfo reads it
		// back under the same key.
		args.putSerializable(KEY_INFO, info);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is registered in onCreate, once per fragment instance, so recreating only the view
		// does not add a second observer.
		presenter.observeReloadChanged(this, this::onReloadChangeState);
		initBoosterInfo(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_booster_signal, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		linkBehaviour.setOnClickListener(v -> {
			trackAnalyticsAction("LedBehaviour");
			getParentView().startConnectionTipsLedBehaviour();
		});

		boosterReceptionButton.setOnClickListener(v -> {
			trackAnalyticsAction("ReceptionRecommendation");
			receptionCoordinator.startBoosterReception(getFragmentManager(),
					com.dorvovex.internetbox.dev.R.id.loading_container,
					"BoosterStatus/ReceptionRecommendation");
		});

		// Builds the adapter from the current info, and onReloadChangeState later updates this
		// same adapter on END_SUCCESS.
		showBoosterInfo();

		view.findViewById(R.id.link_icon_image)
				.setVisibility(View.VISIBLE);
	}

	private void initBoosterInfo(Bundle savedState) {
		// Saved state takes priority over the arguments; onSaveInstanceState writes KEY_INFO into
		// the outgoing state so a restore finds the latest info.
		Bundle args = savedState == null ? getArguments() : savedState;
		this.info = (BoosterInfo) args.getSerializable(KEY_INFO);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(KEY_INFO, info);
	}

	/**
	 * Precondition: this fragment is a child of a BoosterLoadingView. Otherwise the cast throws
	 * ClassCastException on the first tap or dialog confirmation that uses it.
	 */
	private BoosterLoadingView getParentView() {
		return (BoosterLoadingView) getParentFragment();
	}

	@Override
	protected HeaderFooter initHeaderFooter() {
		return new HeaderFooter.Builder(
				getString(R.string.InternetBoosterTitle)).setLeftClickListener(v -> close())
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
		presenter.refreshData();
	}

	@Override
	public void onPause() {
		super.onPause();
		presenter.stopRefresh();
	}

	@Override
	public void onDestroy() {
		// Presenter state is force-cleared only when the activity exists and is not being
		// recreated for a configuration change, so a rotation keeps the refreshed info.
		if (getActivity() != null && !getActivity().isChangingConfigurations()) {
			presenter.onForceClear();
		}
		super.onDestroy();
	}

	private void onReloadChangeState(RefreshViewModel.RefreshState state) {
		switch (state) {
			// Both idle and in-progress dismiss any error dialog that is shown, so a retry hides
			// the earlier failure.
			case IDLE:
				showRefreshError(false);
				break;
			case IN_PROGRESS:
				showRefreshError(false);
				break;
			case END_SUCCESS:
				//change signal using presenter info
				this.info = presenter.getBoosterInfo();
				this.boosterInfoAdapter.updateBoosterInfo(info);
				this.boosterInfoAdapter.notifyDataSetChanged();
				break;
			case END_ERROR:
				showRefreshError(true);
				break;
		}
	}

	private void showBoosterInfo() {
		boosterInfoList.setHasFixedSize(true);
		LinearLayoutManager llm = new LinearLayoutManager(getActivity());
		boosterInfoList.setLayoutManager(llm);
		boosterInfoAdapter = new BoosterInfoAdapter(info,
				(v) -> {
					trackAnalyticsAction("LTEConnectionQuality");
					getParentView().startMobileConnectionTipsView();
				}, (v) -> {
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
			// Looking the dialog up by tag keeps repeated END_ERROR states from stacking dialogs.
			Fragment dialog = getFragmentManager().findFragmentByTag(DIALOG_REFRESH_FRAGMENT_TAG);
			if (dialog == null) {
				RefreshFailedDialogCreator.createConfirmationRefreshDialog(this,
						DIALOG_REFRESH_ERROR_TAG, "BoosterStatus/ConnectionLost",
						getString(R.string.boosterDetailsErrorTitle),
						getString(R.string.boosterDetailsErrorDetails))
						.show(getFragmentManager(), DIALOG_REFRESH_FRAGMENT_TAG);
			}
		} else {
			hideDialog(DIALOG_REFRESH_FRAGMENT_TAG);
		}
	}

	private void hideDialog(String tag) {
		Fragment dialog = getFragmentManager().findFragmentByTag(tag);
		// Any fragment found under this tag is cast to DialogFragment before it is dismissed.
		if (dialog != null) {
			((DialogFragment) dialog).dismiss();
		}
	}

	@Override
	public void onOkButtonClicked(int dialogTag) {
		// Every dialog tag leads to the same action: the reload is handed to the parent view, not
		// to this fragment's presenter.
		getParentView().reloadBoosterInfo();
	}

	@Override
	protected String getAnalyticsState() {
		return "BoosterStatus";
	}
}
