/*
 * Supplies NewsMessageImpl objects: each get() constructs a new instance and hands it to the
 * stored members injector, which sets its OtherRespository field before the instance is returned;
 * no instance is cached between calls.
 */
package net.caldetia.pro.service.main.imp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NewsMessageImpl_Factory implements Factory<NewsMessageImpl> {
  private final MembersInjector<NewsMessageImpl> newsMessageImplMembersInjector;

  public NewsMessageImpl_Factory(MembersInjector<NewsMessageImpl> newsMessageImplMembersInjector) {
    this.newsMessageImplMembersInjector = newsMessageImplMembersInjector;
  }

  @Override
  public NewsMessageImpl get() {
    return MembersInjectors.injectMembers(
        newsMessageImplMembersInjector, new NewsMessageImpl());
  }

  public static Factory<NewsMessageImpl> create(
      MembersInjector<NewsMessageImpl> newsMessageImplMembersInjector) {
    return new NewsMessageImpl_Factory(newsMessageImplMembersInjector);
  }
}
