/*
 * Fixed string names for kit screens such as conversation, contact, user and group info, VoIP, web
 * view and moments. Use them exactly as written, since nothing here derives them from a shared
 * prefix.
 */
package app.support;

public interface PageNames {
    String conversationPage = "cn.wildfire.chat.kit.conversation";
    String contactPage = "cn.wildfire.chat.kit.contact";
    String userInfoPage = "cn.wildfire.chat.kit.user.info";
    String groupInfoPage = "cn.wildfire.chat.kit.group.info";
    String voipSinglePage = "cn.wildfire.chat.kit.kit.voip.single";
    String voipMultiPage = "cn.wildfire.chat.kit.kit.voip.multi";
    String webViewPage = "cn.wildfire.chat.kit.webview";
    String momentPage = "cn.wildfire.chat.kit.moment";
}
