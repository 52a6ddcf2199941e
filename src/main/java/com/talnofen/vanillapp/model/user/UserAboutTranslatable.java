/*
 * Wraps a user's about text as a Translatable. It reports the text as the original, with null
 * replaced by an empty string, and always gives the id 1.
 */
package com.talnofen.vanillapp.model.user;

import com.talnofen.vanillapp.model.Translatable;

public final class UserAboutTranslatable extends Translatable {
	public static final int $stable = 8;
	private String about;

	public UserAboutTranslatable(String about) {
		super();
		this.about = about;
	}

	public final String getAbout() {
		return this.about;
	}

	@Override
	public String getOriginal() {
		String about = this.about;
		String original;
		// Substitutes an empty string for null, so getOriginal never returns null even when about
		// was never set.
		if (about != null) {
			original = about;
		} else {
			original = "";
		}

		return original;
	}

	public final void setAbout(String about) {
		this.about = about;
	}

	@Override
	public int getTranslatableUniqueId() {
		return 1;
	}
}
