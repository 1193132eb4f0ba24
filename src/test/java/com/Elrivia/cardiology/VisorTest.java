/*
 * Checks that tapping a question's picture in the first block opens the viewer on a bundled HTML
 * page, and that back hands a result to the caller.
 */
package com.Elrivia.cardiology;

import static com.Elrivia.cardiology.MainActivityTest.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VisorTest {

	@Test
	public void pictureTapOpensItsPageAndBackReturnsTheQuestion() throws Exception {
		Base base = Robolectric.buildActivity(Base.class, menu(R.id.button1)).setup().get();
		base.findViewById(R.id.button1).performClick();
		base.findViewById(R.id.imageView1).performClick();
		assertNull(shadowOf(base).getNextStartedActivity());

		base.findViewById(R.id.button1).performClick();
		base.findViewById(R.id.imageView1).performClick();
		Intent open = shadowOf(base).getNextStartedActivity();
		Visor visor = Robolectric.buildActivity(Visor.class, open).setup().get();
		WebView web = visor.findViewById(R.id.webView1);
		assertEquals("file:///android_asset/166.html", shadowOf(web).getLastLoadedUrl());
		// Opening the asset throws if the page is not packaged, so the loaded URL points at a real
		// file.
		visor.getAssets().open("166.html").close();

		// Back, after the block's second question, sets RESULT_OK with numero 2.
		visor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Activity.RESULT_OK, shadowOf(visor).getResultCode());
		assertEquals(2, shadowOf(visor).getResultIntent().getIntExtra("numero", -1));
	}
}
