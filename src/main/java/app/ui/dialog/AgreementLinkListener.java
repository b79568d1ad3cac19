/*
 * Opens a web page for a tapped agreement link in the confirm dialog's message. The link index
 * picks which URL string resource and page title are passed to WebFourActivity, using the owning
 * ConfirmDialog's context.
 */
package app.ui.dialog;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.activity.WebFourActivity;
import com.quarato.loveassistant.widget.AutoLinkStyleTextView;

public class AgreementLinkListener implements AutoLinkStyleTextView.ClickCallBack {
    public final ConfirmDialog owner;

    public AgreementLinkListener(ConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(int linkIndex) {
        // Index 1 maps to the privacy URL resource and index 0 to the user agreement URL resource;
        // any other index does nothing.
        if (linkIndex == 1) {
            String url = ConfirmDialog.getContext(owner).getResources().getString(R.string.agreement_privacy_url);
            WebFourActivity.start(ConfirmDialog.getContext(owner), url, "隐私政策");
        } else if(linkIndex == 0){
            String url = ConfirmDialog.getContext(owner).getResources().getString(R.string.agreement_user_url);
            WebFourActivity.start(ConfirmDialog.getContext(owner), url, "用户协议");
        }
    }
}
