/*
 * Wires the presenters and services used by the main and withdrawal screens, and injects them into
 * activities and fragments through Dagger's Provider and MembersInjector types. Builder.build
 * checks that an ActivityComponent was supplied and fills in a default MainModule if none was
 * given. The private constructor then runs initialize once to build every chain. Each chain starts
 * at a repository factory and feeds a service implementation, which a MainModule method exposes as
 * a server interface. That server goes into a presenter, together with the lifecycle, context and
 * activity taken from the ActivityComponent, and the presenter goes into the injector of one or
 * more views.
 */
package net.caldetia.pro.injection.main.component;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.caldetia.pro.data.main.respository.AnswerRespository_Factory;
import net.caldetia.pro.data.main.respository.ConsultationRespository_Factory;
import net.caldetia.pro.data.main.respository.CustomerRespository_Factory;
import net.caldetia.pro.data.main.respository.MeRespository_Factory;
import net.caldetia.pro.data.main.respository.OtherRespository_Factory;
import net.caldetia.pro.data.main.respository.ProfitRespository_Factory;
import net.caldetia.pro.data.other.respository.WithDrawRepository_Factory;
import net.caldetia.pro.injection.base.component.ActivityComponent;
import net.caldetia.pro.injection.main.module.MainModule;
import net.caldetia.pro.injection.main.module.MainModule_ProvideAnswerServerFactory;
import net.caldetia.pro.injection.main.module.MainModule_ProvideConsultationServerFactory;
import net.caldetia.pro.injection.main.module.MainModule_ProvideCustomerServerFactory;
import net.caldetia.pro.injection.main.module.MainModule_ProvideMeServerFactory;
import net.caldetia.pro.injection.main.module.MainModule_ProvideNewsMessageServerFactory;
import net.caldetia.pro.injection.main.module.MainModule_ProvideProfitServerFactory;
import net.caldetia.pro.injection.main.module.MainModule_ProvideSettingServerFactory;
import net.caldetia.pro.injection.main.module.MainModule_ProvideWithDrawServerFactory;
import net.caldetia.pro.presenter.main.AnswerPresenter;
import net.caldetia.pro.presenter.main.AnswerPresenter_Factory;
import net.caldetia.pro.presenter.main.AnswerPresenter_MembersInjector;
import net.caldetia.pro.presenter.main.AnswerWordPresenter;
import net.caldetia.pro.presenter.main.AnswerWordPresenter_Factory;
import net.caldetia.pro.presenter.main.AnswerWordPresenter_MembersInjector;
import net.caldetia.pro.presenter.main.BlushDetailPresenter;
import net.caldetia.pro.presenter.main.BlushDetailPresenter_Factory;
import net.caldetia.pro.presenter.main.BlushDetailPresenter_MembersInjector;
import net.caldetia.pro.presenter.main.BlushPresenter;
import net.caldetia.pro.presenter.main.BlushPresenter_Factory;
import net.caldetia.pro.presenter.main.BlushPresenter_MembersInjector;
import net.caldetia.pro.presenter.main.BlushReplyPresenter;
import net.caldetia.pro.presenter.main.BlushReplyPresenter_Factory;
import net.caldetia.pro.presenter.main.BlushReplyPresenter_MembersInjector;
import net.caldetia.pro.presenter.main.ConsultListPresenter;
import net.caldetia.pro.presenter.main.ConsultListPresenter_Factory;
import net.caldetia.pro.presenter.main.ConsultListPresenter_MembersInjector;
import net.caldetia.pro.presenter.main.ConsultRefusePresenter;
import net.caldetia.pro.presenter.main.ConsultRefusePresenter_Factory;
import net.caldetia.pro.presenter.main.ConsultRefusePresenter_MembersInjector;
import net.caldetia.pro.presenter.main.ConsultationPresenter;
import net.caldetia.pro.presenter.main.ConsultationPresenter_Factory;
import net.caldetia.pro.presenter.main.ConsultationPresenter_MembersInjector;
import net.caldetia.pro.presenter.main.CustomerPresenter;
import net.caldetia.pro.presenter.main.CustomerPresenter_Factory;
import net.caldetia.pro.presenter.main.CustomerPresenter_MembersInjector;
import net.caldetia.pro.presenter.main.MePresenter;
import net.caldetia.pro.presenter.main.MePresenter_Factory;
import net.caldetia.pro.presenter.main.MePresenter_MembersInjector;
import net.caldetia.pro.presenter.main.MyAnswerPresenter;
import net.caldetia.pro.presenter.main.MyAnswerPresenter_Factory;
import net.caldetia.pro.presenter.main.MyAnswerPresenter_MembersInjector;
import net.caldetia.pro.presenter.main.NewsMessagePresenter;
import net.caldetia.pro.presenter.main.NewsMessagePresenter_Factory;
import net.caldetia.pro.presenter.main.NewsMessagePresenter_MembersInjector;
import net.caldetia.pro.presenter.main.ProfitPresenter;
import net.caldetia.pro.presenter.main.ProfitPresenter_Factory;
import net.caldetia.pro.presenter.main.ProfitPresenter_MembersInjector;
import net.caldetia.pro.presenter.main.SettingPresenter;
import net.caldetia.pro.presenter.main.SettingPresenter_Factory;
import net.caldetia.pro.presenter.main.SettingPresenter_MembersInjector;
import net.caldetia.pro.presenter.other.RecordPresenter;
import net.caldetia.pro.presenter.other.RecordPresenter_Factory;
import net.caldetia.pro.presenter.other.RecordPresenter_MembersInjector;
import net.caldetia.pro.presenter.other.WithDrawPresenter;
import net.caldetia.pro.presenter.other.WithDrawPresenter_Factory;
import net.caldetia.pro.presenter.other.WithDrawPresenter_MembersInjector;
import net.caldetia.pro.service.main.AnswerServer;
import net.caldetia.pro.service.main.ConsultationServer;
import net.caldetia.pro.service.main.CustomerServer;
import net.caldetia.pro.service.main.MeServer;
import net.caldetia.pro.service.main.NewsMessageServer;
import net.caldetia.pro.service.main.ProfitServer;
import net.caldetia.pro.service.main.SettingServer;
import net.caldetia.pro.service.main.imp.AnswerImpl;
import net.caldetia.pro.service.main.imp.AnswerImpl_Factory;
import net.caldetia.pro.service.main.imp.AnswerImpl_MembersInjector;
import net.caldetia.pro.service.main.imp.ConsultationImpl;
import net.caldetia.pro.service.main.imp.ConsultationImpl_Factory;
import net.caldetia.pro.service.main.imp.ConsultationImpl_MembersInjector;
import net.caldetia.pro.service.main.imp.CustomerImpl;
import net.caldetia.pro.service.main.imp.CustomerImpl_Factory;
import net.caldetia.pro.service.main.imp.CustomerImpl_MembersInjector;
import net.caldetia.pro.service.main.imp.MeImpl;
import net.caldetia.pro.service.main.imp.MeImpl_Factory;
import net.caldetia.pro.service.main.imp.MeImpl_MembersInjector;
import net.caldetia.pro.service.main.imp.NewsMessageImpl;
import net.caldetia.pro.service.main.imp.NewsMessageImpl_Factory;
import net.caldetia.pro.service.main.imp.NewsMessageImpl_MembersInjector;
import net.caldetia.pro.service.main.imp.ProfitImpl;
import net.caldetia.pro.service.main.imp.ProfitImpl_Factory;
import net.caldetia.pro.service.main.imp.ProfitImpl_MembersInjector;
import net.caldetia.pro.service.main.imp.SettingImpl;
import net.caldetia.pro.service.main.imp.SettingImpl_Factory;
import net.caldetia.pro.service.main.imp.SettingImpl_MembersInjector;
import net.caldetia.pro.service.other.WithDrawServer;
import net.caldetia.pro.service.other.imp.WithDrawImpl;
import net.caldetia.pro.service.other.imp.WithDrawImpl_Factory;
import net.caldetia.pro.service.other.imp.WithDrawImpl_MembersInjector;
import net.caldetia.pro.ui.main.activity.AnswerWrittenWordsActivity;
import net.caldetia.pro.ui.main.activity.AnswerWrittenWordsActivity_MembersInjector;
import net.caldetia.pro.ui.main.activity.BlushDeatilActivity;
import net.caldetia.pro.ui.main.activity.BlushDeatilActivity_MembersInjector;
import net.caldetia.pro.ui.main.activity.BlushReplyActivity;
import net.caldetia.pro.ui.main.activity.BlushReplyActivity_MembersInjector;
import net.caldetia.pro.ui.main.activity.BlushWordActivity;
import net.caldetia.pro.ui.main.activity.BlushWordActivity_MembersInjector;
import net.caldetia.pro.ui.main.activity.ConsultListActivity;
import net.caldetia.pro.ui.main.activity.ConsultListActivity_MembersInjector;
import net.caldetia.pro.ui.main.activity.ConsultRefuseActivity;
import net.caldetia.pro.ui.main.activity.ConsultRefuseActivity_MembersInjector;
import net.caldetia.pro.ui.main.activity.MyAnswerActivity;
import net.caldetia.pro.ui.main.activity.MyAnswerActivity_MembersInjector;
import net.caldetia.pro.ui.main.activity.NewsMessageActivity;
import net.caldetia.pro.ui.main.activity.NewsMessageActivity_MembersInjector;
import net.caldetia.pro.ui.main.activity.SettingActivity;
import net.caldetia.pro.ui.main.activity.SettingActivity_MembersInjector;
import net.caldetia.pro.ui.main.activity.UserBlushActivity;
import net.caldetia.pro.ui.main.activity.UserBlushActivity_MembersInjector;
import net.caldetia.pro.ui.main.fragment.AnswerFragment;
import net.caldetia.pro.ui.main.fragment.AnswerFragment_MembersInjector;
import net.caldetia.pro.ui.main.fragment.BlushAudioFragment;
import net.caldetia.pro.ui.main.fragment.BlushAudioFragment_MembersInjector;
import net.caldetia.pro.ui.main.fragment.BlushFragment;
import net.caldetia.pro.ui.main.fragment.BlushFragment_MembersInjector;
import net.caldetia.pro.ui.main.fragment.ConsultListFragment;
import net.caldetia.pro.ui.main.fragment.ConsultListFragment_MembersInjector;
import net.caldetia.pro.ui.main.fragment.ConsultationFragment;
import net.caldetia.pro.ui.main.fragment.ConsultationFragment_MembersInjector;
import net.caldetia.pro.ui.main.fragment.CustomerFragment;
import net.caldetia.pro.ui.main.fragment.CustomerFragment_MembersInjector;
import net.caldetia.pro.ui.main.fragment.MeFragment;
import net.caldetia.pro.ui.main.fragment.MeFragment_MembersInjector;
import net.caldetia.pro.ui.main.fragment.ProfitFragment;
import net.caldetia.pro.ui.main.fragment.ProfitFragment_MembersInjector;
import net.caldetia.pro.ui.main.fragment.UserCommentFragment;
import net.caldetia.pro.ui.main.fragment.UserCommentFragment_MembersInjector;
import net.caldetia.pro.ui.main.fragment.UserInfoContentFragment;
import net.caldetia.pro.ui.main.fragment.UserInfoContentFragment_MembersInjector;
import net.caldetia.pro.ui.other.activity.WithDrawActivity;
import net.caldetia.pro.ui.other.activity.WithDrawActivity_MembersInjector;
import net.caldetia.pro.ui.other.fragment.WithDrawRecordFragment;
import net.caldetia.pro.ui.other.fragment.WithDrawRecordFragment_MembersInjector;

/**
 * Implements MainComponent and is obtained only through builder().build(); every field is assigned
 * once, inside initialize, and never reassigned afterwards.
 */
@SuppressWarnings("unchecked")//让编译器忽略所有由于不匹配而抛出的警告
public final class DaggerMainComponent implements MainComponent {
    /**
     * Shared by all sixteen presenter injectors; it wraps the ActivityComponent and asks it for a
     * LifecycleProvider on each get call rather than once when this component is built.
     */
    private Provider<LifecycleProvider> lifecycleProvider;
    /**
     * Same wrapping pattern for the Context, which every presenter injector receives as its second
     * argument.
     */
    private Provider<Context> contextProvider;
    /**
     * Same wrapping pattern for the Activity, passed third; the server provider always comes
     * fourth in each presenter injector call.
     */
    private Provider<Activity> activityProvider;
    /**
     * Answer chain: the injector fills AnswerImpl from the answer repository factory, the impl
     * provider is built on that injector, and provideAnswerServerProvider exposes the result as
     * AnswerServer. That one server provider is reused by six presenters: Answer, AnswerWord,
     * MyAnswer, Blush, BlushDetail and BlushReply.
     */
    private MembersInjector<AnswerImpl> answerImplMembersInjector;
    private Provider<AnswerImpl> answerImplProvider;
    private Provider<AnswerServer> provideAnswerServerProvider;
    private MembersInjector<AnswerPresenter> answerPresenterMembersInjector;
    private Provider<AnswerPresenter> answerPresenterProvider;
    private MembersInjector<AnswerFragment> answerFragmentMembersInjector;
    /**
     * Consultation chain; its server provider is shared by ConsultationPresenter,
     * ConsultRefusePresenter and ConsultListPresenter, so changing the consultation server binding
     * reaches all three screens.
     */
    private MembersInjector<ConsultationImpl> consultationImplMembersInjector;
    private Provider<ConsultationImpl> consultationImplProvider;
    private Provider<ConsultationServer> provideConsultationServerProvider;
    private MembersInjector<ConsultationPresenter> consultationPresenterMembersInjector;
    private Provider<ConsultationPresenter> consultationPresenterProvider;
    private MembersInjector<ConsultationFragment> consultationFragmentMembersInjector;
    /**
     * Profit chain, used only by ProfitFragment; ProfitImpl takes its members from the profit
     * repository factory.
     */
    private MembersInjector<ProfitImpl> profitImplMembersInjector;
    private Provider<ProfitImpl> profitImplProvider;
    private Provider<ProfitServer> provideProfitServerProvider;
    private MembersInjector<ProfitPresenter> profitPresenterMembersInjector;
    private Provider<ProfitPresenter> profitPresenterProvider;
    private MembersInjector<ProfitFragment> profitFragmentMembersInjector;
    /**
     * Customer chain ending at CustomerFragment, with the same five-step shape as the answer
     * chain.
     */
    private MembersInjector<CustomerImpl> customerImplMembersInjector;
    private Provider<CustomerImpl> customerImplProvider;
    private Provider<CustomerServer> provideCustomerServerProvider;
    private MembersInjector<CustomerPresenter> customerPresenterMembersInjector;
    private Provider<CustomerPresenter> customerPresenterProvider;
    private MembersInjector<CustomerFragment> customerFragmentMembersInjector;
    /**
     * Me chain; mePresenterProvider also feeds the user-info and user-comment fragment injectors
     * declared further down.
     */
    private MembersInjector<MeImpl> meImplMembersInjector;
    private Provider<MeImpl> meImplProvider;
    private Provider<MeServer> provideMeServerProvider;
    private MembersInjector<MePresenter> mePresenterMembersInjector;
    private Provider<MePresenter> mePresenterProvider;
    private MembersInjector<MeFragment> meFragmentMembersInjector;

    /**
     * Setting chain; SettingImpl draws on the other-repository factory rather than a repository of
     * its own.
     */
    private MembersInjector<SettingImpl> settingImplMembersInjector;
    private Provider<SettingImpl> settingImplProvider;
    private Provider<SettingServer> provideSettingServerProvider;
    private MembersInjector<SettingPresenter> settingPresenterMembersInjector;
    private Provider<SettingPresenter> settingPresenterProvider;
    private MembersInjector<SettingActivity> settingActivityMembersInjector;

    /**
     * News message chain; NewsMessageImpl also draws on the other-repository factory, through its
     * own create call.
     */
    private MembersInjector<NewsMessageImpl> newsMessageImplMembersInjector;
    private Provider<NewsMessageImpl> newsMessageImplProvider;
    private Provider<NewsMessageServer> provideNewsMessageServerProvider;
    private MembersInjector<NewsMessagePresenter> newsMessagePresenterMembersInjector;
    private Provider<NewsMessagePresenter> newsMessagePresenterProvider;
    private MembersInjector<NewsMessageActivity> newsMessageActivityMembersInjector;


    /**
     * Neither fragment has a presenter field of its own, because initialize builds both injectors
     * from mePresenterProvider.
     */
    private MembersInjector<UserInfoContentFragment> userInfoContentFragmentMembersInjector;
    private MembersInjector<UserCommentFragment> userCommentFragmentMembersInjector;

    //ConsultRefuseActivity
    private MembersInjector<ConsultRefusePresenter> consultRefusePresenterMembersInjector;
    /**
     * Built on the consultation server provider; there is no refuse-specific service or
     * implementation.
     */
    private Provider<ConsultRefusePresenter> consultRefusePresenterProvider;
    private MembersInjector<ConsultRefuseActivity> consultRefuseActivityMembersInjector;
    //ConsultListActivity
    private MembersInjector<ConsultListActivity> consultListActivityMembersInjector;
    /**
     * A single ConsultListPresenter provider serves both the list activity and the list fragment
     * injectors.
     */
    private MembersInjector<ConsultListPresenter> consultListPresenterMembersInjector;
    private Provider<ConsultListPresenter> consultListPresenterProvider;
    private MembersInjector<ConsultListFragment> consultListFragmentMembersInjector;

    //提现
    private MembersInjector<WithDrawImpl> withDrawImplMembersInjector;
    /**
     * Withdrawal chain built from WithDrawRepository_Factory; its server provider also backs
     * RecordPresenter below.
     */
    private Provider<WithDrawImpl> withDrawImplProvider;
    private Provider<WithDrawServer> provideWithDrawServerProvider;
    private MembersInjector<WithDrawPresenter> withDrawPresenterMembersInjector;
    private Provider<WithDrawPresenter> withDrawPresenterProvider;
    private MembersInjector<WithDrawActivity> withDrawActivityMembersInjector;
    //提现记录
    private MembersInjector<RecordPresenter> recordPresenterMembersInjector;
    /**
     * The record presenter reuses the withdrawal server rather than a record-specific one.
     */
    private Provider<RecordPresenter> recordPresenterProvider;
    private MembersInjector<WithDrawRecordFragment> withDrawRecordFragmentMembersInjector;

    //回答
    private MembersInjector<AnswerWordPresenter> answerWordPresenterMembersInjector;
    /**
     * Built on the answer server; this provider also feeds BlushWordActivity's injector.
     */
    private Provider<AnswerWordPresenter> answerWordPresenterProvider;
    private MembersInjector<AnswerWrittenWordsActivity> answerWrittenWordsActivityMembersInjector;
    //我的回答
    private MembersInjector<MyAnswerPresenter> myAnswerPresenterMembersInjector;
    /**
     * Also built on the answer server, ending at MyAnswerActivity.
     */
    private Provider<MyAnswerPresenter> myAnswerPresenterProvider;
    private MembersInjector<MyAnswerActivity> myAnswerActivityMembersInjector;

    /**
     * One BlushPresenter provider is shared by BlushFragment and UserBlushActivity.
     */
    private MembersInjector<BlushPresenter> blushPresenterMembersInjector;
    private Provider<BlushPresenter> blushPresenterProvider;
    private MembersInjector<BlushFragment> blushFragmentMembersInjector;
    private MembersInjector<UserBlushActivity> userBlushActivityMembersInjector;

    /**
     * Detail presenter on the answer server, feeding only the detail activity's injector.
     */
    private MembersInjector<BlushDetailPresenter> blushDetailPresenterMembersInjector;
    private Provider<BlushDetailPresenter> blushDetailPresenterProvider;
    private MembersInjector<BlushDeatilActivity> blushDeatilActivityMembersInjector;

    /**
     * The reply presenter provider is also handed to BlushAudioFragment's injector.
     */
    private MembersInjector<BlushReplyPresenter> blushReplyPresenterMembersInjector;
    private Provider<BlushReplyPresenter> blushReplyPresenterProvider;
    private MembersInjector<BlushReplyActivity> blushReplyActivityMembersInjector;

    /**
     * Neither view has a presenter field of its own: the word activity reuses the answer-word
     * presenter provider and the audio fragment reuses the reply presenter provider.
     */
    private MembersInjector<BlushWordActivity> blushWordActivityMembersInjector;
    private MembersInjector<BlushAudioFragment> blushAudioFragmentMembersInjector;

    /**
     * Private, so instances come only from Builder.build, which has already checked
     * activityComponent and set mainModule before initialize reads both.
     */
    private DaggerMainComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point; each call returns a fresh Builder, so separate activities can build separate
     * components around their own ActivityComponent.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignments follow dependency order: each create call receives fields assigned above it, and
     * moving a line above the one that sets its argument would pass that still-null field into the
     * factory. For example, blushWordActivityMembersInjector needs answerWordPresenterProvider,
     * which in turn needs provideAnswerServerProvider from the answer block.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The three wrappers keep a reference to the builder's ActivityComponent; none of them
        // queries it at this point.
        lifecycleProvider = new ActivityComponentLifecycleProvider(builder.activityComponent);
        contextProvider = new ActivityComponentContext(builder.activityComponent);
        activityProvider = new ActivityComponentActivity(builder.activityComponent);

        //Answer
        answerImplMembersInjector = AnswerImpl_MembersInjector.create(AnswerRespository_Factory.create());
        // The impl factory takes the injector built just above, which is why that line must come
        // first.
        answerImplProvider = AnswerImpl_Factory.create(answerImplMembersInjector);
        // MainModule decides how an AnswerImpl is exposed as an AnswerServer; the same module
        // instance from the builder is passed to all eight server factories.
        provideAnswerServerProvider = MainModule_ProvideAnswerServerFactory.create(builder.mainModule, answerImplProvider);
        // Arguments are lifecycle, context, activity, then server, the same order used by every
        // presenter injector in this method.
        answerPresenterMembersInjector = AnswerPresenter_MembersInjector.create(lifecycleProvider, contextProvider,activityProvider,provideAnswerServerProvider);
        answerPresenterProvider = AnswerPresenter_Factory.create(answerPresenterMembersInjector);
        // AnswerFragment's injector holds the presenter provider rather than a presenter instance;
        // nothing in this class caches a presenter.
        answerFragmentMembersInjector = AnswerFragment_MembersInjector.create(answerPresenterProvider);

        //咨询
        consultationImplMembersInjector =  ConsultationImpl_MembersInjector.create( ConsultationRespository_Factory.create());
        consultationImplProvider = ConsultationImpl_Factory.create(consultationImplMembersInjector);
        // The consultation server provider is kept in a field because the refuse and list
        // presenters below use it again.
        provideConsultationServerProvider = MainModule_ProvideConsultationServerFactory.create(builder.mainModule,consultationImplProvider);
        consultationPresenterMembersInjector =ConsultationPresenter_MembersInjector.create(lifecycleProvider, contextProvider,activityProvider, provideConsultationServerProvider);
        consultationPresenterProvider = ConsultationPresenter_Factory.create(consultationPresenterMembersInjector);
        consultationFragmentMembersInjector = ConsultationFragment_MembersInjector.create(consultationPresenterProvider);
        //收益
        profitImplMembersInjector = ProfitImpl_MembersInjector.create(ProfitRespository_Factory.create());
        profitImplProvider = ProfitImpl_Factory.create(profitImplMembersInjector);
        provideProfitServerProvider = MainModule_ProvideProfitServerFactory.create(builder.mainModule,profitImplProvider);
        profitPresenterMembersInjector = ProfitPresenter_MembersInjector.create(lifecycleProvider, contextProvider,activityProvider, provideProfitServerProvider);
        profitPresenterProvider = ProfitPresenter_Factory.create(profitPresenterMembersInjector);
        profitFragmentMembersInjector = ProfitFragment_MembersInjector.create(profitPresenterProvider);

        // The customer chain repeats the answer pattern with the customer repository factory.
        customerImplMembersInjector = CustomerImpl_MembersInjector.create(CustomerRespository_Factory.create());
        customerImplProvider = CustomerImpl_Factory.create(customerImplMembersInjector);
        provideCustomerServerProvider = MainModule_ProvideCustomerServerFactory.create(builder.mainModule,customerImplProvider);
        customerPresenterMembersInjector = CustomerPresenter_MembersInjector.create(lifecycleProvider, contextProvider,activityProvider, provideCustomerServerProvider);
        customerPresenterProvider = CustomerPresenter_Factory.create(customerPresenterMembersInjector);
        customerFragmentMembersInjector = CustomerFragment_MembersInjector.create(customerPresenterProvider);

        // Me chain; mePresenterProvider is read again by the two fragment injectors after the news
        // block.
        meImplMembersInjector = MeImpl_MembersInjector.create(MeRespository_Factory.create());
        meImplProvider = MeImpl_Factory.create(meImplMembersInjector);
        provideMeServerProvider = MainModule_ProvideMeServerFactory.create(builder.mainModule,meImplProvider);
        mePresenterMembersInjector = MePresenter_MembersInjector.create(lifecycleProvider, contextProvider,activityProvider, provideMeServerProvider);
        mePresenterProvider = MePresenter_Factory.create(mePresenterMembersInjector);
        meFragmentMembersInjector = MeFragment_MembersInjector.create(mePresenterProvider);

        // Setting and news each call OtherRespository_Factory.create separately rather than
        // sharing one field.
        settingImplMembersInjector = SettingImpl_MembersInjector.create(OtherRespository_Factory.create());
        settingImplProvider = SettingImpl_Factory.create(settingImplMembersInjector);
        provideSettingServerProvider = MainModule_ProvideSettingServerFactory.create(builder.mainModule,settingImplProvider);
        settingPresenterMembersInjector = SettingPresenter_MembersInjector.create(lifecycleProvider, contextProvider,activityProvider,provideSettingServerProvider);
        settingPresenterProvider = SettingPresenter_Factory.create(settingPresenterMembersInjector);
        settingActivityMembersInjector = SettingActivity_MembersInjector.create(settingPresenterProvider);

        newsMessageImplMembersInjector= NewsMessageImpl_MembersInjector.create(OtherRespository_Factory.create());
        newsMessageImplProvider = NewsMessageImpl_Factory.create(newsMessageImplMembersInjector);
        provideNewsMessageServerProvider = MainModule_ProvideNewsMessageServerFactory.create(builder.mainModule,newsMessageImplProvider);
        newsMessagePresenterMembersInjector = NewsMessagePresenter_MembersInjector.create(lifecycleProvider, contextProvider,activityProvider,provideNewsMessageServerProvider);
        newsMessagePresenterProvider = NewsMessagePresenter_Factory.create(newsMessagePresenterMembersInjector);
        newsMessageActivityMembersInjector = NewsMessageActivity_MembersInjector.create(newsMessagePresenterProvider);

        // Must stay after mePresenterProvider is assigned; the user-info and user-comment
        // fragments both get MePresenter through the same provider as MeFragment.
        userInfoContentFragmentMembersInjector = UserInfoContentFragment_MembersInjector.create(mePresenterProvider);
        userCommentFragmentMembersInjector = UserCommentFragment_MembersInjector.create(mePresenterProvider);

        // Needs provideConsultationServerProvider from the consultation block, so it cannot move
        // above it.
        consultRefusePresenterMembersInjector = ConsultRefusePresenter_MembersInjector.create(lifecycleProvider, contextProvider,activityProvider,provideConsultationServerProvider);
        consultRefusePresenterProvider = ConsultRefusePresenter_Factory.create(consultRefusePresenterMembersInjector);
        consultRefuseActivityMembersInjector = ConsultRefuseActivity_MembersInjector.create(consultRefusePresenterProvider);

        consultListPresenterMembersInjector = ConsultListPresenter_MembersInjector.create(lifecycleProvider, contextProvider,activityProvider,provideConsultationServerProvider);
        consultListPresenterProvider =ConsultListPresenter_Factory.create(consultListPresenterMembersInjector);
        // The same presenter provider goes to both the activity and the fragment injectors.
        consultListActivityMembersInjector = ConsultListActivity_MembersInjector.create(consultListPresenterProvider);
        consultListFragmentMembersInjector = ConsultListFragment_MembersInjector.create(consultListPresenterProvider);

        withDrawImplMembersInjector = WithDrawImpl_MembersInjector.create(WithDrawRepository_Factory.create());
        withDrawImplProvider = WithDrawImpl_Factory.create(withDrawImplMembersInjector);
        // Withdrawal server provider, reused by the record presenter next.
        provideWithDrawServerProvider = MainModule_ProvideWithDrawServerFactory.create(builder.mainModule,withDrawImplProvider);
        withDrawPresenterMembersInjector = WithDrawPresenter_MembersInjector.create(lifecycleProvider, contextProvider,activityProvider,provideWithDrawServerProvider);
        withDrawPresenterProvider = WithDrawPresenter_Factory.create(withDrawPresenterMembersInjector);
        withDrawActivityMembersInjector = WithDrawActivity_MembersInjector.create(withDrawPresenterProvider);

        //提现记录
        recordPresenterMembersInjector = RecordPresenter_MembersInjector.create(lifecycleProvider, contextProvider,activityProvider,provideWithDrawServerProvider);
        recordPresenterProvider = RecordPresenter_Factory.create(recordPresenterMembersInjector);
        withDrawRecordFragmentMembersInjector = WithDrawRecordFragment_MembersInjector.create(recordPresenterProvider);

        //回答
        answerWordPresenterMembersInjector = AnswerWordPresenter_MembersInjector.create(lifecycleProvider, contextProvider,activityProvider,provideAnswerServerProvider);
        answerWordPresenterProvider = AnswerWordPresenter_Factory.create(answerWordPresenterMembersInjector);
        answerWrittenWordsActivityMembersInjector = AnswerWrittenWordsActivity_MembersInjector.create(answerWordPresenterProvider);
        //我的回答
        myAnswerPresenterMembersInjector = MyAnswerPresenter_MembersInjector.create(lifecycleProvider, contextProvider,activityProvider,provideAnswerServerProvider);
        myAnswerPresenterProvider = MyAnswerPresenter_Factory.create(myAnswerPresenterMembersInjector);
        myAnswerActivityMembersInjector = MyAnswerActivity_MembersInjector.create(myAnswerPresenterProvider);

        // The blush presenter, also on the answer server, is shared by the blush fragment and user
        // blush activity injectors.
        blushPresenterMembersInjector = BlushPresenter_MembersInjector.create(lifecycleProvider, contextProvider,activityProvider,provideAnswerServerProvider);
        blushPresenterProvider = BlushPresenter_Factory.create(blushPresenterMembersInjector);
        blushFragmentMembersInjector = BlushFragment_MembersInjector.create(blushPresenterProvider);
        userBlushActivityMembersInjector = UserBlushActivity_MembersInjector.create(blushPresenterProvider);

        blushDetailPresenterMembersInjector = BlushDetailPresenter_MembersInjector.create(lifecycleProvider, contextProvider,activityProvider,provideAnswerServerProvider);
        blushDetailPresenterProvider = BlushDetailPresenter_Factory.create(blushDetailPresenterMembersInjector);
        blushDeatilActivityMembersInjector = BlushDeatilActivity_MembersInjector.create(blushDetailPresenterProvider);

        // Reply presenter provider, reused by the audio fragment injector below.
        blushReplyPresenterMembersInjector = BlushReplyPresenter_MembersInjector.create(lifecycleProvider, contextProvider,activityProvider,provideAnswerServerProvider);
        blushReplyPresenterProvider = BlushReplyPresenter_Factory.create(blushReplyPresenterMembersInjector);
        blushReplyActivityMembersInjector = BlushReplyActivity_MembersInjector.create(blushReplyPresenterProvider);
        //填写文字
        blushWordActivityMembersInjector = BlushWordActivity_MembersInjector.create(answerWordPresenterProvider);
        //填写语音
        blushAudioFragmentMembersInjector = BlushAudioFragment_MembersInjector.create(blushReplyPresenterProvider);
    }

    /**
     * Each inject method only delegates to the injector prepared in initialize for that exact
     * type. The view must already exist, because this component never creates activities or
     * fragments; it only fills their members.
     */
    @Override
    public void inject(AnswerFragment answerFragment) {
        answerFragmentMembersInjector.injectMembers(answerFragment);
    }

    @Override
    public void inject(ConsultationFragment consultationFragment) {
        consultationFragmentMembersInjector.injectMembers(consultationFragment);
    }

    @Override
    public void inject(ProfitFragment profitFragment) {
        profitFragmentMembersInjector.injectMembers(profitFragment);
    }

    @Override
    public void inject(CustomerFragment customerFragment) {
        customerFragmentMembersInjector.injectMembers(customerFragment);
    }

    @Override
    public void inject(MeFragment meFragment) {
        meFragmentMembersInjector.injectMembers(meFragment);
    }

    @Override
    public void inject(SettingActivity settingActivity) {
        settingActivityMembersInjector.injectMembers(settingActivity);
    }

    @Override
    public void inject(NewsMessageActivity newsMessageActivity) {
        newsMessageActivityMembersInjector.injectMembers(newsMessageActivity);
    }

    /**
     * Fills the user-info fragment through the Me presenter chain, as for MeFragment.
     */
    @Override
    public void inject(UserInfoContentFragment userInfo) {
        userInfoContentFragmentMembersInjector.injectMembers(userInfo);
    }

    /**
     * The user-comment fragment goes through the same Me presenter chain.
     */
    @Override
    public void inject(UserCommentFragment userComment) {
        userCommentFragmentMembersInjector.injectMembers(userComment);
    }

    /**
     * The refuse activity receives ConsultRefusePresenter, whose server is the shared consultation
     * server.
     */
    @Override
    public void inject(ConsultRefuseActivity consult) {
        consultRefuseActivityMembersInjector.injectMembers(consult);
    }

    /**
     * Shares its presenter provider with ConsultListFragment's injector.
     */
    @Override
    public void inject(ConsultListActivity consultListActivity) {
        consultListActivityMembersInjector.injectMembers(consultListActivity);
    }

    @Override
    public void inject(ConsultListFragment consultListFragment) {
        consultListFragmentMembersInjector.injectMembers(consultListFragment);
    }

    /**
     * The withdrawal activity receives WithDrawPresenter over the withdrawal server.
     */
    @Override
    public void inject(WithDrawActivity withDrawActivity) {
        withDrawActivityMembersInjector.injectMembers(withDrawActivity);
    }

    /**
     * The record fragment receives RecordPresenter, which sits on the same withdrawal server as
     * the withdrawal activity.
     */
    @Override
    public void inject(WithDrawRecordFragment withDrawRecordFragment) {
        withDrawRecordFragmentMembersInjector.injectMembers(withDrawRecordFragment);
    }

    /**
     * Receives AnswerWordPresenter from the same provider that BlushWordActivity uses.
     */
    @Override
    public void inject(AnswerWrittenWordsActivity answerWrittenWordsActivity) {
        answerWrittenWordsActivityMembersInjector.injectMembers(answerWrittenWordsActivity);
    }

    @Override
    public void inject(MyAnswerActivity myAnswerActivity) {
        myAnswerActivityMembersInjector.injectMembers(myAnswerActivity);
    }

    @Override
    public void inject(BlushFragment blushFragment) {
        blushFragmentMembersInjector.injectMembers(blushFragment);
    }

    /**
     * UserBlushActivity is filled from the same BlushPresenter provider as BlushFragment.
     */
    @Override
    public void inject(UserBlushActivity userBlushActivity) {
        userBlushActivityMembersInjector.injectMembers(userBlushActivity);
    }

    @Override
    public void inject(BlushDeatilActivity blushDeatilActivity) {
        blushDeatilActivityMembersInjector.injectMembers(blushDeatilActivity);
    }

    @Override
    public void inject(BlushReplyActivity blushReplyActivity) {
        blushReplyActivityMembersInjector.injectMembers(blushReplyActivity);
    }

    /**
     * Receives AnswerWordPresenter, not a blush presenter.
     */
    @Override
    public void inject(BlushWordActivity blushWordActivity) {
        blushWordActivityMembersInjector.injectMembers(blushWordActivity);
    }

    /**
     * Receives BlushReplyPresenter from the same provider as BlushReplyActivity.
     */
    @Override
    public void inject(BlushAudioFragment blushAudioFragment) {
        blushAudioFragmentMembersInjector.injectMembers(blushAudioFragment);
    }


    /**
     * Collects the two inputs that initialize reads: activityComponent is required and mainModule
     * is optional.
     */
    public static final class Builder {
        private ActivityComponent activityComponent;
        private MainModule mainModule;

        private Builder() {
        }

        /**
         * Fills in a default MainModule before checking activityComponent, so a failed build still
         * leaves that default on the builder. Without an ActivityComponent, it throws
         * IllegalStateException naming ActivityComponent's canonical class name.
         */
        public MainComponent build() {
            if (mainModule == null) {
                this.mainModule = new MainModule();
            }
            if (activityComponent == null) {
                throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMainComponent(this);
        }

        /**
         * Rejects null through Preconditions.checkNotNull, which throws NullPointerException. A
         * second call replaces the first module, and the builder is returned for chaining.
         */
        public Builder mainModule(MainModule mainModule) {
            this.mainModule = Preconditions.checkNotNull(mainModule);
            return this;
        }

        /**
         * Same null rejection; this is the one input that build refuses to default.
         */
        public Builder activityComponent(ActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }
    }

    /**
     * Adapts ActivityComponent.lifecycleProvider() to a Provider so it can be handed to the
     * presenter injectors.
     */
    private static class ActivityComponentLifecycleProvider implements Provider<LifecycleProvider> {
        private final ActivityComponent activityComponent;

        ActivityComponentLifecycleProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public LifecycleProvider get() {
            // Queried on each get call; a null from the component becomes a NullPointerException
            // with this message, instead of a null reaching a presenter.
            return Preconditions.checkNotNull(activityComponent.lifecycleProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter for ActivityComponent.context().
     */
    private static class ActivityComponentContext implements Provider<Context> {
        private final ActivityComponent activityComponent;

        ActivityComponentContext(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(activityComponent.context(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter for ActivityComponent.activity().
     */
    private static class ActivityComponentActivity implements Provider<Activity> {
        private final ActivityComponent activityComponent;

        ActivityComponentActivity(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public Activity get() {
            // As with the other two wrappers, a null activity fails here at get time rather than
            // later inside a presenter.
            return Preconditions.checkNotNull(activityComponent.activity(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
