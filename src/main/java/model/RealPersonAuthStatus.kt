package model

/**
 * Real-person check state, named as the server's realPersonAuth values.
 */
enum class RealPersonAuthStatus(val label: String) {
    NOT_SUBMIT("未认证"), WAIT_AUDIT("审核中"), PASS("已认证"), REFUSE("未通过")
}
