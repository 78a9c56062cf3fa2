/*
 * A second static provider map, kept apart from ProviderCache, with the same concurrent string
 * keys.
 */
package app.provider;

import android.content.ContentProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ProviderRegistry {
	public static final Map<String, ContentProvider> providers = new ConcurrentHashMap<>();
}
