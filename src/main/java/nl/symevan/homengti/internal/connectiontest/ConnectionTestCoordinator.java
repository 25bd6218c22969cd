/*
 * Builds the connection test screen and shows it through the render in the parent container, then
 * hands over to the details coordinator when the user moves on to the next step.
 */
package nl.symevan.homengti.internal.connectiontest;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.connectiontestdetails.ConnectionTestDetailsCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

/**
 * It is a {@link ConnectionTestView} coordinator. Responsible for delivering views to be
 * presented.
 */
public class ConnectionTestCoordinator extends MainCoordinator {

    private final ConnectionTestDetailsCoordinator connectionTestDetailsCoordinator;

    public ConnectionTestCoordinator(PopRender render, ConnectionTestDetailsCoordinator connectionTestDetailsCoordinator) {
        super(render);
        this.connectionTestDetailsCoordinator = connectionTestDetailsCoordinator;
    }

    public void start(FragmentManager fragmentManager) {
        ConnectionTestView details = new ConnectionTestView();
        getRender().showFragment(details, fragmentManager, nl.symevan.homengti.R.id.parent, null);
    }

    /**
     * Package-private so the view in this package can call it from its OK button; the details
     * coordinator then creates and shows its own screen with the same fragment manager.
     */
    void runConnectionTestDetailsView(FragmentManager fragmentManager){
        connectionTestDetailsCoordinator.start(fragmentManager);
    }
}
