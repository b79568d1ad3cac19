package app.ui.dialog;

import com.quarato.loveassistant.activity.WebFourActivity;
import com.quarato.loveassistant.widget.AutoLinkStyleTextView;

public class AgreementLinkListener implements AutoLinkStyleTextView.ClickCallBack {
    public final ConfirmDialog owner;

    public AgreementLinkListener(ConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(int linkIndex) {
        if (linkIndex == 1) {
            String htmal = ConfirmDialog.getContext(owner).getResources().getString(2131624000);
            WebFourActivity.start(ConfirmDialog.getContext(owner), htmal, "隐私政策");
        } else if(linkIndex == 0){
            String htmal = ConfirmDialog.getContext(owner).getResources().getString(2131624004);
            WebFourActivity.start(ConfirmDialog.getContext(owner), htmal, "用户协议");
        }
    }
}
