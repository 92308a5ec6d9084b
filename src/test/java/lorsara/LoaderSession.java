package lorsara;

import net.fabricmc.loader.Loader;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Boots the loader once, so that the tests are defined by its class loader and see the mixin applied.
 */
public class LoaderSession implements LauncherSessionListener {
	@Override
	public void launcherSessionOpened(LauncherSession session) {
		try {
			Thread.currentThread().setContextClassLoader(Loader.boot());
		} catch (Exception e) {
			throw new IllegalStateException("The loader did not boot", e);
		}
	}
}
