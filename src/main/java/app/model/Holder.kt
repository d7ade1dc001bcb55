package app.model

// Result 类的强化版，可传递任意值
abstract class Holder<T> {
    /**
     * Mutable and nullable so subclasses can fill it after construction; null means nothing was
     * set.
     */
    var data: T? = null
}
