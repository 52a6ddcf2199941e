package com.talnofen.vanillapp.util.translation

import android.util.Log
import callbacks.ValueCallback

/**
 * Sends "und" to onError with null. Any other code, null included, goes to onSuccess.
 */
internal class IdentifyLangLambda(
    private val onError: ValueCallback,
    private val onSuccess: ValueCallback
) : ValueCallback {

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
