package unnamed

/** A non-2xx answer to a Retrofit call: the served retrofit2.HttpException (code(), response()). */
typealias ApiFailure = retrofit2.HttpException
