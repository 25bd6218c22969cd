/*
 * Fills the injected fields of a ChangeNameView: the analytics object held by the base view, the
 * presenter and the coordinator. injectMembers resolves each provider once per call and assigns in
 * that order, base field first. The static inject methods assign the fields from another class, so
 * those fields cannot be private. Injection has to run before ChangeNameView.onCreate, which uses
 * the presenter straight away.
 */
package nl.symevan.homengti.internal.changename;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class ChangeNameView_MembersInjector implements MembersInjector<ChangeNameView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ChangeNamePresenter> changeNamePresenterProvider;

  private final Provider<ChangeNameCoordinator> changeNameCoordinatorProvider;

  public ChangeNameView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ChangeNamePresenter> changeNamePresenterProvider,
      Provider<ChangeNameCoordinator> changeNameCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.changeNamePresenterProvider = changeNamePresenterProvider;
    this.changeNameCoordinatorProvider = changeNameCoordinatorProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<ChangeNameView> create(Provider<Analytics> analyticsProvider,
      Provider<ChangeNamePresenter> changeNamePresenterProvider,
      Provider<ChangeNameCoordinator> changeNameCoordinatorProvider) {
    return new ChangeNameView_MembersInjector(analyticsProvider, changeNamePresenterProvider, changeNameCoordinatorProvider);
  }

  @Override
  public void injectMembers(ChangeNameView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectChangeNamePresenter(instance, changeNamePresenterProvider.get());
    injectChangeNameCoordinator(instance, changeNameCoordinatorProvider.get());
  }

  public static void injectChangeNamePresenter(ChangeNameView instance,
      ChangeNamePresenter changeNamePresenter) {
    instance.changeNamePresenter = changeNamePresenter;
  }

  public static void injectChangeNameCoordinator(ChangeNameView instance,
      ChangeNameCoordinator changeNameCoordinator) {
    instance.changeNameCoordinator = changeNameCoordinator;
  }
}
