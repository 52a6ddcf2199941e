/*
 * Routes a language identification result. The code "und" means the language was not identified
 * and calls onError with null; any other code, null included, is logged and passed to onSuccess.
 */
package com.talnofen.vanillapp.util.translation

import android.util.Log

internal class IdentifyLangLambda(
    private val onError: (Any?) -> Any?,
    private val onSuccess: (Any?) -> Any?
) : (Any?) -> Any? {

    override fun invoke(lang: Any?): Any? {
        val languageCode = lang as String?
        // If not identified.
        if (languageCode == "und") {
            Log.i("LANG_IDENTIFICATION_UT", "Can't identify language.")
            onError(null)
            return Unit
        }
        Log.i("LANG_IDENTIFICATION_UT", "Language: $languageCode")
        onSuccess(languageCode)
        return Unit
    }
}
