package com.quaranix.messenger.android.io.api

import com.quaranix.messenger.android.io.model.receive.AuthProvider
import com.quaranix.messenger.android.io.model.receive.BackendVersionInfo
import com.quaranix.messenger.android.io.model.receive.BackendVersionResponse
import com.quaranix.messenger.android.io.model.receive.CsrfResponse
import com.quaranix.messenger.android.io.model.receive.FeatureV2Response
import com.quaranix.messenger.android.io.model.receive.SettingsResponse
import com.quaranix.messenger.android.io.model.receive.TokenResponse
import com.quaranix.messenger.android.io.model.receive.WebLoginResponse
import com.quaranix.messenger.android.io.model.send.ChangePasswordRequest
import com.quaranix.messenger.android.io.model.send.ResetPasswordRequest
import io.reactivex.Single
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * The endpoints used before and around the login (built in ServiceModule.provideOnboardApi on the
 * onboarding client): web-session login, OAuth tokens, CSRF token and the public backend
 * settings.
 */
interface OnboardApiInterface {

    @FormUrlEncoded
    @POST("/web/auth/login")
    fun webLogin(
        @Field("username") username: String,
        @Field("password") password: String
    ): Single<Response<WebLoginResponse>>

    /**
     * Exchanges the authorization code of the SSO callback for OAuth tokens.
     */
    @FormUrlEncoded
    @POST("/api/oauth/token")
    suspend fun authCodeLogin(
        @Field("code") code: String,
        @Field("grant_type") grantType: String
    ): Response<TokenResponse>

    /**
     * Blocking call: made by the token refresh interceptor on the OkHttp thread.
     */
    @FormUrlEncoded
    @POST("/api/oauth/token")
    fun refreshToken(
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String
    ): Call<TokenResponse>

    @GET("/web/csrf")
    fun getCsrfToken(): Call<CsrfResponse>

    @GET("/web/settings/public")
    suspend fun publicSettings(): Response<SettingsResponse?>

    @GET("/web/backend-version")
    suspend fun getBackendVersion(): Response<BackendVersionResponse?>

    /**
     * The version endpoint of older backends, answering the version info without its wrapper.
     */
    @GET("/web/version")
    suspend fun getBackendVersionWithLegacy(): Response<BackendVersionInfo?>

    /** The domain's sign-in providers (single sign-on), which the login screen lists. */
    @GET("/web/authentication/providers")
    fun getAuthProviders(): Single<List<AuthProvider>>

    @GET("/web/features/keycloak")
    suspend fun getKeycloakFeatures(): Response<FeatureV2Response?>

    @PUT
    fun changePassword(
        @Url url: String,
        @Header("Authorization") authorization: String?,
        @Body request: ChangePasswordRequest
    ): Single<Response<Void?>>

    /** Asks for a mail with a link to reset the user's password (the reset screen, OtpFragment). */
    @POST("/web/auth/password/reset")
    fun resetPassword(@Body request: ResetPasswordRequest): Single<Response<Void?>>
}
