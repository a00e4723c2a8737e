/*
 * Two contact fields, identified only by constant name: nickname and WeChat.
 */
package model

enum class ContactField {
    NICKNAME, WECHAT
}
