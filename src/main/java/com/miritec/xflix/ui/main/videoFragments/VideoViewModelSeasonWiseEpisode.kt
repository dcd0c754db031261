package com.miritec.xflix.ui.main.videoFragments

import com.google.gson.JsonObject
import com.miritec.xflix.network.Resource
import com.miritec.xflix.util.ApiException
import com.miritec.xflix.util.ApiExceptionNoInternet

/**
 * Fetches the episodes for one season into seasonWiseEpisodeResponse.
 */
suspend fun VideoViewModel.seasonWiseEpisode(seasonId: String) {
    try {
        val jsonObject = JsonObject()
        jsonObject.addProperty("season_id", seasonId)

        seasonWiseEpisodeResponse.setValue(Resource.Loading())
        seasonWiseEpisodeResponse.setValue(Resource.Success(repository.seasonWiseEpisode(jsonObject)))

    } catch (e: ApiException) {
        // ApiException is caught before the general Exception branch so that its errorData reaches
        // observers; reordering the catches would drop it.
        seasonWiseEpisodeResponse.setValue(Resource.Error(e.message, e.errorData))
    } catch (e: ApiExceptionNoInternet) {
        seasonWiseEpisodeResponse.setValue(Resource.Error(e.message))
    } catch (e: Exception) {
        seasonWiseEpisodeResponse.setValue(Resource.Error(e.message))
    }
}
