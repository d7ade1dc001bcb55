/*
 * Tests of the region and IP block check that runs at start-up and of the rule matching it relies
 * on. The first test gives the server a blocked location and waits in real time for the check to
 * write its result. It then reads the block flags, the isSpy flag and the hidden buy offer. The
 * second test feeds parsed addresses into one province-and-city rule and checks that it fires only
 * on that exact pair.
 */
package app.block

import app.datastore.XposedDetector
import appserver.AppServer
import com.blankj.utilcode.util.Utils
import com.ju.wuba.video.browser.block.data.BlockClientInfo
import com.ju.wuba.video.browser.block.data.BlockList
import com.google.gson.Gson
import com.ju.wuba.video.browser.buyuser.remote.BuyUserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The region / IP block check at start, answered by the server stand-in, and the rules it rests on. */
@RunWith(RobolectricTestRunner::class)
class BlockCheckTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppServer.startForRun()
        }
    }

    @After
    fun unblock() {
        // Removes the location so that later tests do not run with it.
        System.clearProperty("appserver.location")
    }

    @Test
    fun blockedRegionMarksTheUserAndHidesTheBuyOffer() {
        Utils.init(RuntimeEnvironment.getApplication())
        System.setProperty("appserver.location", "广东省深圳市南山区")
        BlockManager.init()
        BlockManager.checkBlockAndIp()
        val prefs = sharedPrefsInstance()
        // The check writes its result off the test thread. This polls the prefs every 50 ms for up
        // to 10 s of real time, and the asserts fail if the key never appears.
        val deadline = System.currentTimeMillis() + 10_000
        while (!prefs.contains("block_vip_only") && System.currentTimeMillis() < deadline) Thread.sleep(50)

        assertTrue(BlockManager.isBlockVipOnly())
        assertTrue(BlockManager.isBlockAdOnly())
        assertTrue(XposedDetector.isSpy())
        // The offer is switched visible first, so its being hidden comes from the block.
        BuyUserManager.buyUserVisible = true
        assertFalse(BuyUserManager.shouldShowBuyUser())
    }

    @Test
    fun rulesMatchTheParsedRegionOnly() {
        // One rule whose filter joins province and city with "and", and two operations that come
        // back together on a match.
        val list = Gson().fromJson(
            """{"type":"t","block_list":[{"filter":[{"and":[{"type":"province","value":["广东省"]},""" +
                """{"type":"city","value":["深圳市"]}],"or":null}],"operation":["block_vip_only","block_ad_only"]}]}""",
            BlockList::class.java
        )
        fun evaluate(address: String): List<String>? = AddressParser.parse(address).let {
            // The parsed district goes into the field named distinct.
            BlockEvaluator(ConditionMatcher()).evaluate(list, BlockClientInfo(city = it["city"], province = it["province"], distinct = it["district"]))
        }
        assertEquals(listOf("block_vip_only", "block_ad_only"), evaluate("广东省深圳市南山区"))
        // Same province but another city fails the "and", so evaluate returns null; the same holds
        // for another province.
        assertNull(evaluate("广东省广州市天河区"))
        assertNull(evaluate("浙江省杭州市西湖区"))
        // a municipality is its own province and city
        assertEquals(mapOf("province" to "上海市", "city" to "上海市", "district" to "浦东新区"), AddressParser.parse("上海市浦东新区"))
    }
}
