package com.talnofen.vanillapp.util.translation

import actions.ReleaseAction
import androidx.appcompat.widget.j4_2
import app.translate.LoggingContext
import app.translate.StatsHolder
import app.translate.TranslateComponents
import app.translate.TranslatorSupport
import callbacks.ValueCallback
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.mlkit_common.g9_2
import com.google.android.gms.internal.mlkit_common.j7_2
import com.google.android.gms.internal.mlkit_common.k9_2
import com.google.android.gms.internal.mlkit_translate.d9_2
import com.google.android.gms.internal.mlkit_translate.ha_2
import com.google.android.gms.internal.mlkit_translate.oa_2
import com.google.android.gms.internal.mlkit_translate.p_2
import com.google.android.gms.internal.mlkit_translate.qa_2
import com.google.android.gms.internal.mlkit_translate.y9_2
import com.google.android.gms.internal.mlkit_translate.z6_2
import com.google.android.gms.internal.mlkit_translate.zzle
import com.google.mlkit.nl.translate.internal.TranslateJni
import com.google.mlkit.nl.translate.internal.TranslatorImpl
import completion.CompletionCallback
import holders.RecordHolder
import logging.LogSink
import mlcontext.ExecutorSelector
import mlcontext.MlContext
import mlcontext.ReleaseGuard
import mlcontext.ReleaseGuardFactory
import mlcontext.ReleaseWatcher
import models.TranslateConditions
import providers.ValueProvider
import records.PairRecord
import tasks.MainExecutors
import tasks.TaskResult
import tasks.TaskSource
import translate.TranslateModelId
import translate.TranslatorOptions
import kotlin.jvm.internal.Ref
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

/**
 * Given the downloaded models, translates text from langCode into the device language. If the
 * model is missing and downloading is not allowed, it reports the missing model instead.
 */
internal class TranslateModelLambda(
    private val langCode: String,
    private val isDownloaded: Ref.BooleanRef,
    private val willDownloadModelIfMissing: Boolean,
    private val onModelIsNotDownloaded: ValueCallback,
    private val text: String,
    private val onSuccess: ValueCallback,
    private val onError: ValueCallback
) : ValueCallback {

    /**
     * downloadedLanguages must be a Set of TranslateModelId, or the casts throw. When translation
     * is skipped, onModelIsNotDownloaded receives langCode so the caller can ask about a download.
     */
    override fun invoke(downloadedLanguages: Any?): Any? {
        // Enumerate downloaded Translation models.
        (downloadedLanguages as Set<*>).forEach {
            // return@forEach only moves on to the next element, so the loop always visits the
            // whole set.
            if ((it as TranslateModelId).name == langCode) {
                // The caller creates isDownloaded per request, so it starts false and only a
                // matching model sets it.
                isDownloaded.element = true
                return@forEach
            }
        }

        // If the model is downloaded or "will download model if missing" is enabled.
        if (isDownloaded.element || willDownloadModelIfMissing) {
            // Build a translator from the detected language to the device language.
            val optionsBuilder = RecordHolder(17, 0)
            // The source is the identified language and the target is the device language. The
            // null checks below reject a missing value before the options are built.
            optionsBuilder.first = langCode
            optionsBuilder.second = Locale.getDefault().language
            val sourceLanguage = optionsBuilder.first as String?
            j7_2.i(sourceLanguage)
            val targetLanguage = optionsBuilder.second as String?
            j7_2.i(targetLanguage)
            // When no executor was set on the holder, the selector's default executor is used
            // below.
            var executor = optionsBuilder.third as Executor?
            val options = TranslatorOptions(sourceLanguage, targetLanguage, executor)
            val components =
                MlContext.getInstance().getComponent(TranslateComponents::class.java) as TranslateComponents
            val languagePair = PairRecord(18)
            languagePair.first = sourceLanguage
            languagePair.second = targetLanguage
            val optionsInfo = d9_2(languagePair)
            val logging: LoggingContext = components.logging
            val logSink: LogSink = logging.sink
            val loggingClient: ha_2 = logging.client
            val logger = RecordHolder(loggingClient, logSink, optionsInfo)
            val modelProvider: ValueProvider = components.modelProvider
            // The native model comes from the pool for these options.
            val jni = components.jniPool.obtain(options) as TranslateJni
            val executorSelector: ExecutorSelector = components.executorSelector
            if (executor == null) {
                executor = executorSelector.defaultExecutor.get() as Executor
            }
            val support: TranslatorSupport = components.support
            val translator = TranslatorImpl(options, modelProvider, jni, logger, executor, support)
            val releaseAction = ReleaseAction(translator, 3)
            val guardFactory: ReleaseGuardFactory = components.guardFactory
            val guardInfo: g9_2 = k9_2.q()
            val watcher: ReleaseWatcher = guardFactory.watcher
            // The release guard and the reference count on the model are set up before the
            // translator is used.
            translator.c0 = ReleaseGuard(translator, watcher, releaseAction, guardInfo)
            ((translator.X.get() as TranslateJni).b as AtomicInteger).incrementAndGet()

            // Log the creation of the translator.
            val translatorLogger: RecordHolder = translator.Y
            val eventPayload = p_2()
            val eventDetails = z6_2(eventPayload)
            val eventRecord = j4_2(10)
            eventRecord.X = translatorLogger.third as d9_2
            eventRecord.W = eventDetails
            // Logs a translator-create event with the language pair info.
            translatorLogger.logEvent(eventRecord, zzle.ON_DEVICE_TRANSLATOR_CREATE)

            val statsHolder: StatsHolder = components.statsHolder
            val statsPeriod = qa_2.k
            val stats: qa_2 = statsHolder.stats
            val currentTimeMillis = System.currentTimeMillis()
            val date = Date(currentTimeMillis)
            val stopwatch = y9_2()
            // The stopwatch starts before the stats job is queued.
            stopwatch.c()
            val statsSource = TaskSource()
            val statsJob = oa_2(stats, date, statsPeriod, stopwatch, statsSource)
            val statsExecutor: Executor = stats.b
            // The stats job and its completion callback both run on the stats executor.
            statsExecutor.execute(statsJob)
            val completionCallback = CompletionCallback(stats, 13)
            statsSource.task.addCompleteListener(statsExecutor, completionCallback)

            // Make sure the model is there, then translate.
            val conditions = TranslateConditions(false, true)
            // The preparation step runs on this worker executor.
            val workerExecutor = com.google.mlkit.common.sdkinternal.a_2.c()
            val downloadContinuation = j3_2(translator, conditions, 27)
            // Translation starts only from the success listener, on the main executor. A failure
            // here goes to onError through TranslatorErrorListener.
            val task: TaskResult = translator.a0.chainTask(workerExecutor, downloadContinuation)
            val translateTextLambda =
                TranslateTextLambda(translator, text, onSuccess, onError)
            val translateTextTask =
                BackgroundTask(2, translateTextLambda)
            task.addSuccessListener(MainExecutors.MAIN, translateTextTask)
            task.addFailureListener(TranslatorErrorListener(onError, translator, 0))
        } else {
            // Invoke on model is not downloaded.
            onModelIsNotDownloaded(langCode)
        }
        return Unit
    }

}
