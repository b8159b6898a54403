/*
 * Looks up message patterns in the messagesVO resource bundle and fills their placeholders with
 * MessageFormat, using args.
 */
package fr.lorlerex.oceanotron.valueObject;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class MessagesVO {

	private static final String BUNDLE_NAME = "messagesVO";

	private static ResourceBundle resourceBundle = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private MessagesVO() {
	}

	public static String getString(String key, Object... args) {

		// The bundle is loaded again whenever its locale differs from the current default locale.
		if (!resourceBundle.getLocale().equals(Locale.getDefault())) {

			resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
		}
		try {
			return MessageFormat.format(resourceBundle.getString(key), args);
		} catch (MissingResourceException e) {
			// A missing key such as "a.b" comes back as "!a.b!" rather than throwing.
			return '!' + key + '!';
		}
	}

}
