// Stand-in for the Umeng share SDK's platforms (com.umeng.umsdk:share-core, not on Maven Central).
package com.umeng.socialize.bean

enum class SHARE_MEDIA { MORE, QQ, WEIXIN, WEIXIN_CIRCLE }
