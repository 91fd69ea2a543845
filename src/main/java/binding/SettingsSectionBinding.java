package binding;

import android.view.View;

/**
 * The settings section of the field sheet. The sheet keeps it but reads none of its views, so it
 * holds only the root it was bound to.
 */
public final class SettingsSectionBinding {

  public final View rootView;

  private SettingsSectionBinding(View rootView) {
    this.rootView = rootView;
  }

  public static SettingsSectionBinding bind(View rootView) {
    return new SettingsSectionBinding(rootView);
  }
}
