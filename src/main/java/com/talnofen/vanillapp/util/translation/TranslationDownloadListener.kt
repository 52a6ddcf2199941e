package com.talnofen.vanillapp.util.translation

/**
 * Runs the given action when the user confirms a translation model download.
 */
class TranslationDownloadListener(private val onConfirmed: () -> Any?) : Runnable {
    override fun run() {
        onConfirmed()
    }
}
