/*
 * Builds one tag view per sample question for a flow layout, inflating the tag with the adapter's
 * activity.
 */
package helper;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.adapter.VerbalTrickAdapter;

import java.util.List;

import flowlayout.TagAdapter;

/**
 * 每日一问的示例问题：每个问题一个标签
 */
public class QuestionFlowAdapter extends TagAdapter<String> {

    public final VerbalTrickAdapter adapter;
    public final String[] questions;

    public QuestionFlowAdapter(VerbalTrickAdapter adapter, List<String> datas, String[] questions) {
        super(datas);
        this.adapter = adapter;
        this.questions = questions;
    }

    @Override
    public View getView(int index) {
        // No parent is given to inflate, so the layout's root parameters are not applied; the flow
        // layout decides the size.
        View view = LayoutInflater.from(VerbalTrickAdapter.getActivity(adapter)).inflate(R.layout.item_question_flow, null);
        TextView textView = view.findViewById(R.id.question_flow_text);
        // Labels come from the questions array, not from datas, so index must be a valid position
        // in both.
        textView.setText(questions[index]);
        return view;
    }
}
