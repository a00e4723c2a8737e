package model

/**
 * Real-name check state, named as the server's realNameAuth values; value is RealNameData.status.
 */
enum class VerifyStatus(val value: Int, val label: String) {
    NOT_SUBMIT(0, "未认证"), WAIT_AUDIT(1, "审核中"), PASS(2, "已认证"), REFUSE(3, "未通过");

    companion object {
        fun fromValue(value: Int): VerifyStatus? = entries.firstOrNull { it.value == value }
    }
}
