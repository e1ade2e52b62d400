/*
 * Dagger component for the main screens. Each inject method fills the @Inject members of one
 * activity or fragment type. It builds on ActivityComponent for Activity, Context and
 * LifecycleProvider, and on MainModule for the service interfaces. Anything marked
 * PerComponentScope is created once per MainComponent instance, so screens injected through the
 * same instance share those objects.
 */
package net.caldetia.pro.injection.main.component;

import dagger.Component;

import net.caldetia.pro.injection.base.PerComponentScope;
import net.caldetia.pro.injection.base.component.ActivityComponent;
import net.caldetia.pro.injection.main.module.MainModule;
import net.caldetia.pro.ui.main.activity.AnswerWrittenWordsActivity;
import net.caldetia.pro.ui.main.activity.BlushDeatilActivity;
import net.caldetia.pro.ui.main.activity.BlushReplyActivity;
import net.caldetia.pro.ui.main.activity.BlushWordActivity;
import net.caldetia.pro.ui.main.activity.ConsultListActivity;
import net.caldetia.pro.ui.main.activity.ConsultRefuseActivity;
import net.caldetia.pro.ui.main.activity.MyAnswerActivity;
import net.caldetia.pro.ui.main.activity.NewsMessageActivity;
import net.caldetia.pro.ui.main.activity.SettingActivity;
import net.caldetia.pro.ui.main.activity.UserBlushActivity;
import net.caldetia.pro.ui.main.fragment.AnswerFragment;
import net.caldetia.pro.ui.main.fragment.BlushAudioFragment;
import net.caldetia.pro.ui.main.fragment.BlushFragment;
import net.caldetia.pro.ui.main.fragment.ConsultListFragment;
import net.caldetia.pro.ui.main.fragment.ConsultationFragment;
import net.caldetia.pro.ui.main.fragment.CustomerFragment;
import net.caldetia.pro.ui.main.fragment.MeFragment;
import net.caldetia.pro.ui.main.fragment.ProfitFragment;
import net.caldetia.pro.ui.main.fragment.UserCommentFragment;
import net.caldetia.pro.ui.main.fragment.UserInfoContentFragment;
import net.caldetia.pro.ui.other.activity.WithDrawActivity;
import net.caldetia.pro.ui.other.fragment.WithDrawRecordFragment;

/**
 * main下面的所有的fragment 和activity的注入
 */
@PerComponentScope
@Component(
        dependencies = ActivityComponent.class,
        modules = MainModule.class
)
public interface MainComponent {
    /**
     * Dagger picks the overload by the argument's static type. A screen that has no overload of
     * its own, or that is passed as a supertype, gets only the fields that the matched type
     * declares.
     */
    void inject(MeFragment fragment);
    void inject(SettingActivity activity);
    void inject(ConsultListActivity activity);
    /**
     * WithDrawActivity and WithDrawRecordFragment belong to the other package but are injected
     * here, so their WithDrawServer binding must come from MainModule.
     */
    void inject(WithDrawActivity activity);
    void inject(WithDrawRecordFragment fragment);
    void inject(BlushReplyActivity activity);
    void inject(ConsultRefuseActivity activity);
    void inject(UserBlushActivity activity);
    void inject(MyAnswerActivity activity);
    void inject(UserCommentFragment fragment);
    void inject(UserInfoContentFragment fragment);
    void inject(BlushWordActivity activity);
    void inject(BlushFragment fragment);
    void inject(BlushAudioFragment fragment);
    void inject(NewsMessageActivity activity);
    void inject(AnswerWrittenWordsActivity activity);
    void inject(AnswerFragment fragment);
    /**
     * Every screen listed here can draw only on bindings from MainModule and the objects
     * ActivityComponent exposes; a new dependency type needs a binding in one of them.
     */
    void inject(BlushDeatilActivity activity);
    void inject(ProfitFragment fragment);
    void inject(CustomerFragment fragment);
    void inject(ConsultationFragment fragment);
    void inject(ConsultListFragment fragment);
}
