/*
 * Binds each main-area service interface to its implementation, so screens depend only on
 * interfaces. Each provider takes the implementation as a parameter and returns it unchanged,
 * which means Dagger must be able to build that class itself, for example through an @Inject
 * constructor. None of these methods is scoped, so each request gets a fresh implementation unless
 * the implementation class carries a scope of its own.
 */
package net.caldetia.pro.injection.main.module;

import dagger.Provides;

import net.caldetia.pro.service.main.AnswerServer;
import net.caldetia.pro.service.main.ConsultationServer;
import net.caldetia.pro.service.main.CustomerServer;
import net.caldetia.pro.service.main.MeServer;
import net.caldetia.pro.service.main.NewsMessageServer;
import net.caldetia.pro.service.main.ProfitServer;
import net.caldetia.pro.service.main.SettingServer;
import net.caldetia.pro.service.main.imp.AnswerImpl;
import net.caldetia.pro.service.main.imp.ConsultationImpl;
import net.caldetia.pro.service.main.imp.CustomerImpl;
import net.caldetia.pro.service.main.imp.MeImpl;
import net.caldetia.pro.service.main.imp.NewsMessageImpl;
import net.caldetia.pro.service.main.imp.ProfitImpl;
import net.caldetia.pro.service.main.imp.SettingImpl;
import net.caldetia.pro.service.other.WithDrawServer;
import net.caldetia.pro.service.other.imp.WithDrawImpl;

/**
 * main下面所有的fragment相关的代理提供所在的
 */
@dagger.Module
public class MainModule {

    /**
     * To swap the implementation behind a screen, change only the parameter type and the return
     * here; the injected screens stay unchanged.
     */
    @Provides
    public ConsultationServer provideConsultationServer(ConsultationImpl consultation) {
        return consultation;
    }

    @Provides
    public SettingServer provideSettingServer(SettingImpl setting) {
        return setting;
    }

    @Provides
    public MeServer provideMeServer(MeImpl me) {
        return me;
    }

    @Provides
    public CustomerServer provideCustomerServer(CustomerImpl customer) {
        return customer;
    }

    /**
     * WithDrawServer comes from the other package but is bound in this module because
     * MainComponent injects the withdraw screens.
     */
    @Provides
    public WithDrawServer provideWithDrawServer(WithDrawImpl withDraw) {
        return withDraw;
    }

    @Provides
    public AnswerServer provideAnswerServer(AnswerImpl answer) {
        return answer;
    }

    @Provides
    public ProfitServer provideProfitServer(ProfitImpl profit) {
        return profit;
    }

    @Provides
    public NewsMessageServer provideNewsMessageServer(NewsMessageImpl newsMessage) {
        return newsMessage;
    }

}
