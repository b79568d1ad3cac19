package com.quarato.loveassistant.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import com.quarato.loveassistant.R;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 只有一个容器的 Activity，页面都是其中的 RainBowDelagate：根页面由 createRootDelegate() 给出
 */
public abstract class ProxyActivity extends SupportActivity {

    /**
     * Called on every onCreate, also after a restore, so it must not assume a first start.
     */
    public abstract RainBowDelagate createRootDelegate();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContainer(savedInstanceState);
    }

    private void initContainer(@Nullable Bundle savedInstanceState) {
        FrameLayout container = new FrameLayout(this);
        // A fixed id lets the fragment manager put restored pages back into this container after
        // recreation.
        container.setId(R.id.delegate_container);
        setContentView(container);
        // createRootDelegate runs on every create, since subclasses also set things up there; after
        // a restore the framework already holds the root page, so it is loaded only the first time.
        RainBowDelagate rootDelegate = createRootDelegate();
        if (savedInstanceState == null) {
            loadRootFragment(R.id.delegate_container, rootDelegate);
        }
    }
}
