/*
 * Abstract contacts list page for the VoIP section: a subclass supplies the adapter, and this
 * class attaches it to the list along with scroll and click listeners, a quick scroller and an
 * alphabet track. When the adapter reports through listLoaded that loading has finished, the class
 * toggles the empty view and the alphabet track and restores the saved scroll position. Tapping a
 * row either toggles its checkbox (in edit or checkbox mode) or records the first visible row and
 * opens the contact screen. Several container callbacks are left empty here.
 */
package com.dorvovex.internetbox.views.voip;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.andraskindler.quickscroll.QuickScroll;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.BasicContactsAdapter;
import com.dorvovex.internetbox.http.ContactsManager;
import com.dorvovex.internetbox.interfaces.BasicContactsContainer;
import com.dorvovex.internetbox.model.Contact;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.Utils;
import com.dorvovex.internetbox.views.AdapterViewWrapper;
import com.weldenor.commonutilityandroid.log.Log;

public abstract class BaseVoipContactsView extends VoipView implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener, BasicContactsContainer {

  /**
   * Sentinel meaning no position was saved, so setAdapterViewPosition scrolls to row 0 instead.
   */
  public static final int NO_SCROLL_INDEX = -1;

  @BindView(android.R.id.list)
  protected ListView listview;
  @BindView(R.id.list_empty)
  protected View listEmpty;

  protected BasicContactsAdapter adapter;
  protected LinearLayout alphabetTrack;
  protected QuickScroll quickscroll;
  protected AdapterViewWrapper adapterViewWrapper = new AdapterViewWrapper();

  /**
   * setAdapterViewPosition does nothing until this is set, which happens in listLoaded or on any
   * scroll-state change.
   */
  private boolean scrollPositionEnabled;
  /**
   * Holds the first visible row captured when a contact is opened, so the list can return to that
   * row on the next load.
   */
  private int scrollIndex = NO_SCROLL_INDEX;

  @Override
  protected int getLayoutId() {
    return R.layout.view_voip_contacts;
  }

  @Override
  public void onResume() {
    super.onResume();
    initContactManagerWithCheck();
  }

  @Override
  public void onPageSelected() {
    super.onPageSelected();
    updateView(null);
    initContactManagerWithCheck();
  }

  @Override
  protected void initView() {
    // The adapter and list wiring are created only when a contacts manager exists; otherwise the
    // adapter stays null, a case that isEdit, listLoaded and isViewChangedByUser check for.
    ContactsManager contactsManager = getContactsManager();
    if (contactsManager != null) {
      adapter = createAdapter();
      prepareView();
    }
  }

  @Override
  protected void reloadView(String updatedField) {
    Log.i(this, "reload");
    // Assumes initView has already created the adapter.
    adapter.reloadContacts();
  }

  @Override
  public boolean isEdit() {
    return adapter != null && adapter.isEdit();
  }

  public void enterEditMode() {
    // The old selection is cleared first so that each edit session starts with nothing checked.
    adapter.getSelected().clear();
    adapter.setEdit(true);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void quitEditMode() {
    adapter.setEdit(false);
    adapter.notifyDataSetChanged();
  }

  public void prepareView() {
    listview.setAdapter(adapter);
    // The wrapper must be set up before quick scroll, because setupQuickScroll reads the list
    // through adapterViewWrapper.
    adapterViewWrapper.setup(listview, adapter);
    setListeners();
    setupQuickScroll();
    addAlphabetTrack();
  }

  protected void setListeners() {
    listview.setOnScrollListener(this);
    listview.setOnItemClickListener(this);
  }

  @Override
  public void listLoaded() {
    // A null adapter counts as empty, so the empty view is shown.
    boolean empty = (adapter == null || adapter.isEmpty());
    listEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    setAlphabetTrackVisibility();
    // Enables position restore and applies it; for example, a saved index of 12 posts
    // setSelection(12), while NO_SCROLL_INDEX posts setSelection(0).
    scrollPositionEnabled = true;
    setAdapterViewPosition();
  }

  public boolean isSettingsViewType() {
    return true;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Contact contact = adapter.getItem(position);
    if (contact == null) {
      return;
    }
    // In edit or checkbox mode a tap toggles the row's checkbox instead of navigating, so the row
    // layout must contain contact_check.
    if (isViewChangedByUser()) {
      CheckBox contactCheck = view.findViewById(R.id.contact_check);
      boolean isChecked = contactCheck.isChecked();
      contactCheck.setChecked(!isChecked);
    } else {
      // Saves the position before navigating so that the next listLoaded scrolls back to it.
      setScrollIndex(parent.getFirstVisiblePosition());
      onViewContactClick(contact);
    }
  }

  @Override
  public boolean isViewChangedByUser() {
    return adapter != null && (isWithCheckboxes() || adapter.isEdit());
  }

  protected boolean isWithCheckboxes() {
    return false;
  }

  protected void onViewContactClick(Contact contact) {
    Bundle bundle = new Bundle();
    // The contact screen receives the id under "CONTACT_ID" and the flag from isSettingsViewType,
    // which is true unless a subclass overrides it.
    bundle.putString("CONTACT_ID", contact.getId());
    bundle.putBoolean("fromSettings", isSettingsViewType());
    NavigationUtils.changeActivity(getContactsViewClass(), bundle);
  }

  @OnClick(R.id.tab_action_add)
  @Optional
  protected void onAddClick() {
  }

  protected void setupQuickScroll() {
    quickscroll = Utils.prepareQuickScroll(quickscroll, this, adapterViewWrapper);
  }

  protected void addAlphabetTrack() {
    // The track is created once and reused on later prepareView calls.
    if (alphabetTrack == null) {
      alphabetTrack = Utils.createAlphabetTrack(this);
    }
  }

  public void setAlphabetTrackVisibility() {
    // Requires prepareView to have run, because it dereferences the adapter, alphabetTrack and
    // quickscroll.
    boolean visible = !adapter.isEmpty();
    alphabetTrack.setVisibility(visible ? View.VISIBLE : View.GONE);
    quickscroll.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void handleError(boolean show) {
    adapter.notifyDataSetChanged();
    handleFailed(show);
  }

  @Override
  public void checkSelectedContactsNum() {
    // dummy
  }

  @Override
  public void internetBoxNotFound() {
    // dummy
  }

  @Override
  public void loadStargateContacts() {
    // dummy
  }

  @Override
  public void setFreeContactsCount(int count) {
    // dummy
  }

  @Override
  public void selectAll() {
    // dummy
  }

  @Override
  public boolean isImportContactsView() {
    return false;
  }

  protected int getScrollIndex() {
    return scrollIndex;
  }

  protected void setScrollIndex(int scrollIndex) {
    this.scrollIndex = scrollIndex;
  }

  protected void setAdapterViewPosition() {
    if (!scrollPositionEnabled || adapter == null || adapter.isEmpty()) {
      return;
    }
    int scrollIndex = getScrollIndex();
    if (scrollIndex != NO_SCROLL_INDEX) {
      scrollToPosition(scrollIndex);
    } else {
      scrollToBegin();
    }
  }

  protected void scrollToBegin() {
    scrollToPosition(0);
  }

  protected void scrollToPosition(int index) {
    final ListView listView = getAdapterView();
    // Clears focus, then posts the selection so it is applied after the list has handled the newly
    // loaded data.
    listView.clearFocus();
    listView.post(() -> {
      listView.setSelection(index);
    });
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    scrollPositionEnabled = true;
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    //not used
  }

  public ListView getAdapterView() {
    return (ListView) adapterViewWrapper.getAdapterView();
  }

  protected abstract BasicContactsAdapter createAdapter();

  protected abstract Class getContactsViewClass();

  protected abstract int getTitleId();

}
