/*
 * Turns an incoming work intent into a user story through one of two request paths. If the intent
 * carries a "file" extra and a nonzero "type", the bytes go straight to createUserStory as a
 * "media" part. Otherwise the "uri" extra is opened as a local file: prepareUserStory returns
 * upload inputs, upload sends the file with them and then calls publishUserStory. Network calls
 * run in scope on the IO dispatcher, while onHandleWork blocks until each launched job ends. After
 * success the file is deleted and a SuccessToastRunnable is posted to the main thread.
 */
package com.talnofen.vanillapp.service

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.android.gms.internal.firebase_auth_api.mb_2
import com.google.android.gms.internal.mlkit_common.t5_2
import com.google.android.gms.internal.mlkit_language_id_common.k5_2
import com.talnofen.vanillapp.model.user.story.PrepareUserStoryResponse
import com.talnofen.vanillapp.util.CommonUtils
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.network.ApiService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class CreateStoryService : CreateStoryServiceBase() {

    /**
     * Carries success toasts to the main thread; onDestroy clears anything still queued.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * SupervisorJob stops one failed job from cancelling the scope for later intents, and the
     * handler only prints the exception, so join in onHandleWork returns normally after a failure.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, e -> e.printStackTrace() })

    /**
     * Must be assigned before onHandleWork runs, or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var api: ApiService

    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onHandleWork(intent: Intent) {
        // create story from media content
        val file = intent.getSerializableExtra("file") as File?
        val type = intent.getIntExtra("type", NO_RESULT)
        // NO_RESULT is the default for a missing "type", so a file sent with type 0 falls through
        // to the uri branch.
        if (file != null && type != NO_RESULT) {
            // The whole file is read into memory before the request is built.
            val requestFile = file.readBytes().toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val mediaPart = MultipartBody.Part.createFormData("media", file.name, requestFile)

            // join inside runBlocking holds the worker thread until the request finishes; on a
            // failed response the file is kept.
            runBlocking { scope.launch {
                val createUserStoryResponse = api.createUserStory(t5_2.i(type.toString()), mediaPart)

                if (createUserStoryResponse.isSuccessful) {
                    try {
                        file.delete()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    mainHandler.post(SuccessToastRunnable(this@CreateStoryService, 0))
                }
            }.join() }
        } else {
            // prepare, upload and publish a story from a file uri
            val link = intent.getStringExtra("uri")?.let { Uri.parse(it) }
            // Only the uri's path is used, read as a local file path.
            if (link != null && link.path != null) {
                val file = File(link.path!!)
                if (file.exists()) {
                    runBlocking { scope.launch {
                        val prepareUserStoryResponse =
                            api.prepareUserStory(type, file.extension)

                        val prepareUserStory = prepareUserStoryResponse.body()
                        if (prepareUserStoryResponse.isSuccessful && prepareUserStory != null) {
                            upload(prepareUserStory, file)
                        }
                    }.join() }
                } else {
                    stopSelf()
                }
            } else {
                stopSelf()
            }
        }
    }

    private suspend fun upload(
        prepareUserStory: PrepareUserStoryResponse,
        file: File
    ) {
        // Sent as the "file" part, named with fileName from the prepare response rather than the
        // local name.
        val fileByteArray = file.readBytes()
        val docRequestBody =
            fileByteArray.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val docFile =
            MultipartBody.Part.createFormData("file", prepareUserStory.fileName, docRequestBody)

        val s3Api = k5_2.c(prepareUserStory.postAttributes?.action ?: "")

        // Each missing post input becomes null and is passed as null to uploadFile.
        val acl = prepareUserStory.postInputs?.acl?.let { t5_2.i(it) }
        val key = prepareUserStory.postInputs?.key?.let { t5_2.i(it) }
        val xAmzCredential =
            prepareUserStory.postInputs?.xAmzCredential?.let { t5_2.i(it) }
        val xAmzAlgorithm =
            prepareUserStory.postInputs?.xAmzAlgorithm?.let { t5_2.i(it) }
        val xAmzDate =
            prepareUserStory.postInputs?.xAmzDate?.let { t5_2.i(it) }
        val policy = prepareUserStory.postInputs?.policy?.let { t5_2.i(it) }
        val xAmzSignature =
            prepareUserStory.postInputs?.xAmzSignature?.let { t5_2.i(it) }

        val uploadToS3Response = s3Api.uploadFile(
            acl,
            key,
            xAmzCredential,
            xAmzAlgorithm,
            xAmzDate,
            policy,
            xAmzSignature,
            t5_2.i(mb_2.c(file)),
            docFile
        )

        if (uploadToS3Response.isSuccessful) {
            // A response without a story id publishes id 0.
            val userStoryId = prepareUserStory.userStory?.userStoryId ?: 0
            // coroutineScope makes upload wait for the publish call, so the join in onHandleWork
            // covers publishing too.
            coroutineScope {
                val publishUserStoryResponse =
                    api.publishUserStory(userStoryId)
                if (publishUserStoryResponse.isSuccessful) {
                    // make sure to delete the file after success
                    try {
                        file.delete()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // 1 marks the publish path; the direct create path posts 0.
                    mainHandler.post(SuccessToastRunnable(this@CreateStoryService, 1))
                }
            }
        }
    }

    companion object {
        /**
         * Default for a missing "type" extra, which steers onHandleWork to the uri branch.
         */
        const val NO_RESULT = 0
    }
}
