/*
 * Checks the Moshi instance that AppModule provides. A LoginData must survive a JSON round trip
 * unchanged, and JSON without the token field must be rejected with JsonDataException instead of
 * producing an object.
 */
package com.evnomex.danbao.module

import com.evnomex.danbao.repo.model.response.LoginData
import com.squareup.moshi.JsonDataException
import org.junit.Assert.assertEquals
import org.junit.Test

class AppMoshiTest {
    private val adapter = AppModule.provideMoshi().adapter(LoginData::class.java)

    @Test
    fun aModelMakesTheRoundTripAndItsRequiredFieldsAreEnforced() {
        val login = LoginData("token-1", true)
        assertEquals(login, adapter.fromJson(adapter.toJson(login)))
        try {
            adapter.fromJson("""{"bindBasicInfo":false}""")
            throw AssertionError("a login without its token was accepted")
        } catch (expected: JsonDataException) {
        }
    }
}
