/*
 * Checks MessagesVO.getString in two cases: a key missing from the bundle for the default locale,
 * and a message formatted with arguments when the default locale has no bundle of its own.
 */
package fr.lorlerex.oceanotron.valueObject;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;

public class MessagesVOTest {

	private final Locale defaultLocale = Locale.getDefault();

	@After
	public void restoreLocale() {
		// The JVM default locale is shared, so it is restored after each test to keep the change
		// out of other tests.
		Locale.setDefault(defaultLocale);
	}

	@Test
	public void keyTheBundleLacksGivesItBetweenExclamationMarks() {
		Locale.setDefault(Locale.FRANCE);

		assertEquals("!title!", MessagesVO.getString("title"));
	}

	@Test
	public void keyOfTheDefaultLocalesBundleIsFormatted() {
		Locale.setDefault(new Locale("xx"));

		assertEquals("Hello Ana, 3 profiles", MessagesVO.getString("greeting", "Ana", 3));
	}
}
