/*
 * Event carrying a token string and one of four auth states.
 */
package app.auth;

public interface AuthEvent {
    String getToken();
    AuthState getState();

    enum AuthState {
        // 已登录
        SIGNED_IN,
        // 已更新
        TOKEN_UPDATED,
        // 未授权
        TOKEN_INVALID,
        // 已退出登录
        SIGNED_OUT,
    }
}
