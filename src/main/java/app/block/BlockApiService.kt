package app.block

import com.ju.wuba.video.browser.block.data.BlockList
import com.ju.wuba.video.browser.block.data.IPLocationBean
import retrofit2.Response
import retrofit2.http.GET

/**
 * The block-rule list and the caller's IP location (ipplus360's getLocation answers
 * {"code":200,"data":"中国 广东省 深圳市 …","msg":…,"success":true}).
 */
interface BlockApiService {
    @GET("getBlackList")
    suspend fun getBlackList(): Response<BlockList>

    @GET("getLocation")
    suspend fun getUserAddress(): Response<IPLocationBean>
}
