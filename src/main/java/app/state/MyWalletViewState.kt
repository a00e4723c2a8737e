/*
 * Bundles wallet, user and bound Alipay account data into one immutable state, which is replaced
 * through copy as each piece arrives.
 */
package app.state

import com.evnomex.danbao.repo.model.response.BindAliPayAccountData
import com.evnomex.danbao.repo.model.response.UserInfo
import com.evnomex.danbao.repo.model.response.WalletData

/**
 * A no-argument instance has all three data objects null and cashOutButtonEnable false, so the
 * cash-out button starts disabled.
 */
data class MyWalletViewState(
    val test: String = "",
    val walletData : WalletData? =  null ,
    val userInfo : UserInfo? = null ,
    val bindAliPayAccountData : BindAliPayAccountData? = null ,
    val cashOutButtonEnable : Boolean = false

)
