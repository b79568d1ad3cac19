package login;

import android.view.View;

import com.tencent.connect.auth.a_2;

public class ConsumeLongClickListener implements View.OnLongClickListener {
    public final a_2 dialog;

    public ConsumeLongClickListener(a_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
