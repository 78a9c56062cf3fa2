/*
 * Runs ProviderInstallTask under Robolectric and checks where the provider lands: kind 0 goes to
 * ProviderCache, kind -3 only to ProviderRegistry, and a missing class, unknown package or failing
 * onCreate leaves the authority in neither map.
 */
package app.provider;

import static org.junit.Assert.*;

import android.content.ContentProvider;
import android.content.SearchRecentSuggestionsProvider;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProviderInstallTaskTest {
	/**
	 * setupSuggestions in the constructor configures the provider, so its onCreate can succeed,
	 * unlike the bare base class used below.
	 */
	public static class Recent extends SearchRecentSuggestionsProvider {
		public Recent() {
			setupSuggestions("app.recent", DATABASE_MODE_QUERIES);
		}
	}

	/**
	 * Robolectric's default application package, so createPackageContext resolves it.
	 */
	private static final String PKG = "org.robolectric.default";

	private static void install(final String pkg, final String name, final String authority, final int kind) {
		final ProviderInfo info = new ProviderInfo();
		info.name = name;
		// info.packageName stays unset, so the package reaches the task only through the pkg query
		// parameter.
		new ProviderInstallTask(p -> new LoadedPackage(RuntimeEnvironment.getApplication().createPackageContext(p, 0)),
				Uri.parse("content://h?pkg=" + pkg), info, authority, kind).run();
	}

	@Test
	public void kindZeroStoresAttachedProviderInCache() {
		install(PKG, Recent.class.getName(), "a", 0);
		final ContentProvider first = ProviderCache.providers.get("a");
		assertEquals(PKG, first.getContext().getPackageName());
		install(PKG, Recent.class.getName(), "a", 0);
		// A reinstall under the same authority replaces the entry with a new instance.
		assertNotSame(first, ProviderCache.providers.get("a"));
	}

	@Test
	public void otherKindStoresInRegistryOnly() {
		install(PKG, Recent.class.getName(), "b", -3);
		assertEquals(PKG, ProviderRegistry.providers.get("b").getContext().getPackageName());
		assertFalse(ProviderCache.providers.containsKey("b"));
	}

	@Test
	public void failingStepStoresNothing() {
		// Each test uses its own authority, so entries in the shared static maps stay apart.
		install(PKG, "app.Missing", "c", 0);
		install("no.such.pkg", Recent.class.getName(), "c", 1);
		// unconfigured: onCreate throws
		install(PKG, SearchRecentSuggestionsProvider.class.getName(), "c", 0);
		assertFalse(ProviderCache.providers.containsKey("c") || ProviderRegistry.providers.containsKey("c"));
	}
}
