package com.talnofen.vanillapp.viewmodel

import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import app.network.ApiService

class LocationViewModel(private val api: ApiService) : BaseViewModel() {

    /**
     * Método responsável por requisitar ao servidor uma atualização da localização do usuário.
     * @param latitude - Latitude do usuário medida em DD. Ex: 41.40338
     * @param longitude  - Longitude do usuário medida em DD. Ex: 2.17403
     * */
    fun updateUserLocation(latitude: Double, longitude: Double) = liveData(Dispatchers.IO) {
        // The block runs on the IO dispatcher once the returned LiveData is observed. Every call
        // builds a new LiveData and sends its own request.
        val result = safeCall(response = { api.updateLocation(latitude, longitude) })
        emit(result)
    }
}
