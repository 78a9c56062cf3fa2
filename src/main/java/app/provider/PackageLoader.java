/*
 * Maps a package name to its LoadedPackage; any failure surfaces as a thrown Exception.
 */
package app.provider;

public interface PackageLoader {
	LoadedPackage loadPackage(String pkg) throws Exception;
}
