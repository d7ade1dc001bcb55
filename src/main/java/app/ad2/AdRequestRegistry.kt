/*
 * Process-wide registry of AdRequestInfo keyed by localIndex; all() returns a copied snapshot, so
 * callers cannot change the registry through it.
 */
package app.ad2

/**
 * 广告请求注册表
 * 单例设计，管理所有广告请求信息
 */
object AdRequestRegistry {

    // 使用 LinkedHashMap 保证插入顺序
    private val requests: LinkedHashMap<Int, AdRequestInfo> = linkedMapOf()

    /**
     * 获取只读的请求映射
     */
    fun all(): Map<Int, AdRequestInfo> = requests.toMap()

    /**
     * 根据本地key获取广告信息
     */
    operator fun get(localIndex: Int): AdRequestInfo? = requests[localIndex]

    /**
     * 注册单个广告
     */
    fun register(request: AdRequestInfo) {
        // Registering a duplicate localIndex replaces the earlier entry.
        requests[request.localIndex] = request
    }

    /**
     * 批量注册
     */
    fun registerAll(map: Map<Int, AdRequestInfo>) {
        // The map's own keys are used, and they need not equal each entry's localIndex.
        requests.putAll(map)
    }

}
