package app.network

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.utils.DataStoreUtils
import backend.BackendStub
import com.evnomex.danbao.module.AppModule
import com.evnomex.danbao.repo.http.ApiResult
import com.evnomex.danbao.repo.model.request.LoginRequest
import com.evnomex.danbao.repo.model.request.RegisterRequest
import com.evnomex.danbao.repo.model.request.SendSmsCodeRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpAgainstBackendTest {
    private val backend = BackendStub.start()

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("danbao.base.url")
    }

    @Test
    fun registersWithSmsCodeLogsInAndReadsOwnUser() = runBlocking {
        DataStoreUtils.init(ApplicationProvider.getApplicationContext())
        System.setProperty("danbao.base.url", backend.baseUrl)
        val api = ApiFactory.apiService(AppModule.provideMoshi())
        val phone = "13800138000"

        api.sendSmsCode(SendSmsCodeRequest(phone, "REG")) as ApiResult.Success
        val code = backend.lastSmsCode(phone)!!
        assertEquals(ApiResult.Failure(400, "验证码错误"), api.register(RegisterRequest("test", "imei", phone, "secret", 0, "x$code")))
        api.register(RegisterRequest("test", "imei", phone, "secret", 0, code)) as ApiResult.Success

        val login = (api.login(LoginRequest(phone, "secret", 0)) as ApiResult.Success).value.data!!
        assertEquals(false, login.bindBasicInfo)
        DataStoreUtils.putStringSync("header_token", login.token)
        assertEquals(phone, (api.getUserInfo() as ApiResult.Success).value.data!!.phone)
    }
}
