package com.evnomex.danbao

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.AppComponents
import backend.BackendStub
import cn.wildfire.chat.kit.b_2
import com.evnomex.danbao.ui.RouterViewModel
import com.evnomex.danbao.viewmodel.*
import org.junit.After
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DanBaoApplicationTest {
    private val backend = BackendStub.start().also { System.setProperty("danbao.base.url", it.baseUrl) }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("danbao.base.url")
    }

    @Test
    fun startsOnTheGraphAndHandsOutInjectedViewModels() {
        val app = ApplicationProvider.getApplicationContext<Context>() as DanBaoApplication
        assertTrue(app.generatedComponent() is AppComponents.SingletonComponent)
        // no consent stored: the chat kit was not set up
        assertNotSame(app, b_2.r().application)

        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        // the activity's default factory is the path hiltViewModel() takes; a view model the graph
        // does not serve would come from the plain factory with its members unset
        val models = ViewModelProvider(activity)
        val main = models[MainViewModel::class.java]
        main.locationClient
        assertSame(activity.appUpdateUtils, main.appUpdateUtils)
        assertSame(main.moshi, models[RouterViewModel::class.java].moshi)
        assertSame(main.repoApi, models[SignUpViewModel::class.java].repoApi)
        assertSame(main.repoApi, models[SplashViewModel::class.java].repoApi)
        for (type in listOf(AdviseViewModel::class, AuthRealNameViewModel::class, BaseViewModel::class, BindAlipayViewModel::class,
            BlacklistViewModel::class, ContactKfViewModel::class, DeleteAccountViewModel::class, FansFocusViewModel::class,
            ForgetPasswordViewModel::class, HomeViewModel::class, IntroductionViewModel::class, InviteViewModel::class,
            LoginViewModel::class, MemberViewModel::class, MyWalletViewModel::class, PersonalDetailViewModel::class,
            ProfileViewModel::class, PubDynamicViewModel::class, RealPersonAuthViewModel::class, ReportViewModel::class,
            SelfIntroductionEditViewModel::class, SettingViewModel::class, SignUpStep1ViewModel::class,
            SignUpStep2ViewModel::class, SocialCircleViewModel::class, UploadUserGalleryViewModel::class, VisitorLogViewModel::class)) {
            assertSame(main.repoApi, models[type.java].repoApi)
        }
    }
}
