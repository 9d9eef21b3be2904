// Stand-in for the Android 16 (API 36) framework class android.app.wallpaper.WallpaperDescription, which the SDK 35
// runtime (android-all 15) lacks. Robolectric 4.18.1's ShadowWallpaperManager names it in its fields and method
// signatures, so without a class of that name WallpaperManager cannot load at all under SDK 35 (NoClassDefFoundError).
// Nothing in the app or the tests uses it; Robolectric's sandbox finds it on the test class path.
package android.app.wallpaper;

public final class WallpaperDescription {
}
