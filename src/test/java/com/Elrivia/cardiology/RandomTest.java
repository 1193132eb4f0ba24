/*
 * Plays the random quiz opened from the menu to its end. It checks that each question is an
 * unrepeated even bank line, that its answer stays hidden until revealed, and that only picture
 * questions open the viewer.
 */
package com.Elrivia.cardiology;

import static com.Elrivia.cardiology.MainActivityTest.bank;
import static com.Elrivia.cardiology.MainActivityTest.menu;
import static com.Elrivia.cardiology.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RandomTest {

	@Test
	public void quizAsksEachQuestionOnceWithItsAnswerThenEndsAndExits() throws Exception {
		List<String> bank = bank();
		random quiz = Robolectric.buildActivity(random.class, menu(R.id.button3)).setup().get();
		assertEquals("Preguntas al azar", text(quiz, R.id.textView1));
		quiz.findViewById(R.id.button2).performClick();
		assertEquals("¿........?", text(quiz, R.id.button5));

		Set<String> asked = new HashSet<>();
		// 48 lines give (48 / 2) - 20 questions.
		for (int i = 0; i < 4; i++) {
			quiz.findViewById(R.id.button1).performClick();
			String question = text(quiz, R.id.button4);
			// indexOf gives the first matching line, or -1 when the text isn't in the bank, which
			// fails the even check.
			int line = bank.indexOf(question);
			assertTrue(question, line % 2 == 0 && asked.add(question));
			assertEquals("¿........?", text(quiz, R.id.button5));
			quiz.findViewById(R.id.button2).performClick();
			assertEquals(bank.get(line + 1), text(quiz, R.id.button5));

			// Only a picture question's picture opens the viewer, on its code.
			quiz.findViewById(R.id.imageView2).performClick();
			Intent viewer = shadowOf(quiz).getNextStartedActivity();
			// A picture question starts with '*', and the viewer gets the three characters after
			// it as param3; for any other question no activity is started.
			assertEquals(question.startsWith("*") ? question.substring(1, 4) : null,
					viewer == null ? null : viewer.getStringExtra("param3"));
		}
		// A fifth next, with all four questions used, only shows the End toast.
		quiz.findViewById(R.id.button1).performClick();
		assertEquals("End", ShadowToast.getTextOfLatestToast());
		assertEquals(4, asked.size());

		quiz.findViewById(R.id.button3).performClick();
		assertTrue(quiz.isFinishing());
	}
}
