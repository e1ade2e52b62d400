/*
 * Builds RecordPresenter objects for Dagger by constructing a fresh presenter on each get() call
 * and filling its fields with the stored members injector before returning it.
 */
package net.caldetia.pro.presenter.other;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RecordPresenter_Factory implements Factory<RecordPresenter> {
  private final MembersInjector<RecordPresenter> recordPresenterMembersInjector;

  public RecordPresenter_Factory(MembersInjector<RecordPresenter> recordPresenterMembersInjector) {
    this.recordPresenterMembersInjector = recordPresenterMembersInjector;
  }

  @Override
  public RecordPresenter get() {
    return MembersInjectors.injectMembers(
        recordPresenterMembersInjector, new RecordPresenter());
  }

  public static Factory<RecordPresenter> create(
      MembersInjector<RecordPresenter> recordPresenterMembersInjector) {
    return new RecordPresenter_Factory(recordPresenterMembersInjector);
  }
}
