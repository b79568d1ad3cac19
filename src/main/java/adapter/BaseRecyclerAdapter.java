/*
 * Shows each element of any list as a centred TextView row built in code and sends row taps to one
 * listener. onCreateViewHolder builds the row view and onBindViewHolder fills its text and
 * attaches a RowClickListener. That listener reads the adapter's current listener and the holder's
 * position only when the tap happens. The list is held by reference, so later changes to it show
 * only after the adapter is notified.
 */
package adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * A RecyclerView adapter that shows each item's text in a row of its own and reports taps on a
 * row with the row's position.
 */
public class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {

    public interface ItemChildClickListener {
        void onItemChildClick(View view, int position);
    }

    /**
     * Raw List: each element is shown through String.valueOf, so elements of any type work and a
     * null element shows as the text "null".
     */
    private final List data;
    private ItemChildClickListener listener;

    public BaseRecyclerAdapter(List data) {
        this.data = data;
    }

    public void setOnItemClickListener(ItemChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setGravity(Gravity.CENTER);
        // Converts 16 density-independent pixels to pixels, cutting off the fraction: at density
        // 2.75 this gives 44.
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textView.setText(String.valueOf(data.get(position)));
        // A new listener is attached on every bind and replaces the one left by the view's
        // previous row, so a recycled view never reports its old item.
        holder.itemView.setOnClickListener(new RowClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public ViewHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }

    static class RowClickListener implements View.OnClickListener {
        private final BaseRecyclerAdapter adapter;
        private final ViewHolder holder;

        RowClickListener(BaseRecyclerAdapter adapter, ViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // The listener is read at tap time, so taps before setOnItemClickListener do nothing
            // and a later call also covers rows already bound.
            if (adapter.listener != null) {
                // The position is taken at tap time, not bind time, so a row shifted by inserts or
                // removals reports its current index.
                adapter.listener.onItemChildClick(v, holder.getAdapterPosition());
            }
        }
    }
}
