package com.talnofen.vanillapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talnofen.vanillapp.R
import java.net.HttpURLConnection
import kotlinx.coroutines.launch
import app.network.ApiService
import app.network.Resource

class NearbyUsersViewModel(private val api: ApiService) : BaseViewModel() {

    /**
     * All getUsersNearby calls share this instance, and it keeps only the latest result.
     */
    val usersLiveData = MutableLiveData<Resource<*>>()

    /**
     * Método responsável por disparar a requisição para a listagem de outros usuários. Esta listagem
     * depende dos filtros configurados pelo usuário.
     * @param latitude - Latitude do usuário que irá visualizar a listagem abaixo.
     * @param longitude - Longitude do usuário que irá visualizar a listagem abaixo.
     * @param globalCards - Define o cartão global do usuário.
     * @param filterSearchDistance - Filtro de busca que define o raio de ação da listagem.
     * @param filterAgeFrom - Filtro de busca que define a idade mínima de um usuário.
     * @param filterAgeTo - Filtro de busca que define a idade máxima de um usuário.
     * @param filterSexualPreference - Define o filtro de busca do usuário referente à sua orientação sexual.
     * @param filterLookingFor - Define o filtro de busca do usuário referente ao sexo dos outros usuários que deseja visualizar.
     * @param lastActivityMinLimit - Define o tempo máximo de inatividade dos outros usuários exibidos na listagem.
     * @param subscribedUsers - Retorna somente usuários inscritos.
     * @param orderByRegisterDate - Ordena pela data de registro.
     * @param page - Número que define a página da consulta desta listagem.
     * @param perPage - Número que define quantos elementos que serão exibidos em cada consulta da listagem.
     */
    fun getUsersNearby(
        latitude: Double?,
        longitude: Double?,
        lastActivityMinLimit: String?,
        subscribedUsers: Int,
        orderByRegisterDate: Int,
        globalCards: Int,
        filterSearchDistance: Int?,
        filterAgeFrom: Int?,
        filterAgeTo: Int?,
        filterSexualPreference: Int?,
        filterLookingFor: Int?,
        page: Int,
        perPage: Int
    ) {
        viewModelScope.launch {
            // Only 401 and 403 are mapped to their own messages here. Any other status is left to
            // safeCall.
            val errors = mapOf(
                HttpURLConnection.HTTP_UNAUTHORIZED to R.string.log_in_failed,
                HttpURLConnection.HTTP_FORBIDDEN to R.string.an_error_has_occurred,
            )
            // ignore_relation is fixed at 1 for every caller.
            val result = safeCall(
                response = {
                    api.listNearbyUsers(
                        latitude,
                        longitude,
                        globalCards,
                        filterSearchDistance,
                        filterAgeFrom,
                        filterAgeTo,
                        filterSexualPreference,
                        filterLookingFor,
                        1,
                        lastActivityMinLimit,
                        subscribedUsers,
                        orderByRegisterDate,
                        page,
                        perPage
                    )
                },
                wrongResponseCodeHandler = errors
            )
            // postValue hands the result to the main thread. If several arrive before it runs,
            // observers see only the last. Earlier calls are not cancelled, so whichever request
            // finishes last sets the final value.
            usersLiveData.postValue(result)
        }
    }
}
