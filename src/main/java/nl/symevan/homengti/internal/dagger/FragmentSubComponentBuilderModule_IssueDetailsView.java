/*
 * Maps IssueDetailsView to the builder of a ViewScope subcomponent that installs
 * IssueDetailsModule, so dagger.android can inject each such view through its own subcomponent.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.issuedetails.IssueDetailsModule;
import nl.symevan.homengti.internal.issuedetails.IssueDetailsView;

@dagger.Module(
    subcomponents = {
        FragmentSubComponentBuilderModule_IssueDetailsView.IssueDetailsViewSubcomponent.class
    }
)
public abstract class FragmentSubComponentBuilderModule_IssueDetailsView {
  private FragmentSubComponentBuilderModule_IssueDetailsView() {}

  // Without this map entry the subcomponent is declared but unreachable, and injecting an
  // IssueDetailsView finds no factory for its class and fails.
  @Binds
  @IntoMap
  @ClassKey(IssueDetailsView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IssueDetailsViewSubcomponent.Builder builder);

  @ViewScope
  @Subcomponent(
      modules = {
          IssueDetailsModule.class
      }
  )
  public interface IssueDetailsViewSubcomponent extends AndroidInjector<IssueDetailsView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IssueDetailsView> { }
  }
}
