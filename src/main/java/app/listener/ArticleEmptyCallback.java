/*
 * Keeps a reference to the article fragment for an error callback whose onError ignores both the
 * error number and the message.
 */
package app.listener;

import app.net.ErrorCallback;
import com.quarato.loveassistant.fragment.ArticleTeachCourseFourFragment;

public class ArticleEmptyCallback implements ErrorCallback {

    public final ArticleTeachCourseFourFragment article;

    public ArticleEmptyCallback(ArticleTeachCourseFourFragment article) {

        this.article = article;

    }


    @Override
    public void onError(int errNo, String errMessage) {
    }
}
