/*
 * Fills a PowerUpView's injected fields from three providers: analytics first, then the presenter,
 * then the coordinator. Each injectMembers call asks every provider for a value, so whether
 * instances are shared depends on how those providers are scoped. The static inject methods each
 * set a single field and can be called on their own.
 */
package nl.symevan.homengti.internal.powerup;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class PowerUpView_MembersInjector implements MembersInjector<PowerUpView> {

    private final Provider<Analytics> analyticsProvider;
    private final Provider<PowerUpPresenter> powerUpPresenterProvider;
    private final Provider<PowerUpCoordinator> powerUpCoordinatorProvider;

    public PowerUpView_MembersInjector(Provider<Analytics> analyticsProvider,
                                       Provider<PowerUpPresenter> powerUpPresenterProvider,
                                       Provider<PowerUpCoordinator> powerUpCoordinatorProvider) {
        this.analyticsProvider = analyticsProvider;
        this.powerUpPresenterProvider = powerUpPresenterProvider;
        this.powerUpCoordinatorProvider = powerUpCoordinatorProvider;
    }

    public static MembersInjector<PowerUpView> create(
            Provider<Analytics> analyticsProvider,
            Provider<PowerUpPresenter> powerUpPresenterProvider,
            Provider<PowerUpCoordinator> powerUpCoordinatorProvider) {
        return new PowerUpView_MembersInjector(
                analyticsProvider,
                powerUpPresenterProvider,
                powerUpCoordinatorProvider);
    }


    @Override
    public void injectMembers(PowerUpView instance) {
        // The base-class field is filled first through BaseView_MembersInjector, then this class's
        // own fields.
        BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        injectPowerUpPresenter(instance, powerUpPresenterProvider.get());
        injectPowerUpCoordinator(instance, powerUpCoordinatorProvider.get());
    }

    public static void injectPowerUpPresenter(PowerUpView instance, PowerUpPresenter powerUpPresenter) {
        // These are direct writes to PowerUpView's package-private fields, which only code in the
        // same package can reach.
        instance.powerUpPresenter = powerUpPresenter;
    }

    public static void injectPowerUpCoordinator(PowerUpView instance, PowerUpCoordinator powerUpCoordinator) {
        instance.powerUpCoordinator = powerUpCoordinator;
    }


}
