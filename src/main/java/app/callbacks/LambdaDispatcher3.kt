/*
 * Packs many small, unrelated callbacks into one Function1, with the branch chosen by the kind
 * given at construction. Each kind casts its argument to the type it expects and returns a derived
 * value or Unit. The kinds cover string trimming and testing, contact search filters, list item
 * wrapping, JSON builder setup, response checks, logging, delays and page subscription state. An
 * argument of the wrong type throws; any kind outside 0 to 28 scrolls a RecyclerView to the top.
 */
package app.callbacks

import retrofit2.Response
import timber.log.Timber
import analytics.BaseResult
import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import app.dsl.BuilderScope
import app.model2.Contact
import app.model2.ContactListItem
import app.model2.ImageSource
import app.model2.Page
import app.pages.PageItem
import app.pageitem.PageSubscriptionState
import app.text.TextSegment
import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.JsonBuilder

class LambdaDispatcher3(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        var z: Boolean;
        when (this.kind) {
            0 -> {
                o as ChannelResponse?
                return Unit;
            }
            1 -> {
                return (o as String).trim().toString();
            }
            2 -> {
                // True for strings with any non-whitespace character, so "  " gives false.
                if ((o as String).isNotBlank()) {
                    z = true;
                } else {
                    z = false;
                }
                return z;
            }
            // Builds one search term's filter over name, job title, department and slug; the term
            // ab"c becomes LIKE "%ab""c%" in each of the four checks.
            3 -> {
                // Double quotes are doubled so the term cannot leave the quoted LIKE pattern
                var t: String = (o as String).replace("\"", "\"\"");
                return "((displayName LIKE \"%${t}%\") OR (jobTitle LIKE \"%${t}%\") OR (department LIKE \"%${t}%\") OR (slug LIKE \"%${t}%\"))";
            }
            4 -> {
                return ContactListItem(o as Contact);
            }
            5 -> {
                // Keeps the text before the first semicolon, or the whole string if it has none,
                // so "text/html; charset=utf-8" gives "text/html".
                return (o as String).substringBefore(";");
            }
            6 -> {
                // Loosens parsing and turns on pretty printing on the given JSON builder; it only
                // changes the builder, so it returns Unit.
                val builder = o as JsonBuilder
                builder.ignoreUnknownKeys = true
                builder.prettyPrint = true
                builder.isLenient = true
                return Unit;
            }
            7 -> {
                return (o as CharSequence).length;
            }
            8 -> {
                return (o as TextSegment).text.length;
            }
            9 -> {
                val response = o as Response<*>
                if (response.isSuccessful) {
                    Timber.i("Success", response)
                }
                return Unit;
            }
            10 -> {
                o as Response<*>
                return Unit;
            }
            11 -> {
                Timber.e(o as Throwable?);
                return Unit;
            }
            12 -> {
                val errors = o as Flowable<Any?>
                // Each item the given Flowable emits is replaced by kind 13's timer, which emits
                // once after two seconds.
                return errors.flatMap(FunctionAdapter(LambdaDispatcher3(13), 28));
            }
            13 -> {
                o as Throwable
                return Flowable.timer(2L, TimeUnit.SECONDS);
            }
            14 -> {
                val entry = o as Map.Entry<*, *>
                // Joins key and value with " -$- ", so "lang" and "de" give "lang -$- de"; a null
                // key prints as "null".
                return (entry.key as String?) + " -$- " + entry.value;
            }
            15 -> {
                return (o as String).substringBefore(";");
            }
            // Kinds 16 to 21, like 0 and 10, only check the argument's type and return Unit.
            16 -> {
                o as String
                return Unit;
            }
            17 -> {
                o as String
                return Unit;
            }
            18 -> {
                o as String
                return Unit;
            }
            19 -> {
                o as String
                return Unit;
            }
            20 -> {
                o as MenuItem
                return Unit;
            }
            21 -> {
                o as MenuItem
                return Unit;
            }
            22 -> {
                val resp = o as Response<*>
                if (resp.isSuccessful) {
                    return Observable.just(Unit);
                }
                // A failed response becomes an error Observable whose message is the error body
                // text, or null when there is no body.
                val error = RuntimeException(resp.errorBody()?.string())
                return Observable.error<Unit>(error);
            }
            23 -> {
                return (o as ImageSource).downloadUrl.isNullOrEmpty();
            }
            24 -> {
                return PageItem(o as Page);
            }
            25 -> {
                (o as RecyclerView).scrollToPosition(0);
                return Unit;
            }
            26 -> {
                o as BuilderScope
                return Unit;
            }
            27 -> {
                val resp = o as Response<*>
                if (resp.isSuccessful) {
                    return Single.just(Unit);
                }
                // Same as kind 22, but as a Single.
                return Single.error<Unit>(RuntimeException(resp.errorBody()?.string()));
            }
            28 -> {
                val apiResult = o as BaseResult<*>
                // Auto-subscribe is checked first, so a page with both flags set reports
                // AUTOSUBSCRIBED; a missing page reports UNSUBSCRIBED.
                val p = apiResult.value as Page?
                if (p != null && p.autoSubscribe) {
                    return PageSubscriptionState.AUTOSUBSCRIBED;
                }
                if (p != null && p.subscribed) {
                    return PageSubscriptionState.SUBSCRIBED;
                }
                return PageSubscriptionState.UNSUBSCRIBED;
            }
            else -> {
                (o as RecyclerView).scrollToPosition(0);
                return Unit;
            }
        }
    }
}
