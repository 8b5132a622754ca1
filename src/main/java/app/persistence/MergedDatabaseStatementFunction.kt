/*
 * Picks one action on its single input by variant. Variant 19 works on a RecyclerView and returns
 * Unit, and the others hand the input to Ktor client plugin functions and return their result.
 */
package app.persistence

import androidx.recyclerview.widget.RecyclerView
import io.ktor.client.plugins.BodyProgressKt
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.DoubleReceivePluginKt
import io.ktor.client.plugins.HttpCallValidatorKt
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpPlainTextKt
import io.ktor.client.plugins.HttpRedirectKt
import io.ktor.client.plugins.HttpRequestLifecycleKt
import io.ktor.client.plugins.HttpRequestRetryKt
import io.ktor.client.plugins.api.ClientPluginBuilder
import xc.L_2

/**
 * The variants of DatabaseStatementFunction that no file creates (R8-merged function split): a
 * RecyclerView callback and Ktor client plugin installers. DatabaseStatementFunction keeps 0 to 18.
 */
class MergedDatabaseStatementFunction(val variant: Int) : Function1<Any?, Any?> {
    public override fun invoke(input: Any?): Any? {
        return when (variant) {
            19 -> {
                (input as RecyclerView).prepare(0)
                Unit
            }
            // Except for 25, which passes the input uncast, each variant casts the input to the
            // type its function takes, so any other type throws ClassCastException.
            20 -> BodyProgressKt.a(input as ClientPluginBuilder<*>)
            21 -> DefaultRequest.DefaultRequestBuilder.b(input as L_2)
            22 -> DoubleReceivePluginKt.b(input as ClientPluginBuilder<*>)
            23 -> DoubleReceivePluginKt.c(input as ClientPluginBuilder<*>)
            24 -> HttpCallValidatorKt.a(input as ClientPluginBuilder<*>)
            25 -> HttpClientPlugin.DefaultImpls.a(input)
            26 -> HttpPlainTextKt.a(input as ClientPluginBuilder<*>)
            27 -> HttpRedirectKt.a(input as ClientPluginBuilder<*>)
            // Any variant not listed, including values below 19, falls to HttpRequestRetryKt.
            28 -> HttpRequestLifecycleKt.c(input as ClientPluginBuilder<*>)
            else -> HttpRequestRetryKt.a(input as ClientPluginBuilder<*>)
        }
    }
}
