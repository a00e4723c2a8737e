package app.api

import com.evnomex.danbao.repo.model.response.DistrictData
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The district lookup (AMap web API shape): a province's cities one level down.
 */
interface OtherApi {
    @GET("v3/config/district")
    suspend fun fetchDistricts(@Query("keywords") keywords: String, @Query("subdistrict") subdistrict: Int = 1): DistrictData
}
