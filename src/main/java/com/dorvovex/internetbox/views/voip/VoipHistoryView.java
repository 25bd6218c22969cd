/*
 * Shows either all calls or only missed calls from VoipDataLoader, with an edit mode for deleting
 * selected calls. Resuming or selecting the page quits edit mode and reloads through loadList.
 * Because isReloadNeeded is true, data is always fetched again, and handleGetCallsList has the
 * loader resolve names before picking which list to show. Deleting removes the selected calls one
 * request at a time and then reloads the history.
 */
package com.dorvovex.internetbox.views.voip;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.VoipHistoryAdapter;
import com.dorvovex.internetbox.interfaces.ContactsManagerClient;
import com.dorvovex.internetbox.model.Call;
import com.dorvovex.internetbox.model.VoipViewType;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class VoipHistoryView extends VoipView implements VoipDataLoader.VoipDataLoaderClient,
        ContactsManagerClient {
    @BindView(R.id.list)
    protected ListView listview;
    @BindView(R.id.list_empty)
    protected View listEmpty;

    @BindView(R.id.tab_action_clear)
    protected TextView clearBtn;
    @BindView(R.id.tab_action_edit)
    protected TextView editBtn;
    @BindView(R.id.tab_action_done)
    protected TextView doneBtn;

    private VoipHistoryAdapter adapter;

    /**
     * True shows every call, false only missed calls.
     */
    private boolean allCalls;
    /**
     * At most one request of each kind is tracked: the old one is disposed before a new one
     * starts, and both are disposed on detach.
     */
    private Disposable deleteItemDisposable;
    private Disposable setViewedCallDisposable;

    public VoipHistoryView(Context context, boolean allCalls) {
        super(context);
        this.allCalls = allCalls;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_voip_history;
    }

    @Override
    public void onResume() {
        super.onResume();
        quitEditMode();
        initContactManagerWithCheck();
    }

    @Override
    protected void onDetachedFromWindow() {
        DisposableUtils.dispose(deleteItemDisposable, setViewedCallDisposable);
        super.onDetachedFromWindow();
    }

    @Override
    public void onPageSelected() {
        super.onPageSelected();
        quitEditMode();
        // The argument is unused by reloadView here.
        reloadView(null);
        initContactManagerWithCheck();
    }

    @Override
    protected void initView() {

        // Without a contacts manager the adapter and list are not set up.
        if (getContactsManager() == null) {
            return;
        }
        Log.i(this, "loadView");
        IBAppHolder.getApp().getCallNotificationController().resetNotificationState();
        adapter = new VoipHistoryAdapter(this);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener((parent, view, position, id) -> {
            if (!adapter.isEdit()) {
                Call call = adapter.getItem(position);
                // The first tap on an unviewed missed call only marks it viewed, locally and
                // through the controller. A later tap places the call.
                if (call.isMissed() && !call.isViewed()) {
                    call.setViewed(true);
                    DisposableUtils.dispose(setViewedCallDisposable);
                    setViewedCallDisposable = IBAppHolder.getVoipController().setViewedCallList(call)
                            .subscribe(() -> adapter.notifyDataSetChanged(), throwable -> handleFailed(true));
                } else {
                    getVoipActivity().callWithCheck(call.getRemoteNumber(), call.getRemoteName());
                }
            } else {
                // In edit mode a tap only toggles the row's checkbox.
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.voip_listview_checkbox);
                checkBox.setChecked(!checkBox.isChecked());
            }
        });
    }

    @Override
    protected void reloadView(String updatedField) {
        Log.i(this, "reload");
        VoipDataLoader.getInstance().loadList(this);
    }

    /**
     * Example: with three selected calls, the first is removed, then dropped from the selection,
     * and the method recurses until the selection is empty, then quits edit mode and reloads the
     * history. A failure stops the chain with handleFailed(true), and calls already removed stay
     * removed.
     */
    public void deleteItems() {
        List<Call> deleteList = getSelected();
        Log.d(this, "deleteItems deleteList size:", deleteList.size());
        if (!deleteList.isEmpty()) {
            Call call = deleteList.get(0);
            DisposableUtils.dispose(deleteItemDisposable);
            deleteItemDisposable = IBAppHolder.getVoipController().removeCall(call)
                    .subscribe(() -> {
                        getSelected().remove(call);
                        deleteItems();
                    }, throwable -> handleFailed(true));
        } else {
            quitEditMode();
            VoipDataLoader.getInstance().loadCallsHistory(this);
        }
    }


    @Override
    public void handleSuccess() {

    }


    @Override
    public void handleGetCallsList(List<Call> data) {
        // Must run before the lists are read, since it clears and rebuilds them.
        VoipDataLoader.getInstance().prepareContactsNames(this, data);
        List<Call> list;
        Log.d(this, "handleGetCallsList setList");
        if (allCalls) {
            list = VoipDataLoader.getInstance().getCallsList();
        } else {
            list = VoipDataLoader.getInstance().getMissedCallsList();
        }
        // Both tabs pass ALL_CALLS as the view type.
        adapter.setList(list, VoipViewType.ALL_CALLS);
        adapter.notifyDataSetChanged();
        listEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // Dismisses the progress dialog, including the one shown before a delete.
        IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();
    }

    @Override
    public boolean isReloadNeeded() {
        // Makes checkIfReload true on every reload unless the view is finishing.
        return true;
    }

    @Override
    public boolean isContactsOnly() {
        return false;
    }

    @Override
    public List<Call> getSelected() {
        return adapter.getSelected();
    }

    @Optional
    @OnClick(R.id.tab_action_clear)
    protected void onClearClick() {
        showDeleteConfirmationDialog();
    }

    @Optional
    @OnClick(R.id.tab_action_edit)
    protected void onEditClick() {
        enterEditMode();
    }

    @Optional
    @OnClick(R.id.tab_action_done)
    protected void onDoneClick() {
        quitEditMode();
    }

    public void enterEditMode() {
        adapter.setIsEdit(true);
        // Entering edit mode selects every item, so confirming clear without unticking anything
        // deletes all shown calls.
        adapter.selectAllItems();
        adapter.notifyDataSetChanged();
        editBtn.setVisibility(GONE);
        doneBtn.setVisibility(VISIBLE);
        clearBtn.setVisibility(VISIBLE);

        listview.setContentDescription(AppHolder.getString(R.string.analytics_DeleteSingleEntity));
    }

    @Override
    public void quitEditMode() {
        adapter.setIsEdit(false);
        // Quitting deselects everything and rechecks the empty placeholder against the adapter.
        adapter.deselectAllItems();
        adapter.notifyDataSetChanged();
        listEmpty.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
        editBtn.setVisibility(VISIBLE);
        doneBtn.setVisibility(GONE);
        clearBtn.setVisibility(GONE);

        listview.setContentDescription(AppHolder.getString(R.string.analytics_SelectSingleEntity));
    }


    private void showDeleteConfirmationDialog() {
        IBAppHolder.getDialogAPI().showConfirmDeleteSelectedCallsData(v -> {
            // The loading dialog stays up through the delete chain until handleGetCallsList
            // dismisses it.
            showLoadingDialog();
            deleteItems();
        });
    }
}
