/*
 * Fetches the block list and the IP location through one Retrofit service and turns any
 * unsuccessful response into null.
 */
package app.block

import app.datastore.ServerUrls
import com.ju.wuba.video.browser.block.data.BlockList
import com.ju.wuba.video.browser.block.data.IPLocationBean
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RemoteDataSource {

    private val apiService: BlockApiService by lazy {
        // Built on first use with Gson conversion. The base URL is whatever ServerUrls.orSetting
        // returns for the given default.
        Retrofit.Builder()
            .baseUrl(ServerUrls.orSetting("https://www.ipplus360.com/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BlockApiService::class.java)
    }

    suspend fun getBlockList(): BlockList? {
        val response = apiService.getBlackList()
        return if (response.isSuccessful) response.body() else null
    }

    suspend fun getIpInfo(): IPLocationBean? {
        val response = apiService.getUserAddress()
        return if (response.isSuccessful) response.body() else null
    }
}
