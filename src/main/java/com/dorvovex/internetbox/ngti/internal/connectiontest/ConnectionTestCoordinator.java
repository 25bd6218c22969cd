/*
 * Navigates into the connection test flow. start shows a new ConnectionTestView in the parent
 * container through the render, and runConnectionTestDetailsView passes the fragment manager on to
 * the details coordinator.
 */
package com.dorvovex.internetbox.ngti.internal.connectiontest;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.connectiontestdetails.ConnectionTestDetailsCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class ConnectionTestCoordinator extends MainCoordinator {

    private final ConnectionTestDetailsCoordinator connectionTestDetailsCoordinator;

    public ConnectionTestCoordinator(PopRender render, ConnectionTestDetailsCoordinator connectionTestDetailsCoordinator) {
        super(render);
        this.connectionTestDetailsCoordinator = connectionTestDetailsCoordinator;
    }

    public void start(FragmentManager fragmentManager) {
        ConnectionTestView connectionTestView = new ConnectionTestView();
        getRender().showFragment(connectionTestView, fragmentManager, R.id.parent, null);
    }

    /**
     * Package-private; the view's OK button listener calls it.
     */
    void runConnectionTestDetailsView(FragmentManager fragmentManager) {
        connectionTestDetailsCoordinator.start(fragmentManager);
    }
}
