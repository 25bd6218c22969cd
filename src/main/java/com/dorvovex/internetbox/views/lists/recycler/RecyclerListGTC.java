/*
 * Lists terms and conditions rows: one Dorvovex row, then a headed section of third-party
 * providers. The IKEA, Netatmo, Gigaset and iRobot rows are shown or hidden by support flags from
 * the HA engine controller. The flags are applied when the subscription starts and again on each
 * script version load event. One subscription is kept; it is disposed before a new one starts and
 * when the view is detached.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeader;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeaderEmpty;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import io.reactivex.disposables.Disposable;

public class RecyclerListGTC extends BaseDynamicRecyclerListView {
  /**
   * Holds the current subscription to script version load events.
   */
  private Disposable scriptVersionUpdateDisposable;

  public RecyclerListGTC() {
    viewTypesList = new RVBaseListSection[] {
        new RVListSectionHeaderEmpty(
            new ListItemID[] {
                ListItemID.GTC_DORVOVEX
            }),
        new RVListSectionHeader(
            R.string.GTCThirdParties,
            new ListItemID[] {
                ListItemID.GTC_GIGASET,
                ListItemID.GTC_IKEA,
                ListItemID.GTC_IROBOT,
                ListItemID.GTC_LOGITECH_CIRCLE,
                ListItemID.GTC_MYSTROM,
                ListItemID.GTC_NETATMO,
                ListItemID.GTC_PHILIPS_HUE,
                ListItemID.GTC_QBEE,
                ListItemID.GTC_SONOS
            })
    };
  }

  @Override
  protected void initView() {
    super.initView();
    handleUpdateView();
  }

  @Override
  protected void updateView(String field) {

  }

  /**
   * Only these four rows depend on controller flags; this method leaves the other third-party rows
   * as they are.
   */
  private void updateGTCList() {
    HAEngineController haEngineController = IBAppHolder.getHAEngineController();

    // Rows are looked up in the adapter by the name of their ListItemID constant.
    adapter.getListitem(ListItemID.GTC_IKEA.name())
           .setVisibleAndUpdateItem(haEngineController.isIkeaBulbSupported());
    adapter.getListitem(ListItemID.GTC_NETATMO.name())
           .setVisibleAndUpdateItem(haEngineController.isNetatmoSupported());
    adapter.getListitem(ListItemID.GTC_GIGASET.name())
           .setVisibleAndUpdateItem(haEngineController.isGigasetSupported());
    adapter.getListitem(ListItemID.GTC_IROBOT.name())
           .setVisibleAndUpdateItem(haEngineController.isRoombaSupported());
  }

  @Override
  protected void onDetachedFromWindow() {
    // Disposing before the superclass detaches stops flag updates from reaching a view that is
    // gone.
    DisposableUtils.dispose(scriptVersionUpdateDisposable);
    super.onDetachedFromWindow();
  }

  private void handleUpdateView() {
    // Disposing the previous subscription first keeps a repeated call from leaving two
    // subscriptions updating the same rows.
    DisposableUtils.dispose(scriptVersionUpdateDisposable);
    // doOnSubscribe applies the current flags at once, without waiting for an emission; each
    // emitted version applies them again, and an error is only logged and ends the stream.
    scriptVersionUpdateDisposable = IBAppHolder.getHAEngineController()
                                               .observerScriptVersionLoaded()
                                               .doOnSubscribe(subscription -> updateGTCList())
                                               .subscribe(
                                                   scriptVersion -> updateGTCList(),
                                                   error -> Log.e(this, "error on scriptVersion update")
                                               );
  }
}
