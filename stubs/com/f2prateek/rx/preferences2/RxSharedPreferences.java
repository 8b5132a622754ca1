// Stands in for com.f2prateek.rx.preferences2.RxSharedPreferences of the rx-preferences 2 library
// (no registry that the build uses serves it).
package com.f2prateek.rx.preferences2;

import android.content.SharedPreferences;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import java.util.Collections;
import java.util.Set;

/** Typed, observable access to the values of a {@link SharedPreferences}. */
public final class RxSharedPreferences {

    /** Reads and writes one type of value. */
    private interface Adapter<T> {
        T get(String key, SharedPreferences preferences, T defaultValue);

        void set(String key, T value, SharedPreferences.Editor editor);
    }

    private static final Adapter<Boolean> BOOLEAN = new Adapter<Boolean>() {
        @Override public Boolean get(String key, SharedPreferences preferences, Boolean defaultValue) {
            return preferences.getBoolean(key, defaultValue);
        }

        @Override public void set(String key, Boolean value, SharedPreferences.Editor editor) {
            editor.putBoolean(key, value);
        }
    };

    private static final Adapter<Integer> INTEGER = new Adapter<Integer>() {
        @Override public Integer get(String key, SharedPreferences preferences, Integer defaultValue) {
            return preferences.getInt(key, defaultValue);
        }

        @Override public void set(String key, Integer value, SharedPreferences.Editor editor) {
            editor.putInt(key, value);
        }
    };

    private static final Adapter<Long> LONG = new Adapter<Long>() {
        @Override public Long get(String key, SharedPreferences preferences, Long defaultValue) {
            return preferences.getLong(key, defaultValue);
        }

        @Override public void set(String key, Long value, SharedPreferences.Editor editor) {
            editor.putLong(key, value);
        }
    };

    private static final Adapter<String> STRING = new Adapter<String>() {
        @Override public String get(String key, SharedPreferences preferences, String defaultValue) {
            return preferences.getString(key, defaultValue);
        }

        @Override public void set(String key, String value, SharedPreferences.Editor editor) {
            editor.putString(key, value);
        }
    };

    private static final Adapter<Set<String>> STRING_SET = new Adapter<Set<String>>() {
        @Override public Set<String> get(String key, SharedPreferences preferences, Set<String> defaultValue) {
            return Collections.unmodifiableSet(preferences.getStringSet(key, defaultValue));
        }

        @Override public void set(String key, Set<String> value, SharedPreferences.Editor editor) {
            editor.putStringSet(key, value);
        }
    };

    private final SharedPreferences preferences;
    private final Observable<String> keyChanges;

    private RxSharedPreferences(final SharedPreferences preferences) {
        this.preferences = preferences;
        this.keyChanges = Observable.<String>create(emitter -> {
            final SharedPreferences.OnSharedPreferenceChangeListener listener =
                    (changed, key) -> {
                        if (key != null) {
                            emitter.onNext(key);
                        }
                    };
            emitter.setCancellable(() -> preferences.unregisterOnSharedPreferenceChangeListener(listener));
            preferences.registerOnSharedPreferenceChangeListener(listener);
        }).share();
    }

    public static RxSharedPreferences create(SharedPreferences preferences) {
        if (preferences == null) {
            throw new NullPointerException("preferences == null");
        }
        return new RxSharedPreferences(preferences);
    }

    public Preference<Boolean> getBoolean(String key) {
        return getBoolean(key, false);
    }

    public Preference<Boolean> getBoolean(String key, Boolean defaultValue) {
        return new RealPreference<>(key, defaultValue, BOOLEAN);
    }

    public Preference<Integer> getInteger(String key) {
        return getInteger(key, 0);
    }

    public Preference<Integer> getInteger(String key, Integer defaultValue) {
        return new RealPreference<>(key, defaultValue, INTEGER);
    }

    public Preference<Long> getLong(String key) {
        return getLong(key, 0L);
    }

    public Preference<Long> getLong(String key, Long defaultValue) {
        return new RealPreference<>(key, defaultValue, LONG);
    }

    public Preference<String> getString(String key) {
        return getString(key, "");
    }

    public Preference<String> getString(String key, String defaultValue) {
        return new RealPreference<>(key, defaultValue, STRING);
    }

    public Preference<Set<String>> getStringSet(String key) {
        return getStringSet(key, Collections.<String>emptySet());
    }

    public Preference<Set<String>> getStringSet(String key, Set<String> defaultValue) {
        return new RealPreference<>(key, defaultValue, STRING_SET);
    }

    /** Removes every key. */
    public void clear() {
        preferences.edit().clear().apply();
    }

    private final class RealPreference<T> implements Preference<T> {
        private final String key;
        private final T defaultValue;
        private final Adapter<T> adapter;

        RealPreference(String key, T defaultValue, Adapter<T> adapter) {
            this.key = key;
            this.defaultValue = defaultValue;
            this.adapter = adapter;
        }

        @Override public String key() {
            return key;
        }

        @Override public T defaultValue() {
            return defaultValue;
        }

        @Override public T get() {
            if (!preferences.contains(key)) {
                return defaultValue;
            }
            return adapter.get(key, preferences, defaultValue);
        }

        @Override public void set(T value) {
            SharedPreferences.Editor editor = preferences.edit();
            if (value == null) {
                editor.remove(key);
            } else {
                adapter.set(key, value, editor);
            }
            editor.apply();
        }

        @Override public boolean isSet() {
            return preferences.contains(key);
        }

        @Override public void delete() {
            preferences.edit().remove(key).apply();
        }

        @Override public Observable<T> asObservable() {
            return keyChanges.filter(key::equals).startWith("<init>").map(changed -> get());
        }

        @Override public Consumer<? super T> asConsumer() {
            return this::set;
        }
    }
}
