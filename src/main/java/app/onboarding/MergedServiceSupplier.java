/*
 * Turns a fixed integer kind into a zero-argument factory: invoke switches on kind and either
 * builds a new object (watcher, layout managers, item decorations, serializers, a fragment, a
 * filter adapter), returns a shared value (coroutine dispatchers, Unit), or looks up SQLite
 * session methods by reflection. The kind is set once at construction and is the only state, so
 * each call on one instance takes the same branch. Kinds 0 to 28 each have a case, and any other
 * value falls to the default branch. Kind 15 throws instead of returning.
 */
package app.onboarding;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.auth.models.ContextLoaded;
import app.auth.models.SidebarSettings;
import base.BaseActivity;
import app.lifecycle2.DimensionUtils;
import app.recycler.EdgeSpacingItemDecoration;
import app.recycler.SpacingItemDecoration;

import com.quaranix.messenger.android.feature.onboard.weblogin.JsData;

import io.ktor.util.date.GMTDate;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElementSerializer;

import search.FilterAdapter;
import search.SearchFragment;

import sqlite.SqliteSessionMethods;

/**
 * Kinds of ServiceSupplier, an R8-merged zero-argument function, that no file of the tree creates
 * (all but 15); they go back into ServiceSupplier as a creating site comes in.
 *
 * Zero-argument function whose result depends only on kind; each call builds a new value for kinds
 * that construct objects.
 */
public final class MergedServiceSupplier implements Function0 {
    /**
     * Read on every invoke to pick the branch; being final, an instance never switches to another
     * kind.
     */
    public final int kind;

    public MergedServiceSupplier(int kind) {
        this.kind = kind;
    }

    /**
     * The activity is not stored, so this constructor gives exactly the same results as the
     * one-argument form.
     */
    public MergedServiceSupplier(BaseActivity activity, int kind) {
        this.kind = kind;
    }

    // Each kind produces a different value, mostly used as a lazy initializer.
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return new DomainSuffixWatcher();
            }
            case 1: {
                return Dispatchers.getMain();
            }
            case 2: {
                return Dispatchers.getDefault();
            }
            case 3: {
                return Dispatchers.getIO();
            }
            case 4: {
                return ProduceKt.a();
            }
            case 5: {
                return Unit.INSTANCE;
            }
            case 6: {
                return new AtomicInteger(0);
            }
            case 7: {
                return new GridLayoutManager();
            }
            case 8: {
                return JsData.providerSetSerializer();
            }
            case 9: {
                return JsData.stringMapSerializer();
            }
            case 10: {
                return new LinkedHashSetSerializer(StringSerializer.INSTANCE);
            }
            case 11: {
                // Serializer for a single object: the serial name, the instance it decodes to, and
                // an empty annotation array.
                return new ObjectSerializer("com.quaranix.messenger.android.feature.onboard.weblogin.ScriptMessage.OnContextLoaded", ContextLoaded.INSTANCE, new Annotation[0]);
            }
            case 12: {
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            }
            case 13: {
                return new ObjectSerializer("com.quaranix.messenger.android.feature.onboard.weblogin.ScriptMessage.Unknown", SidebarSettings.INSTANCE, new Annotation[0]);
            }
            case 14: {
                return Unit.INSTANCE;
            }
            case 15: {
                // Kind 15 never yields a value; every call raises IllegalStateException with this
                // message.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            }
            case 16: {
                // dpToPx runs on each invoke, so every decoration gets a freshly computed pixel
                // size rather than a shared one.
                return new SpacingItemDecoration(DimensionUtils.dpToPx(16), 4);
            }
            case 17: {
                return new EdgeSpacingItemDecoration(DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(16), false);
            }
            case 18: {
                return Unit.INSTANCE;
            }
            case 19: {
                return new SearchFragment();
            }
            case 20: {
                FilterAdapter adapter = new FilterAdapter();
                // The filters list is replaced with a new empty list before the adapter is
                // returned, so each call yields an adapter with no filters.
                adapter.filters = new ArrayList<>();
                return adapter;
            }
            case 21: {
                return GMTDate.b();
            }
            case 22: {
                return GMTDate.a();
            }
            case 23: {
                return new LinearLayoutManager(1, false);
            }
            case 24: {
                try {
                    // Looks up the non-public, parameterless getThreadSession and makes it
                    // accessible. Any Throwable, such as NoSuchMethodException when the running
                    // platform lacks it, gives null instead of propagating.
                    Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    method.setAccessible(true);
                    return method;
                } catch (Throwable ignored) {
                    return null;
                }
            }
            case 25: {
                try {
                    // The return type of the method held by threadSessionMethod is the class
                    // searched for beginTransaction with these four parameter types. The result is
                    // null when that method is null, when its return type is null, or when any
                    // step throws.
                    Method primaryMethod = (Method) SqliteSessionMethods.threadSessionMethod.getValue();
                    if (primaryMethod != null) {
                        Class<?> sessionClass = primaryMethod.getReturnType();
                        if (sessionClass != null) {
                            Class[] params = new Class[]{int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class};
                            return sessionClass.getDeclaredMethod("beginTransaction", params);
                        }
                    }
                } catch (Throwable ignored) {
                    return null;
                }
                return null;
            }
            case 26: {
                return JsonElementSerializer.b();
            }
            case 27: {
                return JsonElementSerializer.c();
            }
            case 28: {
                return JsonElementSerializer.d();
            }
            default: {
                // Every kind without its own case, including 29 upward and any negative value,
                // ends here.
                return JsonElementSerializer.e();
            }
        }
    }
}
