// Stands in for App Inventor's AdMob banner; the ad service is not rebuilt: a blank placeholder that fetches nothing.
package com.google.appinventor.components.runtime;

import android.view.View;

public class AdMobBanner extends View implements Component {
  public AdMobBanner(Form container) {
    super(container);
    setMinimumHeight(150);
    container.$add(this);
  }

  public void Visible(boolean visible) {
    setVisibility(visible ? VISIBLE : GONE);
  }

  // No ad is fetched: the placeholder is the ad, loaded at once.
  public void LoadAd() {
    EventDispatcher.dispatchEvent(this, "AdLoaded");
  }
}
