/*
 * Loads the package named by the URI's pkg parameter, creates the ProviderInfo's class, attaches
 * it to that package's context and publishes it in a shared static map. Both branches run
 * identical steps and differ only in the target map.
 */
package app.provider;

import android.content.ContentProvider;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import java.util.Map;

/**
 * Instantiates a content provider for the package named in the URI and stores it
 * under its authority, in the cache chosen by {@code kind}.
 */
public final class ProviderInstallTask implements Runnable {
	public final ProviderInfo providerInfo;
	public final String authority;
	public final PackageLoader loader;
	public final Uri uri;
	public final int kind;

	public ProviderInstallTask(final PackageLoader loader, final Uri uri, final ProviderInfo info,
			final String authority, final int kind) {
		this.kind = kind;
		this.loader = loader;
		this.uri = uri;
		this.providerInfo = info;
		this.authority = authority;
	}

	@Override
	public void run() {
		// 0 selects ProviderCache.providers; any other value, negatives included, selects
		// ProviderRegistry.providers.
		switch (this.kind) {
			case 0: {
				final ProviderInfo pi = this.providerInfo;
				final Map<String, ContentProvider> map = ProviderCache.providers;
				try {
					final LoadedPackage loadedPackage = loader.loadPackage(uri.getQueryParameter("pkg"));
					// Class.forName resolves through this class's own loader, and newInstance
					// needs an accessible no-argument constructor.
					final ContentProvider contentProvider = (ContentProvider) Class.forName(pi.name).
							newInstance();
					contentProvider.attachInfo(
							loadedPackage.context, pi);
					// Reached only if every earlier step succeeded; any exception leaves the map
					// unchanged, and an existing entry for the authority is replaced.
					map.put(authority, contentProvider);
				} catch (Exception ex) {
				}
				break;
			}
			default: {
				final ProviderInfo pi = this.providerInfo;
				final Map<String, ContentProvider> map2 = ProviderRegistry.providers;
				try {
					final LoadedPackage loadedPackage = loader.loadPackage(uri.getQueryParameter("pkg"));
					final ContentProvider contentProvider = (ContentProvider) Class.forName(pi.name).
							newInstance();
					contentProvider.attachInfo(
							loadedPackage.context, pi);
					map2.put(authority, contentProvider);
				} catch (Exception ex) {
				}
				break;
			}
		}
	}
}
