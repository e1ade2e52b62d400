/*
 * Creates MyAnswerPresenter instances for Dagger. get() never reuses an object: it constructs a
 * new presenter and lets the stored members injector set answerServer and the inherited fields
 * before returning it.
 */
package net.caldetia.pro.presenter.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyAnswerPresenter_Factory implements Factory<MyAnswerPresenter> {
  private final MembersInjector<MyAnswerPresenter> myAnswerPresenterMembersInjector;

  public MyAnswerPresenter_Factory(
      MembersInjector<MyAnswerPresenter> myAnswerPresenterMembersInjector) {
    // The injector is held for the factory's lifetime and applied on every get() call.
    this.myAnswerPresenterMembersInjector = myAnswerPresenterMembersInjector;
  }

  @Override
  public MyAnswerPresenter get() {
    return MembersInjectors.injectMembers(
        myAnswerPresenterMembersInjector, new MyAnswerPresenter());
  }

  public static Factory<MyAnswerPresenter> create(
      MembersInjector<MyAnswerPresenter> myAnswerPresenterMembersInjector) {
    return new MyAnswerPresenter_Factory(myAnswerPresenterMembersInjector);
  }
}
