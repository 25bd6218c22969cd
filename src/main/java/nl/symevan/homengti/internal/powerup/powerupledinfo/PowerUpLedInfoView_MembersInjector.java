/*
 * Fills a PowerUpLedInfoView's injected fields from three providers in a fixed order: analytics,
 * then the presenter, then the coordinator. Every injectMembers call asks each provider for a new
 * get, so whether instances are shared rests on provider scoping. The static inject methods set
 * one field each and work without an injector instance.
 */
package nl.symevan.homengti.internal.powerup.powerupledinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class PowerUpLedInfoView_MembersInjector implements MembersInjector<PowerUpLedInfoView> {

    private final Provider<Analytics> analyticsProvider;
    private final Provider<PowerUpLedInfoPresenter> powerUpLedInfoPresenterProvider;
    private final Provider<PowerUpLedInfoCoordinator> powerUpLedInfoCoordinatorProvider;

    public PowerUpLedInfoView_MembersInjector(Provider<Analytics> analyticsProvider,
                                              Provider<PowerUpLedInfoPresenter> powerUpLedInfoPresenterProvider,
                                              Provider<PowerUpLedInfoCoordinator> powerUpLedInfoCoordinatorProvider) {
        this.analyticsProvider = analyticsProvider;
        this.powerUpLedInfoPresenterProvider = powerUpLedInfoPresenterProvider;
        this.powerUpLedInfoCoordinatorProvider = powerUpLedInfoCoordinatorProvider;
    }

    /**
     * Wraps the three providers in a new injector and adds nothing beyond the constructor.
     */
    public static MembersInjector<PowerUpLedInfoView> create(
            Provider<Analytics> analyticsProvider,
            Provider<PowerUpLedInfoPresenter> powerUpLedInfoPresenterProvider,
            Provider<PowerUpLedInfoCoordinator> powerUpLedInfoCoordinatorProvider) {
        return new PowerUpLedInfoView_MembersInjector(
                analyticsProvider,
                powerUpLedInfoPresenterProvider,
                powerUpLedInfoCoordinatorProvider);
    }


    @Override
    public void injectMembers(PowerUpLedInfoView instance) {
        // The base-class field is filled first by BaseView_MembersInjector, as in
        // PowerUpView_MembersInjector.
        BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        injectPowerUpLedInfoPresenter(instance, powerUpLedInfoPresenterProvider.get());
        injectPowerUpLedInfoCoordinator(instance, powerUpLedInfoCoordinatorProvider.get());
    }

    public static void injectPowerUpLedInfoPresenter(PowerUpLedInfoView instance, PowerUpLedInfoPresenter powerUpLedInfoPresenter) {
        // These writes reach package-private fields, so this class must stay in
        // PowerUpLedInfoView's package.
        instance.powerUpLedInfoPresenter = powerUpLedInfoPresenter;
    }

    public static void injectPowerUpLedInfoCoordinator(PowerUpLedInfoView instance, PowerUpLedInfoCoordinator powerUpLedInfoCoordinator) {
        instance.powerUpLedInfoCoordinator = powerUpLedInfoCoordinator;
    }


}
