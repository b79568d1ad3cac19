package com.youth.banner.listener;

/**
 * Stand-in for the Banner library's OnBannerListener (com.youth.banner, not served by any
 * registry here): told the position of the page that was clicked.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
