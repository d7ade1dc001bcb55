// an ad script: the ad-URL interceptor blocks it (its URL holds "ads.")
