package com.talnofen.vanillapp.viewmodel

import androidx.lifecycle.ViewModel
import app.network.Resource
import com.talnofen.vanillapp.MyApp
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.api.Status
import com.talnofen.vanillapp.model.ErrorResponse
import retrofit2.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

/**
 * ViewModel class to be extended by other ViewModels in the project in order to enforce a
 * standardised way of generating [Resource]. This class also handles some simple error checking.
 */
open class BaseViewModel : ViewModel() {

    /**
     * Creates a standardised [Resource] object you can [MutableLiveData.postValue] to or simply
     * emit in your LiveData execution block.
     * */
    fun toResource(response: Response<*>, wrongResponseCodeHandler: Map<Int, Int>?): Resource<Any> {

        val responseBody = response.body()
        // A 2xx response with a null body, such as 204, still takes the error branch.
        return if (response.isSuccessful && responseBody != null) {
            // Create successful response Resource object
            Resource<Any>(Status.SUCCESS, responseBody)
        } else {
            val errorResponse = ErrorResponse.createByErrorBody(response)
            val rawResponse = response.raw()
            var resourceId = R.string.an_error_has_occurred
            // Use the mapped message for a matching HTTP code, if any
            wrongResponseCodeHandler?.let { myWCH ->
                myWCH.forEach { throwable ->
                    if (rawResponse.code == throwable.key) {
                        // Map keys are unique, so at most one entry matches; with no match or a
                        // null map, the generic message stays.
                        resourceId = throwable.value
                    }
                }
            }
            // Create error response Resource object
            val resource = Resource<Any>(
                Status.ERROR,
                responseBody,
                MyApp.appResources.getString(resourceId)
            )

            // Headers, status code and the parsed error body stay on the Resource, so observers
            // can react to more than the message text.
            resource.response = rawResponse.headers
            resource.httpCode = rawResponse.code
            resource.error = errorResponse
            resource
        }
    }

    /**
     * Runs the request inside a try-catch block and returns the data using a standard
     * error handling for the most common error types.
     * */
    suspend fun safeCall(response: suspend () -> Response<*>, wrongResponseCodeHandler: Map<Int, Int>? = null): Resource<Any> {
        // Execute the request
        return try {
            val response = response()
            toResource(response, wrongResponseCodeHandler)

        } catch (throwable: Exception) {
            // Any Exception thrown by the request or by toResource becomes an ERROR Resource
            // instead of propagating.
            throwable.printStackTrace()
            val resourceId: Int =
                if (throwable is SSLHandshakeException) {
                    R.string.incorrect_date
                } else if (throwable is SocketTimeoutException ||
                    throwable is UnknownHostException
                ) {
                    // Timeouts and unresolved hosts are both shown as having no internet
                    // connection.
                    R.string.error_no_internet
                } else {
                    R.string.an_error_has_occurred
                }
            // Create error Resource object
            val resource = Resource<Any>(
                Status.ERROR,
                null,
                MyApp.appResources.getString(resourceId)
            )
            // Without an HTTP code, the throwable is the only record of what failed.
            resource.exception = throwable
            resource
        }
    }
}
