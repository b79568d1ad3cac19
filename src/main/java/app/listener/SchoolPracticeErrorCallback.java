/*
 * Error callback for school-practice requests. onError receives the status code and the response
 * body but does nothing with them.
 */
package app.listener;

import com.quarato.loveassistant.fragment.SchoolPracticeFragment;
import app.net.ErrorCallback;

public class SchoolPracticeErrorCallback implements ErrorCallback {

   public final SchoolPracticeFragment fragment;

    public SchoolPracticeErrorCallback(SchoolPracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int statusCode, String errorResponse) {

    }
}
