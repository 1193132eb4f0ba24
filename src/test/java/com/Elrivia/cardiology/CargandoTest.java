/*
 * Checks the splash screen: it fills its progress bar, starts the menu and finishes itself.
 */
package com.Elrivia.cardiology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CargandoTest {

	/** Lets the splash's background steps run to the end and returns what it started. */
	static Intent waitForSplash(Activity splash) throws InterruptedException {
		Intent next = null;
		// Polls at most 300 times at 50 ms, about 15 seconds. Sleeping lets the splash's
		// background work advance, and idling the main looper runs what it posted there; returns
		// null if nothing was started by then.
		for (int i = 0; i < 300 && next == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(splash).getNextStartedActivity();
		}
		return next;
	}

	@Test
	public void splashFillsItsBarThenOpensTheMenuAndFinishes() throws Exception {
		Cargando splash = Robolectric.buildActivity(Cargando.class).setup().get();
		Intent next = waitForSplash(splash);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The bar must read 10 once the menu has been started.
		assertEquals(10, ((ProgressBar) splash.findViewById(R.id.bar)).getProgress());
		assertTrue(splash.isFinishing());
	}
}
