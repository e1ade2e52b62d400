/*
 * Supplies BlushPresenter instances. get() builds a new presenter with the no-argument
 * constructor, then runs the stored MembersInjector on it, so each call returns a fresh object
 * with its fields already filled.
 */
package net.caldetia.pro.presenter.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BlushPresenter_Factory implements Factory<BlushPresenter> {
  private final MembersInjector<BlushPresenter> blushPresenterMembersInjector;

  public BlushPresenter_Factory(MembersInjector<BlushPresenter> blushPresenterMembersInjector) {
    this.blushPresenterMembersInjector = blushPresenterMembersInjector;
  }

  @Override
  public BlushPresenter get() {
    return MembersInjectors.injectMembers(blushPresenterMembersInjector, new BlushPresenter());
  }

  /**
   * Static entry point that wraps the given injector in a new factory.
   */
  public static Factory<BlushPresenter> create(MembersInjector<BlushPresenter> blushPresenterMembersInjector) {
    return new BlushPresenter_Factory(blushPresenterMembersInjector);
  }
}
