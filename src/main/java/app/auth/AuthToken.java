/*
 * Read-only view of a token string and its issue, expiry and refresh timestamps.
 */
package app.auth;

public interface AuthToken {
    long getIssuedAt();

    long getExpiresAt();

    String getToken();

    long getRefreshAt();
}
