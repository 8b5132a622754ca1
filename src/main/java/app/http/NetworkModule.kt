package app.http

/**
 * The network Dagger module (Json, OkHttp clients, interceptors, the API interface). Its provider
 * methods live in AppModule's companion, which takes this instance as its first argument; the
 * singleton component holds one instance.
 */
class NetworkModule
