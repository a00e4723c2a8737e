/*
 * Signals a failed response as an IOException that carries its status code.
 */
package app.transfer

import java.io.IOException

class ResponseException(val statusCode: Int, detailMessage: String) :
    IOException(detailMessage)
