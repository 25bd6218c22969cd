/*
 * Loads Stargate contacts through VoipDataLoader and puts them into the adapter, then tells the
 * container the list is loaded; failures go to handleError(true).
 */
package com.dorvovex.internetbox.adapters;

import com.dorvovex.internetbox.interfaces.BasicContactsContainer;
import com.dorvovex.internetbox.views.voip.VoipDataLoader;

import io.reactivex.disposables.CompositeDisposable;

public class StargateContactsAdapter extends BasicContactsAdapter {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public StargateContactsAdapter(BasicContactsContainer container) {
        super(container);
    }

    @Override
    public void reloadContacts() {
        // Disposes any load still running, so only the latest reload can deliver a list.
        disposables.clear();
        disposables.add(VoipDataLoader.getInstance().loadStargateContacts(container.getContactsManager()).subscribe(list -> {
            setList(list);
            container.listLoaded();
        }, e -> handleError(true)));
    }

}
