/*
 * Checks the menu's three buttons and holds helpers the other screen tests share: menu builds a
 * fresh menu, clicks one button and returns the intent it started; text reads a view's text; bank
 * reads the question file.
 */
package com.Elrivia.cardiology;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The intent that a menu button starts, as its screen receives it. */
	static Intent menu(int button) {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu.findViewById(button).performClick();
		return shadowOf(menu).getNextStartedActivity();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static List<String> bank() throws Exception {
		// Read from the source tree relative to the working directory, as ISO-8859-1, so lines
		// match what the screens display; each list index is a line number of the kind the
		// screens' params refer to.
		return Files.readAllLines(Paths.get("src/main/res/raw/texto.txt"), StandardCharsets.ISO_8859_1);
	}

	@Test
	public void eachButtonOpensItsScreenOnItsLinesWithItsTitle() {
		check(menu(R.id.button1), Base.class, -2, 20, "Bloque 1");
		check(menu(R.id.button2), Base.class, 22, 44, "Bloque 2");
		check(menu(R.id.button3), random.class, 0, 48, "Preguntas al azar");
	}

	private static void check(Intent intent, Class<?> screen, int first, int last, String title) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// getExtras().get returns the boxed value, so each param must be stored as an int for
		// these checks to pass.
		assertEquals(first, intent.getExtras().get("param1"));
		assertEquals(last, intent.getExtras().get("param2"));
		assertEquals(title, intent.getStringExtra("param3"));
		assertEquals(0, intent.getExtras().get("param4"));
	}
}
