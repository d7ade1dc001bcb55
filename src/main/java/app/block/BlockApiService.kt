/*
 * Two Retrofit GET calls on the base URL; both return Response, so a failed HTTP status comes back
 * as a value, not an exception.
 */
package app.block

import com.ju.wuba.video.browser.block.data.BlockList
import com.ju.wuba.video.browser.block.data.IPLocationBean
import retrofit2.Response
import retrofit2.http.GET

/**
 * The block-rule list and the caller's IP location (ipplus360's getLocation answers
 * {"code":200,"data":"广东省深圳市南山区","msg":…,"success":true}, the address as AddressParser reads it).
 */
interface BlockApiService {
    @GET("getBlackList")
    suspend fun getBlackList(): Response<BlockList>

    @GET("getLocation")
    suspend fun getUserAddress(): Response<IPLocationBean>
}
