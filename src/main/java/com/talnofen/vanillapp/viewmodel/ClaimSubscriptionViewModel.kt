/*
 * Claims a subscription by identifier through the API and exposes the wrapped result as LiveData.
 */
package com.talnofen.vanillapp.viewmodel

import androidx.lifecycle.liveData
import app.network.ApiService
import com.talnofen.vanillapp.UserSession
import kotlinx.coroutines.Dispatchers

class ClaimSubscriptionViewModel(val api: ApiService, session: UserSession?) : BaseViewModel() {
    /**
     * The call runs on the IO dispatcher once the returned LiveData is observed.
     */
    fun claimUserSubscription(uniqueIdentifier: String) = liveData(Dispatchers.IO) {
        val resource = safeCall({
            api.claimUserSubscription(uniqueIdentifier)
        })
        emit(resource)
    }
}
