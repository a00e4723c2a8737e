/*
 * Carries an Alipay account and its holder name, both nullable.
 */
package com.evnomex.danbao.repo.model.response

data class BindAliPayAccountData(
    val account: String?,
    val name: String?,
)
