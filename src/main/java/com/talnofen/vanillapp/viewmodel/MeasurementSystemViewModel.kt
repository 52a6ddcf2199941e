package com.talnofen.vanillapp.viewmodel

import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import app.network.ApiService

class MeasurementSystemViewModel(private val api: ApiService) : BaseViewModel() {

    /**
     * Método responsável por atualizar as configurações de unidades de medida
     * @param value - O sistema de medida escolhido pelo usuário.
     */
    fun updateSettingMeasurementSystem(value: String) = liveData(Dispatchers.IO) {
        // The key is fixed and value is sent unchecked, only once the returned LiveData is
        // observed.
        val result = safeCall(
            { api.updateUserSetting("measurement_system", value) })
        emit(result)
    }
}
