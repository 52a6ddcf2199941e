/*
 * Runs onTranslatable only when the given language code differs from the device locale's language,
 * for example "fr" on an "en" device.
 */
package com.talnofen.vanillapp.util.translation

import java.util.Locale

internal class DoIfTranslatableLangLambda(private val onTranslatable: () -> Any?) :
    (Any?) -> Any? {

    override fun invoke(lang: Any?): Any? {
        val langCode = lang as String
        // If it is different than user's language.
        if (Locale.getDefault().language != langCode) {
            onTranslatable()
        }
        return Unit
    }

}
