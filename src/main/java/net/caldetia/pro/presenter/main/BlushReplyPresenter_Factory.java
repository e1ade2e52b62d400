/*
 * Supplies BlushReplyPresenter instances. Each get() builds a new presenter with the no-argument
 * constructor and passes it through the stored MembersInjector, so answerServer and the inherited
 * fields are set before the presenter is returned.
 */
package net.caldetia.pro.presenter.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BlushReplyPresenter_Factory implements Factory<BlushReplyPresenter> {
  private final MembersInjector<BlushReplyPresenter> blushReplyPresenterMembersInjector;

  public BlushReplyPresenter_Factory(MembersInjector<BlushReplyPresenter> blushReplyPresenterMembersInjector) {
    this.blushReplyPresenterMembersInjector = blushReplyPresenterMembersInjector;
  }

  @Override
  public BlushReplyPresenter get() {
    return MembersInjectors.injectMembers(blushReplyPresenterMembersInjector, new BlushReplyPresenter());
  }

  /**
   * Static creator that wraps the given injector in a new factory.
   */
  public static Factory<BlushReplyPresenter> create(MembersInjector<BlushReplyPresenter> blushReplyPresenterMembersInjector) {
    return new BlushReplyPresenter_Factory(blushReplyPresenterMembersInjector);
  }
}
