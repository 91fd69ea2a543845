/*
 * Binds the views of the activity_home_new layout to typed final fields, so callers can reach each
 * one without calling findViewById themselves. A caller either calls inflate, which builds the
 * hierarchy from that layout and hands its root to bind, or calls bind directly on a root it
 * already holds. bind looks up every required child id in a fixed order. It stops at the first id
 * that is not found and throws with that id's resource name. Only when all ids are found does it
 * call the constructor, which just stores each reference; the object holds nothing else and is not
 * changed afterwards.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.cyrobex.caltenor.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and assigned once in the constructor, so a binding always points at the
 * hierarchy it was built from. Inflating again yields a new binding that refers to newly created
 * views.
 */
public final class ActivityHomeBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns this same object. Every other
   * field was found beneath it.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found by the id activity_home under the root, so it is a different view from rootView: the
   * lookup searches the root's children, never the root itself.
   */
  @NonNull
  public final RelativeLayout activityHome;

  /**
   * Looked up by the id bottomNavigationView, written in the same camel case as the field, unlike
   * the underscore-style ids used for the other lookups.
   */
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final RelativeLayout businessLoadingLay;

  @NonNull
  public final TextView businessName;

  @NonNull
  public final TextView businessNameLetter;

  @NonNull
  public final RecyclerView businessRv;

  @NonNull
  public final ImageView drawerBusinessArrow;

  @NonNull
  public final ShapeableImageView drawerBusinessImv;

  @NonNull
  public final RelativeLayout drawerHeader;

  @NonNull
  public final NavigationView drawerNav;

  @NonNull
  public final ImageView caltenorLogoImv;

  @NonNull
  public final AppBarLayout homeAppbar;

  @NonNull
  public final DrawerLayout homeDrawerLayout;

  @NonNull
  public final Toolbar homeToolbar;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout mainFullContainer;

  @NonNull
  public final RelativeLayout mainItemImageLay;

  @NonNull
  public final TextView navAbout;

  @NonNull
  public final TextView navChangeLang;

  @NonNull
  public final TextView navInviteFriends;

  @NonNull
  public final TextView navLogout;

  @NonNull
  public final TextView navSupport;

  @NonNull
  public final TextView navUpgradeAccount;

  @NonNull
  public final RelativeLayout notiBtn;

  @NonNull
  public final ImageView notiImv;

  @NonNull
  public final SwitchCompat showNotiSwitch;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final RelativeLayout userHeader;

  @NonNull
  public final ShapeableImageView userImv;

  /** The drawer's user header: name, picture; the toolbar shows the name too. */
  @NonNull
  public final TextView drawerName;

  @NonNull
  public final ShapeableImageView drawerUserImv;

  @NonNull
  public final TextView profileName;

  /**
   * Stores each reference as given, with no lookups and no null checks; bind is the path that
   * guarantees every argument is non-null and comes from one hierarchy. Many parameters share a
   * type, such as the TextView ones, so a swapped argument would still compile and silently bind
   * the wrong view.
   */
  public ActivityHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityHome, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull RelativeLayout businessLoadingLay, @NonNull TextView businessName,
      @NonNull TextView businessNameLetter, @NonNull RecyclerView businessRv,
      @NonNull ImageView drawerBusinessArrow, @NonNull ShapeableImageView drawerBusinessImv,
      @NonNull RelativeLayout drawerHeader, @NonNull NavigationView drawerNav,
      @NonNull ImageView caltenorLogoImv, @NonNull AppBarLayout homeAppbar,
      @NonNull DrawerLayout homeDrawerLayout, @NonNull Toolbar homeToolbar,
      @NonNull FrameLayout mainContainer, @NonNull FrameLayout mainFullContainer,
      @NonNull RelativeLayout mainItemImageLay, @NonNull TextView navAbout,
      @NonNull TextView navChangeLang, @NonNull TextView navInviteFriends,
      @NonNull TextView navLogout, @NonNull TextView navSupport,
      @NonNull TextView navUpgradeAccount, @NonNull RelativeLayout notiBtn,
      @NonNull ImageView notiImv, @NonNull SwitchCompat showNotiSwitch, @NonNull TextView userEmail,
      @NonNull RelativeLayout userHeader, @NonNull ShapeableImageView userImv,
      @NonNull TextView drawerName, @NonNull ShapeableImageView drawerUserImv,
      @NonNull TextView profileName) {
    // Plain assignments; no view is read or changed, so building a binding has no visible effect
    // on the UI.
    this.rootView = rootView;
    this.activityHome = activityHome;
    this.bottomNavigationView = bottomNavigationView;
    this.businessLoadingLay = businessLoadingLay;
    this.businessName = businessName;
    this.businessNameLetter = businessNameLetter;
    this.businessRv = businessRv;
    this.drawerBusinessArrow = drawerBusinessArrow;
    this.drawerBusinessImv = drawerBusinessImv;
    this.drawerHeader = drawerHeader;
    this.drawerNav = drawerNav;
    this.caltenorLogoImv = caltenorLogoImv;
    this.homeAppbar = homeAppbar;
    this.homeDrawerLayout = homeDrawerLayout;
    this.homeToolbar = homeToolbar;
    this.mainContainer = mainContainer;
    this.mainFullContainer = mainFullContainer;
    this.mainItemImageLay = mainItemImageLay;
    this.navAbout = navAbout;
    this.navChangeLang = navChangeLang;
    this.navInviteFriends = navInviteFriends;
    this.navLogout = navLogout;
    this.navSupport = navSupport;
    this.navUpgradeAccount = navUpgradeAccount;
    this.notiBtn = notiBtn;
    this.notiImv = notiImv;
    this.showNotiSwitch = showNotiSwitch;
    this.userEmail = userEmail;
    this.userHeader = userHeader;
    this.userImv = userImv;
    this.drawerName = drawerName;
    this.drawerUserImv = drawerUserImv;
    this.profileName = profileName;
  }

  /**
   * Returns rootView unchanged; this is the view to hand to an activity or parent, and every other
   * field is one of its descendants.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: nothing is attached, and the root is inflated without a
   * parent to resolve its layout params against.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is then called on it.
   * With false, parent is used only during inflation and may be null.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent, which bind needs. parent, when given, still supplies the layout params for that
    // root.
    View root = inflater.inflate(R.layout.activity_home_new, parent, false);
    // Attaching is done by hand after inflation and before bind; bind works the same whether or
    // not the root is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding only if every required id is found under rootView; otherwise it throws a
   * NullPointerException naming the first missing id. rootView must also be a RelativeLayout, or
   * the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Reassigned just before each lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    // Labeled block that serves as the single failure exit. Any null lookup breaks out to the
    // error path below and skips the constructor, so reaching the return means every lookup
    // succeeded.
    missingId: {
      id = R.id.activity_home;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns the first match in child order if an id occurs more than once. It returns null
      // when rootView is not a ViewGroup, so such a root already fails here on activity_home.
      RelativeLayout activityHome = ViewBindings.findChildViewById(rootView, id);
      if (activityHome == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.businessLoadingLay;
      RelativeLayout businessLoadingLay = ViewBindings.findChildViewById(rootView, id);
      if (businessLoadingLay == null) {
        break missingId;
      }

      id = R.id.business_name;
      TextView businessName = ViewBindings.findChildViewById(rootView, id);
      if (businessName == null) {
        break missingId;
      }

      id = R.id.business_name_letter;
      TextView businessNameLetter = ViewBindings.findChildViewById(rootView, id);
      if (businessNameLetter == null) {
        break missingId;
      }

      // Worked case: if both business_rv and nav_logout are absent, this check breaks first with
      // id still at R.id.business_rv. nav_logout is never looked up, and the message names
      // business_rv only.
      id = R.id.business_rv;
      RecyclerView businessRv = ViewBindings.findChildViewById(rootView, id);
      if (businessRv == null) {
        break missingId;
      }

      id = R.id.drawer_business_arrow;
      ImageView drawerBusinessArrow = ViewBindings.findChildViewById(rootView, id);
      if (drawerBusinessArrow == null) {
        break missingId;
      }

      id = R.id.drawer_business_imv;
      ShapeableImageView drawerBusinessImv = ViewBindings.findChildViewById(rootView, id);
      if (drawerBusinessImv == null) {
        break missingId;
      }

      id = R.id.drawer_header;
      RelativeLayout drawerHeader = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeader == null) {
        break missingId;
      }

      id = R.id.drawer_nav;
      NavigationView drawerNav = ViewBindings.findChildViewById(rootView, id);
      if (drawerNav == null) {
        break missingId;
      }

      id = R.id.caltenor_logo_imv;
      ImageView caltenorLogoImv = ViewBindings.findChildViewById(rootView, id);
      if (caltenorLogoImv == null) {
        break missingId;
      }

      id = R.id.home_appbar;
      AppBarLayout homeAppbar = ViewBindings.findChildViewById(rootView, id);
      if (homeAppbar == null) {
        break missingId;
      }

      id = R.id.home_drawer_layout;
      DrawerLayout homeDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeDrawerLayout == null) {
        break missingId;
      }

      id = R.id.home_toolbar;
      Toolbar homeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbar == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.main_full_container;
      FrameLayout mainFullContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFullContainer == null) {
        break missingId;
      }

      id = R.id.main_item_image_lay;
      RelativeLayout mainItemImageLay = ViewBindings.findChildViewById(rootView, id);
      if (mainItemImageLay == null) {
        break missingId;
      }

      id = R.id.nav_about;
      TextView navAbout = ViewBindings.findChildViewById(rootView, id);
      if (navAbout == null) {
        break missingId;
      }

      id = R.id.nav_change_lang;
      TextView navChangeLang = ViewBindings.findChildViewById(rootView, id);
      if (navChangeLang == null) {
        break missingId;
      }

      id = R.id.nav_invite_friends;
      TextView navInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (navInviteFriends == null) {
        break missingId;
      }

      id = R.id.nav_logout;
      TextView navLogout = ViewBindings.findChildViewById(rootView, id);
      if (navLogout == null) {
        break missingId;
      }

      id = R.id.nav_support;
      TextView navSupport = ViewBindings.findChildViewById(rootView, id);
      if (navSupport == null) {
        break missingId;
      }

      // The lookup uses the id nav_upgarde_account exactly as written in the layout, and only this
      // line ties it to the field. Renaming the field needs no layout change, but renaming the id
      // needs this line changed too.
      id = R.id.nav_upgarde_account;
      TextView navUpgradeAccount = ViewBindings.findChildViewById(rootView, id);
      if (navUpgradeAccount == null) {
        break missingId;
      }

      id = R.id.noti_btn;
      RelativeLayout notiBtn = ViewBindings.findChildViewById(rootView, id);
      if (notiBtn == null) {
        break missingId;
      }

      id = R.id.noti_imv;
      ImageView notiImv = ViewBindings.findChildViewById(rootView, id);
      if (notiImv == null) {
        break missingId;
      }

      id = R.id.show_noti_switch;
      SwitchCompat showNotiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showNotiSwitch == null) {
        break missingId;
      }

      id = R.id.user_email;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_header;
      RelativeLayout userHeader = ViewBindings.findChildViewById(rootView, id);
      if (userHeader == null) {
        break missingId;
      }

      id = R.id.user_imv;
      ShapeableImageView userImv = ViewBindings.findChildViewById(rootView, id);
      if (userImv == null) {
        break missingId;
      }

      // drawer_name, drawer_user_imv and profile_name are checked last. A layout lacking one of
      // them passes every earlier check, and the error then names one of these three.
      id = R.id.drawer_name;
      TextView drawerName = ViewBindings.findChildViewById(rootView, id);
      if (drawerName == null) {
        break missingId;
      }

      id = R.id.drawer_user_imv;
      ShapeableImageView drawerUserImv = ViewBindings.findChildViewById(rootView, id);
      if (drawerUserImv == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // Every local is non-null here. The root is cast only now, so a root of another type fails
      // with ClassCastException after all lookups pass, rather than with the missing-view message.
      return new ActivityHomeBinding((RelativeLayout) rootView, activityHome, bottomNavigationView,
          businessLoadingLay, businessName, businessNameLetter, businessRv, drawerBusinessArrow,
          drawerBusinessImv, drawerHeader, drawerNav, caltenorLogoImv, homeAppbar,
          homeDrawerLayout, homeToolbar, mainContainer, mainFullContainer, mainItemImageLay,
          navAbout, navChangeLang, navInviteFriends, navLogout, navSupport, navUpgradeAccount,
          notiBtn, notiImv, showNotiSwitch, userEmail, userHeader, userImv, drawerName,
          drawerUserImv, profileName);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, for the
    // message. A missing home_toolbar, for example, gives a name ending in id/home_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need not declare it. An incomplete
    // layout then fails at bind time instead of later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
