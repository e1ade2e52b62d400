/*
 * Factory for AnswerServer. Each get asks the AnswerImpl provider for an instance, passes it
 * through MainModule.provideAnswerServer, and throws NullPointerException if the result is null.
 */
package net.caldetia.pro.injection.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.caldetia.pro.service.main.AnswerServer;
import net.caldetia.pro.service.main.imp.AnswerImpl;

public final class MainModule_ProvideAnswerServerFactory implements Factory<AnswerServer> {
    private final MainModule module;

    /**
     * The field is a Provider rather than an instance, so it is asked again on every get; whether
     * AnswerImpl instances are shared depends on that provider's scope.
     */
    private final Provider<AnswerImpl> answerProvider;

    public MainModule_ProvideAnswerServerFactory(
        MainModule module, Provider<AnswerImpl> answerProvider) {
        this.module = module;
        this.answerProvider = answerProvider;
    }

    @Override
    public AnswerServer get() {
        return Preconditions.checkNotNull(
            module.provideAnswerServer(answerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AnswerServer> create(
        MainModule module, Provider<AnswerImpl> answerProvider) {
        return new MainModule_ProvideAnswerServerFactory(module, answerProvider);
    }
}
