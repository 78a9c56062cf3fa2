/*
 * Process-wide static map of ContentProvider instances by string key; ConcurrentHashMap allows
 * concurrent updates.
 */
package app.provider;

import android.content.ContentProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ProviderCache {
	public static final Map<String, ContentProvider> providers = new ConcurrentHashMap<>();
}
