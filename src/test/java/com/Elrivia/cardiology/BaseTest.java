/*
 * Drives the second block's screen from the menu's own intent. It checks, against the raw text
 * file, which bank line each button shows: next, previous and reveal answer, plus the picture each
 * question sets.
 */
package com.Elrivia.cardiology;

import static com.Elrivia.cardiology.MainActivityTest.bank;
import static com.Elrivia.cardiology.MainActivityTest.menu;
import static com.Elrivia.cardiology.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseTest {

	@Test
	public void blockStepsThroughItsOwnQuestionsWithAnswersAndPictures() throws Exception {
		List<String> bank = bank();
		Base base = Robolectric.buildActivity(Base.class, menu(R.id.button2)).setup().get();
		ImageView image = base.findViewById(R.id.imageView1);
		assertEquals("Bloque 2", text(base, R.id.textView1));

		base.findViewById(R.id.button1).performClick();
		assertEquals(bank.get(24), text(base, R.id.button4));
		assertEquals(R.drawable.punto, shadowOf(image.getDrawable()).getCreatedFromResId());
		base.findViewById(R.id.button3).performClick();
		assertEquals(bank.get(25), text(base, R.id.button5));

		// Previous on the block's first question changes nothing.
		base.findViewById(R.id.button2).performClick();
		assertEquals(bank.get(24), text(base, R.id.button4));
		assertEquals(bank.get(25), text(base, R.id.button5));

		base.findViewById(R.id.button1).performClick();
		assertEquals(bank.get(26), text(base, R.id.button4));
		assertEquals(R.drawable.u215, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals("¿........?", text(base, R.id.button5));
		base.findViewById(R.id.button2).performClick();
		assertEquals(bank.get(24), text(base, R.id.button4));

		// Next stops on the block's last question.
		for (int i = 0; i < 12; i++) {
			base.findViewById(R.id.button1).performClick();
		}
		assertEquals(bank.get(46), text(base, R.id.button4));
		base.findViewById(R.id.button3).performClick();
		assertEquals(bank.get(47), text(base, R.id.button5));
	}
}
