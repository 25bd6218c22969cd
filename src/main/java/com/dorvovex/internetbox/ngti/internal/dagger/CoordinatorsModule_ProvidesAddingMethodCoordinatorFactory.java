/*
 * Dagger factory that builds an AddingMethodCoordinator from the module's binding method and four
 * provided dependencies. The component gives the module and the providers to create, and later
 * calls get. get pulls one value from each provider and passes them to the static proxy. The proxy
 * calls the module's method and turns a null result into a NullPointerException carrying the
 * @Provides message, so callers never receive null.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.dorvovex.internetbox.ngti.internal.addingmethod.AddingMethodCoordinator;
import com.dorvovex.internetbox.ngti.internal.addingmethod.addingmethodinformation.AddingMethodInformationCoordinator;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsCoordinator;
import com.dorvovex.internetbox.ngti.internal.placingtips.PlacingTipsCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public final class CoordinatorsModule_ProvidesAddingMethodCoordinatorFactory implements Factory<AddingMethodCoordinator> {
  /**
   * Needed because the binding method it calls is an instance method, not a static one.
   */
  private final CoordinatorsModule module;

  private final Provider<PopRender> renderProvider;

  private final Provider<IssueDetailsCoordinator> issueDetailsCoordinatorProvider;

  private final Provider<AddingMethodInformationCoordinator> addingMethodInformationCoordinatorProvider;

  private final Provider<PlacingTipsCoordinator> placingTipsCoordinatorProvider;

  public CoordinatorsModule_ProvidesAddingMethodCoordinatorFactory(CoordinatorsModule module,
      Provider<PopRender> renderProvider,
      Provider<IssueDetailsCoordinator> issueDetailsCoordinatorProvider,
      Provider<AddingMethodInformationCoordinator> addingMethodInformationCoordinatorProvider,
      Provider<PlacingTipsCoordinator> placingTipsCoordinatorProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
    this.issueDetailsCoordinatorProvider = issueDetailsCoordinatorProvider;
    this.addingMethodInformationCoordinatorProvider = addingMethodInformationCoordinatorProvider;
    this.placingTipsCoordinatorProvider = placingTipsCoordinatorProvider;
  }

  @Override
  public AddingMethodCoordinator get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: render,
    // issue details, adding-method information, placing tips. Each get fetches fresh values and
    // builds through the module again, and no instance is kept here.
    return proxyProvidesAddingMethodCoordinator(module, renderProvider.get(), issueDetailsCoordinatorProvider.get(), addingMethodInformationCoordinatorProvider.get(), placingTipsCoordinatorProvider.get());
  }

  /**
   * Only stores the references and calls none of the providers, so nothing is built until get
   * runs.
   */
  public static CoordinatorsModule_ProvidesAddingMethodCoordinatorFactory create(
      CoordinatorsModule module, Provider<PopRender> renderProvider,
      Provider<IssueDetailsCoordinator> issueDetailsCoordinatorProvider,
      Provider<AddingMethodInformationCoordinator> addingMethodInformationCoordinatorProvider,
      Provider<PlacingTipsCoordinator> placingTipsCoordinatorProvider) {
    return new CoordinatorsModule_ProvidesAddingMethodCoordinatorFactory(module, renderProvider, issueDetailsCoordinatorProvider, addingMethodInformationCoordinatorProvider, placingTipsCoordinatorProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build without Provider objects; the
   * module is a parameter because this method is static.
   */
  public static AddingMethodCoordinator proxyProvidesAddingMethodCoordinator(
      CoordinatorsModule instance, PopRender render,
      IssueDetailsCoordinator issueDetailsCoordinator,
      AddingMethodInformationCoordinator addingMethodInformationCoordinator,
      PlacingTipsCoordinator placingTipsCoordinator) {
    return Preconditions.checkNotNull(instance.providesAddingMethodCoordinator(render, issueDetailsCoordinator, addingMethodInformationCoordinator, placingTipsCoordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
