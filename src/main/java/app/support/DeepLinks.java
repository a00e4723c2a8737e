/*
 * Holds URI prefixes for the app's custom scheme and builds shareable links by plain string
 * concatenation. Group links may carry who shared them, and conference links may carry a password.
 * An empty or null extra leaves the bare prefix-plus-id form.
 */
package app.support;

import android.text.TextUtils;

public interface DeepLinks {
    String pcSessionPrefix = "wildfirechat://pcsession/";
    String userPrefix = "wildfirechat://user/";
    String groupPrefix = "wildfirechat://group/";
    String channelPrefix = "wildfirechat://channel/";
    String conferencePrefix = "wildfirechat://conference/";

    static String groupLink(String groupId, String from) {
        String link = groupPrefix + groupId;
        if(!TextUtils.isEmpty(from)) {
            link += "?from=" + from;
        }
        return link;
    }

    static String conferenceLink(String conferenceId, String password) {
        String link = conferencePrefix + conferenceId;
        if(!TextUtils.isEmpty(password)) {
            link += "/?pwd="+password;
        }
        return link;
    }
}
