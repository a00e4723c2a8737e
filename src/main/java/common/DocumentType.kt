package common

/**
 * What an upload is for; value is the type asked of dic/qn-token/{type}.
 */
enum class DocumentType(val value: Int) {
    Avatar(1), Image(2), IdCard(3)
}
