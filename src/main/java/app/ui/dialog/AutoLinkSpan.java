/*
 * A clickable text span tied to an AutoLinkStyleTextView: it draws itself with that view's link
 * color and underline flag, and when tapped it forwards its fixed link index to the view's click
 * callback.
 */
package app.ui.dialog;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.widget.AutoLinkStyleTextView;

public class AutoLinkSpan extends ClickableSpan {
    public final AutoLinkStyleTextView view;
    public final int linkIndex;

    public AutoLinkSpan(AutoLinkStyleTextView view, int linkIndex) {
        this.view = view;
        this.linkIndex = linkIndex;
    }

    @Override
    public void onClick(View widget) {
        // Only a TextView host gets its tap highlight recolored; the callback step below runs for
        // any widget.
        if (widget instanceof TextView) {
            ((TextView) widget).setHighlightColor(view.getResources()
                    .getColor(R.color.light_gray_bg));
        }
        // A view with no callback set turns the tap into a no-op after the highlight change.
        if (view.clickCallBack != null) {
            view.clickCallBack.onClick(linkIndex);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(view.linkColor);
        ds.setUnderlineText(view.underline);
    }
}
