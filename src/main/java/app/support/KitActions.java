/*
 * Contract with no implementation here. It groups callback-based remote operations (registering by
 * prefix, fetching by key, refreshing) with account and login checks. It also covers UI entry
 * points: a bottom sheet for a sender, opening a conversation or building its Intent, and showing
 * a text notice with a success callback. configure takes a context and location permission state.
 */
package app.support;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import callbacks.AuthAction;
import callbacks.FocusCallback;
import callbacks.SuccessCallback;
import support.LocationPermissionState;

public interface KitActions {

    void registerListener(String prefix, AuthAction remote);
    void fetchRemote(String key, boolean update, FocusCallback cache);
    void refresh();

    String getChannelId(Application context);
    void configure(Context context, LocationPermissionState mLocationPermissionState);

    boolean isMyAccount(String sender);
    boolean isLoggedIn();
    BottomSheetDialogFragment createBottomSheet(String sender);
    void openChat(Context ctx, String conversationId, String conversationTitle);
    Intent buildChatIntent(Context context, String targetId, String title);
    void showNotice(String text, boolean error, SuccessCallback remote);
}
