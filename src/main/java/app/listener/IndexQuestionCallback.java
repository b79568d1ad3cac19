/*
 * Handles the question list response on the index fragment. It first starts the case classify
 * request. On code 200 it appends a title row and one row per question to the fragment's shared
 * list, then refreshes the adapter.
 */
package app.listener;

import com.quarato.loveassistant.fragment.IndexFourFragment;
import com.quarato.loveassistant.model.HomeTitleItemBean;
import com.quarato.loveassistant.model.QuestionTimeBean;
import com.quarato.loveassistant.model.VerbalTrickItemBean;
import app.net.SuccessCallback;
import app.json.JsonParser;
import toast.ToastUtils;

public class IndexQuestionCallback implements SuccessCallback {

    public final IndexFourFragment fragment;

    public IndexQuestionCallback(IndexFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        // The classify request is issued before parsing, so it starts whatever this response
        // contains.
        fragment.requestCaseClassify();
        QuestionTimeBean questionTimeBean = new JsonParser<QuestionTimeBean>().fromJson(response, QuestionTimeBean.class);
        if (questionTimeBean != null && questionTimeBean.code == 200) {
            VerbalTrickItemBean questionTitle = new VerbalTrickItemBean();
            // ViewType 8 marks the section title row and 5 marks each question row. For example,
            // three questions add four rows: one title followed by three items.
            questionTitle.ViewType = 8;
            HomeTitleItemBean titleQuestionBean = new HomeTitleItemBean();
            titleQuestionBean.titleName = "\u60c5\u611f\u767e\u79d1";
            questionTitle.titleItemBean = titleQuestionBean;
            fragment.verbalTricks.add(questionTitle);
            for (int i = 0; i < questionTimeBean.data.size(); i++) {
                VerbalTrickItemBean questionItem = new VerbalTrickItemBean();
                questionItem.ViewType = 5;
                questionItem.questionTimeBean = questionTimeBean.data.get(i);
                fragment.verbalTricks.add(questionItem);
            }
        } else if (questionTimeBean != null) {
            // Only a parsed bean with a non-200 code shows its message; a null parse adds nothing
            // and shows nothing.
            ToastUtils.show(fragment._mActivity, questionTimeBean.message);
        }
        // The adapter is notified on every path, including a failed or unparsable response.
        fragment.adapter.notifyDataSetChanged();
    }
}
