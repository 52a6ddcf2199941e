/*
 * Parses the error body of a failed HTTP call as JSON into an ErrorResponse with Gson. One
 * overload takes a Retrofit response and the other a raw OkHttp response.
 */
package com.talnofen.vanillapp.model

class ErrorResponse : BaseResponse() {
    companion object {
        fun <T> createByErrorBody(response: retrofit2.Response<T>) : ErrorResponse? {
            // Any exception is printed and yields null, including a missing error body reaching
            // the !! and malformed JSON.
            try {
                return com.google.gson.Gson().fromJson(
                    response.errorBody()!!.charStream(),
                    ErrorResponse::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }

        fun createByErrorBody(response: okhttp3.Response) : ErrorResponse? {
            try {
                val gson = com.google.gson.Gson();

                // A null body leaves nothing to parse, so the method returns null without calling
                // Gson.
                if (response.body != null) {
                    return gson.fromJson(
                        response.body!!.charStream(),
                        ErrorResponse::class.java)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null;
        }
    }
}
