/*
 * Error callback for ArticleTeachFragment requests whose onError takes no action, so a failure
 * with any status or message leaves the fragment unchanged.
 */
package app.listener;

import com.quarato.loveassistant.fragment.ArticleTeachFragment;

import app.net.ErrorCallback;

public class ArticleEmptyCallback2 implements ErrorCallback {
    public final ArticleTeachFragment fragment;

    public ArticleEmptyCallback2(ArticleTeachFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int status, String message) {
    }
}
