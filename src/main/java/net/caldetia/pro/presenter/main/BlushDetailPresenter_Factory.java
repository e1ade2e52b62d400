/*
 * Dagger factory that creates BlushDetailPresenter through its empty constructor and then runs the
 * members injector on it.
 */
package net.caldetia.pro.presenter.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() call builds a new presenter and fills its injected fields before returning it.
 */
public final class BlushDetailPresenter_Factory implements Factory<BlushDetailPresenter> {
  /**
   * Fills answerServer and the BasePresenter fields of every presenter that get() builds.
   */
  private final MembersInjector<BlushDetailPresenter> blushDetailPresenterMembersInjector;

  public BlushDetailPresenter_Factory(MembersInjector<BlushDetailPresenter> blushDetailPresenterMembersInjector) {
    this.blushDetailPresenterMembersInjector = blushDetailPresenterMembersInjector;
  }

  @Override
  public BlushDetailPresenter get() {
    // The presenter is handed out only after injectMembers has set its fields.
    return MembersInjectors.injectMembers(blushDetailPresenterMembersInjector, new BlushDetailPresenter());
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<BlushDetailPresenter> create(MembersInjector<BlushDetailPresenter> blushDetailPresenterMembersInjector) {
    return new BlushDetailPresenter_Factory(blushDetailPresenterMembersInjector);
  }
}
