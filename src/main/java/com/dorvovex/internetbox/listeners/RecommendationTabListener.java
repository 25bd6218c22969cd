/*
 * Callbacks a recommendation tab UI raises for closing tabs and clicked links.
 */
package com.dorvovex.internetbox.listeners;

public interface RecommendationTabListener {

    void onRequestClose(int id);
    void onCloseFinished(int tabsCount);
    void onCloseUpdate();
    void onLinkClicked(int number);

}
