/*
 * Lists a course's comments from the arguments and shows an empty-state layout when there are
 * none. onViewCreated only finds the RecyclerView and gives it a vertical layout manager.
 * onLazyInitView reads the comments and courseId, attaches the adapter, and hands item clicks to
 * CommentItemClickListener along with this fragment. New comments are added through addComment().
 */
package com.quarato.loveassistant.fragment;

import listener.CommentItemClickListener;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.adapter.CourseCommentAdapter;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.CouserCommentItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CouserCommentFragment extends RainBowDelagate {
    public RecyclerView recyclerView;
    public CourseCommentAdapter adapter;
    public List<CouserCommentItem> comments = new ArrayList<>();
    public String courseId;

    public static CouserCommentFragment newInstance(String courseId, List<CouserCommentItem> comments) {
        Bundle args = new Bundle();
        // The comments list must be Serializable, for example an ArrayList, or the cast throws
        // ClassCastException.
        args.putSerializable("Comment", (Serializable) comments);
        args.putString("courseId", courseId);
        CouserCommentFragment fragment = new CouserCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initRecyclerView(View root) {
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Bundle bundle = getArguments();
        // The field is reassigned here, before the adapter is built on it, so the field and the
        // adapter refer to the same list.
        comments = (List<CouserCommentItem>) bundle.getSerializable("Comment");
        courseId = bundle.getString("courseId");
        adapter = new CourseCommentAdapter(comments);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommentItemClickListener(this));
        // Supplies layout_empty_comment as the empty-state view, with the RecyclerView passed
        // alongside it.
        adapter.setEmptyView(R.layout.layout_empty_comment, recyclerView);
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_course_comment;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // The RecyclerView is found here so that onLazyInitView can attach the adapter to it
        // later.
        initRecyclerView(view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Appends to the list that the adapter holds and redraws it. This must only be called after
     * onLazyInitView() has created the adapter.
     */
    public void addComment(CouserCommentItem commentItem) {
        comments.add(commentItem);
        adapter.notifyDataSetChanged();
    }
}
