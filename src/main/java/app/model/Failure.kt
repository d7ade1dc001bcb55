package app.model

// 失败
class Failure<T>(val exception: Throwable) : Holder<T>()
