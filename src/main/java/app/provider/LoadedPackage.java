/*
 * Wraps the Context that a PackageLoader returns for one package.
 */
package app.provider;

import android.content.Context;

public final class LoadedPackage {
	public final Context context;

	public LoadedPackage(final Context context) {
		this.context = context;
	}
}
