/*
 * Contract for getting a String as an AsyncValue, taking one refreshCache flag.
 */
package app.model;

import app.async.AsyncValue;

public interface StringFetcher {
	AsyncValue<String> fetch(boolean refreshCache);
}
