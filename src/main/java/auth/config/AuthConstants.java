package auth.config;

import app.edgetoedge.EdgeToEdgeOptions;

import com.google.android.gms.common.api.Scope;

public abstract class AuthConstants {

    /**
     * Built once when the class loads.
     */
    public static final EdgeToEdgeOptions DEFAULT_OPTIONS = new EdgeToEdgeOptions(1);

    // The scopes are constructed but not kept.
    static {
        // Built only for the side effects of their constructors.
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
