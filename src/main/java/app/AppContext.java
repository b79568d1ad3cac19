package app;

import android.app.Application;

/**
 * The running Application, for code that has no Context of its own (adapters reading colours,
 * the static helpers in app.util). It is the Application the framework created for this process,
 * asked of ActivityThread each time, so no start-up code has to register it.
 */
public class AppContext {

    /**
     * Any reflection failure becomes IllegalStateException; a null result, when no Application
     * exists yet, is returned as null.
     */
    public static Application getInstance() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no running Application", e);
        }
    }
}
