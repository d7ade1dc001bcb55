package model

import app.model.Holder

/**
 * 加载中：the request has been sent and no answer has come yet; it holds no data.
 */
class Loading<T> : Holder<T>()
